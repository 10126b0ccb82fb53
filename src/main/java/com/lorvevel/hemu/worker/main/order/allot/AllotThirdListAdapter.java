/*
 * Holds the picked third parties for the allot screen and binds each one to a holder along with
 * its position. The holder's delete callback uses that position.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class AllotThirdListAdapter extends BaseRecyclerAdapter<AllotThirdListHolder> {

    /**
     * Replaced by the caller's list in setData; it is not copied.
     */
    private List<ThirdListData.ThirdBean> beanList = new ArrayList<>();

    public AllotThirdListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public AllotThirdListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_third_list, parent, false);
        return new AllotThirdListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(AllotThirdListHolder holder, int position) {
        // The position-taking form is used so the holder's delete icon can report which row to
        // remove.
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<ThirdListData.ThirdBean> data) {
        // Keeps the caller's list reference, so changes the activity makes to thirdBeanList show
        // up after the next notify.
        this.beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }
}
