/*
 * Takes an order id, a list of picked images and two flags from the start intent, and sends them
 * as one multipart upload through HttpData. Before sending, it saves the plain text fields as JSON
 * in shared preferences. The outcome goes out on the default EventBus, and then the service stops.
 * Work is started only when the "upload" extra equals "uploadPic".
 */
package com.lorvevel.hemu.worker.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.entity.UploadImageEvent;
import com.lorvevel.hemu.worker.main.order.detail.ImageUploadData;
import com.lorvevel.hemu.worker.main.picview.bean.ImageItem;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.utils.JacksonUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads an order's photos ("upload" = "uploadPic"). The result goes out on the default EventBus:
 * the uploaded list on success, an UploadImageEvent on failure.
 */
public class UploadService extends Service {

    /**
     * These constant form values go out with every upload, both as multipart parts and in the
     * saved field map.
     */
    private static final String TYPE = "image";
    private static final String IS_PUBLIC = "0";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Comparing from the literal side means a missing extra is simply a non-match, not a
        // NullPointerException.
        if ("uploadPic".equals(intent.getStringExtra("upload"))) {
            // The list extra is cast without a check, so it must have been put as a serializable
            // ArrayList of ImageItem.
            uploadPic(intent.getStringExtra("orderId"),
                    (ArrayList<ImageItem>) intent.getSerializableExtra("selImageList"),
                    intent.getStringExtra("object"), intent.getStringExtra("isInspect"));
        }
        return START_NOT_STICKY;
    }

    private void uploadPic(String orderId, List<ImageItem> imageList, String object, String isInspect) {
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> photos = new HashMap<>();
        // The index makes every part name unique. For images a.jpg and b.jpg the keys are file0";
        // filename="a.jpg and file1"; filename="b.jpg. An empty list sends no file parts.
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).path);
            // The key carries the filename, so each part goes out as a file.
            photos.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The signing interceptor reads the text fields of a multipart request from here.
        Map<String, String> fields = new HashMap<>();
        fields.put("id", orderId);
        fields.put("type", TYPE);
        fields.put("is_inspect", isInspect);
        fields.put("object", object);
        fields.put("is_public", IS_PUBLIC);
        // The map is stored before the request starts, so it is in place when the request is
        // built.
        GApplication.getInstance().getSharedPreferencesUtil().setUpdPic(JacksonUtil.getInstance().writeValueAsString(fields));

        HttpData.getInstance().uploadPic(RequestBody.create(text, orderId), photos, RequestBody.create(text, TYPE),
                RequestBody.create(text, isInspect), RequestBody.create(text, object), RequestBody.create(text, IS_PUBLIC),
                new BaseObserver<List<ImageUploadData>>(this) {
                    @Override
                    public void onSuccess(List<ImageUploadData> data) {
                        // EventBus cannot post null.
                        EventBus.getDefault().post(data == null ? new ArrayList<ImageUploadData>() : data);
                        // The service stops only after the result has been posted.
                        stopSelf();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // BaseObserver's own failure handling runs first, then the failure event
                        // is posted.
                        super.onFailure(code, msg);
                        // The failure event carries no code or message, so listeners learn only
                        // that the upload failed.
                        EventBus.getDefault().post(new UploadImageEvent());
                        stopSelf();
                    }
                });
    }
}
