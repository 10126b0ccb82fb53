/*
 * Shows an order's evaluation in a RecyclerView. Position 0 is a header row bound to the whole
 * Comments object, and each later position shows one string from its content list. setData swaps
 * in both and refreshes all rows, and the view type chooses which holder is created and bound.
 * Under a GridLayoutManager the header gets the full row width.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseRecyclerAdapter<BaseRecyclerViewHolder> {

    /**
     * Starts empty, so getItemCount is 1 (header only) before setData. setData may replace it with
     * null, which also yields 1.
     */
    private List<String> dataList = new ArrayList<>();

    private OrderDetailData.Comments comments;

    public EvaluateAdapter(Context context) {
        super(context, null);
    }

    private static final int TYPE_HEAD = 0x101;
    private static final int TYPE_LIST = 0x102;


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRecyclerViewHolder viewHolder;
        if (TYPE_HEAD == viewType) {
            final View view = LayoutInflater.from(context).inflate(R.layout.head_detail_evaluate, parent, false);
            viewHolder = new EvaluateHeadHolder(context, view);
        } else {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false);
            viewHolder = new EvaluateHolder(context, view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof EvaluateHeadHolder) {
            ((EvaluateHeadHolder) holder).setContent(comments);
        }
        // Row positions run one ahead of list indexes because of the header: with three strings
        // there are four rows, and position 2 shows dataList.get(1).
        if (holder instanceof EvaluateHolder) {
            ((EvaluateHolder) holder).setContent(dataList.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_LIST;
    }

    public void setData(OrderDetailData.Comments data) {
        dataList = data.content;
        comments = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 1 : dataList.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Installed only when the attached layout manager is a GridLayoutManager; other
            // managers are left as they are.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header takes all 3 spans and each text item
                    // takes 1, so the items below it fill three to a row.
                    return (getItemViewType(position) == TYPE_HEAD) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
