package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class BitmapSizes {
    private BitmapSizes() {
    }

    // Bytes a width x height bitmap of the config takes, e.g. 4 per pixel for ARGB_8888.
    public static int getByteSize(int width, int height, Bitmap.Config config) {
        return Util.getBitmapByteSize(width, height, config);
    }
}
