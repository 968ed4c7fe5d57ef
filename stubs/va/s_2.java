package va;

import com.squareup.picasso.Picasso;

import images.ImageLoader;

/** Adapter: the obfuscated name of Picasso, written over images.ImageLoader. */
public final class s_2 extends ImageLoader {
    public s_2(Picasso picasso) {
        super(picasso);
    }

    /** get */
    public static s_2 d() {
        return new s_2(Picasso.get());
    }

    /** load */
    public w_2 e(String url) {
        return new w_2(picasso.load(url));
    }
}
