/*
 * Back button for VipDetailActivity; all of its behaviour comes from BackClickListener.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;

/**
 * The VIP screen's back button.
 */
public class VipBackClickListener extends BackClickListener {

    public VipBackClickListener(VipDetailActivity activity) {
        super(activity);
    }
}
