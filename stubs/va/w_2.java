package va;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import images.ImageRequest;

/**
 * Adapter: the obfuscated name of Picasso's RequestCreator, written over images.ImageRequest:
 * c is the fit() flag, b.e the centerCrop() flag, a() is into().
 */
public final class w_2 extends ImageRequest {
    public boolean c;
    public final a_2 b = new a_2();

    public static final class a_2 {
        public boolean e;
    }

    public w_2(RequestCreator creator) {
        super(creator);
    }

    public void a(ImageView target, Callback callback) {
        deferred = c;
        data.centerCrop = b.e;
        into(target, callback);
    }
}
