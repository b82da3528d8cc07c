// Stand-in for the PhotoView library's view (com.bm.library.PhotoView), which no registry serves.
// Written from its callers in this app: only the members they use are here.
package com.bm.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    // Length in ms of the view's animations.
    public int animDuration = 300;
    public final Zoomer zoomer = new Zoomer();

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The view's zoom animator.
    public static Zoomer getZoomer(PhotoView view) {
        return view.zoomer;
    }

    // The view's animation length in ms.
    public static int getAnimDuration(PhotoView view) {
        return view.animDuration;
    }

    // Told when a zoom has finished.
    public interface OnZoomEndListener {
        void onZoomEnd();
    }

    public class Zoomer {
        // Scales the view from (fromX, fromY) to (fromX + deltaX, fromY + deltaY) over duration ms,
        // then tells the listener, if any.
        public void zoom(final float fromX, final float fromY, final float deltaX, final float deltaY,
                         int duration, final OnZoomEndListener listener) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
            animator.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                setScaleX(fromX + deltaX * fraction);
                setScaleY(fromY + deltaY * fraction);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onZoomEnd();
                    }
                }
            });
            animator.start();
        }
    }
}
