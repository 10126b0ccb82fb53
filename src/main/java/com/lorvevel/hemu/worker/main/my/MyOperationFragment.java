/*
 * Shows the signed-in worker's "my" page: the name and company come from the user-info request,
 * and four menu rows open settings, support, feedback and about screens. `initView` inflates the
 * layout, `setListener` routes every row click to `onClick`, and `initData` starts the network
 * load. Support goes through a confirm dialog whose callback, `onConfirmDialogClick`, opens the
 * dialer with the support number from the application's system info. Settings is launched through
 * the host activity, so its result is delivered there.
 */
package com.lorvevel.hemu.worker.main.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.LoginUserInfo;
import com.lorvevel.hemu.worker.fragment.BaseFragment;
import com.lorvevel.hemu.worker.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.worker.main.operation.AboutActivity;
import com.lorvevel.hemu.worker.main.operation.FeedbackActivity;
import com.lorvevel.hemu.worker.main.operation.SettingActivity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.utils.ConfirmDialogUtil;

public class MyOperationFragment extends BaseFragment implements ConfirmDialogFragment.OnConfirmDialogClickListener {

    /**
     * Used as the request code for `SettingActivity`. That screen returns `RESULT_OK` after a
     * confirmed logout, and because the host activity starts it, the host's `onActivityResult`
     * receives 1001 rather than this fragment.
     */
    public static final int RESULT_LOGOUT = 1001;

    @BindView(R.id.textview_user_name)
    TextView textViewUserName;
    @BindView(R.id.textview_company_name)
    TextView textViewCompanyName;
    @BindView(R.id.linearlayout_ser_setting)
    LinearLayout linearLayoutSerSetting;
    @BindView(R.id.linearlayout_support)
    LinearLayout linearLayoutSupport;
    @BindView(R.id.linearlayout_feedback)
    LinearLayout linearLayoutFeedback;
    @BindView(R.id.linearlayout_about)
    LinearLayout linearLayoutAbout;

    private LoginUserInfo userInfo;

    public MyOperationFragment() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // A null parent means the layout's root is inflated without attaching to `container`, and
        // the base class receives this view as the fragment's content.
        return inflater.inflate(R.layout.frag_my, null);
    }

    @Override
    protected void setListener() {
        linearLayoutSerSetting.setOnClickListener(this);
        linearLayoutSupport.setOnClickListener(this);
        linearLayoutFeedback.setOnClickListener(this);
        linearLayoutAbout.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // The user info is requested each time `initData` runs, so the labels show whatever the
        // server last returned.
        refreshData();
    }

    private void refreshData() {
        // The labels are only written in `onSuccess`, so on failure they keep their layout text
        // and `userInfo` keeps its previous value, null before the first success.
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(getActivity()) {
            @Override
            public void onSuccess(LoginUserInfo loginUserInfo) {
                userInfo = loginUserInfo;
                textViewUserName.setText(loginUserInfo.worker.name);
                textViewCompanyName.setText(loginUserInfo.worker.company_name);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its own click handling still runs before the row-specific
        // cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linearlayout_ser_setting:
                Intent intent = new Intent(context, SettingActivity.class);
                // Starting from the activity rather than the fragment sends the logout result to
                // the host activity.
                getActivity().startActivityForResult(intent, RESULT_LOGOUT);
                break;
            case R.id.linearlayout_support:
                // If the system info has no support number, the tap does nothing and no dialog
                // appears.
                if (!TextUtils.isEmpty(gApplication.getSysInfo().technicals_mobile)) {
                    ConfirmDialogUtil.showTelSupportConfirm(context, this);
                }
                break;
            case R.id.linearlayout_feedback:
                Intent feedbackIntent = new Intent(context, FeedbackActivity.class);
                startActivity(feedbackIntent);
                break;
            case R.id.linearlayout_about:
                Intent aboutIntent = new Intent(context, AboutActivity.class);
                startActivity(aboutIntent);
                break;
        }
    }

    @Override
    public void onConfirmDialogClick(Bundle bundle, String TAG, int btnTag) {
        // Only button tag 1 from the support dialog dials; any other tag dismisses without action.
        if (btnTag == 1) {
            // 调用系统呼叫功能
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // `ACTION_DIAL` only opens the dialer with the number filled in and places no call.
            // The number is read again here, so it reflects the system info at confirm time.
            Uri data = Uri.parse("tel:" + gApplication.getSysInfo().technicals_mobile);
            intent.setData(data);
            startActivity(intent);
        }
    }
}
