/*
 * Binds the evaluation header row: the ButterKnife-bound RatingBar and TextView show the star
 * value and star text of a Comments object.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class EvaluateHeadHolder extends BaseRecyclerViewHolder<OrderDetailData.Comments> {


    @BindView(R.id.detail_evaluate_star)
    RatingBar detailEvaluateStar;
    @BindView(R.id.detail_evaluate_star_text)
    TextView detailEvaluateStarText;
    private View view;

    public EvaluateHeadHolder(Context context, View itemView) {
        super(context, itemView, null);
        view = itemView;
    }

    @Override
    public void setContent(OrderDetailData.Comments data) {
        // Comments is null until setData runs, yet the header is still bound because the item
        // count is 1. In that case the row keeps what the layout inflated.
        if (data != null) {
            detailEvaluateStarText.setText(data.stars_txt);
            detailEvaluateStar.setIsIndicator(true);
            // This sets how many of the stars are filled. Indicator mode keeps the user from
            // changing the bar.
            detailEvaluateStar.setRating(data.stars);
        }
    }
}
