/*
 * Shows notes as padded text rows with the file name. A tap or long press is reported, by the
 * row's current adapter position, to the two listeners. It uses RiJiListAdapter's holder.
 */
package cn.albedor.primarymath.mathcourse.riji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;

import java.util.List;

/**
 * The notes by name; a tap and a long press report the position to their listeners.
 */
public class BeiZhuListAdapter extends RecyclerView.Adapter<RiJiListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public final Context context;
    /**
     * The caller's list is kept by reference, so changes to it show after the caller notifies the
     * adapter.
     */
    public final List<BeiZhuBean> list;
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    public BeiZhuListAdapter(Context context, List<BeiZhuBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public RiJiListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are bare TextViews built in code with no layout file inflated; the padding is in
        // pixels.
        TextView view = new TextView(context);
        view.setPadding(48, 40, 48, 40);
        view.setTextSize(16);
        return new RiJiListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final RiJiListAdapter.Holder holder, int position) {
        holder.nameView.setText(list.get(position).getFileName());
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after items move without a
                // rebind; clickListener must already be set.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onItemLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so no tap is delivered after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
