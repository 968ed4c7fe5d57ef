package images;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/**
 * Adapter: the readable name of Picasso's RequestCreator. The code sets the flags that fit() and
 * centerCrop() set (deferred, data.centerCrop); into() applies them and hands on to Picasso.
 */
public class ImageRequest {
    public final RequestCreator creator;
    public boolean deferred;
    public final Data data = new Data();

    public static class Data {
        public boolean centerCrop;
    }

    public ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public void into(ImageView target, Callback callback) {
        if (deferred) {
            creator.fit();
        }
        if (data.centerCrop) {
            creator.centerCrop();
        }
        creator.into(target, callback);
    }
}
