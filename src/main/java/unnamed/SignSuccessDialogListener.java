/*
 * DialogCloseListener for RenwuDetailActivity that stores the activity and adds no behaviour of
 * its own.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.RenwuDetailActivity;

public class SignSuccessDialogListener extends DialogCloseListener {
    public final RenwuDetailActivity activity;

    public SignSuccessDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }
}
