/*
 * Runnable that shows a notice dialog with a fixed new-day message on MainActivity, passing null
 * as the dialog's last argument.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

public class ShowDateChangeDialog implements Runnable {
    public final MainActivity activity;

    public ShowDateChangeDialog(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DialogUtils.showNoticeDialog(activity, "新的一天开始啦，今天也要好好学习哦！", null);
    }
}
