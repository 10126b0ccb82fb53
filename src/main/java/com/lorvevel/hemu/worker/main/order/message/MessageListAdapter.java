/*
 * Feeds a RecyclerView one row per order message. It inflates work_order_track_list_item, and
 * MessageListHolder fills each row from the bean at that position.
 */
package com.lorvevel.hemu.worker.main.order.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseRecyclerAdapter<MessageListHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private List<MessageListData.MessageBean> beanList = new ArrayList<>();

    public MessageListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_order_track_list_item, parent, false);
        return new MessageListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }
    public void setData(MessageListData messageListData) {
        // Keeps the response's own list instead of copying it, so clearData later empties that
        // same list object. The list must be non-null, which finishData checks before calling
        // this.
        this.beanList = messageListData.list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void clearData() {
        beanList.clear();
        notifyDataSetChanged();
    }

}
