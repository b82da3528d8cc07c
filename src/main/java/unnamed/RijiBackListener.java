package unnamed;

import android.view.View;

import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;

/**
 * The back button goes the way of the back key, which asks first.
 */
public class RijiBackListener implements View.OnClickListener {
    public final RijiActivity activity;

    public RijiBackListener(RijiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
