/*
 * Screen for typing a refusal reason and returning it to the caller through setResult. The left
 * button closes the screen without a result.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class RefuseInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.refuse_info_et)
    EditText refuseInfoEt;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_refuse_info);
    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent itself carries the result, so the caller's own extras come
                // back along with "content".
                Intent intent = getIntent();
                String content = refuseInfoEt.getText().toString().trim();
                // The length is measured after trim, so outer spaces don't count. For example, 19
                // characters padded with spaces are still rejected with a toast, and the screen
                // stays open.
                if (content.length() < 20){
                    showToast("请输入不少于20字的说明!");
                }else {
                    intent.putExtra("content" ,content);
                    setResult(Activity.RESULT_OK , intent);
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
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }
}
