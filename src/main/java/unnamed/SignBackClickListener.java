/*
 * Back button for RenwuDetailActivity; all of its behaviour comes from BackClickListener.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.RenwuDetailActivity;

/**
 * The task screen's back button.
 */
public class SignBackClickListener extends BackClickListener {

    public SignBackClickListener(RenwuDetailActivity activity) {
        super(activity);
    }
}
