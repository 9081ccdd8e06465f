package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's request API under the names the app calls: hands each call on to Glide 3.7.0.
 */
public class ImageLoader {
    public RequestManager manager;
    public byte[] model;

    public ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader load(byte[] model) {
        this.model = model;
        return this;
    }

    public ImageRequest toRequest() {
        return new ImageRequest(manager.load(model));
    }
}
