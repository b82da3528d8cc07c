package cn.albedor.primarymath.mathcourse.base.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.ImageLoader;

/**
 * Loads banner images with Glide. A path is a drawable resource id (Integer), a Uri, or a url or
 * uri string.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            Glide.with(context).load((Integer) path).into(imageView);
        } else if (path instanceof Uri) {
            Glide.with(context).load((Uri) path).into(imageView);
        } else {
            Glide.with(context).load(String.valueOf(path)).into(imageView);
        }
    }
}
