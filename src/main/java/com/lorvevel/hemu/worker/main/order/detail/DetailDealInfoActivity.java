/*
 * Shows an explanation passed in through the intent and allows editing it only for one order
 * state. The title bar's right button returns the trimmed text to the caller with RESULT_OK. The
 * left button closes without setting a result.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class DetailDealInfoActivity extends BaseActivity {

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
        setContentView(R.layout.aty_deal_info);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        // 仅在状态为 "40" 时允许编辑说明
        Intent intent = getIntent();
        String info = intent.getStringExtra("content");
        String state = intent.getStringExtra("state");
        // Any other state, for example "30", disables the field, so the right button can only
        // return the original text, trimmed.
        if (state.equals("40")) {
            refuseInfoEt.setEnabled(true);
        } else {
            refuseInfoEt.setEnabled(false);
        }
        refuseInfoEt.setText(info);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the launching intent overwrites its "content" extra with the edited
                // text, while "state" goes back unchanged.
                Intent intent = getIntent();
                String content = refuseInfoEt.getText().toString().trim();
                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call is made here, so the caller receives RESULT_CANCELED and no
                // edited content.
                finish();
            }
        });
    }
}
