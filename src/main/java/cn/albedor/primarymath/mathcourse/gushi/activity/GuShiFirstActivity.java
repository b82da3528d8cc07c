/*
 * Fills the shared list screen with GuShiMainAdapter's four story categories; the adapter's rows
 * handle their own taps.
 */
package cn.albedor.primarymath.mathcourse.gushi.activity;

import android.widget.ListView;

import cn.albedor.primarymath.mathcourse.base.ListScreenActivity;
import cn.albedor.primarymath.mathcourse.gushi.adapter.GuShiMainAdapter;

/**
 * The story categories.
 */
public class GuShiFirstActivity extends ListScreenActivity {

    @Override
    public void fillList(ListView listView) {
        listView.setAdapter(new GuShiMainAdapter(this));
    }
}
