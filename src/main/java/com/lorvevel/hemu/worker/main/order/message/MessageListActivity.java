/*
 * Shows the notes left on one work order and offers a button to add another. initLogic reads the
 * "orderId" extra, attaches an empty adapter and asks the presenter to load the messages. The
 * model's request calls back into finishData, which fills the adapter. Adding a note opens
 * LeaveMessageActivity with the same order id. When that screen succeeds it posts
 * FinishMessageList, which this activity receives on the main thread before closing itself.
 */
package com.lorvevel.hemu.worker.main.order.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.event.FinishMessageList;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseMvpActivity<MessageListView, MessageListPresenter> implements MessageListView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    MessageListAdapter adapter;
    private String orderId;
    @Override
    public MessageListPresenter initPresenter() {
        // The activity serves as both the Context and the view callback, so the model's network
        // result lands in finishData here.
        return new MessageListPresenter(this, this);
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recycler);
    }
    @Override
    public void setListener() {
        titleBar.setHeaderTitle("工单留言");
        titleBar.setRightText("新增留言");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),LeaveMessageActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole lifetime, so the FinishMessageList event still
        // arrives while LeaveMessageActivity is on top. onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLogic() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(getApplication(),null);
        recycler.setAdapter(adapter);
        orderId = getIntent().getStringExtra("orderId");
        presenter.getMessage(orderId);
    }
    @Override
    public void initRefPush() {
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void finishData(MessageListData messageListData) {
        // A null response, a null list or an empty list leaves the adapter untouched. The screen
        // keeps what it had, which on first load is no rows.
        if (messageListData != null && messageListData.list != null && messageListData.list.size() != 0) {
            adapter.setData(messageListData);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishMessageList msg){
        finish();
    }
}
