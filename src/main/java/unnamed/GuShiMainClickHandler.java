/*
 * Click callback that opens GuShiListActivity from the adapter's context, passing gushitype 2 and
 * a fixed title as extras; cancelling does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.albedor.primarymath.mathcourse.gushi.activity.GuShiListActivity;
import cn.albedor.primarymath.mathcourse.gushi.adapter.GuShiMainAdapter;

public class GuShiMainClickHandler extends ClickCallback {
    public final GuShiMainAdapter adapter;

    public GuShiMainClickHandler(GuShiMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick() {
        // The context comes from the adapter through its static accessor, and that same context
        // then starts the activity.
        Intent intent = new Intent(GuShiMainAdapter.getContext(this.adapter), GuShiListActivity.class);
        intent.putExtra("gushitype", 2);
        intent.putExtra("title", "国学经典故事");
        GuShiMainAdapter.getContext(this.adapter).startActivity(intent);
    }

    @Override
    public void onCancel() {}
}
