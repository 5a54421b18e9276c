package com.fenbevan.app.util;

import com.fenbevan.app.entity.bean.HomeFragmentBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCountUtil {

    /**
     * Fire-and-forget request. Both callbacks are empty, so the response and any failure are
     * ignored.
     */
    public static void getClickCount(int lid){
        Api.getDefault(ApiType.DOMAIN).getClickCount(lid).enqueue(new Callback<HomeFragmentBean>() {
            @Override
            public void onResponse(Call<HomeFragmentBean> call, Response<HomeFragmentBean> response) {
            }

            @Override
            public void onFailure(Call<HomeFragmentBean> call, Throwable t) {
            }
        });
    }

    public static void getShareCount(int cid){
        // The same fire-and-forget pattern, with true passed as the second argument.
        Api.getDefault(ApiType.DOMAIN).getShareCount(cid, true).enqueue(new Callback<HomeFragmentBean>() {
            @Override
            public void onResponse(Call<HomeFragmentBean> call, Response<HomeFragmentBean> response) {

            }

            @Override
            public void onFailure(Call<HomeFragmentBean> call, Throwable t) {

            }
        });
    }

}
