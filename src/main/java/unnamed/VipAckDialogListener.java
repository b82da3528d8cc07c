/*
 * DialogCloseListener for VipDetailActivity that stores the activity and adds no behaviour of its
 * own.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;

public class VipAckDialogListener extends DialogCloseListener {
    public final VipDetailActivity activity;

    public VipAckDialogListener(VipDetailActivity activity) {
        this.activity = activity;
    }
}
