/*
 * Back button for UserShouceActivity. A click finishes it through BackClickListener.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.UserShouceActivity;

/**
 * The manual's back button.
 */
public class ManualBackClickListener extends BackClickListener {

    public ManualBackClickListener(UserShouceActivity activity) {
        super(activity);
    }
}
