package com.lorvevel.hemu.worker.main.work;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface WorkbenchView extends BaseView {
    /**
     * Called only after a successful request. The fragment tolerates null data.
     */
    void finishData(PlatformData data);
}
