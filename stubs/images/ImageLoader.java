package images;

import com.squareup.picasso.Picasso;

/** Adapter: the readable name of Picasso, handing on to it. */
public class ImageLoader {
    public final Picasso picasso;

    public ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader get() {
        return new ImageLoader(Picasso.get());
    }

    public ImageRequest load(String url) {
        return new ImageRequest(picasso.load(url));
    }
}
