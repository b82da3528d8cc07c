/*
 * DialogCloseListener for RenwuDetailActivity that stores the activity and adds no behaviour of
 * its own.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.RenwuDetailActivity;

public class VipGrantedDialogListener extends DialogCloseListener {
    public final RenwuDetailActivity activity;

    public VipGrantedDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }
}
