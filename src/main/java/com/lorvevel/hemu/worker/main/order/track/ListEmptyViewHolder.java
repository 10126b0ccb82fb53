/*
 * Shows the single message of the list's no-data row: the adapter passes the text to setContent,
 * which writes it into textViewErro. That field is filled by ListEmptyViewHolder_ViewBinding, and
 * setContent throws on a null field if that has not happened.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

/**
 * RecyclerView 无数据显示
 */

public class ListEmptyViewHolder extends BaseRecyclerViewHolder<String> {


    View view;

    @BindView(R.id.text_erro)
    TextView textViewErro;

    public ListEmptyViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(String text) {
        textViewErro.setText(text);
    }

}
