/*
 * Shows one platform entry's name and order count. On click it opens OrderListActivity with the
 * whole entry attached as a Serializable extra.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.order.OrderListActivity;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

/**
 * Describe : 工作台->订单列表适配器
 */

public class PlatformHolder extends BaseRecyclerViewHolder<PlatformData.PlatformBean> {
    @BindView(R.id.item_product_cats_name)
    TextView itemProductCatsName;
    @BindView(R.id.item_order_count)
    TextView itemOrderCount;

    View view;

    public PlatformHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(final PlatformData.PlatformBean data) {

        itemProductCatsName.setText(data.name);
        // Appending "" turns the count into text, so 12 becomes "12"; setText with a bare int
        // would treat it as a string resource id.
        itemOrderCount.setText(data.order_count + "");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderListActivity.class);
                Bundle bundle = new Bundle();
                // The key is "PlatformData" even though the value is a PlatformBean, so a reader
                // of this extra needs both that key and that type.
                bundle.putSerializable("PlatformData", data);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
