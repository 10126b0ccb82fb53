/*
 * Downloads an APK from the URL in the start intent, saves it under a fixed name in the app's
 * external download folder, and hands it to the system installer through the FileProvider. The
 * work runs on OkHttp's enqueue thread, so onStartCommand returns at once. Both callback paths end
 * with stopSelf, so the service lives for one download only. A second start before the first
 * finishes writes to the same update.apk file.
 */
package com.lorvevel.hemu.worker.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.lorvevel.hemu.worker.main.picview.util.ProviderUtil;
import com.lorvevel.hemu.worker.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK at the "url" extra into the app's download folder, then opens the installer on
 * it and stops.
 */
public class UpdateService extends Service {

    /**
     * The tag is the simple class name, "UpdateService".
     */
    private static final String TAG = LogUtil.makeLogTag(UpdateService.class);

    /**
     * The service is only started, never bound, so returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        // The fixed file name means each download replaces the previous update.apk.
        final File apkFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // A plain client: the download host is not the API server, so no signing or token.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network-level failure writes no file; the service only logs and stops.
                LogUtil.e(TAG, "download failed: " + e.getMessage());
                stopSelf();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx reply is turned into an IOException, so it takes the same logging
                    // path as a read or write error below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(apkFile);
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    // The file is closed before install, so the installer sees the complete APK.
                    out.close();
                    install(apkFile);
                } catch (IOException e) {
                    LogUtil.e(TAG, "download failed: " + e.getMessage());
                } finally {
                    // The finally block runs on success and on failure, releasing the connection
                    // and ending the service; on success the installer activity has already been
                    // started by this point.
                    response.close();
                    stopSelf();
                }
            }
        });
        // If the process is killed mid-download, the system does not restart the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    private void install(File apkFile) {
        // The file is exposed through the app's FileProvider authority as a content Uri, because a
        // raw file Uri cannot be passed to another app on newer Android.
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri, and NEW_TASK is required because
        // a Service has no activity task to launch into.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
