/*
 * Forwards every click on its view to VipDetailActivity.callToggleVip, with the activity given at
 * construction.
 */
package unnamed;

import android.view.View;

import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;

public class AddVideoClickListener implements View.OnClickListener {
    public final VipDetailActivity activity;

    public AddVideoClickListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VipDetailActivity.callToggleVip(activity);
    }
}
