/*
 * A DialogFragment that lists strings through an ArrayAdapter and reports the tapped row. Callers
 * fill the data and listener through setters. onCreateView builds the list from whatever list is
 * held at that moment, and onStart pins the window full width at the bottom through
 * BaseNiceDialog.atBottom. Data and listener are held in fields only, so a fragment recreated by
 * the system starts with an empty list and no listener.
 */
package com.lorvevel.hemu.worker.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorvevel.hemu.worker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing strings. A tap on a row dismisses the dialog and reports the row's text
 * and position.
 */
public class BaseListDialog extends DialogFragment {
    /**
     * Starts empty, so a dialog shown without setDataList shows no rows rather than failing.
     */
    private List<String> dataList = new ArrayList<>();
    private OnListSelectListener selectListener;

    /**
     * Public no-argument constructor, which the fragment manager needs to recreate the fragment.
     */
    public BaseListDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is built, hence onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_list, container, false);
        ListView listView = view.findViewById(R.id.base_list_dialog_list);
        // The adapter wraps the list held at this point. A later setDataList replaces the field
        // but not the list the adapter shows.
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_base_list_dialog,
                R.id.item_base_list_text, dataList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The listener is read here because callers set it after show().
                if (selectListener != null) {
                    // position indexes dataList directly. For example, tapping the third row of A,
                    // B, C reports C with position 2.
                    selectListener.onSelect(dataList.get(position), position);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist, so their attributes can be changed here.
        BaseNiceDialog.atBottom(getDialog());
    }

    public void setDataList(List<String> dataList) {
        // Keeps the caller's list itself, not a copy, so the caller's later edits reach the rows
        // only once the adapter redraws.
        this.dataList = dataList;
    }

    public void setSelectListener(OnListSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnListSelectListener {
        void onSelect(String item, int position);
    }
}
