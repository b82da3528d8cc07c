/*
 * Keeps MainActivity's tabs in step with its ViewPager. Each page selection, whether from a swipe
 * or from code, goes to changeTab as a TabSwitchEvent with the same index.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.albedor.primarymath.mathcourse.main.activity.MainActivity;

/**
 * A swiped page selects the same tab.
 */
public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.changeTab(new TabSwitchEvent(position));
    }
}
