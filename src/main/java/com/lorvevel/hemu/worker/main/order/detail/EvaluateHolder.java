package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class EvaluateHolder extends BaseRecyclerViewHolder<String> {

    @BindView(R.id.evaluate_text)
    TextView itemName;
    private View view;

    public EvaluateHolder(Context context, View itemView) {
        super(context, itemView, null);
        view = itemView;
    }


    @Override
    public void setContent(final String name) {
        itemName.setText(name);
        // The listener is replaced on every bind, so a recycled row reports its current text. On
        // click, viewHolderListener, when one was given, is cast to OnItemClickListener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolderListener != null) {
                    ((OnItemClickListener) viewHolderListener).itemClick(name);
                }
            }
        });
    }

    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(String name);
    }
}
