/*
 * Form for creating a work order. At start the presenter fetches the company services, whose order
 * types, service contents and levels feed list dialogs. Service modes and malfunction types are
 * fetched on each tap and come back through finishCompanyModes and finishCompanyMalfunctions.
 * Client, product and complaint text return from other screens through onActivityResult. Every
 * pick is stored in orderInfoData and shown in its row. submit checks the fields in a fixed order
 * and hands the filled orderInfoData to ConfirmAddOrderActivity. The screen stays registered on
 * EventBus from onCreate to onDestroy, so it can receive FinishEvent.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.main.order.client.ChooseClientActivity;
import com.lorvevel.hemu.worker.main.order.client.ChooseClientData;
import com.lorvevel.hemu.worker.main.order.product.ChooseProductActivity;
import com.lorvevel.hemu.worker.main.order.product.ProductDetailData;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.dialog.BaseListDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * AddOrderActivity 新建工单. The rows fill orderInfoData, which ConfirmAddOrderActivity shows and
 * submits; its FinishEvent closes this form.
 */
public class AddOrderActivity extends BaseMvpActivity<AddOrderView, AddOrderPresenter> implements AddOrderView {

    /**
     * Request codes that onActivityResult uses to tell which picker screen answered.
     */
    private static final int REQUEST_CLIENT = 1;
    private static final int REQUEST_PRODUCT = 2;
    private static final int REQUEST_SERVICE_INFO = 3;

    @BindView(R.id.title_bar) GTitleBar titleBar;
    @BindView(R.id.add_order_client_name) TextView addOrderClientName;
    @BindView(R.id.add_order_client_name_layout) RelativeLayout addOrderClientNameLayout;
    @BindView(R.id.add_order_product) TextView addOrderProduct;
    @BindView(R.id.add_order_product_layout) RelativeLayout addOrderProductLayout;
    @BindView(R.id.add_order_buy_time) TextView addOrderBuyTime;
    @BindView(R.id.add_order_buy_time_layout) RelativeLayout addOrderBuyTimeLayout;
    @BindView(R.id.add_order_state) TextView addOrderState;
    @BindView(R.id.add_order_state_layout) RelativeLayout addOrderStateLayout;
    @BindView(R.id.add_order_service_content) TextView addOrderServiceContent;
    @BindView(R.id.add_order_service_content_layout) RelativeLayout addOrderServiceContentLayout;
    @BindView(R.id.add_order_service_pattern) TextView addOrderServicePattern;
    @BindView(R.id.add_order_service_pattern_layout) RelativeLayout addOrderServicePatternLayout;
    @BindView(R.id.add_order_breakdown_type) TextView addOrderBreakdownType;
    @BindView(R.id.add_order_breakdown_type_layout) RelativeLayout addOrderBreakdownTypeLayout;
    @BindView(R.id.add_order_service_info) TextView addOrderServiceInfo;
    @BindView(R.id.add_order_service_info_layout) RelativeLayout addOrderServiceInfoLayout;
    @BindView(R.id.add_order_level) TextView addOrderLevel;
    @BindView(R.id.add_order_level_layout) RelativeLayout addOrderLevelLayout;
    @BindView(R.id.add_order_contact) EditText addOrderContact;
    @BindView(R.id.add_order_contact_mobile) EditText addOrderContactMobile;
    @BindView(R.id.add_order_submit) Button addOrderSubmit;

    /**
     * The choices so far; flag 0 creates an order, EditOrderActivity sets -1 and orderId.
     */
    OrderInfoData orderInfoData = new OrderInfoData();
    /**
     * Null until finishCompanyServices runs; servicesLoaded guards the three rows that read it.
     */
    private CompanyServiceData companyServiceData;

    @Override
    public AddOrderPresenter initPresenter() {
        // The activity is both the context and the AddOrderView the presenter reports back to.
        return new AddOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription must exist while the confirm screen is open, so it spans the whole life
        // of this form.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to, or holding on to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_add_order);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {
        // Loads the company services once at start; the answer arrives in finishCompanyServices.
        presenter.getCompanyServices(1);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    /**
     * One handler serves every tappable row and the submit button, chosen by view id.
     */
    @OnClick({R.id.add_order_client_name_layout, R.id.add_order_product_layout, R.id.add_order_buy_time_layout,
            R.id.add_order_state_layout, R.id.add_order_service_content_layout, R.id.add_order_service_pattern_layout,
            R.id.add_order_breakdown_type_layout, R.id.add_order_service_info_layout, R.id.add_order_level_layout,
            R.id.add_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_order_client_name_layout:
                // The picked client comes back under the "customer" extra.
                startActivityForResult(new Intent(this, ChooseClientActivity.class), REQUEST_CLIENT);
                break;
            case R.id.add_order_product_layout:
                // The products are the chosen client's.
                if (orderInfoData.clientBean == null) {
                    showToast("请先选择客户");
                    break;
                }
                Intent intent = new Intent(this, ChooseProductActivity.class);
                intent.putExtra("customer_id", orderInfoData.clientBean.id);
                // The result carries a flag extra that onActivityResult uses to decide how to read
                // the product.
                startActivityForResult(intent, REQUEST_PRODUCT);
                break;
            case R.id.add_order_buy_time_layout:
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                // Example: month index 2 and day 5 write year-3-5; the text is not zero-padded,
                // and submit copies it as is.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // Months are zero-based, hence +1.
                        addOrderBuyTime.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.add_order_state_layout:
                if (servicesLoaded()) {
                    // The row id travels with the list, so setChoice knows which field the pick
                    // fills.
                    showListDialog(companyServiceData.order_type, view.getId());
                }
                break;
            case R.id.add_order_service_content_layout:
                if (servicesLoaded()) {
                    showListDialog(companyServiceData.service_content, view.getId());
                }
                break;
            case R.id.add_order_level_layout:
                if (servicesLoaded()) {
                    showListDialog(companyServiceData.level, view.getId());
                }
                break;
            case R.id.add_order_service_pattern_layout:
                // Modes are fetched anew on every tap; the dialog opens from finishCompanyModes.
                presenter.getCompanyModes(1);
                break;
            // Without a chosen product the category sent is null; the choices come back through
            // finishCompanyMalfunctions.
            case R.id.add_order_breakdown_type_layout:
                // Malfunctions are listed per product category.
                presenter.getCompanyMalfunctions(1, orderInfoData.productData == null ? null : orderInfoData.productData.cat_id);
                break;
            case R.id.add_order_service_info_layout:
                Intent infoIntent = new Intent(this, ClientServiceInfoActivity.class);
                // The current complaint text goes out under "content", and the answer returns the
                // edited text under the same key.
                infoIntent.putExtra("content", orderInfoData.order_desc);
                startActivityForResult(infoIntent, REQUEST_SERVICE_INFO);
                break;
            case R.id.add_order_submit:
                submit();
                break;
            default:break;
        }
    }

    /**
     * ConfirmAddOrderActivity reads every choice, so each must be made.
     */
    private void submit() {
        // Checks run in this order and only the first gap is reported. Example: with client and
        // product chosen but no order type, only the order-type toast appears.
        if (orderInfoData.clientBean == null) {
            showToast("请选择客户");
        } else if (orderInfoData.productData == null) {
            showToast("请选择产品");
        } else if (orderInfoData.order_type == null) {
            showToast("请选择工单类型");
        } else if (orderInfoData.serviceContentData == null) {
            showToast("请选择服务内容");
        } else if (orderInfoData.serviceModesData == null) {
            showToast("请选择服务方式");
        } else if (orderInfoData.malfunctionData == null) {
            showToast("请选择故障类型");
        } else if (orderInfoData.levelData == null) {
            showToast("请选择等级");
        } else if (addOrderBuyTime.getText().length() == 0) {
            showToast("请选择购买日期");
        } else if (addOrderServiceInfo.getText().length() == 0) {
            showToast("请填写客诉内容");
        } else if (addOrderContact.getText().toString().trim().isEmpty()) {
            showToast("请输入联系人");
        } else if (addOrderContactMobile.getText().toString().trim().isEmpty()) {
            showToast("请输入联系电话");
        } else {
            // The typed and displayed values are copied into orderInfoData only now, right before
            // it is passed on.
            orderInfoData.buy_time = addOrderBuyTime.getText().toString();
            orderInfoData.order_desc = addOrderServiceInfo.getText().toString();
            orderInfoData.connection_name = addOrderContact.getText().toString().trim();
            orderInfoData.connection_mobile = addOrderContactMobile.getText().toString().trim();
            Intent intent = new Intent(this, ConfirmAddOrderActivity.class);
            intent.putExtra("orderData", orderInfoData);
            // finish is not called, so the form stays under the confirm screen until FinishEvent
            // closes it.
            startActivity(intent);
        }
    }

    /**
     * The type, content and level lists come with the company services loaded at start.
     */
    private boolean servicesLoaded() {
        if (companyServiceData == null) {
            showToast("数据加载中，请稍后");
            return false;
        }
        return true;
    }

    /**
     * The names are built in list order, so a dialog position indexes list directly; the pick is
     * sent to setChoice with rowId.
     */
    private void showListDialog(final List<CommonData> list, final int rowId) {
        List<String> names = new ArrayList<>();
        for (CommonData data : list) {
            names.add(data.name);
        }
        BaseListDialog dialog = new BaseListDialog();
        dialog.setDataList(names);
        dialog.show(getSupportFragmentManager(), "list");
        dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
            @Override
            public void onSelect(String name, int position) {
                setChoice(rowId, list.get(position));
            }
        });
    }

    /**
     * Stores a picked entry for the row and shows its name.
     */
    void setChoice(int rowId, CommonData data) {
        // Unknown row ids are ignored. The product row is filled only from onActivityResult,
        // through this same method.
        switch (rowId) {
            case R.id.add_order_state_layout:
                orderInfoData.order_type = data;
                addOrderState.setText(data.name);
                break;
            case R.id.add_order_service_content_layout:
                orderInfoData.serviceContentData = data;
                addOrderServiceContent.setText(data.name);
                break;
            case R.id.add_order_service_pattern_layout:
                orderInfoData.serviceModesData = data;
                addOrderServicePattern.setText(data.name);
                break;
            case R.id.add_order_breakdown_type_layout:
                orderInfoData.malfunctionData = data;
                addOrderBreakdownType.setText(data.name);
                break;
            case R.id.add_order_level_layout:
                orderInfoData.levelData = data;
                addOrderLevel.setText(data.name);
                break;
            case R.id.add_order_product_layout:
                orderInfoData.productData = data;
                addOrderProduct.setText(data.name);
                break;
            default:break;
        }
    }

    /**
     * clientBean must be non-null, since its name is written to the client row at once.
     */
    void setClient(ChooseClientData.ListBean clientBean) {
        orderInfoData.clientBean = clientBean;
        addOrderClientName.setText(clientBean.name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CLIENT:
                setClient((ChooseClientData.ListBean) data.getSerializableExtra("customer"));
                break;
            case REQUEST_PRODUCT:
                // flag defaults to 0, which matches neither branch, so such an answer changes
                // nothing.
                int flag = data.getIntExtra("flag", 0);
                // Both id and product_id get the detail's product id, so either field holds the
                // same value. The order type is rebuilt with only its name and value.
                if (flag == -2) {
                    // The client's own product comes with its buy date and order type.
                    ProductDetailData detail = (ProductDetailData) data.getSerializableExtra("productDetailData");
                    CommonData product = new CommonData();
                    product.id = detail.prodcut_id;
                    product.product_id = detail.prodcut_id;
                    product.name = detail.prodcut_name;
                    product.cat_id = detail.cat_id;
                    setChoice(R.id.add_order_product_layout, product);
                    addOrderBuyTime.setText(detail.buy_date);
                    CommonData orderType = new CommonData();
                    orderType.name = detail.order_type_txt;
                    orderType.value = detail.order_type;
                    setChoice(R.id.add_order_state_layout, orderType);
                } else if (flag == -3) {
                    // Flag -3 returns a ready CommonData under "productBean".
                    setChoice(R.id.add_order_product_layout, (CommonData) data.getSerializableExtra("productBean"));
                }
                break;
            case REQUEST_SERVICE_INFO:
                // Stored at once, so reopening the complaint screen sends back the latest text.
                orderInfoData.order_desc = data.getStringExtra("content");
                addOrderServiceInfo.setText(orderInfoData.order_desc);
                break;
            default:break;
        }
    }

    @Override
    public String getProductId() {
        // Null until a product is chosen.
        return orderInfoData.productData == null ? null : orderInfoData.productData.product_id;
    }

    @Override
    public String getContentId() {
        // Null until a service content is chosen.
        return orderInfoData.serviceContentData == null ? null : orderInfoData.serviceContentData.id;
    }

    @Override
    public CommonData getLevel() {
        return orderInfoData.levelData;
    }

    @Override
    public void finishCompanyServices(CompanyServiceData companyServiceData) {
        // Only stored here; the type, content and level rows open their dialogs from it when
        // tapped.
        this.companyServiceData = companyServiceData;
    }

    @Override
    public void finishCompanyModes(CompanyModesData companyModesData) {
        // Each answer opens a new dialog for the service-mode row.
        showListDialog(companyModesData.list, R.id.add_order_service_pattern_layout);
    }

    @Override
    public void finishCompanyMalfunctions(MalfunctionData malfunctionData) {
        // Each answer opens a new dialog for the malfunction row; a pick fills malfunctionData
        // through setChoice.
        showListDialog(malfunctionData.list, R.id.add_order_breakdown_type_layout);
    }

    /**
     * Posted by ConfirmAddOrderActivity once the order is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        finish();
    }
}
