package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvevel.hemu.worker.R;

/**
 * Popup menu of the order detail screen. A tap on an item dismisses the popup and reports the
 * item's type (1 to 11) through OrderDetailMenuPopOnClick.returnMenuClick.
 */
public class OrderDetailMenuPop extends PopupWindow implements View.OnClickListener {
    // Index + 1 is the type: 1 删除, 2 取消, 3 编辑, 4 跟踪, 5 联系技术员, 6 联系服务工程师,
    // 7 标记星标, 8 取消星标, 9 重新转派, 10 重新指派, 11 消息.
    private static final int[] ITEM_IDS = {R.id.menu_delete_order, R.id.menu_cancel_order,
            R.id.menu_edit_order, R.id.menu_track_order, R.id.menu_call_technical,
            R.id.menu_call_worker, R.id.menu_star, R.id.menu_del_star, R.id.menu_reset_dispatch,
            R.id.menu_reset_assign, R.id.menu_message};

    private OrderDetailMenuPopOnClick onClick;

    public OrderDetailMenuPop(Context context, OrderDetailMenuPopOnClick onClick) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_order_detail_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.onClick = onClick;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        for (int id : ITEM_IDS) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (ITEM_IDS[i] == v.getId() && onClick != null) {
                onClick.returnMenuClick(i + 1);
            }
        }
    }

    public interface OrderDetailMenuPopOnClick {
        void returnMenuClick(int type);
    }
}
