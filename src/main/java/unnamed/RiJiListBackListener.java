/*
 * Back button for RiJiListActivity; all of its behaviour comes from BackClickListener.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;

/**
 * The diary list's back button.
 */
public class RiJiListBackListener extends BackClickListener {

    public RiJiListBackListener(RiJiListActivity activity) {
        super(activity);
    }
}
