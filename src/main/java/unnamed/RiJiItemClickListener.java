/*
 * Opens RijiActivity for the tapped row of a diary list. It passes the row's file name as the
 * "title" extra and starts the screen for a result.
 */
package unnamed;

import android.content.Intent;

import cn.albedor.primarymath.mathcourse.riji.RiJiBean;
import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.RijiActivity;
import cn.albedor.primarymath.mathcourse.riji.adapter.RiJiListAdapter;

import java.util.List;

/**
 * Opens the tapped diary by its name; the list reloads on result 3000.
 */
public class RiJiItemClickListener implements RiJiListAdapter.OnItemClickListener {
    public final RiJiListActivity activity;
    /**
     * The list is read when the row is tapped, so it must be the same list, in the same order, as
     * the one the adapter shows.
     */
    public final List<RiJiBean> list;

    public RiJiItemClickListener(RiJiListActivity activity, List<RiJiBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, RijiActivity.class);
        intent.putExtra("title", list.get(position).getFileName());
        // Request code 1000 identifies this launch when RiJiListActivity receives the result.
        activity.startActivityForResult(intent, 1000);
    }
}
