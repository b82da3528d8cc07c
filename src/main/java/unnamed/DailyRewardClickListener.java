/*
 * Hands the reward dialog's confirm, or a view click, to the DailyRewardListener's onReward.
 * Cancelling or pressing another button does nothing.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

/**
 * "点击观看视频" on the daily reward dialog rewards the listener.
 */
public class DailyRewardClickListener extends ClickCallback {
    public final BaseActivity activity;
    public final DailyRewardListener listener;

    public DailyRewardClickListener(BaseActivity activity, DailyRewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.onReward();
    }

    @Override
    public void onCancel() {}
}
