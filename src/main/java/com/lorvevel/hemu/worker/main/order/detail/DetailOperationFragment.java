/*
 * Shows the worker operation part of an order detail screen. finishData receives a loaded order,
 * sets which controls show from its state string, and rebuilds the parts rows and then the charge
 * rows (service items, fees, parts to return) inside one container. Up to four photos are held in
 * itemList, which the grid adapter renders. Picker and preview results come back through
 * onActivityResult and extend or replace that list, and uploadImage hands the list to
 * UploadService. Presenter success callbacks and several clicks call into the host
 * OrderDetailActivity stored in initView, and finishData relies on the adapter that setListener
 * creates.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.UploadImageEvent;
import com.lorvevel.hemu.worker.fragment.BaseMvpFragment;
import com.lorvevel.hemu.worker.main.order.install.InstallMethodActivity;
import com.lorvevel.hemu.worker.main.order.parts.CheckPartActivity;
import com.lorvevel.hemu.worker.main.order.parts.PartListActivity;
import com.lorvevel.hemu.worker.main.picview.ImagePicker;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;
import com.lorvevel.hemu.worker.main.picview.ui.ImageGridActivity;
import com.lorvevel.hemu.worker.main.picview.ui.ImagePreviewDelActivity;
import com.lorvevel.hemu.worker.service.UploadService;
import com.lorvevel.hemu.worker.utils.LogUtil;
import com.lorvevel.hemu.worker.widget.BaseDialog;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.dialog.BaseListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailOperationFragment extends BaseMvpFragment<DetailOperationView, DetailOperationPresenter> implements DetailOperationView, WorkerImageHolder.OnItemClickListener {

    @BindView(R.id.add_order_client_name)
    TextView addOrderClientName;
    @BindView(R.id.detail_install_method_layout)
    RelativeLayout detailInstallMethodLayout;
    @BindView(R.id.detail_apply_parts_parent)
    LinearLayout detailApplyPartsParent;
    @BindView(R.id.detail_parts_total_layout)
    RelativeLayout detailPartsTotalLayout;
    @BindView(R.id.detail_parts_total)
    TextView detailPartsTotal;
    @BindView(R.id.add_deal_info_name)
    TextView addDealInfoName;
    @BindView(R.id.detail_deal_info_layout)
    RelativeLayout detailDealInfoLayout;
    @BindView(R.id.detail_photos_layout)
    RelativeLayout detailPhotosLayout;
    @BindView(R.id.worker_upload_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.detail_contact_merchant_layout)
    RelativeLayout detailContactMerchantLayout;
    @BindView(R.id.detail_contact_merchant_mobile)
    TextView detailContactMerchantMobile;
    @BindView(R.id.order_detail_total)
    TextView detailTotal;
    @BindView(R.id.temp_right_arrow)
    ImageView arrowRight;
    @BindView(R.id.select_parts_btn)
    TextView selectPartsBtn;
    /**
     * Photos for the grid and for uploadImage. Entries with an empty path are removed at several
     * points before the list is reused or extended.
     */
    private ArrayList<ImageItem> itemList = new ArrayList<>();
    private WorkerImageAdapter adapter;
    /**
     * Last order passed to finishData; null until then, which only the install method click checks
     * for.
     */
    private OrderDetailData detailData;
    private String orderId;
    /**
     * Host activity, set in initView only when the host is an OrderDetailActivity; otherwise it
     * stays null.
     */
    private OrderDetailActivity activity;
    private static final int REQUEST_APPLY_PARTS = 1027;
    public static final int REQUEST_CODE_SELECT = 1040;
    public static final int REQUEST_CODE_PREVIEW = 1041;
    /**
     * Value of itemClick's type argument that marks the add tile rather than a photo position.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_HANDLE = 1042;
    /**
     * Upper bound on photos. The picker limit is this minus the photos already held, e.g. 4 - 1 =
     * 3 more.
     */
    public static final int maxImgCount = 4;
    private static final int REQUEST_CHECK_PART = 1030;

    /**
     * Applies a loaded order to the views. State "40" shows the apply parts button and leaves the
     * handling and photo rows as they were. State "60" hides that button, shows those rows, locks
     * the photo grid, hides the arrow and loads the server's photos. Any other state hides the
     * button and both rows and keeps the grid editable.
     */
    @Override
    public void finishData(OrderDetailData data) {
        // 根据状态来隐藏线下操作
        LogUtil.e("asker", "设置数据");
        orderId = data.id;
        this.detailData = data;
        if (data.state.equals("40")) { // 完工状态才显示申请配件按钮
            selectPartsBtn.setVisibility(View.VISIBLE);
        } else {
            selectPartsBtn.setVisibility(View.GONE);
            if (data.state.equals("60")) { // 如果待验收，示状态显示
                detailDealInfoLayout.setVisibility(View.VISIBLE);
                detailPhotosLayout.setVisibility(View.VISIBLE);
            } else {
                detailDealInfoLayout.setVisibility(View.GONE);
                detailPhotosLayout.setVisibility(View.GONE);
            }
        }
        // setParts clears the shared container and setCharges then appends to it, so this order
        // decides the order of the rows.
        setParts(data);
        setCharges(data);
        addDealInfoName.setText(data.oper_desc);
        detailTotal.setText("总计：" + data.total_price + "元");
        // 待验收状态下图片不可编辑
        if (detailData.state.equals("60")) {
            adapter.setIsEdit(false);
        } else {
            adapter.setIsEdit(true);
        }
        // Server photos replace the local list only in state "60" and only when there are any. The
        // list is cut to its last four, e.g. six images keep indexes 2 to 5, and detailData.images
        // is reassigned to that sublist.
        if (detailData.images != null && detailData.images.size() > 0 && detailData.state.equals("60")) {
            // A new list object is created here, so the old itemList instance is dropped rather
            // than cleared.
            itemList = new ArrayList<>();
            if (detailData.images.size() > 4) {
                detailData.images = detailData.images.subList(detailData.images.size() - 4, detailData.images.size());
            }
            for (OrderDetailData.Images image : detailData.images) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = image.relation_path;
                itemList.add(imageItem);
            }
            adapter.setData(itemList);
        }
        if (data.state.equals("60")) {//待验收的状态不允许修改
            arrowRight.setVisibility(View.GONE);
        } else {
            arrowRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each presenter success callback shows a toast, then asks the host's presenter to load the
     * order again.
     */
    @Override
    public void finishDataBackConfirm(IsOk isOk) {
        showToast("收到返件");
        activity.presenter.getOrderDetail();
    }

    @Override
    public void finishDataWorkerConfirm(IsOk isOk) {
        showToast("收件成功");
        activity.presenter.getOrderDetail();
    }

    @Override
    public void finishDataDel(IsOk isOk) {
        showToast("删除成功");
        activity.presenter.getOrderDetail();
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getWorkerId() {
        return null;
    }


    @Override
    public DetailOperationPresenter initPresenter() {
        return new DetailOperationPresenter(getActivity(), this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // activity stays null when the host is another type, and later clicks that use it depend
        // on this check having passed.
        if (getActivity() instanceof OrderDetailActivity) {
            activity = (OrderDetailActivity) getActivity();
        }
        return inflater.inflate(R.layout.frag_detail_operation, container, false);
    }

    @Override
    protected void setListener() {
        // Four columns, the same as maxImgCount. Nested scrolling is off so the grid does not
        // scroll apart from its parent.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));  // 设置分割线
        // The fragment is passed to the adapter as its WorkerImageHolder click listener.
        adapter = new WorkerImageAdapter(context, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns the trimmed handling text, or an empty string once the bound view has been nulled.
     */
    public String getHandleTxt() {
        return addDealInfoName != null ? addDealInfoName.getText().toString().trim() : "";
    }

    @OnClick({R.id.detail_install_method_layout, R.id.select_parts_btn, R.id.detail_deal_info_layout, R.id
            .detail_photos_layout, R.id.detail_contact_merchant_mobile})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.detail_contact_merchant_mobile:
                callPhone(detailData.merchant_mobile);
                break;
            case R.id.detail_install_method_layout: // 安装方式
                if (detailData == null) {
                    showToast("数据错误");
                    return;
                }
                intent = new Intent(context, InstallMethodActivity.class);
                intent.putExtra("productId", detailData.product_id);
                startActivity(intent);
                break;
            case R.id.select_parts_btn: // 申请配件
                intent = new Intent(context, PartListActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("productId", detailData.product_id);
                startActivityForResult(intent, REQUEST_APPLY_PARTS);
                break;
            case R.id.detail_deal_info_layout:
                // The handling text editor opens only when the host allows finishing the order and
                // the state is "40". The edited text comes back under REQUEST_CODE_HANDLE.
                if (activity.canFinishOrder()) {
                    if (detailData.state.equals("40")) {//完工状态可以修改处理意见
                        intent = new Intent(context, DetailDealInfoActivity.class);
                        intent.putExtra("content", addDealInfoName.getText().toString());
                        intent.putExtra("state", detailData.state);
                        startActivityForResult(intent, REQUEST_CODE_HANDLE);
                    }
                }
                break;
        }
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in rather than placing the
     * call, so no call permission is needed. An empty or null number only shows a toast.
     */
    private void callPhone(String phoneNumber) {
        //商家电话点击事件,打开拨号界面
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("暂时无法拨通");
            return;
        }
        //用intent启动拨打电话
        Intent intentMobile = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intentMobile.setData(data);
        startActivity(intentMobile);
    }

    /**
     * 清除图片
     */
    public void clearImage() {
        // Both checks let this run safely when the list or adapter has not been set.
        if (itemList != null) {
            itemList.clear();
        }
        if (adapter != null) {
            adapter.setData(itemList);
        }
    }

    /**
     * 上传订单照片
     */
    public void uploadImage() {
        // Only the last entry is checked for an empty path before the whole list goes to
        // UploadService with the order id. The loading view shown here is hidden by the two event
        // subscribers at the end of the class.
        if (itemList.size() > 0) {
            int index = itemList.size() - 1;
            ImageItem imageItem = itemList.get(index);
            if (TextUtils.isEmpty(imageItem.path)) {
                itemList.remove(index);
            }
            showLoading(0);
            Intent intent = new Intent(context, UploadService.class);
            intent.putExtra("upload", "uploadPic");
            intent.putExtra("orderId", orderId);
            intent.putExtra("selImageList", itemList);
            intent.putExtra("object", "order");
            intent.putExtra("isInspect", "1");
            context.startService(intent);
        } else {
            showToast("还未选择照片");
        }
    }


    // 设置配件
    public void setParts(final OrderDetailData data) {
        if (detailApplyPartsParent != null) {
            // Clearing first keeps repeated finishData calls from stacking duplicate rows.
            detailApplyPartsParent.removeAllViews(); // 移除所有的子控件在添加， 避免复用带来的未知问题
        }
        // 加载配件布局
        if (data.parts != null && data.parts.size() > 0) {
            detailPartsTotalLayout.setVisibility(View.VISIBLE);
            // Uses the order's total_price, the same figure finishData shows in detailTotal.
            detailPartsTotal.setText("总计：￥" + data.total_price);
            for (final OrderDetailData.Parts part : data.parts) {
                View rootView = View.inflate(context, R.layout.item_parts_detail, null);

                TextView partName = (TextView) rootView.findViewById(R.id.part_name);
                TextView partPrice = (TextView) rootView.findViewById(R.id.part_price);
                TextView partExpressName = (TextView) rootView.findViewById(R.id.part_express_name);
                TextView partExpressNo = (TextView) rootView.findViewById(R.id.part_express_no);
                TextView partState = (TextView) rootView.findViewById(R.id.part_state);
                final TextView partBtn = (TextView) rootView.findViewById(R.id.part_btn);
                ImageView partDelete = (ImageView) rootView.findViewById(R.id.part_delete);

                partName.setText(part.name + "x" + part.part_num);
                partPrice.setText(part.price + "元");
                partExpressName.setText(part.express_name);
                partExpressName.setVisibility(View.VISIBLE);
                partExpressNo.setText(part.express_no);
                partExpressNo.setVisibility(View.VISIBLE);

                // The action is chosen by the button's current text, which the state switch below
                // sets. "审核" opens the check screen for REQUEST_CHECK_PART, and "收到" confirms
                // receipt through the presenter, whose callback reloads the order.
                partBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String btnText = partBtn.getText().toString();
                        if (TextUtils.equals(btnText, "审核")) {
                            Intent intent = new Intent(context, CheckPartActivity.class);
                            intent.putExtra("orderId", data.id);
                            intent.putExtra("partId", part.id);
                            startActivityForResult(intent, REQUEST_CHECK_PART);
                        } else if (TextUtils.equals(btnText, "收到")) {
                            presenter.workerConfirm(part.id);
                        }

                    }
                });
                // Deletion goes through a confirm dialog, and only its confirm callback calls the
                // presenter.
                partDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseDialog dialog = new BaseDialog(getActivity(), R.style.NiceDialog);
                        dialog.create();
                        dialog.setMessage("确定删除吗？");
                        dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck() {
                                presenter.delPart(part.id);
                            }
                        });
                        dialog.show();
                    }
                });
                // Both controls start hidden, and only the state switch may reveal them. A state
                // other than -1, 0 or 1 leaves the status text as the layout set it.
                partBtn.setVisibility(View.GONE);
                partDelete.setVisibility(View.GONE);
                // For state 0, check_part permission shows the review button; without it,
                // worker_service shows delete instead. For state 1, worker_service shows the
                // receive button only while is_part_worker_receive is 0.
                switch (part.state) {
                    case -1: // 已拒绝
                        partState.setText("已拒绝");
                        break;
                    case 0: // 申请中
                        partState.setText("申请中");
                        if (GApplication.getInstance().getUserPermissions().contains("check_part")) {
                            partBtn.setText("审核");
                            partBtn.setVisibility(View.VISIBLE);
                        } else if (GApplication.getInstance().getUserPermissions().contains("worker_service")) {
                            partDelete.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1: // 已通过
                        partState.setText("已通过");
                        if (GApplication.getInstance().getUserPermissions().contains("worker_service")) {
                            if (part.is_part_worker_receive == 0) {
                                partBtn.setText("收到");
                                partBtn.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                detailApplyPartsParent.addView(rootView);
            }
        } else {
            detailPartsTotalLayout.setVisibility(View.GONE);
        }
    }

    // 服务项目、其他费用、返件: their screens are started by the host, which declares their request codes
    private void setCharges(OrderDetailData data) {
        // The other-charges block is looked up through the parts container's parent, so it must
        // lie inside that parent. It shows only in state "40".
        View applyOther = ((View) detailApplyPartsParent.getParent()).findViewById(R.id.detail_apply_other_layout);
        applyOther.setVisibility(data.state.equals("40") ? View.VISIBLE : View.GONE);
        // Listeners are set again on each call and replace the earlier ones.
        applyOther.findViewById(R.id.select_items_btn).setOnClickListener(v -> activity.openOrderScreen(OrderDetailActivity.REQUEST_SERVICE_ITEMS, null, null));
        applyOther.findViewById(R.id.select_fees_btn).setOnClickListener(v -> activity.openOrderScreen(OrderDetailActivity.REQUEST_OTHER_FEES, null, null));
        // Rows are appended after the parts rows: service items first, then fees, then parts to
        // return.
        for (OrderDetailData.Projects project : data.projects) {
            addChargeRow(project.name, project.price + "元", project.state, OrderDetailActivity.REQUEST_CHECK_ITEM, project.id, null);
        }
        for (OrderDetailData.Fees fee : data.fees) {
            addChargeRow(fee.name, fee.price + "元", fee.state, OrderDetailActivity.REQUEST_CHECK_FEE, fee.id, null);
        }
        for (OrderDetailData.PartsBack back : data.parts_back) {
            // A part to return is open (0) until its courier is given.
            addChargeRow(back.name, back.part_back_receive_txt, TextUtils.isEmpty(back.part_back_receive_txt) ? 0 : 1,
                    OrderDetailActivity.REQUEST_CHECK_PART_RECEIVE, back.id, back.part_back_address);
        }
    }

    /**
     * Builds one charge row from the part row layout. The request code picks the labels: the
     * return code gives 待返件 or 已返件 and a 返件 button, and other codes give 申请中 or 已通过 and 审核. Any
     * state other than -1 and 0 reads as done. The button shows only for state 0, e.g. a return
     * row with no courier text.
     */
    private void addChargeRow(String name, String info, int state, final int requestCode, final String id, final String address) {
        View rootView = View.inflate(context, R.layout.item_parts_detail, null);
        ((TextView) rootView.findViewById(R.id.part_name)).setText(name);
        ((TextView) rootView.findViewById(R.id.part_price)).setText(info);
        boolean back = requestCode == OrderDetailActivity.REQUEST_CHECK_PART_RECEIVE;
        ((TextView) rootView.findViewById(R.id.part_state)).setText(state == -1 ? "已拒绝" : state == 0 ? (back ? "待返件" : "申请中") : (back ? "已返件" : "已通过"));
        TextView btn = (TextView) rootView.findViewById(R.id.part_btn);
        btn.setText(back ? "返件" : "审核");
        btn.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        // id and address go to the host with the request code. Only return rows pass a non-null
        // address.
        btn.setOnClickListener(v -> activity.openOrderScreen(requestCode, id, address));
        detailApplyPartsParent.addView(rootView);
    }

    /**
     * Three cases. Picker items under REQUEST_CODE_SELECT are appended to the list. Any result for
     * REQUEST_CODE_HANDLE replaces the handling text. A preview back result replaces the whole
     * list with the photos the preview kept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Empty-path entries are stripped before the picks are appended, so the result stays
        // within the limit set when the picker opened.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The cast is unchecked and relies on the picker putting an ArrayList of ImageItem
                // under this key.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    if (itemList.size() > 0) {
                        for (int i = itemList.size() - 1; i >= 0; i--) {
                            ImageItem imageItem = itemList.get(i);
                            if (TextUtils.isEmpty(imageItem.path)) {
                                itemList.remove(i);
                            }
                        }
                    }
                    itemList.addAll(images);
                    adapter.setData(itemList);
                }
            }
        } else if (requestCode == REQUEST_CODE_HANDLE) {
            if (data != null) {
                String content = data.getStringExtra("content");
                addDealInfoName.setText(content);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            // Replacing rather than merging makes deletions done in the preview show up in the
            // grid.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                itemList.clear();
                itemList.addAll(images);
                adapter.setData(itemList);
            }
        }
    }

    @Override
    public void itemClick(ImageItem imageItem, boolean isAdd, int type) {
        // IMAGE_ITEM_ADD marks the add slot. Any other value is the position of the tapped photo.
        if (type == IMAGE_ITEM_ADD) {
            // Empty-path entries are removed before the permission check, so this runs even when
            // no dialog is shown.
            if (itemList.size() > 0) {
                for (int i = itemList.size() - 1; i >= 0; i--) {
                    ImageItem typeItem = itemList.get(i);
                    if (TextUtils.isEmpty(typeItem.path)) {
                        itemList.remove(i);
                    }
                }
            }
            if (activity.canFinishOrder()) {
                final String[] strArray = {"拍照", "相册"};
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getChildFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String item, int type) {
                        Intent intent;
                        if (TextUtils.equals("拍照", item)) {
                            // The limit is what remains of four, e.g. three held leaves one more.
                            // It is read when the option is picked, after the cleanup above.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - itemList.size());
                            intent = new Intent(context, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        } else if (TextUtils.equals("相册", item)) {
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - itemList.size());
                            intent = new Intent(context, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                    }
                });
            }
        } else {
            // Preview receives the adapter's images and the tapped position, and its result
            // returns under REQUEST_CODE_PREVIEW.
            Intent intentPreview = new Intent(context, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", type);
            intentPreview.putExtra("extra_from_items", true);
            // Deleting in the preview is offered only when isAdd is set and the order state is
            // "40".
            if (isAdd && detailData.state.equals("40")) {
                intentPreview.putExtra("extra_del_image", true);
            } else {
                intentPreview.putExtra("extra_del_image", false);
            }
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }


    /**
     * True when any entry is held, including entries with an empty path.
     */
    public boolean getIsImage() {
        return itemList.size() > 0;
    }

    /**
     * Both subscribers run on the main thread and only hide the loading view that uploadImage
     * shows. This one takes an UploadImageEvent and the other a list of ImageUploadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(UploadImageEvent event) {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSuccessEvent(List<ImageUploadData> event) {
        hideLoading();
    }
}
