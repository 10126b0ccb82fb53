/*
 * Row view for one install-method entry: it shows the entry's title and, on tap, passes the bean
 * to the listener given at construction. Each setContent call replaces the row's click listener,
 * so a recycled row reports the bean it shows now.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class InstallHolder extends BaseRecyclerViewHolder<InstallMethodData.InstallBean> {
    @BindView(R.id.install_title)
    TextView title;
    private View view;

    public InstallHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(final InstallMethodData.InstallBean listBean) {
        title.setText(listBean.title);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });
    }

    /**
     * The click handler casts the holder's listener to this type, so a listener that does not
     * implement it throws ClassCastException on tap.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(InstallMethodData.InstallBean listBean);
    }
}
