/*
 * Opens the story list for one category. GuShiListActivity gets the type under "gushitype" and the
 * title under "title". Only onClick acts; cancelling is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.albedor.primarymath.mathcourse.gushi.activity.GuShiListActivity;
import cn.albedor.primarymath.mathcourse.gushi.adapter.GuShiMainAdapter;

/**
 * Opens GuShiListActivity with a category's story type and title.
 */
public class GuShiTypeClickListener extends ClickCallback {
    public final GuShiMainAdapter adapter;
    public final int type;
    public final String title;

    public GuShiTypeClickListener(GuShiMainAdapter adapter, int type, String title) {
        this.adapter = adapter;
        this.type = type;
        this.title = title;
    }

    @Override
    public void onClick() {
        // The context comes from the adapter through its static accessor, so this listener holds
        // no Context of its own.
        Intent intent = new Intent(GuShiMainAdapter.getContext(adapter), GuShiListActivity.class);
        intent.putExtra("gushitype", type);
        intent.putExtra("title", title);
        GuShiMainAdapter.getContext(adapter).startActivity(intent);
    }

    @Override
    public void onCancel() {}
}
