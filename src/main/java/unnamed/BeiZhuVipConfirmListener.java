package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.BeiZhuListActivity;

/**
 * Either answer to the VIP notice closes the note list.
 */
public class BeiZhuVipConfirmListener extends ClickCallback {
    public final BeiZhuListActivity activity;

    public BeiZhuVipConfirmListener(BeiZhuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
