/*
 * Shows one work order: loads it through the presenter, fills the header views, and picks which
 * rows and which bottom-button label to show from the order's state code. A tap on the bottom
 * button is decided by the button's current text, not by the state, so finishData and
 * onConfirmDialogButtonClick change what it does by relabelling it. Transfer, assign, cancel,
 * review and payment screens are opened for a result, and onActivityResult stores the picked value
 * and calls the matching presenter action or reloads. The presenter reads its inputs back through
 * the getters, and EventBus events from other screens trigger reloads or the final confirm.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.activity.PayQRCodeActivity;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.entity.UploadImageEvent;
import com.lorvevel.hemu.worker.entity.event.FinishMessageList;
import com.lorvevel.hemu.worker.main.order.StarOrderDao;
import com.lorvevel.hemu.worker.main.order.add.EditOrderActivity;
import com.lorvevel.hemu.worker.main.order.fee.CheckFeeActivity;
import com.lorvevel.hemu.worker.main.order.fee.OtherFeeActivity;
import com.lorvevel.hemu.worker.main.order.item.CheckItemActivity;
import com.lorvevel.hemu.worker.main.order.item.ServiceItemActivity;
import com.lorvevel.hemu.worker.main.order.parts.receive.CheckPartReceiveActivity;
import com.lorvevel.hemu.worker.main.order.allot.AllotOrderActivity;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;
import com.lorvevel.hemu.worker.main.order.appoint.AppointOrderActivity;
import com.lorvevel.hemu.worker.main.order.handle.HandleOrderActivity;
import com.lorvevel.hemu.worker.main.order.message.MessageListActivity;
import com.lorvevel.hemu.worker.main.order.track.WorkOrderTrackActivity;
import com.lorvevel.hemu.worker.main.picview.ImagePicker;
import com.lorvevel.hemu.worker.main.picview.loader.GlideImageLoader;
import com.lorvevel.hemu.worker.main.picview.view.CropImageView;
import com.lorvevel.hemu.worker.utils.DateUtils;
import com.lorvevel.hemu.worker.utils.ToastUtil;
import com.lorvevel.hemu.worker.widget.BaseDialog;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.MyViewPager;
import com.lorvevel.hemu.worker.widget.OrderDetailMenuPop;
import com.lorvevel.hemu.worker.widget.dialog.SelectTimeDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 工单详情
 */

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView, SelectTimeDialogFragment.OnButtonClickListener, OrderDetailMenuPop.OrderDetailMenuPopOnClick {
    /**
     * Replaced from the "orderId" extra in setListener and onNewIntent; the presenter reads it
     * through getOrderId, so it must be set before any presenter call.
     */
    String orderId = "";
    String msg_id;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;//标题
    @BindView(R.id.detail_order_no)
    TextView detailOrderNo;//工单编号
    @BindView(R.id.detail_order_state)
    TextView detailOrderState;//工单状态
    @BindView(R.id.detail_address)
    TextView detailAddress;// 客户地址
    @BindView(R.id.detail_address_value)
    TextView detailAddressValue;
    @BindView(R.id.detail_client_name)
    TextView detailClientName;//客户名称
    @BindView(R.id.detail_client_name_value)
    TextView detailClientNameValue;
    @BindView(R.id.detail_client_mobile)
    TextView detailClientMobile;// 电话号码
    @BindView(R.id.detail_service_content)
    TextView detailServiceContent;//服务内容
    @BindView(R.id.detail_service_content_value)
    TextView detailServiceContentValue;
    @BindView(R.id.detail_service_info_value)
    TextView DetailServiceInfoValue;
    @BindView(R.id.detail_product)
    TextView detailProduct;//产品
    @BindView(R.id.detail_product_value)
    TextView detailProductValue;
    @BindView(R.id.detail_book)
    TextView detailBook;//预约时间
    @BindView(R.id.detail_book_layout)
    RelativeLayout detailBookLayout;
    @BindView(R.id.detail_book_value)
    TextView detailBookValue;
    @BindView(R.id.detail_state)
    TextView detailState;//工单类型
    @BindView(R.id.detail_state_value)
    TextView detailStateValue;//工单类型
    @BindView(R.id.detail_buy_time_layout)
    RelativeLayout detailBuyTimeLayout;//购买时间
    @BindView(R.id.detail_buy_time)
    TextView detailBuyTime;
    @BindView(R.id.detail_buy_time_value)
    TextView detailBuyTimeValue;
    @BindView(R.id.detail_book_choose)
    TextView detailBookChoose;
    @BindView(R.id.detail_tab)
    TabLayout detailTab;
    @BindView(R.id.detail_pager)
    MyViewPager viewPager;
    @BindView(R.id.detail_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.detail_open_close)
    ImageView taggleImage;//收拢展开
    @BindView(R.id.detail_expand_layout)
    LinearLayout expandLayout;
    @BindView(R.id.detail_allot_layout)
    RelativeLayout detailAllotLayout;
    @BindView(R.id.detail_allot)
    TextView detailAllot;//转派服务
    @BindView(R.id.detail_allot_call)
    TextView detailAllotCall;//转派联系电话
    @BindView(R.id.detail_allot_value)
    TextView detailAllotValue;
    /**
     * Free text returned by the transfer screen when its flag is 1; handed to the presenter
     * through getContent.
     */
    private String allotContent;
    @BindView(R.id.detail_appoint_layout)
    RelativeLayout detailAppointLayout;
    @BindView(R.id.detail_appoint)
    TextView detailAppoint;
    @BindView(R.id.detail_appoint_call)
    TextView detailAppointCall;
    @BindView(R.id.detail_appoint_value)
    TextView detailAppointValue;
    @BindView(R.id.detail_bottom_btn)
    Button detailBottomBtn;
    /**
     * view end
     **/
    private List<String> titleList = new ArrayList<>();
    /**
     * The pager adapter counts pages from titleList and takes fragments from this list by the same
     * index, so with one title only operationFragment is paged.
     */
    private List<Fragment> fragList = new ArrayList<>();
    /**
     * fragment
     **/
    private DetailOperationFragment operationFragment;
    private DetailEvaluateFragment evaluateFragment;

    /**
     * fragment end
     **/

    private static final int REQUEST_CANCEL_ORDER = 769;
    private static final int REQUEST_ALLOT = 1025;
    private static final int REQUEST_APPOINT = 1026;
    private static final int REQUEST_APPLY_PARTS = 1027; // 申请配件
    static final int REQUEST_SERVICE_ITEMS = 1028;
    static final int REQUEST_OTHER_FEES = 1029; // 申请其他费用
    private static final int REQUEST_CHECK_PART = 1030; // 配件校验
    static final int REQUEST_CHECK_FEE = 1031;
    static final int REQUEST_CHECK_ITEM = 1032;
    static final int REQUEST_CHECK_PART_RECEIVE = 1033; // 确认配件领取接收
    /**
     * The two reset codes route to the reset presenter calls in onActivityResult rather than the
     * first-time dispatch and assign calls.
     */
    private static final int REQUEST_RESET_ALLOT = 13057; // 重新转派
    private static final int REQUEST_RESET_APPOINT = 13058; // 重新指派

    /**
     * data
     **/
    private SiteData.SiteBean siteBean;
    /**
     * Worker picked on the assign screen; stays null until an assign result arrives, and
     * getWorkerId returns null until then.
     */
    private SiteData.SiteBean workerData;
    /**
     * Formatted time picked in the time dialog; the presenter's bookOrder reads it through
     * getBookTime.
     */
    private String selectDate;
    /**
     * Null until the first finishData; the star button, menu actions and several click cases read
     * it directly.
     */
    private OrderDetailData orderDetailData;
    /**
     * Local store keyed by the "orderId" column; it holds both starred rows and rows written with
     * isRecent set after an action.
     */
    StarOrderDao orderDao;
    /**
     * data
     **/

    @Override
    public OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_detail);
    }

    @Override
    public void setListener() {
        // Besides listeners, this sets up the store, both fragments and the order id, then starts
        // the first load.
        orderDao = new StarOrderDao(context);
        detailTab.setTabMode(TabLayout.MODE_FIXED);
        operationFragment = new DetailOperationFragment();
        evaluateFragment = new DetailEvaluateFragment();
        fragList.add(operationFragment);
        fragList.add(evaluateFragment);
        // Read before getOrderDetail below, because the presenter asks for the id through
        // getOrderId.
        orderId = getIntent().getStringExtra("orderId");
        // The result comes back through finishData, which fills the views and sets
        // orderDetailData.
        presenter.getOrderDetail();

        titleBar.setRightIcon(R.drawable.icon_more);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks before leaving when there is unsaved handling text, the user has the
                // "worker_service" permission and the order is in state "40"; every other case
                // finishes at once. onKeyDown repeats this rule for the back key.
                if (!TextUtils.isEmpty(getHandleTxt())) {
                    if (GApplication.getInstance().getUserPermissions().contains("worker_service") && orderDetailData.state.equals("40")) {
                        BaseDialog dialog = new BaseDialog(OrderDetailActivity.this, R.style.NiceDialog);
                        dialog.create();
                        dialog.setMessage("离开后将不会保存您填写的处理说明，您确定要离开吗？");
                        dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck() {
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starring here is local only: unstar deletes every stored row for this id, and
                // star stores the loaded detail, so the star branch does nothing until the first
                // load has finished.
                if (isStar) {
                    List<OrderDetailData> dataList = orderDao.queryForEq("orderId", orderId);
                    for (OrderDetailData detailData : dataList
                            ) {
                        orderDao.delete(detailData);
                    }
                    isStar = false;
                    titleBar.setRightText("星标");
                    showToast("已取消星标");
                } else if (orderDetailData != null) {
                    isStar = true;
                    orderDao.add(orderDetailData);
                    titleBar.setRightText("取消星标");
                    showToast("已标记为星");
                }


            }
        });
        // The initial star label comes from the local store and uses the id from the intent, so it
        // is correct before the detail has loaded. A row stored as recent is no star.
        List<OrderDetailData> dataList = orderDao.queryForEq("orderId", orderId);
        if (dataList != null && dataList.size() > 0 && !dataList.get(0).isRecent) {
            titleBar.setRightText("取消星标");
            isStar = true;
        } else {
            titleBar.setRightText("星标");
            isStar = false;
        }
        // A pull reloads the detail and drops any images picked in the operation fragment, so a
        // fresh load starts with no pending pictures.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderDetail();
                if (operationFragment != null) {
                    operationFragment.clearImage();
                }
            }
        });
    }


    @Override
    public void initLogic() {
        // The picker has to be configured before the operation fragment opens it.
        initImagePicker();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            List<OrderDetailData> stars = orderDao.queryForEq("orderId", orderId);
            isStar = stars.size() > 0 && !stars.get(0).isRecent;
            titleBar.setRightText(isStar ? "取消星标" : "星标");
            if (presenter != null) {
                presenter.getOrderDetail();
            }
        }
    }

    private void initImagePicker() {
        // Settings go to the instance returned by getInstance; up to four images, with a camera
        // entry and no crop.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(4);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void initRefPush() {
    }

    @Override
    public void finishData(OrderDetailData data) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Both reset flags are cleared on every load; the menu sets them again when a reset
        // transfer or assign is started.
        isResetAssign = false;
        isResetDispatch = false;
        titleList.clear();
        titleList.add("处理结果");
        for (int i = 0; i < titleList.size(); i++) {
            detailTab.addTab(detailTab.newTab().setText(titleList.get(i)));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        detailTab.setupWithViewPager(viewPager);
        // With a single title the tab strip is given zero height, so it stays invisible even where
        // a state sets detailTab visible.
        if (titleList.size() == 1) {
            //建立等于高度为0的layout，这样就看不到Tab了
            detailTab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        }

        // Stored before the state switch because the "60" case reads end_pay_status from this
        // field.
        orderDetailData = data;
        detailOrderNo.setText("单号：" + data.order_no);
        detailOrderState.setText(data.state_txt);
        detailClientNameValue.setText(data.customer_name);
        detailClientMobile.setText(data.customer_mobile);
        detailAddressValue.setText(data.full_address);
        detailServiceContentValue.setText(data.service_content_name);
        DetailServiceInfoValue.setText(data.order_desc);
        // Product is shown as the category in brackets followed by the model, e.g. cat_name "A"
        // and standard_name "B" give "[A]B".
        detailProductValue.setText("[" + data.cat_name + "]" + data.standard_name);
        detailBookValue.setText(data.booked_at);
        detailStateValue.setText(data.order_type_txt);
        // The booking row and chooser are reset to the grey "请选择" placeholder, so a time picked
        // for an earlier state does not carry over.
        detailBookLayout.setVisibility(View.GONE);
        detailBuyTimeValue.setText(data.buy_time);
        detailBookChoose.setTextColor(getResources().getColor(R.color.color_A4AAB3));
        detailBookChoose.setText("请选择");
        detailBookValue.setVisibility(View.VISIBLE);
        // Clears every conditional row before the switch re-enables only what the state needs.
        viewReset();
        // State codes arrive as strings. Each case only switches on what viewReset hid. The button
        // labels set here ("受理工单", "预约时间", "开始服务", "完成服务", "点击开始支付") drive onViewClicked.
        switch (data.state) {
            case "0":
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                detailBottomBtn.setVisibility(View.VISIBLE);
                // This label makes the bottom button open HandleOrderActivity.
                detailBottomBtn.setText("受理工单");
                break;
            case "5": //待服务工程师接受工单
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
            case "10": // 待客服处理
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                // Both rows open their pick screens for a result; the result then starts dispatch
                // or assign in onActivityResult.
                detailAllotLayout.setVisibility(View.VISIBLE);
                detailAppointLayout.setVisibility(View.VISIBLE);
                break;
            case "15": // 待调度派单
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daifenpei);
                detailAllotLayout.setVisibility(View.VISIBLE);
                detailAppointLayout.setVisibility(View.VISIBLE);
                break;
            case "20": // 已派单待技术员预约
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                detailBookLayout.setVisibility(View.VISIBLE);
                detailBottomBtn.setVisibility(View.VISIBLE);
                // This label makes the button open the time dialog; after a pick it is relabelled
                // "完成预约", which books the order.
                detailBottomBtn.setText("预约时间");
                break;
            case "30":
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                detailBookLayout.setVisibility(View.VISIBLE);
                // The booked time is shown in the chooser in the main colour and the plain value
                // is hidden, so only one time text shows.
                detailBookChoose.setText(data.booked_at);
                detailBookChoose.setTextColor(getResources().getColor(R.color.main_color));
                detailBookValue.setVisibility(View.GONE);
                detailBottomBtn.setVisibility(View.VISIBLE);
                detailBottomBtn.setText("开始服务");
                break;
            case "40": // 服务中
                // The extra details start collapsed with the open icon; the pager becomes visible
                // so the operation fragment receives data below.
                expandLayout.setVisibility(View.GONE);
                taggleImage.setVisibility(View.VISIBLE);
                taggleImage.setImageResource(R.drawable.icon_open);
                detailBookLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                detailTab.setVisibility(View.VISIBLE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_fuwuzhong);
                detailBottomBtn.setVisibility(View.VISIBLE);
                detailBookLayout.setVisibility(View.VISIBLE);
                detailBottomBtn.setText("完成服务");
                detailBookLayout.setVisibility(View.VISIBLE);
                detailBookChoose.setText(data.booked_at);
                detailBookChoose.setTextColor(getResources().getColor(R.color.main_color));
                detailBookValue.setVisibility(View.GONE);
                break;
            case "60":
                expandLayout.setVisibility(View.GONE);
                taggleImage.setVisibility(View.VISIBLE);
                taggleImage.setImageResource(R.drawable.icon_open);
                detailBookLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                detailTab.setVisibility(View.VISIBLE);
                // The pay button appears only when end_pay_status is 0; any other value leaves no
                // bottom button in this state.
                if (orderDetailData.end_pay_status == 0) {
                    detailBottomBtn.setVisibility(View.VISIBLE);
                    detailBottomBtn.setText("点击开始支付");
                }
                break;
            case "99": // 已完成、已取消、已拒绝
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_cancel);
                break;
            case "-1": // 已完成、已取消、已拒绝
                taggleImage.setVisibility(View.GONE);
                break;
            case "-5": // 已完成、已取消、已拒绝
                taggleImage.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_refused);
                break;
            // Unknown codes keep everything hidden by viewReset.
            default:
                break;
        }
        // isShown is true only when the pager and its parents are visible, which among the states
        // is only "40" and "60", so only those pass the data to the operation fragment.
        if (viewPager.isShown()) {
            operationFragment.finishData(data);
        }

    }

    /**
     * Hides every block that some state case turns on; the toggle icon and expand layout are
     * handled inside the cases instead.
     */
    public void viewReset() {
        detailAllotLayout.setVisibility(View.GONE);
        detailAppointLayout.setVisibility(View.GONE);
        detailBookLayout.setVisibility(View.GONE);
        detailBottomBtn.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        detailTab.setVisibility(View.GONE);
    }

    @Override
    public void finishDataAppoint(IsOk isOk) {
        showToast("指派成功");
        // Reloading moves the screen to the order's new state.
        presenter.getOrderDetail();
    }

    @Override
    public void finishDataBook(IsOk isOk) {
        showToast("预约成功");
        // The row is stored with isRecent set, so the star lookups in setListener and onNewIntent
        // do not treat it as a star; the in-memory flag is then reset.
        orderDetailData.isRecent = true;
        orderDao.add(orderDetailData);
        orderDetailData.isRecent = false;
        presenter.getOrderDetail();
    }

    @Override
    public void finishDataStartService(IsOk isOk) {
        showToast("已经开始服务");
        // Same recent-row write as after booking, then a reload shows the service state.
        orderDetailData.isRecent = true;
        orderDao.add(orderDetailData);
        orderDetailData.isRecent = false;
        presenter.getOrderDetail();
    }

    @Override
    public void finishDataDelete(IsOk isOk) {
        showToast("删除成功");
        finish();
    }

    @Override
    public void finishDataStar(IsOk isOk) {
        // The toast reads is_stars from the detail loaded before the action: 0 gives the starred
        // message, anything else the unstarred one; the reload then brings the new value.
        if (orderDetailData.is_stars == 0) {
            showToast("已标记为星");
        } else {
            showToast("已取消星标");
        }
        presenter.getOrderDetail();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getWorkerId() {
        // Null until an assign or reassign result has set workerData.
        return (workerData != null ? workerData.id : null);
    }

    @Override
    public String getBookTime() {
        return selectDate;
    }


    @Override
    public String getHandleTxt() {
        // Delegates to the operation fragment; used by both leave checks and by the finish-service
        // check.
        return operationFragment.getHandleTxt();
    }

    @Override
    public void finishDataAllot(IsOk isOk) {
        showToast("转派成功");
        presenter.getOrderDetail();
    }

    @Override
    public void finishConfirm(ConfirmOrderData data) {

        showToast("完成工单");
        // Stored as a recent row like the other completed actions, before leaving the screen.
        orderDetailData.isRecent = true;
        orderDao.add(orderDetailData);
        orderDetailData.isRecent = false;
        // A positive pay_fee sends the worker to the payment code screen with that fee; null data
        // or a fee of 0 goes to the finish screen. This activity finishes in both cases.
        if (data != null && data.pay_fee > 0) {
            Intent intent = new Intent(getApplication(), PayQRCodeActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("pay_fee", data.pay_fee);
            startActivityForResult(intent, 50);
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), FinishOrderActivity.class);
            startActivity(intent);
            finish();
        }


    }

    /**
     * Starts at -2 until a transfer result arrives; the result flag 1 carries free text and a
     * name, -1 a site, and a missing flag reads as 0.
     */
    private int allotFlag = -2;
    /**
     * Local star state; decides which branch the right title button takes and its label.
     */
    private boolean isStar;
    private boolean isResetAssign = false;
    private boolean isResetDispatch = false;

    @Override
    public int getFlag() {
        return allotFlag;
    }

    @Override
    public String getContent() {
        return allotContent;
    }

    @Override
    public String getSiteId() {
        // Only valid after a transfer result with flag -1 has set siteBean.
        return siteBean.id;
    }

    @OnClick({R.id.detail_appoint_value, R.id.detail_bottom_btn, R.id.detail_appoint_layout,
            R.id.detail_client_mobile, R.id.detail_book_layout, R.id.detail_book_choose,
            R.id.detail_allot_layout, R.id.detail_allot_value, R.id.detail_map, R.id.detail_open_close,
            R.id.detail_order_no_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_bottom_btn:
                // Dispatches on the label set by finishData or the time dialog; "上传照片" has no
                // action.
                String bottomText = detailBottomBtn.getText().toString();
                if ("完成预约".equals(bottomText)) {
                    presenter.bookOrder();
                } else if ("预约时间".equals(bottomText)) {
                    if (orderDetailData.state.equals("20")) {
                        SelectTimeDialogFragment.newInstance(null, this);
                        SelectTimeDialogFragment.showDialog(this, null, this);
                    }
                } else if ("开始服务".equals(bottomText)) {
                    presenter.startService();
                } else if ("上传照片".equals(bottomText)) {
                } else if ("完成服务".equals(bottomText)) {
                    // Finishing needs no unconfirmed fees, parts or items, then non-empty handling
                    // text; it uploads images first, and the upload success event is what calls
                    // confirmOrder.
                    if (canFinishOrder()) {
                        if (!TextUtils.isEmpty(getHandleTxt())) {
                            operationFragment.uploadImage();
                        } else {
                            showToast("请填写处理说明");
                        }
                    }
                } else if ("点击开始支付".equals(bottomText)) {
                    Intent intent = new Intent(getApplication(), PayQRCodeActivity.class);
                    intent.putExtra("orderId", orderId);
                    // total_price is cast so the payment screen gets a float "pay_fee" extra; a
                    // result of -100 for request 50 reloads.
                    intent.putExtra("pay_fee", (float) orderDetailData.total_price);
                    startActivityForResult(intent, 50);
                } else if ("受理工单".equals(bottomText)) {
                    startActivity(new Intent(this, HandleOrderActivity.class).putExtra("orderId", orderId));
                }
                break;
            case R.id.detail_allot_layout:
            case R.id.detail_allot_value:
                startActivityForResult(new Intent(this, AllotOrderActivity.class).putExtra("orderId", orderId), REQUEST_ALLOT);
                break;
            case R.id.detail_appoint_layout:
            case R.id.detail_appoint_value:
                startActivityForResult(new Intent(this, AppointOrderActivity.class).putExtra("orderId", orderId)
                        .putExtra("site_id", orderDetailData.site_id), REQUEST_APPOINT);
                break;
            case R.id.detail_order_no_layout:
                // The chosen menu entry comes back through returnMenuClick.
                new OrderDetailMenuPop(this, this).showAsDropDown(view);
                break;
            case R.id.detail_book_layout:
            case R.id.detail_book_choose:
                // The booking row opens the picker only in state "20" and only once the detail has
                // loaded.
                if (orderDetailData != null && orderDetailData.state.equals("20")) {
                    SelectTimeDialogFragment.newInstance(null, this);
                    SelectTimeDialogFragment.showDialog(this, null, this);
                }
                break;
            case R.id.detail_client_mobile:
                // Dials whatever number is displayed; ACTION_DIAL only opens the dialer and places
                // no call.
                String mobile = detailClientMobile.getText().toString().trim();
                Intent intentMobile = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intentMobile.setData(data);
                startActivity(intentMobile);
                break;
            case R.id.detail_map:
                // 依次尝试高德地图、百度地图，都未安装时打开网页地图
                try {
                    // An installed map app is detected by its data directory; each branch passes
                    // the order's coordinates and the URL-encoded address. Any exception, such as
                    // no app to handle the intent, ends in the install toast.
                    if (new File("/data/data/com.autonavi.minimap").exists()) {
                        Intent amapIntent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("androidamap://viewMap?sourceApplication=示例师傅应用" + "&poiname=" + Uri.encode(orderDetailData.full_address)
                                        + "&lat=" + orderDetailData.order_lat + "&lon="
                                        + orderDetailData.order_lng + "&dev=0"));
                        amapIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        context.startActivity(amapIntent);
                    } else if (new File("/data/data/com.baidu.BaiduMap").exists()) {
                        Intent baiduIntent = new Intent();
                        baiduIntent.setData(Uri
                                .parse("baidumap://map/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng
                                        + "&title=目的地&content=" + Uri.encode(orderDetailData.full_address) + "&traffic=on&coord_type=gcj02&src=示例师傅应用"));
                        context.startActivity(baiduIntent);
                    } else {
                        Uri webpage = Uri.parse("http://api.map.baidu.com/marker?location=" + orderDetailData.order_lat + ","
                                + orderDetailData.order_lng
                                + "&title=目的地&content=" + Uri.encode(orderDetailData.full_address)
                                + "&coord_type=gcj02&src=示例师傅应用&output=html");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        context.startActivity(webIntent);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
                    e.printStackTrace();
                }
                break;
            case R.id.detail_open_close:
                // Toggles on the layout's current visibility and swaps the icon to match.
                if (expandLayout.isShown()) {
                    expandLayout.setVisibility(View.GONE);
                    taggleImage.setImageResource(R.drawable.icon_open);
                } else {
                    expandLayout.setVisibility(View.VISIBLE);
                    taggleImage.setImageResource(R.drawable.icon_close);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK runs the request switch; picker results and the payment return are told
        // apart by result code below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALLOT:
                    // A missing flag reads as 0, which sets neither the text nor the site, yet
                    // dispatchOrder still runs with allotFlag 0.
                    int flag = data.getIntExtra("flag", 0);
                    allotFlag = flag;
                    if (flag == 1) {
                        allotContent = data.getStringExtra("content");
                        String name = data.getStringExtra("name");
                        detailAllotValue.setText(name);
                    } else if (flag == -1) {
                        siteBean = (SiteData.SiteBean) data.getSerializableExtra("siteBean");
                        detailAllotValue.setText(siteBean.name);
                    }
                    presenter.dispatchOrder();
                    break;
                case REQUEST_CANCEL_ORDER:
                    presenter.getOrderDetail();
                    break;
                case REQUEST_APPOINT:
                    // The picked worker is shown before the presenter call, which reads it through
                    // getWorkerId.
                    workerData = (SiteData.SiteBean) data.getExtras().getSerializable("workerData");
                    if (workerData != null) {
                        detailAppointValue.setText(workerData.name);
                    }
                    presenter.assignOrder();
                    break;
                case REQUEST_RESET_APPOINT:
                    workerData = (SiteData.SiteBean) data.getExtras().getSerializable("workerData");
                    if (workerData != null) {
                        detailAppointValue.setText(workerData.name);
                    }
                    presenter.resetAssignOrder();
                    break;
                case REQUEST_RESET_ALLOT:
                    // Same flag handling as the first transfer, but ends in the reset dispatch
                    // call.
                    int resetFlag = data.getIntExtra("flag", 0);
                    allotFlag = resetFlag;
                    if (resetFlag == 1) {
                        allotContent = data.getStringExtra("content");
                        String name = data.getStringExtra("name");
                        detailAllotValue.setText(name);
                    } else if (resetFlag == -1) {
                        siteBean = (SiteData.SiteBean) data.getSerializableExtra("siteBean");
                        detailAllotValue.setText(siteBean.name);
                    }
                    presenter.restDispatchOrder();
                    break;
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            operationFragment.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == -100 && requestCode == 50) {
            presenter.getOrderDetail();
        }

    }

    @Override
    public void onConfirmDialogButtonClick(String year, String month, String day, String time, String timeFm) {
        // Joins the parts as "year-month-day timeFm" and formats it with DateUtils.getMyDate; the
        // plain time argument is not used.
        selectDate = DateUtils.getMyDate(year + "-" + month + "-" + day + " " + timeFm);
        detailBookValue.setText(selectDate);
        // Relabelling the button is what makes the next tap call bookOrder with this time.
        detailBottomBtn.setText("完成预约");
        detailBookLayout.setVisibility(View.VISIBLE);
        detailBookChoose.setText(selectDate);
        detailBookValue.setVisibility(View.GONE);
        detailBookChoose.setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * Pages are counted from titleList and filled from fragList at the same index, so both lists
     * must stay the same length where titles exist.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * Opens the apply or review screen of a request code; each posts RefreshDetailEvent on success.
     */
    void openOrderScreen(int requestCode, String id, String address) {
        Intent intent = new Intent().putExtra("orderId", orderId);
        // Any code other than the four listed opens the part receive screen with the part id and
        // address, as for REQUEST_CHECK_PART_RECEIVE.
        switch (requestCode) {
            case REQUEST_SERVICE_ITEMS:
                intent.setClass(this, ServiceItemActivity.class);
                break;
            case REQUEST_OTHER_FEES:
                intent.setClass(this, OtherFeeActivity.class);
                break;
            case REQUEST_CHECK_FEE:
                intent.setClass(this, CheckFeeActivity.class).putExtra("feeId", id);
                break;
            case REQUEST_CHECK_ITEM:
                intent.setClass(this, CheckItemActivity.class).putExtra("itemId", id);
                break;
            default:
                intent.setClass(this, CheckPartReceiveActivity.class).putExtra("partId", id).putExtra("address", address);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void returnMenuClick(int type) {
        // Type numbers come from the menu popup; each case opens a screen, dials a number or calls
        // the presenter.
        switch (type) {
            case 2: // 取消工单
                Intent intent = new Intent(getApplicationContext(), CancelOrderActivity.class);
                intent.putExtra("orderId", orderId);
                // A RESULT_OK from the cancel screen reloads the detail through
                // REQUEST_CANCEL_ORDER.
                startActivityForResult(intent, REQUEST_CANCEL_ORDER);
                break;
            case 1: // 删除工单
                BaseDialog dialog = new BaseDialog(this, R.style.NiceDialog);
                dialog.create();
                dialog.setMessage("确定删除吗？");
                dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck() {
                        presenter.deleteOrder();
                    }
                });
                dialog.show();
                break;
            case 3: // 编辑工单
                Intent modifyIntent = new Intent(this, EditOrderActivity.class);
                modifyIntent.putExtra("orderId", orderId);
                startActivity(modifyIntent);
                break;
            case 4: // 工单跟踪
                Intent trackIntent = new Intent(this, WorkOrderTrackActivity.class);
                trackIntent.putExtra("orderId", orderId);
                startActivity(trackIntent);
                break;
            case 5: // 联系技术员
                // Dials the technician's number from the loaded detail, so this needs
                // orderDetailData to be set.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailData.technicals_mobile));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
                break;
            case 6: // 联系服务工程师
                callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailData.worker_mobile));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
                break;
            case 7: // 标记星标
                // The first-time preference is cleared before the dialog shows, so the hint
                // appears once; on that first use the star call runs only if the dialog is
                // confirmed.
                if (SharedPreferencesUtil.getInstance(getApplication()).getFirstStar()) {
                    SharedPreferencesUtil.getInstance(getApplication()).setFirstStar();
                    BaseDialog dialogStar = new BaseDialog(this, R.style.NiceDialog);
                    dialogStar.create();
                    dialogStar.setMessage("标记工单后，您可以通过“首页->星标工单”查看。");
                    dialogStar.show();
                    dialogStar.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck() {
                            presenter.starOrder();
                        }
                    });
                } else {
                    presenter.starOrder();
                }
                break;
            case 8: // 取消星标
                // Same one-time hint pattern as starring, for removing the star.
                if (SharedPreferencesUtil.getInstance(getApplication()).getDelFirstStar()) {
                    SharedPreferencesUtil.getInstance(getApplication()).setDelFirstStar();
                    BaseDialog dialogDelStar = new BaseDialog(this, R.style.NiceDialog);
                    dialogDelStar.create();
                    dialogDelStar.setMessage("您是否要取消星标?");
                    dialogDelStar.show();
                    dialogDelStar.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck() {
                            presenter.delStarOrder();
                        }
                    });
                } else {
                    presenter.delStarOrder();
                }
                break;

            case 9: // 重新转派
                // Marks a reset transfer; finishData clears the flag on the next load.
                isResetDispatch = true;
                intent = new Intent(getApplication(), AllotOrderActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, REQUEST_RESET_ALLOT);
                break;
            case 10: // 重新指派
                // Marks a reset assign; the site id from the loaded detail limits the worker
                // choice screen.
                isResetAssign = true;
                intent = new Intent(getApplication(), AppointOrderActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("site_id", orderDetailData.site_id);
                startActivityForResult(intent, REQUEST_RESET_APPOINT);
                break;
            case 11: // 消息
                Intent chatIntent = new Intent(getApplication(), MessageListActivity.class);
                chatIntent.putExtra("orderId", orderId);
                startActivityForResult(chatIntent, REQUEST_APPOINT);
                break;
        }
    }

    public boolean canFinishOrder() {
        boolean flag = false;
        // Checked in order fees, parts, items; the first nonzero count shows its toast and returns
        // false. For example fees 0 and parts 2 give the parts toast and false.
        if (orderDetailData.fees_not_confirm != 0) {
            showToast("还有未确认的费用");
        } else if (orderDetailData.parts_not_confirm != 0) {
            showToast("还有未确认的配件");
        } else if (orderDetailData.projects_not_confirm != 0) {
            showToast("还有未确认的服务项目");
        } else {
            flag = true;
        }
        return flag;
    }

    public void showDeleteDialog(final int type) {
        // Every type reaches the default branch, so confirming always deletes the order.
        BaseDialog dialog = new BaseDialog(this, R.style.NiceDialog);
        dialog.create();
        dialog.setMessage("确定删除吗？");
        dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck() {
                switch (type) {
                    default:
                        presenter.deleteOrder();
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life so the subscribers below can trigger reloads
        // and the final confirm.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events are no longer delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishMessageList event) {
        presenter.getOrderDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(UploadImageEvent event) {
        showToast("图片上传失败");
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSuccessEvent(List<ImageUploadData> event) {
        presenter.confirmOrder();
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDetailEvent(RefreshDetailEvent event) {
        presenter.getOrderDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(getHandleTxt())) {
                if (GApplication.getInstance().getUserPermissions().contains("worker_service") && orderDetailData.state.equals("40")) {
                    BaseDialog dialog = new BaseDialog(this, R.style.NiceDialog);
                    dialog.create();
                    dialog.setMessage("离开后将不会保存您填写的处理说明，您确定要离开吗？");
                    dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck() {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return res;
        }
        res = super.onKeyDown(keyCode, event);
        return res;
    }
}
