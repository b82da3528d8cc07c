package unnamed;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

/**
 * Glide's memory cache of decoded resources, bounded by a size in bytes.
 */
public class ResourceCache extends LruResourceCache {
    public ResourceCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }
}
