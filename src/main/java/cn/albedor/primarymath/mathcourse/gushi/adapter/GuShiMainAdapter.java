/*
 * Shows the four category titles as padded text rows and gives each row its own click listener,
 * chosen by category number.
 */
package cn.albedor.primarymath.mathcourse.gushi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import unnamed.GuShiMainClickHandler;
import unnamed.GuShiTypeClickListener;

/**
 * The story categories, by DataHelper's story types 1 to 4; a category opens its list.
 */
public class GuShiMainAdapter extends BaseAdapter {
    /**
     * Order matters: position plus one is the category number passed on, so index 0 is category 1.
     */
    public static final String[] TITLES = {"小故事大道理", "国学经典故事", "励志故事", "开心一刻"};
    public final Context context;

    public GuShiMainAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(GuShiMainAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and its padding, text and listener are all set again so
        // it never keeps a previous category.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        view.setPadding(48, 40, 48, 40);
        view.setTextSize(18);
        view.setText(TITLES[position]);
        int type = position + 1;
        // Category 2 goes to GuShiMainClickHandler, and the rest get GuShiTypeClickListener with
        // their number and title; for example, position 2 gives category 3 and the third title.
        view.setOnClickListener(type == 2 ? new GuShiMainClickHandler(this) : new GuShiTypeClickListener(this, type, TITLES[position]));
        return view;
    }
}
