package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

/**
 * Glide's pool of spare bitmaps kept for reuse, bounded by a size in bytes.
 */
public class BitmapReusePool extends LruBitmapPool {
    public BitmapReusePool(int maxSizeBytes) {
        super(maxSizeBytes);
    }
}
