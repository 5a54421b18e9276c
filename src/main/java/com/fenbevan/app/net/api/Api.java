package com.fenbevan.app.net.api;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个ApiType一个ApiService
 * 设置了系统属性api.base.url时，所有ApiType都改用该地址（本地后端替身）
 */
public class Api {
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static final Map<ApiType, ApiService> services = new EnumMap<>(ApiType.class);
    private static final Map<ApiType, String> serviceUrls = new EnumMap<>(ApiType.class);
    private static OkHttpClient okHttpClient;

    public static synchronized ApiService getDefault(ApiType type) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = type.getUrl();
        }
        ApiService service = services.get(type);
        // 地址改变时重新创建
        if (service == null || !baseUrl.equals(serviceUrls.get(type))) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient();
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    // 回调在主线程执行
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
            service = retrofit.create(ApiService.class);
            services.put(type, service);
            serviceUrls.put(type, baseUrl);
        }
        return service;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }
}
