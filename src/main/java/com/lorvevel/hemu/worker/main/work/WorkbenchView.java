package com.lorvevel.hemu.worker.main.work;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface WorkbenchView extends BaseView {
    /**
     * Called with the response, or with null after a failed request. The fragment tolerates null
     * data.
     */
    void finishData(PlatformData data);
}
