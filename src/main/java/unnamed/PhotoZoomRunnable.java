/*
 * Runnable that starts a zoom on the PhotoView's zoomer over half its animation duration, passing
 * the OnZoomEndListener along.
 */
package unnamed;

import com.bm.library.PhotoView;

public class PhotoZoomRunnable implements Runnable {
    public final PhotoView photoView;
    public final float scaleX;
    public final float scaleY;
    public final PhotoView.OnZoomEndListener listener;

    public PhotoZoomRunnable(PhotoView photoView, float scaleX, float scaleY, PhotoView.OnZoomEndListener listener) {
        this.photoView = photoView;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Passes 1.0 twice, then each scale minus 1, e.g. scaleX 2.5 becomes 1.5.
        PhotoView.getZoomer(this.photoView).zoom(1.0f, 1.0f, this.scaleX - 1.0f, this.scaleY - 1.0f, PhotoView.getAnimDuration(this.photoView) / 2, this.listener);
    }
}
