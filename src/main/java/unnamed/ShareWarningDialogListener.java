/*
 * DialogCloseListener for RenwuDetailActivity that stores the activity and adds no behaviour of
 * its own.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.RenwuDetailActivity;

public class ShareWarningDialogListener extends DialogCloseListener {
    public final RenwuDetailActivity activity;

    public ShareWarningDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }
}
