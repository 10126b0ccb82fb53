package com.lorvevel.hemu.worker.widget.tag;

import java.util.List;

/**
 * Called after each tap with the positions now selected; the list is empty when nothing is.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
