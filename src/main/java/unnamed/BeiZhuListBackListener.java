/*
 * Back button for the note list. A click finishes BeiZhuListActivity through BackClickListener.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.BeiZhuListActivity;

/**
 * The note list's back button.
 */
public class BeiZhuListBackListener extends BackClickListener {

    public BeiZhuListBackListener(BeiZhuListActivity activity) {
        super(activity);
    }
}
