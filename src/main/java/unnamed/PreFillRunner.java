package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Allocates the queued bitmaps. Each goes into the cache while the cache has free space for it,
 * then into the pool while the pool has room, and the run stops when neither has.
 */
public final class PreFillRunner implements Runnable {
    public final BitmapPool pool;
    public final MemoryCache cache;
    public final AllocationQueue queue;
    public volatile boolean cancelled;

    public PreFillRunner(BitmapPool pool, MemoryCache cache, AllocationQueue queue) {
        this.pool = pool;
        this.cache = cache;
        this.queue = queue;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        int poolRoom = pool.getMaxSize();
        while (!cancelled && !queue.isEmpty()) {
            PreFillSize size = queue.remove();
            int bytes = Util.getBitmapByteSize(size.getWidth(), size.getHeight(), size.getConfig());
            // Strictly more: Glide's cache turns away an item as big as its whole max size.
            boolean toCache = cache.getMaxSize() - cache.getCurrentSize() > bytes;
            if (!toCache && poolRoom < bytes) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), size.getConfig());
            if (toCache) {
                // Evicted from the cache later, the bitmap goes back to the pool.
                cache.put(new UniqueKey(), BitmapResource.obtain(bitmap, pool));
            } else {
                pool.put(bitmap);
                poolRoom -= bytes;
            }
        }
    }

    // A cache key equal only to itself; pre-filled bitmaps are never looked up by key.
    private static final class UniqueKey implements Key {
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            throw new UnsupportedOperationException();
        }
    }
}
