/*
 * Fills one track row. The two-argument setContent copies an entry's title, time and content into
 * the bound text views and shows or hides the vertical connector line depending on whether the row
 * is last. The adapter calls this form with the type it computes; the one-argument override does
 * nothing. ToDBC is a standalone helper that maps full-width characters to their half-width forms.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.utils.DensityUtil;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

/**
 * 工单追踪列表项
 */

public class WorkOrderTrackItemViewHolder extends BaseRecyclerViewHolder<TrackDataModel> {


    View view;

    @BindView(R.id.view_longline)
    View viewLongline;
    @BindView(R.id.textview_title)
    TextView textViewTitle;
    @BindView(R.id.textview_time)
    TextView textViewTime;
    @BindView(R.id.textview_content)
    TextView textViewContent;

    public WorkOrderTrackItemViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(TrackDataModel trackDataModel) {

    }


    /**
     *
     * @param trackDataModel
     * @param type 2最底部（隐藏竖线），1其他
     */
    public void setContent(TrackDataModel trackDataModel, int type) {
        textViewTitle.setText(trackDataModel.title);
        textViewTime.setText(trackDataModel.created_at);
        textViewContent.setText(trackDataModel.content);
        // Type 2 removes the line from layout with GONE, so the last entry has no connector below
        // it.
        if(type==2){
            viewLongline.setVisibility(View.GONE);
        }else{
            viewLongline.setVisibility(View.VISIBLE);
            //动态设定区域item边界: the line matches the row as laid out, wrapped text included.

            LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) viewLongline.getLayoutParams();
            // The width is 0.5dp converted to pixels for the screen density; the cast assumes the
            // line's parent is a LinearLayout.
            lp.width=DensityUtil.dip2px(context,0.5f);
            lp.height=LinearLayout.LayoutParams.MATCH_PARENT;
            viewLongline.setLayoutParams(lp);
        }

    }


    /**
     * 全角转半角
     */
    public static String ToDBC(String input) {
        // toCharArray throws on null input, so callers must pass a non-null string.
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            // The ideographic space (12288) becomes an ordinary space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters 65281 to 65374 are the full-width ASCII forms, and subtracting 65248 maps
            // each to its ASCII counterpart; for example 65313 becomes 65.
            if (c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


}
