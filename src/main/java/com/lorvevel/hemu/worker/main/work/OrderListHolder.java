/*
 * Renders one order row: category and order type, order number, creation time, project name,
 * customer and address, and a state label whose background follows the order's state code.
 * Clicking the row reports the bound position and order to the listener, which must be an
 * OnOrderItemClickListener. The map icon opens a map at the order's coordinates. The map step
 * checks two app data directories in turn, falls back to a web map page, and shows a toast if
 * starting any of them throws.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.home.HomeBean;
import com.lorvevel.hemu.worker.utils.ToastUtil;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

import java.io.File;

/**
 * Describe : 首页近期订单
 */

public class OrderListHolder extends BaseRecyclerViewHolder<OrderListData> {
    @BindView(R.id.item_order_cat_name)
    TextView itemOrderCatName;
    @BindView(R.id.item_order_address)
    TextView itemOrderAddress;
    @BindView(R.id.item_order_no)
    TextView itemOrderNo;

    @BindView(R.id.item_order_time_icon)
    ImageView itemOrderTimeIcon;
    @BindView(R.id.item_order_time)
    TextView itemOrderTime;
    @BindView(R.id.item_order_state)
    TextView itemOrderState;
    @BindView(R.id.item_order_name)
    TextView itemOrderName;
    @BindView(R.id.map_icon)
    ImageView iconMap;

    private View view;

    public OrderListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    /**
     * Both order adapters bind rows through the two-argument setContent below, so this override
     * does nothing.
     */
    @Override
    public void setContent(OrderListData data) {

    }

    public void setContent(final int position, final HomeBean.OrdersBean item) {

        // The two texts are wrapped in brackets and joined by a full-width comma, so "A" and "B"
        // give "[A，B]"; a null field prints as "null".
        itemOrderCatName.setText("[" + item.cat_name + "，" + item.order_type_txt + "]");
        itemOrderNo.setText(item.order_no);

        itemOrderTime.setText(item.created_at);

        itemOrderName.setText(item.project_name);
        // District and address are joined with no separator, so customer "C", district "D" and
        // address "A" give "C，DA".
        itemOrderAddress.setText(item.customer_name + "，" + item.district + item.address);
        itemOrderState.setText(item.state_txt);

        // state is compared as text, so values such as "05" or " 5" fall to default. Codes without
        // a case get the layout's grey background.
        switch (item.state) {
            // "0" and "30" share one drawable, and "5" through "20" share another; only these nine
            // codes map to a drawable.
            case "0":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "5":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "10":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "15":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "20":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "30":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "40":
                itemOrderState.setBackgroundResource(R.drawable.order_state_fuwuzhong);
                break;
            case "60":
                itemOrderState.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
            case "99":
                itemOrderState.setBackgroundResource(R.drawable.order_state_cancel);
                break;
            default:
                itemOrderState.setBackgroundResource(R.color.color_A4AAB3);
                break;
        }


        // Position and item are captured at bind time. setOnClickListener replaces the earlier
        // listener, so a recycled row reports only its latest binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnOrderItemClickListener) viewHolderListener).itemClick(position, item);
            }
        });
        iconMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMap(item);
            }
        });

    }

    /**
     * Any exception thrown while building or starting an intent, such as when no activity handles
     * the URI, lands in the catch. The catch shows a toast and prints the stack trace.
     */
    private void showMap(HomeBean.OrdersBean orderDetailData) {
        try {
            // If this app-data directory exists, the first map app is treated as installed.
            File file = new File("/data/data/com.autonavi.minimap");
            if (file.exists()) {
                Intent intent = new Intent();
                // Only full_address is URI-encoded; latitude and longitude are appended as they
                // are, so a null coordinate becomes the text "null".
                Intent amapIntent = intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("androidamap://viewMap?sourceApplication=示例应用"
                        + "&poiname=" + Uri.encode(orderDetailData.full_address) + "&lat=" + orderDetailData.order_lat + "&lon="
                        + orderDetailData.order_lng + "&dev=0"));//dev=0 表示经过了高德地图加密，dev=1表示已经进行了gps加密
                amapIntent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(amapIntent);
            } else {
                // This second directory is checked only when the first one is missing.
                File bFile = new File("/data/data/com.baidu.BaiduMap");
                if (bFile.exists()) {
                    Intent baiduIntent = new Intent();
                    baiduIntent.setData(Uri.parse("baidumap://map/marker?location="
                            + orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content="
                            + Uri.encode(orderDetailData.full_address) + "&traffic=on&coord_type=gcj02&src=示例应用"));
                    context.startActivity(baiduIntent);
                } else {
                    // When neither directory exists, a view intent opens the marker web page with
                    // the same encoded address and gcj02 coordinates.
                    Uri uri = Uri.parse("http://api.map.baidu.com/marker?location="
                            + orderDetailData.order_lat + "," + orderDetailData.order_lng
                            + "&title=目的地&content=" + Uri.encode(orderDetailData.full_address)
                            + "&coord_type=gcj02&src=示例应用&output=html");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(webIntent);
                }
            }
        } catch (Exception e) {
            ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }
    }

    /**
     * itemClick receives the position captured when the row was last bound, together with the
     * order bound at that time.
     */
    public interface OnOrderItemClickListener extends ViewHolderListener {
        void itemClick(int position, HomeBean.OrdersBean bean);
    }
}
