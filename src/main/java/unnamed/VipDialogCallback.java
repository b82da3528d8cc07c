/*
 * Dialog callback usable from any BaseActivity. Confirm starts VipDetailActivity with an explicit
 * intent, and cancel does nothing, so the user stays on the current screen.
 */
package unnamed;

import android.content.Intent;

import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;
import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * "好的" on the VIP offer opens the VIP screen.
 */
public class VipDialogCallback extends ClickCallback {
    public final BaseActivity activity;

    public VipDialogCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.startActivity(new Intent(activity, VipDetailActivity.class));
    }

    @Override
    public void onCancel() {}
}
