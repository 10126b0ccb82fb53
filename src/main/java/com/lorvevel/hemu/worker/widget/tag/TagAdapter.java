/*
 * A BaseAdapter over its own list that inflates one tag_item view per item and sets its text. Both
 * add methods change the list and call notifyDataSetChanged. FlowTagLayout's observer turns that
 * into a full rebuild, so each call recreates every tag and clears the selection.
 */
package com.lorvevel.hemu.worker.widget.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.main.order.add.CommonData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout. Positions are list indices. A CommonData shows its name, anything else
 * its toString().
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Filled with addAll, so later changes to a caller's list do not show here.
     */
    private final List<T> dataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // FlowTagLayout passes null here, so each of its tags gets a freshly inflated view.
        if (convertView == null) {
            // Inflated against the parent without attaching, so the layout params come from the
            // parent's generateLayoutParams.
            convertView = LayoutInflater.from(context).inflate(R.layout.tag_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tag_item_text);
        T item = dataList.get(position);
        if (item instanceof CommonData) {
            textView.setText(((CommonData) item).name);
        } else {
            // String.valueOf shows "null" for a null item rather than throwing.
            textView.setText(String.valueOf(item));
        }
        return convertView;
    }

    public void onlyAddAll(List<T> datas) {
        // Appends: 3 items plus 2 gives 5, with the new ones at positions 3 and 4.
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> datas) {
        // Replaces everything; passing an empty list removes every tag.
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }
}
