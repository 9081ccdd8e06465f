package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide's disk cache strategies under the names the app calls.
 */
public enum CacheStrategy {
    ALL(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy glideStrategy;

    CacheStrategy(DiskCacheStrategy glideStrategy) {
        this.glideStrategy = glideStrategy;
    }
}
