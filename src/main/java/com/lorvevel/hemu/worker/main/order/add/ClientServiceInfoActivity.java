/*
 * Lets the user type a free-text description, at least twenty characters long, and sends it back
 * to the screen that opened this one. Text that came in with the opening intent is put back in the
 * field, and confirming returns the new text under the same "content" extra.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

/**
 * ClientServiceInfoActivity 客诉内容
 */
public class ClientServiceInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar) GTitleBar titleBar;
    @BindView(R.id.services_info_et) EditText servicesInfoEt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.client_services_info);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {

        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused as the result, so any other extras the caller put
                // in come back with the new content.
                Intent intent=getIntent();
                String content = servicesInfoEt.getText().toString().trim();
                // The length is checked after trim, so leading and trailing spaces don't count:
                // nineteen real characters plus padding is still rejected.
                if (content.length() < 20){
                    showToast("请输入不少于20字的说明!");
                } else {
                    intent.putExtra("content",content);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the field with earlier text when the caller passes it back in, so reopening the
        // screen lets the user edit the previous description.
        String content = getIntent().getStringExtra("content");
        if (content != null){
            servicesInfoEt.setText(content);
        }
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }
}
