/*
 * Runnable that calls loadUrl on the given WebView with the stored URL. WebView calls must run on
 * the thread that owns the view.
 */
package web.loader;

import android.webkit.WebView;

public final class UrlLoader implements Runnable {
    public final WebView webView;
    public final String url;

    public UrlLoader(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        webView.loadUrl(url);
    }
}
