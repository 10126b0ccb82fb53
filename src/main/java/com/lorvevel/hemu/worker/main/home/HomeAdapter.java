/*
 * Binds each order from the home list to a row of item_home_order_list. The fragment hands in the
 * list, BaseQuickAdapter calls convert once per visible row, and convert fills the text views and
 * colors the status label by the order's state code. The map icon is registered as a child click
 * target, so taps on it reach the fragment's item-child listener rather than its row click
 * handler.
 */
package com.lorvevel.hemu.worker.main.home;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.hemu.worker.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.OrdersBean, BaseViewHolder> {

    public HomeAdapter(@Nullable List<HomeBean.OrdersBean> data) {
        super(R.layout.item_home_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.OrdersBean item) {
        helper.setText(R.id.item_order_name, item.project_name);
        // Category and order type are joined with a full-width comma inside brackets, so cat_name
        // A and order_type_txt B show as [A，B].
        helper.setText(R.id.item_order_cat_name, "[" + item.cat_name + "，" + item.order_type_txt + "]");
        helper.setText(R.id.item_order_state, item.state_txt);
        // Customer name and location are split by a full-width comma, but district and address are
        // joined with no separator between them.
        helper.setText(R.id.item_order_address, item.customer_name + "，" + item.district + item.address);
        helper.setText(R.id.item_order_no, item.order_no);
        helper.setText(R.id.item_order_time, item.created_at);
        helper.addOnClickListener(R.id.map_icon);

        TextView textView = helper.getView(R.id.item_order_state);
        // Several codes share a drawable (10, 15 and 20; 0 and 30; 5 and 60). For any other code
        // no background is set here, so a recycled row keeps whatever background it already had.
        switch (item.state) {
            case "0":
                textView.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "5":
                textView.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
            case "10":
                textView.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "15":
                textView.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "20":
                textView.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "30":
                textView.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "40":
                textView.setBackgroundResource(R.drawable.order_state_fuwuzhong);
                break;
            case "60":
                textView.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
            case "99":
                textView.setBackgroundResource(R.drawable.order_state_cancel);
                break;
        }
    }
}
