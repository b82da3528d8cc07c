package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.albedor.primarymath.mathcourse.about.ContactUsActivity;

/**
 * The rights request in two steps: the first click asks to confirm, the second records the
 * request; later clicks only say it is recorded. Nothing is granted.
 */
public class RightsClickListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public RightsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContactUsActivity.incrementClickCount(activity);
        if (!ContactUsActivity.isFirstStepDone(activity)) {
            ContactUsActivity.setFirstStepDone(activity, true);
            ContactUsActivity.getRightsButton(activity).setText("再次点击确认申请");
        } else if (!ContactUsActivity.isSecondStepDone(activity)) {
            ContactUsActivity.setSecondStepDone(activity, true);
            ContactUsActivity.getRightsButton(activity).setText("已提交申请");
            Toast.makeText(activity, "已收到您的维权申请，我们会尽快联系您", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "您已提交" + (ContactUsActivity.getClickCount(activity) - 1) + "次，请耐心等待", Toast.LENGTH_SHORT).show();
        }
    }
}
