/*
 * Shows one region's name in a list row; tapping the name passes the region's id and name to the
 * listener, which must implement OnItemClickDataListener because the base class stores it only as
 * a ViewHolderListener.
 */
package com.lorvevel.hemu.worker.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.RegionModel;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

public class RegionSelectRecyclerViewHolder extends BaseRecyclerViewHolder<RegionModel> {
    @BindView(R.id.textview_name)
    TextView textviewName;
    View view;

    public RegionSelectRecyclerViewHolder(Context context, View itemView,
                                          ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(final RegionModel regionModel) {
        textviewName.setText(regionModel.getName());
        // Each call replaces the previous click listener, so a row bound again reports its latest
        // region; the cast throws ClassCastException if the constructor got a listener of another
        // type.
        textviewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickDataListener) viewHolderListener).onItemClickData(regionModel.getId(), regionModel.getName());
            }
        });
    }


    /**
     * Receives the id as the boxed Long returned by the model, together with the shown name.
     */
    public interface OnItemClickDataListener extends ViewHolderListener {
        void onItemClickData(Long id, String name);
    }

}
