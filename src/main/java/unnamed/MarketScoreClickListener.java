package unnamed;

import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

/**
 * The rating prompt: "去给好评" opens the market and marks the rating for onResume, the other
 * button goes on leaving.
 */
public class MarketScoreClickListener extends ClickCallback {
    public final MainActivity activity;

    public MarketScoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        AppUtil.openAppMarket(activity, AppUtil.getAppPackageName(),
                "https://a.app.qq.com/o/simple.jsp?pkgname=" + AppUtil.getAppPackageName());
        activity.marketScored = true;
    }

    @Override
    public void onCancel() {
        activity.exitApp();
    }
}
