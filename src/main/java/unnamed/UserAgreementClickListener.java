/*
 * Click listener that opens UserAgreeActivity from the given activity with an explicit intent and
 * no extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.albedor.primarymath.mathcourse.about.UserAgreeActivity;

public class UserAgreementClickListener implements View.OnClickListener {
    public final Activity activity;

    public UserAgreementClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserAgreeActivity.class));
    }
}
