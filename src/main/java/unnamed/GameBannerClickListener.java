/*
 * On a click, logs the analytics event SelfBannerClick tagged with the banner's title. It then
 * opens the url with a view intent, or, when url is null, the package's market page with a web
 * page as fallback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.albedor.primarymath.mathcourse.base.BaseActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * Opens the promoted app's url where it has one, else its market page.
 */
public class GameBannerClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String title;
    public final String packageName;
    public final String url;

    public GameBannerClickListener(BaseActivity activity, String title, String packageName, String url) {
        this.activity = activity;
        this.title = title;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Logged before navigating, so the click is counted on both paths.
        MobclickAgent.onEvent(activity, "SelfBannerClick", title);
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            AppUtil.openAppMarket(activity, packageName, "https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName);
        }
    }
}
