/*
 * Shows one cell of the order image grid: either the "add" icon or a rounded thumbnail of a picked
 * image. A tap reports the item, the adapter's isAdded flag and a type to the listener. The
 * listener passed in must be an OnItemClickListener, or the cast fails on the first tap.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;
import com.lorvevel.hemu.worker.utils.GlideUtil;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

/**
 * 订单详情 - 图片
 */
public class WorkerImageHolder extends BaseRecyclerViewHolder<OrderDetailData.Images> {

    @BindView(R.id.iv_img)
    ImageView imageView;

    private View view;
    /**
     * Set on each bind and read when the item is clicked. It holds
     * DetailOperationFragment.IMAGE_ITEM_ADD for the add tile and the adapter position otherwise.
     */
    int type;

    public interface OnItemClickListener extends ViewHolderListener {
        /**
         * add is the adapter-wide isAdded flag, so it is true for every image while the tile
         * exists. Receivers must use position to tell the tile apart.
         */
        void itemClick(ImageItem imageItem, boolean add, int position);
    }

    public WorkerImageHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(OrderDetailData.Images images) {

    }

    public void setContent(ImageItem imageItem, boolean isAdded, boolean isLast, int position) {
        // Only the last cell of a list that has a placeholder is drawn as the add tile. Every
        // other cell loads imageItem.path.
        if (isAdded && isLast) {
            imageView.setImageResource(R.drawable.add);
            type = DetailOperationFragment.IMAGE_ITEM_ADD;
        } else {
            GlideUtil.getInstance().loadCornerImage(context, imageView, imageItem.path, 4);
            type = position;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(imageItem, isAdded, type);
            }
        });
    }
}
