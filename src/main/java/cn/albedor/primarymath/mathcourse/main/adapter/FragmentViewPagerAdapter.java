/*
 * Supplies a ViewPager with pages from a caller-supplied fragment list, reporting its size as the
 * page count and returning the fragment at each position.
 */
package cn.albedor.primarymath.mathcourse.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position is expected to be in 0..size-1; outside that range List.get throws.
        return fragments.get(position);
    }
}
