/*
 * A plain ViewPager with only the context-and-attributes constructor, which is the one layout
 * inflation calls.
 */
package cn.albedor.primarymath.mathcourse.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main screen's pager.
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
