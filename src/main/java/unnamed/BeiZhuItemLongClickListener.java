/*
 * A long press keeps the note's position and shows a confirm dialog whose callback is this object.
 * Confirming removes the note from the adapter's list, tells the adapter, then removes it from the
 * store with no result callback. Cancelling does nothing.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.activity.BeiZhuListActivity;
import cn.albedor.primarymath.mathcourse.riji.adapter.BeiZhuListAdapter;

/**
 * A long press offers to delete the note; confirmed, it leaves the list and the store.
 */
public class BeiZhuItemLongClickListener extends ClickCallback implements BeiZhuListAdapter.OnItemLongClickListener {
    public final BeiZhuListActivity activity;
    public final BeiZhuListAdapter adapter;
    /**
     * Written on the long press and read on confirm, which arrives later through the dialog.
     */
    public int position;

    public BeiZhuItemLongClickListener(BeiZhuListActivity activity, BeiZhuListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemLongClick(int position) {
        this.position = position;
        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.delete_note_ask), this);
    }

    @Override
    public void onClick() {
        BeiZhuBean bean = adapter.list.remove(position);
        // The list changes before the notify call, so the adapter works against data that already
        // lacks the item.
        adapter.notifyItemRemoved(position);
        DataHelper.getInstance().removeBeiZhuAsync(bean, null);
    }

    @Override
    public void onCancel() {}
}
