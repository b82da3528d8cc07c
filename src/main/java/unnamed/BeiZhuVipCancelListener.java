/*
 * Inherits both answers from BeiZhuVipConfirmListener, so cancelling the VIP notice also closes
 * the note list.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.BeiZhuListActivity;

public class BeiZhuVipCancelListener extends BeiZhuVipConfirmListener {

    public BeiZhuVipCancelListener(BeiZhuListActivity activity) {
        super(activity);
    }
}
