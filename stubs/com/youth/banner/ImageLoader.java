// Stand-in for the banner library, written from the app's callers only (MainFragment,
// GlideImageLoader). It is not the library's code.
package com.youth.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image into its page. path is whatever the caller handed to Banner.setImages(List).
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
