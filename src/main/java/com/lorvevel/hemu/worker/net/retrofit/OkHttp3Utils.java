/*
 * Builds one shared OkHttpClient whose interceptor signs every outgoing request and turns failed
 * responses into ApiException. The signing interceptor collects the request's parameters into a
 * key-sorted map, skipping empty and "0" values, and adds fixed app and device fields. It
 * serializes that map to JSON and takes an HMAC-SHA256 of it. addParam then writes the same fixed
 * fields, the signature and a bearer token onto a rebuilt request. The client id stored by the
 * push service decides whether device_id is included. A picture-upload parameter map saved in
 * preferences is used by the next multipart request.
 */
package com.lorvevel.hemu.worker.net.retrofit;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.utils.ApiSecurityExample;
import com.lorvevel.hemu.worker.utils.GUtil;
import com.lorvevel.hemu.worker.utils.HttpUtil;
import com.lorvevel.hemu.worker.utils.JacksonUtil;
import com.lorvevel.hemu.worker.utils.LogUtil;

import java.io.IOException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttp3Utils {
    /**
     * Created lazily on the first getOkHttpClient call and reused afterwards, so the timeouts and
     * interceptors are fixed at that moment.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Seconds applied to each of the connect, write and read timeouts.
     */
    private static int TIME_OUT = 15;

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // Application interceptors run in the order added, and the logging one calls into the
            // signing one. So the log shows the request before the sign and common query fields
            // are added, and shows the failure when signing throws.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(getLogLevel()))
                    .addInterceptor(getInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    private static HttpLoggingInterceptor.Level getLogLevel() {
        // Full bodies are logged only when the installed app is marked debuggable; other builds
        // log nothing.
        boolean debuggable = (GApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * Returns a new interceptor on each call; it keeps no state between requests apart from what
     * it reads from, and clears in, shared preferences.
     */
    public static Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                String method = oldRequest.method();
                // One timestamp string is used both in the signed map and in the URL, so the two
                // match.
                String timeMillis = String.valueOf(System.currentTimeMillis());

                // Natural String ordering keeps the keys sorted, so JSON serialization lists them
                // alphabetically and the same parameters give the same signed text.
                Map<String, String> commonParamsMap = new TreeMap<>(new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        return obj1.compareTo(obj2);
                    }
                });
                commonParamsMap.put("app_id", "worker");
                commonParamsMap.put("app_ver", "1.0.1");
                // device_id enters the signature only when a client id has been stored, matching
                // the URL branch chosen in addParam.
                if (GApplication.getInstance().getSharedPreferencesUtil().getClientId() != null) {
                    commonParamsMap.put("device_id", GApplication.getInstance().getSharedPreferencesUtil().getClientId());
                }
                commonParamsMap.put("device_os", "android");
                commonParamsMap.put("timestamp", timeMillis);
                commonParamsMap.put("device_ver", GUtil.getDeviceVerCode());

                // The signed map is copied from the common fields and the request's own below.
                Map<String, String> basicParams = new TreeMap<>(new Comparator<String>() {
                    @Override
                    public int compare(String obj1, String obj2) {
                        return obj1.compareTo(obj2);
                    }
                });
                // Only GET and DELETE take parameters from the URL, and only POST and PUT from the
                // body; other methods are signed with the common fields alone.
                if (method.equals("GET") || method.equals("DELETE")) {
                    HttpUrl httpUrl = oldRequest.url();
                    for (String key : httpUrl.queryParameterNames()) {
                        // Empty values and the literal "0" are left out of the signature though
                        // they stay in the request. queryParameter returns the first value, so a
                        // repeated key is signed once. Example: ?page=2&type=0 adds page=2 only.
                        if (!TextUtils.isEmpty(httpUrl.queryParameter(key)) && !TextUtils.equals("0", httpUrl.queryParameter(key))) {
                            commonParamsMap.put(key, httpUrl.queryParameter(key));
                        }
                    }
                } else if (method.equals("POST") || method.equals("PUT")) {
                    RequestBody requestBody = oldRequest.body();
                    // Form bodies are read field by field; other body types, such as JSON, add
                    // nothing to the signature here.
                    if (requestBody instanceof FormBody) {
                        for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                            if (!TextUtils.isEmpty(((FormBody) requestBody).value(i)) && !TextUtils.equals("0", ((FormBody) requestBody).value(i)))
                                commonParamsMap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                        }
                    }
                    if (requestBody instanceof MultipartBody) {
                        // Multipart bodies are not read; the fields to sign come from a JSON map
                        // stored in preferences before the upload.
                        String updPicJson = GApplication.getInstance().getSharedPreferencesUtil().getUpdPic();//图片上传多了件
                        if (!TextUtils.isEmpty(updPicJson)) {
                            Map<String, String> updPicMap = JacksonUtil.getInstance().readValue(updPicJson, new TypeReference<Map<String, String>>() {
                            });
                            if (updPicMap != null && updPicMap.size() > 0) {
                                for (Map.Entry<String, String> entry : updPicMap.entrySet()) {
                                    if (!TextUtils.isEmpty(entry.getValue()) && !TextUtils.equals("0", entry.getValue())) {
                                        commonParamsMap.put(entry.getKey(), entry.getValue());
                                    }
                                }
                            }

                            // Cleared after reading, so the stored map is applied to a single
                            // multipart request; the clear also happens when the map parses empty
                            // or null.
                            GApplication.getInstance().getSharedPreferencesUtil().setUpdPic("");
                        }

                    }
                }
                // For the ?page=2&type=0 example with a stored client id, the signed JSON keys
                // come out as app_id, app_ver, device_id, device_os, device_ver, page, timestamp,
                // in that order.
                basicParams.putAll(commonParamsMap);
                String sign = "";

                LogUtil.d("asker", "签名数组" + basicParams);
                String paramsJson = JacksonUtil.getInstance().writeValueAsString(basicParams);
                //签名秘钥
                sign = ApiSecurityExample.hmacSha256("YOUR_SIGN_SECRET", paramsJson);

                // The rebuilt request carries the signature; the original is used only to read
                // parameters.
                Request newRequest = addParam(oldRequest, sign, timeMillis);

                Response response = null;
                // Without a connection the request is never sent and the caller receives
                // ApiException.
                if (!HttpUtil.isConnected()) {
                    throw new ApiException("暂无网络！");
                } else {
                    try {
                        response = chain.proceed(newRequest);
                        // Any status other than 200 is thrown here and then caught below, where it
                        // becomes the generic service error unless it is 401.
                        if (response.code() == 200) {
                            return response;
                        } else {
                            throw new ApiException(response.code() + ":网络错误！");
                        }
                    } catch (Exception e) {
                        // A 401 response is handed back instead of an exception. A failure inside
                        // proceed leaves response null and falls through to the generic
                        // ApiException.
                        if (response != null && response.code() == 401) {
                            return response;
                        }

                        throw new ApiException("服务连接异常");
                    }
                }
            }
        };
    }

    /**
     * setEncodedQueryParameter replaces any existing value of each key, so a caller-supplied
     * timestamp or app_id is overwritten. The two branches differ only by device_id. The
     * Authorization header is added either way with the stored access token, and the method and
     * body carry over unchanged.
     */
    private static Request addParam(Request oldRequest, String sign, String timeMillis) {
        Request newRequest;
        String clientId = GApplication.getInstance().getSharedPreferencesUtil().getClientId();
        if (clientId != null) {
            HttpUrl.Builder builder = oldRequest.url().newBuilder()
                    .setEncodedQueryParameter("timestamp", timeMillis)
                    .setEncodedQueryParameter("app_ver", "1.0.1")
                    .setEncodedQueryParameter("app_id", "worker")
                    .setEncodedQueryParameter("device_id", clientId)
                    .setEncodedQueryParameter("device_os", "android")
                    .setEncodedQueryParameter("device_ver", GUtil.getDeviceVerCode())//设备号
                    .setEncodedQueryParameter("sign", sign);
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(builder.build())
                    .addHeader("Authorization", "Bearer " + GApplication.getInstance().getSharedPreferencesUtil().getAccessToken())
                    .build();
        } else {
            HttpUrl.Builder builder = oldRequest.url().newBuilder()
                    .setEncodedQueryParameter("timestamp", timeMillis)
                    .setEncodedQueryParameter("app_ver", "1.0.1")
                    .setEncodedQueryParameter("app_id", "worker")
                    .setEncodedQueryParameter("device_os", "android")
                    .setEncodedQueryParameter("device_ver", GUtil.getDeviceVerCode())//设备号
                    .setEncodedQueryParameter("sign", sign);
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(builder.build())
                    .addHeader("Authorization", "Bearer " + GApplication.getInstance().getSharedPreferencesUtil().getAccessToken())
                    .build();
        }
        return newRequest;
    }

}
