/*
 * Dialog callback whose confirm finishes RijiActivity; cancel does nothing, so the screen stays
 * open.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;

/**
 * Leaves the diary without saving.
 */
public class RijiExitConfirmListener extends ClickCallback {
    public final RijiActivity activity;

    public RijiExitConfirmListener(RijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

    @Override
    public void onCancel() {}
}
