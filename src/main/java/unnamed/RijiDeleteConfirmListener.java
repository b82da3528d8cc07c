/*
 * Dialog callback whose confirm calls RijiActivity.deleteRiji; cancel does nothing.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;

/**
 * Deletes the diary.
 */
public class RijiDeleteConfirmListener extends ClickCallback {
    public final RijiActivity activity;

    public RijiDeleteConfirmListener(RijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.deleteRiji();
    }

    @Override
    public void onCancel() {}
}
