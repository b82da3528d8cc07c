/*
 * DialogCloseListener for VipDetailActivity that stores the activity and adds no behaviour of its
 * own.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;

public class VipExtendDialogListener extends DialogCloseListener {
    public final VipDetailActivity activity;

    public VipExtendDialogListener(VipDetailActivity activity) {
        this.activity = activity;
    }
}
