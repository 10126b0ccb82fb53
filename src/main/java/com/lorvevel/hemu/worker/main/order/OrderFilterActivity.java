/*
 * Order filter screen: the user picks from six single-choice tag groups and two date pickers, and
 * each choice writes or removes one query key in params. setListener stores the incoming "url"
 * extra. initLogic requests the company service lists through the presenter, fills the two fixed
 * groups and attaches all listeners. finishData(CompanyServiceData) fills the four server-driven
 * groups and keeps the data, which those groups' listeners use to turn a tag position into an id.
 * The OK button, or finishData(OrderListData), calls getUrl to append the chosen keys to the url.
 * The result goes back to the caller as the "url" extra with RESULT_OK.
 */
package com.lorvevel.hemu.worker.main.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.constant.Constant;
import com.lorvevel.hemu.worker.main.order.add.CommonData;
import com.lorvevel.hemu.worker.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.dialog.BaseNiceDialog;
import com.lorvevel.hemu.worker.widget.dialog.NiceDialog;
import com.lorvevel.hemu.worker.widget.dialog.ViewConvertListener;
import com.lorvevel.hemu.worker.widget.dialog.ViewHolder;
import com.lorvevel.hemu.worker.widget.tag.FlowTagLayout;
import com.lorvevel.hemu.worker.widget.tag.OnTagSelectListener;
import com.lorvevel.hemu.worker.widget.tag.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 订单过滤
 */
public class OrderFilterActivity extends BaseMvpActivity<OrderFilterView, OrderFilterPresenter> implements OrderFilterView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.filter_service_state)
    FlowTagLayout filterServiceState;
    @BindView(R.id.filter_state)
    FlowTagLayout filterState;
    @BindView(R.id.filter_service_content)
    FlowTagLayout filterServiceContent;
    @BindView(R.id.filter_service_modes)
    FlowTagLayout filterServiceModes;
    @BindView(R.id.filter_level)
    FlowTagLayout filterLevel;
    @BindView(R.id.filter_allot)
    FlowTagLayout filterAllot;
    @BindView(R.id.filter_time_start)
    TextView filterTimeStart;
    @BindView(R.id.filter_time_end)
    TextView filterTimeEnd;
    @BindView(R.id.filter_reset_btn)
    TextView filterResetBtn;
    @BindView(R.id.filter_ok_btn)
    TextView filterOkBtn;

    /**
     * Each tag group has its own adapter; the position a listener receives is a position in that
     * adapter's list.
     */
    private TagAdapter<String> adapterServiceState;
    /**
     * Fixed state labels; their order gives the index a selection returns, which is mapped back to
     * its label for Constant.getStateCode.
     */
    private List<String> serviceState = new ArrayList<>();
    private TagAdapter<String> adapterAllot;
    /**
     * Fixed assignee labels; the order must match the switch cases 0, 1 and 2 in the filterAllot
     * listener.
     */
    private List<String> allot = new ArrayList<>();
    private TagAdapter<CommonData> adapterState;
    private TagAdapter<CommonData> adapterServiceContent;
    private TagAdapter<CommonData> adapterModes;
    private TagAdapter<CommonData> adapterLevel;
    /**
     * Set only in finishData; the content, mode, level and type listeners index into its lists, so
     * they depend on it having arrived.
     */
    private CompanyServiceData serviceData;
    /**
     * Query keys collected from the current selections and dates; a key is removed when its group
     * is deselected.
     */
    private ArrayMap<String, String> params = new ArrayMap<>();
    /**
     * Base url from the launching intent; getUrl appends to this field itself.
     */
    private String url;

    @Override
    public void finishData(CompanyServiceData data) {
        // Null data leaves the four server-driven groups empty, but their selections are still
        // cleared below.
        if (data != null) {
            serviceData = data;
            // Each group is filled from the same list its listener later indexes in serviceData,
            // so tag positions line up with the ids sent.
            adapterServiceContent.onlyAddAll(data.service_content);
            adapterModes.onlyAddAll(data.modes);
            adapterState.onlyAddAll(data.order_type);
            adapterLevel.onlyAddAll(data.level);
        }
        // Starts every group with nothing selected once the data has loaded.
        clearAllChoose();
    }

    @Override
    public void finishData(OrderListData data) {
        Log.e("asker", "data = " + data);
        // The launching intent is reused as the result, so the caller gets its own extras back
        // along with the updated url.
        Intent intent = getIntent();
        intent.putExtra("url", getUrl());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public String getUrl() {
        if (null != params) {
            Set<String> stringSet = params.keySet();
            // Each non-null entry is appended as "&key=value"; for example, a url "list?p=1" with
            // level_id 5 becomes "list?p=1&level_id=5", and the field keeps that longer text.
            for (String key : stringSet) {
                if (params.get(key) != null) {
                    url = url + "&" + key + "=" + params.get(key);
                }
            }
        }
        return url;
    }

    @Override
    public OrderFilterPresenter initPresenter() {
        return new OrderFilterPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_filter);
    }

    @Override
    public void setListener() {
        // The url must come from the "url" extra before getUrl runs, since getUrl builds on this
        // value.
        url = getIntent().getStringExtra("url");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {
        // The server-driven groups get their tags later in finishData(CompanyServiceData); only
        // the state and assignee groups are filled here.
        presenter.getCompanyServices();

        adapterServiceState = new TagAdapter<>(this);
        adapterState = new TagAdapter<>(this);
        adapterAllot = new TagAdapter<>(this);
        adapterLevel = new TagAdapter<>(this);
        adapterModes = new TagAdapter<>(this);
        adapterServiceContent = new TagAdapter<>(this);

        serviceState.add("待受理");
        serviceState.add("待指派");
        serviceState.add("待预约");
        serviceState.add("服务中");
        serviceState.add("已关闭");

        allot.add("网点");
        allot.add("师傅");
        allot.add("第三方");

        // Single mode means selectedList holds at most one index, so every listener reads only
        // get(0), and an empty list means deselected.
        filterServiceState.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterServiceState.setAdapter(adapterServiceState);
        filterServiceState.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // The chosen label is mapped to its code; for example, index 3 is the fourth
                    // label, whose Constant.getStateCode result becomes the "state" value.
                    params.put("state", "" + Constant.getStateCode(serviceState.get(selectedList.get(0))));
                } else {
                    params.remove("state");
                }
            }
        });
        adapterServiceState.clearAndAddAll(serviceState);


        filterState.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterState.setAdapter(adapterState);
        filterState.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // Order type sends the item's value field, while the content, mode and level
                    // groups send the item's id.
                    params.put("order_type", "" + serviceData.order_type.get(selectedList.get(0)).value);
                } else {
                    params.remove("order_type");
                }
            }
        });

        filterServiceContent.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterServiceContent.setAdapter(adapterServiceContent);
        filterServiceContent.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // The position selects the matching entry in serviceData.service_content,
                    // whose id is stored as "content_id".
                    params.put("content_id", serviceData.service_content.get(selectedList.get(0)).id);
                } else {
                    params.remove("content_id");
                }

            }
        });

        filterServiceModes.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterServiceModes.setAdapter(adapterModes);
        filterServiceModes.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    params.put("mode_id", serviceData.modes.get(selectedList.get(0)).id);
                } else {
                    params.remove("mode_id");
                }
            }
        });

        filterLevel.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterLevel.setAdapter(adapterLevel);
        filterLevel.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    params.put("level_id", serviceData.level.get(selectedList.get(0)).id);
                } else {
                    params.remove("level_id");
                }
            }
        });

        filterAllot.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterAllot.setAdapter(adapterAllot);
        filterAllot.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    int index = selectedList.get(0);
                    // Each assignee position maps to an API value; an index outside 0 to 2 leaves
                    // "to_user" unchanged.
                    switch (index) {
                        case 0:
                            params.put("to_user", "site");
                            break;
                        case 1:
                            params.put("to_user", "worker");
                            break;
                        case 2:
                            params.put("to_user", "third_services");
                            break;
                    }
                } else {
                    params.remove("to_user");
                }
            }

        });
        // Filled after the listener is attached, matching the state group above.
        adapterAllot.clearAndAddAll(allot);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must be in place by then or the
        // required views are not found.
        ButterKnife.bind(this);
        // params starts empty on a new instance; clearing it only matters if entries are already
        // present.
        if (null != params && params.size() > 0) {
            params.clear();
        }

    }

    @OnClick({R.id.filter_time_start, R.id.filter_time_end, R.id.filter_reset_btn, R.id.filter_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_reset_btn:
                // Reset clears every key, including both date bounds, then clears the selections
                // and the date labels.
                params.clear();
                clearAllChoose();
                filterTimeEnd.setText("");
                filterTimeStart.setText("");
                break;
            case R.id.filter_ok_btn:
                // OK returns the built url directly without requesting orders;
                // finishData(OrderListData) returns it the same way.
                Intent intent = getIntent();
                intent.putExtra("url", getUrl());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.filter_time_start:
                showSelectDialog(R.layout.dialog_time, new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView ok = holder.getView(R.id.base_dialog_ok);
                        final DatePicker datePicker = holder.getView(R.id.dialog_date_picker);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // DatePicker months are zero-based, hence +1; values are not
                                // zero-padded, so one-digit months and days come out as a single
                                // digit.
                                String time = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" +
                                        datePicker.getDayOfMonth();
                                filterTimeStart.setText(time);
                                // The start date becomes the lower bound key "created_at-min";
                                // picking again overwrites it.
                                params.put("created_at-min", time);
                            }
                        });
                    }
                });
                break;
            case R.id.filter_time_end:
                showSelectDialog(R.layout.dialog_time, new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView ok = holder.getView(R.id.base_dialog_ok);
                        final DatePicker datePicker = holder.getView(R.id.dialog_date_picker);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String time = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" +
                                        datePicker.getDayOfMonth();
                                filterTimeEnd.setText(time);
                                // The end date becomes the upper bound key "created_at-max";
                                // nothing checks it against the start date.
                                params.put("created_at-max", time);
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Shows the given layout as a bottom dialog dimmed at 0.3 over the activity, and lets the
     * listener wire up its views.
     */
    public void showSelectDialog(@LayoutRes int layoutId, ViewConvertListener listener) {
        NiceDialog.init()
                .setLayoutId(layoutId)
                .setConvertListener(listener)
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }

    /**
     * Only the visible selections are cleared; params is left untouched, which is why reset also
     * clears params itself.
     */
    private void clearAllChoose() {
        filterServiceState.clearAllOption();
        filterState.clearAllOption();
        filterServiceContent.clearAllOption();
        filterServiceModes.clearAllOption();
        filterLevel.clearAllOption();
        filterAllot.clearAllOption();
    }
}
