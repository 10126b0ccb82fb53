/*
 * Settings screen for push and sound toggles, password change and logout. Switch states are loaded
 * from and written straight back to `SharedPreferencesUtil`, so preferences change on each toggle
 * with no save step. The logout button opens a confirm dialog. On confirm, `onConfirmDialogClick`
 * clears the stored token and permission, deletes every `StarOrderDao` record, and finishes with
 * `RESULT_OK` so the caller can react to the logout.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.worker.main.order.StarOrderDao;
import com.lorvevel.hemu.worker.utils.ConfirmDialogUtil;
import com.lorvevel.hemu.worker.utils.LogUtil;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class SettingActivity extends BaseActivity implements ConfirmDialogFragment.OnConfirmDialogClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.linearlayout_pass)
    LinearLayout linearlayoutPass;
    @BindView(R.id.linearlayout_msg)
    RelativeLayout linearlayoutMsg;
    @BindView(R.id.linearlayout_sound)
    RelativeLayout linearlayoutSound;
    @BindView(R.id.button_logout)
    Button buttonLogout;
    @BindView(R.id.switch_sound)
    Switch switchSound;
    @BindView(R.id.switch_push)
    Switch switchPush;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void setListener() {
        // Back simply finishes, with no result set, so the caller receives the default canceled
        // result.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearlayoutPass.setOnClickListener(this);
        buttonLogout.setOnClickListener(this);
        // The initial states are set before the listeners are attached, so loading them does not
        // write them back to preferences.
        switchPush.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsPush());
        switchSound.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsVoice());
        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle of the sound switch is logged and stored at once.
                LogUtil.e("asker", "存储声音SharedPreferencesUtil" + isChecked);
                SharedPreferencesUtil.getInstance(getApplicationContext()).setIsVoice(isChecked);
            }
        });
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.getInstance(getApplicationContext()).setIsPush(isChecked);
            }
        });
        // Setting the same stored values again does not fire the listeners, because a `Switch`
        // only notifies on an actual state change.
        switchPush.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsPush());
        switchSound.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsVoice());
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, then the password row or logout button is
        // matched by id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linearlayout_pass://修改密码
                Intent intent = new Intent(this, SystemUpdwdActivity.class);
                startActivity(intent);
                break;
            case R.id.button_logout://退出登录
                // Only shows the dialog. Nothing is cleared until the user confirms in
                // `onConfirmDialogClick`.
                ConfirmDialogUtil.showLogout(context,this);
                break;
        }
    }

    @Override
    public void onConfirmDialogClick(Bundle bundle, String TAG, int btnTag) {
        // Button tag 2 is the logout confirmation; any other tag leaves all data untouched.
        if (btnTag == 2) {
            // 清空本地数据
            SharedPreferencesUtil.getInstance(context).setAccessToken("");
            SharedPreferencesUtil.getInstance(context).setPermission("");
            StarOrderDao starOrderDao = new StarOrderDao(getApplicationContext());
            // Every stored order record is queried and then deleted, leaving none for the next
            // user.
            starOrderDao.deleteAll(starOrderDao.queryForAll());

            // `RESULT_OK` tells the launching activity that logout happened. The "my" fragment
            // starts this screen with request code 1001.
            setResult(RESULT_OK);
            finish();
        }
    }
}
