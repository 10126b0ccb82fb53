package com.lorvevel.hemu.worker.net.retrofit;

import com.lorvevel.hemu.worker.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit on first call. The base URL is the system property hemu.server.url if
 * set (it must end with "/"), else BuildConfig.HOME_URL; HttpData reads it when it first loads.
 */
public abstract class RetrofitUtils {

    private static final String SERVER_URL_PROPERTY = "hemu.server.url";

    private static Retrofit mRetrofit;

    protected static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(SERVER_URL_PROPERTY, BuildConfig.HOME_URL))
                    .client(OkHttp3Utils.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
