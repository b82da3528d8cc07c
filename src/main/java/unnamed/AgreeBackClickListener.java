/*
 * Adds nothing to BackClickListener; its constructor accepts only a UserAgreeActivity.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.about.UserAgreeActivity;

/**
 * The user agreement's back button.
 */
public class AgreeBackClickListener extends BackClickListener {

    public AgreeBackClickListener(UserAgreeActivity activity) {
        super(activity);
    }
}
