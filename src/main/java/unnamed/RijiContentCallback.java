/*
 * Receives the diary that was looked up and shows it in RijiActivity.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.RiJiBean;
import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;

/**
 * Fills the diary's title and content and closes the progress dialog.
 */
public class RijiContentCallback {
    public final RijiActivity activity;

    public RijiContentCallback(RijiActivity activity) {
        this.activity = activity;
    }

    public void onLoaded(RiJiBean bean) {
        // When no diary matched, the bean is null and the fields keep their current text. The
        // progress dialog is closed in both cases.
        if (bean != null) {
            activity.titleEditText.setText(bean.getFileName());
            activity.contentEditText.setText(bean.getContent());
        }
        activity.dismissProgress();
    }
}
