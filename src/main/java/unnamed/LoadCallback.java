package unnamed;

import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

/**
 * Shows the start-up loading progress in MainActivity's dialog and closes it at the end.
 */
public class LoadCallback {
    public final MainActivity activity;

    public LoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onProgress(int percent) {
        activity.showLoadingProgress(true, percent);
    }

    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }
}
