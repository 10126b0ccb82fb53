/*
 * Header row for the order list. When bound, it makes the add-order block open AddOrderActivity
 * and the star-order block open StarOrderListActivity. Its three layout fields are assigned by
 * OrderListHeadHolder_ViewBinding. setContent ignores its argument, so binding with null works.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.order.StarOrderListActivity;
import com.lorvevel.hemu.worker.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

/**
 * Describe : 首页订单列表头布局
 */

public class OrderListHeadHolder extends BaseRecyclerViewHolder<Object> {
    @BindView(R.id.home_add_order_layout)
    LinearLayout addOrder;
    @BindView(R.id.home_star_order_layout)
    LinearLayout starOrder;
    @BindView(R.id.home_recent_order_layout)
    LinearLayout recentOrder;

    private View view;

    public OrderListHeadHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(Object data) {

        // Binding again replaces both listeners rather than adding more, because a view keeps only
        // one click listener.
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddOrderActivity.class);
                context.startActivity(intent);
            }
        });

        starOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StarOrderListActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
