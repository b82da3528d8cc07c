/*
 * Called by DailyRewardClickListener when the reward dialog is confirmed.
 */
package unnamed;

public interface DailyRewardListener {
    void onReward();
}
