package unnamed;

import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;

/**
 * The VIP button's other path: the video is played through this callback.
 */
public class VipToggleListener extends ClickCallback {
    public final VipDetailActivity activity;

    public VipToggleListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        VipDetailActivity.callPlayVideo(activity);
    }

    @Override
    public void onCancel() {}
}
