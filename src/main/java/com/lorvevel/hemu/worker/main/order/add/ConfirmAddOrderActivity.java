/*
 * Shows a read-only summary of an order that was filled in on an earlier screen, which passes it
 * in as an OrderInfoData under the "orderData" extra. The user can go back to change it or submit
 * it. A submit goes through the presenter, which reads the same data back through getOrderInfo.
 * When creation succeeds, finishData shows a toast, posts a FinishEvent and an AddOrderEvent on
 * the default EventBus, and then closes this screen.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.AddOrderEvent;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * ConfirmAddOrderActivity 确认创建工单
 */
public class ConfirmAddOrderActivity extends BaseMvpActivity<ConfirmAddOrderView, ConfirmAddOrderPresenter> implements ConfirmAddOrderView {

    @BindView(R.id.title_bar) GTitleBar titleBar;
    @BindView(R.id.add_order_client_name) TextView addOrderClientName;
    @BindView(R.id.add_order_product) TextView addOrderProduct;
    @BindView(R.id.add_order_buy_time) TextView addOrderBuyTime;
    @BindView(R.id.add_order_state) TextView addOrderState;
    @BindView(R.id.add_order_service_pattern) TextView addOrderServicePattern;
    @BindView(R.id.add_order_breakdown_type) TextView addOrderBreakdownType;
    @BindView(R.id.add_order_service_info) TextView addOrderServiceInfo;
    @BindView(R.id.add_order_level) TextView addOrderLevel;
    @BindView(R.id.add_order_contact) TextView addOrderContact;
    @BindView(R.id.add_order_contact_mobile) TextView addOrderContactMobile;
    @BindView(R.id.add_order_submit) Button addOrderSubmit;
    @BindView(R.id.add_order_service_content) TextView addOrderServiceContent;
    @BindView(R.id.confirm_order_modify) TextView confirmOrderModify;

    /**
     * Read from the intent in initLogic and handed to the presenter through getOrderInfo; it stays
     * null until initLogic has run.
     */
    private OrderInfoData orderInfoData;
    private int flag = 0;

    @Override
    public ConfirmAddOrderPresenter initPresenter() {
        return new ConfirmAddOrderPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_add_order_confirm);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

        Intent intent = getIntent();
        // The intent must carry extras, and "orderData" must be an OrderInfoData; otherwise this
        // line throws, a missing bundle as a NullPointerException and a wrong type as a
        // ClassCastException.
        orderInfoData = (OrderInfoData) intent.getExtras().getSerializable("orderData");

        // Each nested object read below, such as clientBean, productData, order_type and
        // levelData, must be non-null, or filling the summary throws.
        addOrderClientName.setText(orderInfoData.clientBean.name);
        addOrderProduct.setText(orderInfoData.productData.name);
        addOrderBuyTime.setText(orderInfoData.buy_time);

        addOrderState.setText(orderInfoData.order_type.name);
        addOrderServiceContent.setText(orderInfoData.serviceContentData.name);

        addOrderServicePattern.setText(orderInfoData.serviceModesData.name);
        addOrderBreakdownType.setText(orderInfoData.malfunctionData.name);
        addOrderServiceInfo.setText(orderInfoData.order_desc);
        addOrderLevel.setText(orderInfoData.levelData.name);

        addOrderContact.setText(orderInfoData.connection_name);
        addOrderContactMobile.setText(orderInfoData.connection_mobile);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @OnClick({R.id.confirm_order_modify, R.id.add_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_modify:
                // Changing the order just closes this screen; nothing is sent to the server.
                finish();
                break;
            case R.id.add_order_submit:
                // The result comes back through finishData when creation succeeds.
                presenter.submitAddOrder();
                break;

            default:break;
        }
    }

    @Override
    public void finishData(IsOk isOk) {
        showToast("创建工单成功");
        // Both events are posted before finish, so their subscribers run while this screen is
        // still open: FinishEvent first, then AddOrderEvent.
        EventBus.getDefault().post(new FinishEvent());
        EventBus.getDefault().post(new AddOrderEvent());
        finish();
    }

    @Override
    public OrderInfoData getOrderInfo() {
        return orderInfoData;
    }
}
