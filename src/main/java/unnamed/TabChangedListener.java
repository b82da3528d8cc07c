package unnamed;

import android.widget.TabHost;

import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

/**
 * A tapped tab moves the pager to the same page.
 */
public class TabChangedListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;

    public TabChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // changeTab selects the tab again, which reports the same tag once more.
        if (tabId.equals(activity.currentTag)) {
            return;
        }
        activity.currentTag = tabId;
        activity.changeTab(new TabSwitchEvent(activity.tabHost.getCurrentTab()));
    }
}
