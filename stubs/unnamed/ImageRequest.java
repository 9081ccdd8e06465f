package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;

/**
 * A Glide 3.7.0 request under the names the app calls: the options are collected, prepare()
 * builds Glide's request from them, and into() runs it.
 */
public class ImageRequest {
    public DrawableRequestBuilder<byte[]> request;
    public int placeholder;
    public int error;
    public int transition;
    public CacheStrategy cacheStrategy;

    public ImageRequest(DrawableRequestBuilder<byte[]> request) {
        this.request = request;
    }

    public void placeholder(int drawableRes) {
        placeholder = drawableRes;
    }

    public void error(int drawableRes) {
        error = drawableRes;
    }

    public void cacheStrategy(CacheStrategy strategy) {
        cacheStrategy = strategy;
    }

    public void transition(int animRes) {
        transition = animRes;
    }

    public void prepare() {
        request = request.placeholder(placeholder).error(error)
                .diskCacheStrategy(cacheStrategy.glideStrategy).animate(transition);
    }

    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
