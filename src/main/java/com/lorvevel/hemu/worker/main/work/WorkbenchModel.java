/*
 * Requests the workbench platform data through the shared HttpData instance and forwards the
 * outcome to the view. The view receives the parsed PlatformData on success and null on failure,
 * so both outcomes end in a finishData call the view must handle.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class WorkbenchModel {
    private Context context;
    WorkbenchView view;

    public WorkbenchModel(WorkbenchView view, Context context){
        this.view = view;
        this.context =context;
    }

    /**
     * A failure gets BaseObserver's default handling and reaches the view as a null result.
     */
    public void getPlatform(){
        HttpData.getInstance().getPlatform(new BaseObserver<PlatformData>(context) {
            @Override
            public void onSuccess(PlatformData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code,String msg) {
                super.onFailure(code,msg);
                view.finishData(null);
            }
        });
    }
}
