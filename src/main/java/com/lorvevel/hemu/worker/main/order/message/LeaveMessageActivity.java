/*
 * Lets the user write a note for one work order and send it, then closes both this screen and the
 * message list. The order id comes from the "orderId" intent extra. The right title-bar button
 * checks the text and passes it to postMessage. postMessage sends it under the "content" key and,
 * on success, posts FinishMessageList so MessageListActivity finishes as well.
 */
package com.lorvevel.hemu.worker.main.order.message;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.event.FinishMessageList;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LeaveMessageActivity extends BaseActivity{
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.refuse_info_et)
    EditText refuseInfoEt;
    String orderId;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_leave_message);
    }
    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means leading and trailing spaces don't count toward the length
                // check. Text of 19 characters after trimming gets a toast and nothing is sent.
                String content = refuseInfoEt.getText().toString().trim();
                if(content.length() < 20){
                    showToast("请输入不少于10字的留言!");
                }else{
                    postMessage(content);
                }
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read here rather than in initIntent. postMessage uses this field when a click sends a
        // message, and a click can only come after this method has run.
        orderId = getIntent().getStringExtra("orderId");

    }
    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }
    private void postMessage(String message){
       Map<String, String> params = new HashMap<>();
       params.put("content",message);
        HttpData.getInstance().postMessage(orderId, params, new BaseObserver<IsOk>(this) {
            @Override
            public void onSuccess(IsOk isOk) {
                showToast("增加留言成功");
                finish();
                EventBus.getDefault().post(new FinishMessageList());
            }
        });
    }
}
