/*
 * Click listener that opens DisplayProtocolActivity from the given activity with an explicit
 * intent that carries no extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.albedor.primarymath.mathcourse.main.activity.DisplayProtocolActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyPolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DisplayProtocolActivity.class));
    }
}
