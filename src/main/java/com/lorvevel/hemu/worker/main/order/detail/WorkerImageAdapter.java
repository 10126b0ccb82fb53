/*
 * Recycler adapter for an order's image grid that may add a trailing "add" tile. When the user has
 * the "worker_service" permission, editing is on and fewer than four images are shown, setData
 * appends an empty ImageItem as that tile and sets isAdded. Binding tells each holder whether it
 * is the last row, so the holder can draw the tile. getImages returns the images without the tile.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class WorkerImageAdapter extends BaseRecyclerAdapter<WorkerImageHolder> {

    private List<ImageItem> beanList = new ArrayList<>();

    /**
     * True while the last entry in beanList is the appended placeholder. It changes only when the
     * permission check in setData passes.
     */
    boolean isAdded;
    boolean isEdit = true;

    public WorkerImageAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
        // Field initialisers have already run, so isEdit is true here, and a user with the
        // permission starts with just the add tile.
        setData(beanList);
    }

    @Override
    public WorkerImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_image_upload, null);
        return new WorkerImageHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(WorkerImageHolder holder, int position) {
        boolean isLast;
        if (position == getItemCount() - 1) {
            isLast = true;
        } else {
            isLast = false;
        }
        holder.setContent(beanList.get(position), isAdded, isLast, position);
    }


    public void setData(List<ImageItem> data) {
        // The list passed in is kept and may get the placeholder appended to it, so the caller's
        // list is changed too. For example, 3 images give 3 < 4, so a fourth entry is added. 4
        // images add nothing.
        beanList = data;
        List<String> permissions = GApplication.getInstance().getUserPermissions();
        if (permissions != null && permissions.contains("worker_service")) {
            if (isEdit && getItemCount() < 4) {
                beanList.add(new ImageItem());
                isAdded = true;
            } else {
                isAdded = false;
            }
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With the tile present, a copy of every entry but the last is returned. For example, size
        // 4 gives subList(0, 3). Otherwise the stored list itself is returned.
        return isAdded ? new ArrayList<>(beanList.subList(0, beanList.size() - 1)) : beanList;
    }

    public void setIsEdit(boolean isEdit) {
        // Only redraws: the tile is added or left out on the next setData call, not here.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
