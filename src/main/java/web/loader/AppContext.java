/*
 * Eagerly created shared holder for a Context, which stays null until something assigns it.
 */
package web.loader;

import android.content.Context;

public final class AppContext {
    public static AppContext instance = new AppContext();

    public Context context;
}
