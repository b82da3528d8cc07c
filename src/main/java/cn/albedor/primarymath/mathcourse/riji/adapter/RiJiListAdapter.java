/*
 * Shows diaries as padded text rows with the file name. Each bind attaches a new
 * RiJiItemClickHandler given this adapter and the bound position. The listener is set by the
 * screen and can be read back through getListener.
 */
package cn.albedor.primarymath.mathcourse.riji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.riji.RiJiBean;

import java.util.List;

import unnamed.RiJiItemClickHandler;

/**
 * The diaries by name; a tap reports its position to the listener.
 */
public class RiJiListAdapter extends RecyclerView.Adapter<RiJiListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * The row's only view is this TextView, which is also passed to the ViewHolder as its item
         * view; BeiZhuListAdapter reuses this holder.
         */
        public final TextView nameView;

        public Holder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }
    }

    public final Context context;
    public final List<RiJiBean> list;
    public OnItemClickListener listener;

    public RiJiListAdapter(Context context, List<RiJiBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Static accessor for the listener field, which stays null until setOnItemClickListener is
     * called.
     */
    public static OnItemClickListener getListener(RiJiListAdapter adapter) {
        return adapter.listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(48, 40, 48, 40);
        view.setTextSize(16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.nameView.setText(list.get(position).getFileName());
        // The position is fixed when the row is bound, which is why a new handler is made at each
        // bind.
        holder.nameView.setOnClickListener(new RiJiItemClickHandler(this, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
