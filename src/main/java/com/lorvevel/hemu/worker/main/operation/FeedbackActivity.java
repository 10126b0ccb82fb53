/*
 * Collects feedback text and posts it to the server. The title bar's right button trims the input,
 * rejects empty text with a toast and otherwise calls `postFeedback`. That method shows a loading
 * indicator, sends the text under the key "content", and on success closes the screen with a
 * confirmation toast. On failure it stays open and shows the server message.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.edittext_feedback_content)
    EditText edittextFeedbackContent;
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;

    public FeedbackActivity() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feedback);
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
        // The left title-bar button is routed to the base activity's click handling.
        gtitlebarTitle.setOnLeftClickListener(this);
        gtitlebarTitle.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input of only spaces, such as "   ",
                // becomes "" and is rejected without any request.
                String content = edittextFeedbackContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("意见反馈不能为空");
                } else {
                    postFeedback(content);
                }
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    /**
     * Called after a successful post. It shows the green confirmation toast and then closes the
     * screen, so the typed text is discarded.
     */
    public void finishData() {
        showToastGreen("意见反馈成功，感谢您的支持");
        finish();
    }

    /**
     * 反馈
     *
     * @param content
     */
    public void postFeedback(String content) {
        // The loading indicator is hidden in both the success and the failure callback, so each
        // outcome removes it exactly once.
        showLoading(0);
        Map<String, String> maps = new HashMap<>();
        maps.put("content", content);
        HttpData.getInstance().postFeedback(maps, new BaseObserver<IsOk>(this) {
            @Override
            public void onSuccess(IsOk isOk) {
                hideLoading();
                finishData();
            }

            @Override
            public void onFailure(int code, String message) {
                // Runs the base observer's failure handling before this screen hides the loading
                // indicator and toasts the server message. The activity stays open so the text can
                // be sent again.
                super.onFailure(code, message);
                hideLoading();
                showToast(message);
            }
        });
    }
}
