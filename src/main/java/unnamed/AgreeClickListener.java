/*
 * On a click, stores privacy consent in DataHelper before starting GuideActivity, then finishes
 * the given activity so it leaves the back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.albedor.primarymath.mathcourse.guide.GuideActivity;

/**
 * Records consent and goes on to the guide.
 */
public class AgreeClickListener implements View.OnClickListener {
    public final Activity activity;

    public AgreeClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataHelper.getInstance().setPrivacyProtectEnsured(true);
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }
}
