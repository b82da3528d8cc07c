/*
 * Click callback that forwards its stored position to the adapter's item-click listener;
 * cancelling does nothing.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.riji.adapter.RiJiListAdapter;

public class RiJiItemClickHandler extends ClickCallback {
    public final RiJiListAdapter adapter;
    public final int position;

    public RiJiItemClickHandler(RiJiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick() {
        // The listener may be unset, so the call is skipped rather than failing with a
        // NullPointerException.
        if (RiJiListAdapter.getListener(this.adapter) != null) {
            RiJiListAdapter.getListener(this.adapter).onItemClick(this.position);
        }
    }

    @Override
    public void onCancel() {}
}
