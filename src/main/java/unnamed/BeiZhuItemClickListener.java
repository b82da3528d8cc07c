/*
 * Opens NoteActivity for the tapped note and passes the note's file name under the extra
 * "fileName".
 */
package unnamed;

import android.content.Intent;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;
import cn.albedor.primarymath.mathcourse.riji.activity.BeiZhuListActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.NoteActivity;
import cn.albedor.primarymath.mathcourse.riji.adapter.BeiZhuListAdapter;

import java.util.List;

/**
 * Opens the tapped note by its file name.
 */
public class BeiZhuItemClickListener implements BeiZhuListAdapter.OnItemClickListener {
    public final BeiZhuListActivity activity;
    public final List<BeiZhuBean> list;

    public BeiZhuItemClickListener(BeiZhuListActivity activity, List<BeiZhuBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, NoteActivity.class);
        // The position must be valid in the list given to the constructor, or get throws
        // IndexOutOfBoundsException.
        intent.putExtra("fileName", list.get(position).getFileName());
        activity.startActivity(intent);
    }
}
