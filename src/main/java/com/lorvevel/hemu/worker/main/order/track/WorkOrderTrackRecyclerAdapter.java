/*
 * Feeds the track list: refData replaces the backing list and redraws everything. A null list is
 * the no-data state: getItemCount reports one row, getItemViewType reports type 1,
 * onCreateViewHolder builds an empty-message holder and onBindViewHolder fills it with a fixed
 * message. A non-null list gives one track row per entry, and an empty list gives no rows at all.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单追踪adapter
 */

public class WorkOrderTrackRecyclerAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {


    public WorkOrderTrackRecyclerAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    private List<TrackDataModel> trackDataModelList = new ArrayList<>();

    public void refData(List<TrackDataModel> trackDataModelList){
        // The list is kept by reference rather than copied, so later changes by the caller appear
        // only after another notify.
        this.trackDataModelList=trackDataModelList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 is the no-data row, so its holder is never handed a track row.
        BaseRecyclerViewHolder holder = null;
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_empty, parent, false);
            holder = new ListEmptyViewHolder(context, view, viewHolderListener);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.work_order_track_list_item, parent, false);
            holder = new WorkOrderTrackItemViewHolder(context, view, viewHolderListener);
        }
        return holder;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (trackDataModelList == null) {
            if(holder instanceof  ListEmptyViewHolder){
                ((ListEmptyViewHolder) holder).setContent("未查询到工单信息");
            }
        }else{
            //线段类型 2为最底部（隐藏竖线） 1为其他
            int type;
            // Only the final entry gets type 2. With one entry, position 0 is last; with three
            // entries, positions 0 and 1 get 1 and position 2 gets 2.
            if (trackDataModelList.size() == 1) {
                type = 2;
            } else {
                if (position == trackDataModelList.size() - 1) {
                    type = 2;
                } else {
                    type = 1;
                }
            }
            // Rows are not reused.
            holder.setIsRecyclable(false);
            if(holder instanceof  WorkOrderTrackItemViewHolder){
                ((WorkOrderTrackItemViewHolder) holder).setContent(trackDataModelList.get(position), type);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on whether the list is null, never on the position.
        return trackDataModelList == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return trackDataModelList == null ? 1 : trackDataModelList.size();
    }
}
