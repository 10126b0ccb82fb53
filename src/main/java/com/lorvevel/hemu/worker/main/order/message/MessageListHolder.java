package com.lorvevel.hemu.worker.main.order.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.utils.DensityUtil;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class MessageListHolder extends BaseRecyclerViewHolder<MessageListData.MessageBean> {
    @BindView(R.id.textview_title)
    TextView textViewTitle;
    @BindView(R.id.textview_time)
    TextView textViewTime;
    @BindView(R.id.textview_content)
    TextView textViewContent;
    @BindView(R.id.view_longline)
    View viewLongline;
    View view;

    public MessageListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(MessageListData.MessageBean data) {
        textViewTitle.setText(data.user_name);
        textViewTime.setText(data.created_at);
        textViewContent.setText(data.content);
        // Holders are recycled, so visibility is set again on every bind.
        viewLongline.setVisibility(View.VISIBLE);
        // The line matches its parent's height, so the row's layout sizes it to the row as laid
        // out (wrapped text included) on every bind.
        // This cast requires the line's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewLongline.getLayoutParams();
        // The line is 0.5 dp wide, converted to pixels for the device density.
        lp.width = DensityUtil.dip2px(context, 0.5f);
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        viewLongline.setLayoutParams(lp);
    }
}
