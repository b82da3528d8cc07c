/*
 * Dialog callback whose confirm calls RijiActivity.saveRiJi; cancel does nothing.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;

/**
 * Saves the diary.
 */
public class RijiSaveConfirmListener extends ClickCallback {
    public final RijiActivity activity;

    public RijiSaveConfirmListener(RijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.saveRiJi();
    }

    @Override
    public void onCancel() {}
}
