/*
 * Inherits DialogCloseListener's empty callbacks, so either answer to the network notice only
 * closes the dialog.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

public class NetworkErrorListener extends DialogCloseListener {
    public final BaseActivity activity;

    public NetworkErrorListener(BaseActivity activity) {
        this.activity = activity;
    }
}
