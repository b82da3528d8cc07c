package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

public final class ImageRequestDispatcher {
    public final ResourceCache bitmapPool;
    public final BitmapReusePool memoryCache;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DecodeFormat decodeFormat;

    public PreFillRunner runningTask;

    public ImageRequestDispatcher(ResourceCache bitmapPool, BitmapReusePool memoryCache, DecodeFormat decodeFormat) {
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.decodeFormat = decodeFormat;
    }

    /**
     * Cancels any running pre-fill first, so only the newest plan is ever posted.
     */
    public void load(PreFillSize.Builder... requests) {
        if (runningTask != null) {
            runningTask.cancel();
        }
        PreFillSize[] requests2 = new PreFillSize[requests.length];
        for (int i = 0; i < requests.length; i++) {
            PreFillSize.Builder toBuild = requests[i];
            // This changes the caller's builder. The two ARGB_8888 formats get ARGB_8888, and any
            // other format gets RGB_565.
            if (toBuild.getConfig() == null) {
                toBuild.setConfig(decodeFormat == DecodeFormat.ALWAYS_ARGB_8888
                        || decodeFormat == DecodeFormat.PREFER_ARGB_8888
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }

            requests2[i] = toBuild.build();
        }
        AllocationQueue load = buildPlan(requests2);
        runningTask = new PreFillRunner(memoryCache, bitmapPool, load);
        // The runner is posted to the main looper, so it runs on the UI thread.
        mainHandler.post(runningTask);
    }

    // Splits the free cache space among the requests by weight and converts each share into a bitmap count.
    public AllocationQueue buildPlan(PreFillSize[] requests) {
        // Combines the free space left in bitmapPool with the full max size of memoryCache.
        int totalSize = bitmapPool.getMaxSize() - bitmapPool.getCurrentSize() + memoryCache.getMaxSize();
        int maxSpriteVolume = 0;
        for (PreFillSize request : requests) {
            maxSpriteVolume += request.getWeight();
        }
        float volumeRate = (float) totalSize / (float) maxSpriteVolume;
        Map<PreFillSize, Integer> countInFrameMap = new HashMap<>();
        for (PreFillSize request : requests) {
            // Example: total 1000 and weights 1 and 3 give rate 250, so shares of 250 and 750.
            // Each share is then divided by the bitmap's byte size and rounded down by integer
            // division.
            int sizeInFrame = Math.round(request.getWeight() * volumeRate) / getBitmapSize(request);
            countInFrameMap.put(request, sizeInFrame);
        }
        return new AllocationQueue(countInFrameMap);
    }

    public static int getBitmapSize(PreFillSize request) {
        return BitmapSizes.getByteSize(request.getWidth(), request.getHeight(), request.getConfig());
    }
}
