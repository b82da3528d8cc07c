/*
 * Turns size builders into a plan for filling Glide's caches: load builds PreFillSize requests,
 * buildPlan sizes an AllocationQueue from the free cache space, and a PreFillRunner built from the
 * pool, cache and queue is posted to the main thread. Only one runner is tracked in runningTask,
 * and each load cancels the previous one before posting another.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class ImageRequestDispatcher {
    public final MemoryCache memoryCache;
    public final BitmapPool bitmapPool;
    /**
     * Bound to the main looper, so the runner executes on the main thread whichever thread calls
     * load.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DecodeFormat decodeFormat;

    public PreFillRunner runningTask;

    public ImageRequestDispatcher(MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    public void load(PreFillSize.Builder... requests) {
        if (runningTask != null) {
            runningTask.cancel();
        }
        PreFillSize[] preFillSizes = new PreFillSize[requests.length];
        for (int i = 0; i < requests.length; i++) {
            PreFillSize.Builder toBuild = requests[i];
            // Builders without a config get one from decodeFormat: ARGB_8888 for either ARGB_8888
            // format, RGB_565 for any other.
            if (toBuild.getConfig() == null) {
                toBuild.setConfig(decodeFormat == DecodeFormat.ALWAYS_ARGB_8888
                        || decodeFormat == DecodeFormat.PREFER_ARGB_8888
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }

            preFillSizes[i] = toBuild.build();
        }
        AllocationQueue queue = buildPlan(preFillSizes);
        runningTask = new PreFillRunner(bitmapPool, memoryCache, queue);
        mainHandler.post(runningTask);
    }

    // Splits the free cache space among the requests by weight and converts each share into a bitmap count.
    public AllocationQueue buildPlan(PreFillSize[] requests) {
        // Combines the free space left in memoryCache with the full max size of bitmapPool.
        int totalSize = memoryCache.getMaxSize() - memoryCache.getCurrentSize() + bitmapPool.getMaxSize();
        int totalWeight = 0;
        for (PreFillSize request : requests) {
            totalWeight += request.getWeight();
        }
        // Weights are shares of totalSize, e.g. 8000 free bytes with weights 1 and 3 gives 2000
        // bytes per weight, so the weight-3 request gets 6000 bytes.
        float bytesPerWeight = (float) totalSize / totalWeight;
        Map<PreFillSize, Integer> counts = new HashMap<>();
        for (PreFillSize request : requests) {
            // Integer division floors the count, e.g. 6000 bytes over a 100x10 ARGB_8888 bitmap
            // (4000 bytes) gives 1.
            int count = Math.round(request.getWeight() * bytesPerWeight) / getBitmapSize(request);
            counts.put(request, count);
        }
        return new AllocationQueue(counts);
    }

    public static int getBitmapSize(PreFillSize request) {
        return Util.getBitmapByteSize(request.getWidth(), request.getHeight(), request.getConfig());
    }
}
