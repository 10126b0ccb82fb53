/*
 * Reuses the new-order form to edit an existing order: initIntent stores the order id and the edit
 * flag, and initLogic, which relies on that id already being set, requests the order and copies it
 * into the form's choices and text fields when it arrives. When the base finish event fires, a
 * RefreshDetailEvent is posted before the base handler runs.
 */
package com.lorvevel.hemu.worker.main.order.add;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.main.order.client.ChooseClientData;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EditOrderActivity 编辑工单: the new-order form, filled from the order at the "orderId" extra and
 * submitted as an edit (flag -1).
 */
public class EditOrderActivity extends AddOrderActivity {

    @Override
    public void initIntent() {
        super.initIntent();
        // Set after super.initIntent(), so these are the values initLogic finds; a missing extra
        // leaves orderId null, and that null is what the request sends.
        orderInfoData.orderId = getIntent().getStringExtra("orderId");
        orderInfoData.flag = -1;
    }

    @Override
    public void initLogic() {
        super.initLogic();
        titleBar.setHeaderTitle("编辑工单");
        // The form stays empty until onSuccess fills it; failures are left to BaseObserver, which
        // this class does not override.
        HttpData.getInstance().getEditOrder(orderInfoData.orderId, new BaseObserver<EditOrderData>(this) {
            @Override
            public void onSuccess(EditOrderData data) {
                fillOrder(data);
            }
        });
    }

    /**
     * The edit form's names differ from the submitted keys: mode_* is service_mode_*,
     * connect_user_* is connection_*.
     */
    private void fillOrder(EditOrderData data) {
        ChooseClientData.ListBean clientBean = new ChooseClientData.ListBean();
        clientBean.id = data.customer_id;
        clientBean.name = data.customer_name;
        clientBean.mobile = data.customer_mobile;
        setClient(clientBean);

        CommonData product = new CommonData();
        product.id = data.product_id;
        // Both id and product_id take data.product_id, and cat_id travels with the product choice.
        product.product_id = data.product_id;
        product.name = data.product_name;
        product.cat_id = data.cat_id;
        setChoice(R.id.add_order_product_layout, product);

        addOrderBuyTime.setText(data.buy_time);

        CommonData orderType = new CommonData();
        // The order type choice is keyed by value, while the other choices built by commonData
        // carry an id.
        orderType.value = data.order_type;
        orderType.name = data.order_type_txt;
        setChoice(R.id.add_order_state_layout, orderType);

        setChoice(R.id.add_order_service_content_layout, commonData(data.service_content_id, data.service_content_name));
        setChoice(R.id.add_order_service_pattern_layout, commonData(data.mode_id, data.mode_name));
        setChoice(R.id.add_order_breakdown_type_layout, commonData(data.malfunction_id, data.malfunction_name));
        setChoice(R.id.add_order_level_layout, commonData(data.level_id, data.level_name));

        addOrderContact.setText(data.connect_user_name);
        addOrderContactMobile.setText(data.connect_user_mobile);
        // The description is stored in orderInfoData as well as shown, unlike the contact name and
        // mobile, which only go into their views.
        orderInfoData.order_desc = data.order_desc;
        addOrderServiceInfo.setText(data.order_desc);
    }

    /**
     * The detail this was opened from reloads once the edit is saved.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        // Posted before super.onFinishEvent, so the refresh is sent before the base handling runs.
        EventBus.getDefault().post(new RefreshDetailEvent());
        super.onFinishEvent(event);
    }

    /**
     * Builds a choice holding only id and name; every other field keeps its default.
     */
    private CommonData commonData(String id, String name) {
        CommonData commonData = new CommonData();
        commonData.id = id;
        commonData.name = name;
        return commonData;
    }
}
