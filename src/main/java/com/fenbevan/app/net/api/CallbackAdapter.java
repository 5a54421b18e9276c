/*
 * Adapts Retrofit callbacks carrying a ResponseInfo to the two-method HttpRequestBack interface.
 * Transport errors, gateway timeouts, empty bodies and server-reported failures become hrbFailure
 * with a readable message, and successful payloads go to hrbSuccess. restartApplication is a
 * separate static helper that relaunches the app from the current activity.
 */
package com.fenbevan.app.net.api;

import android.app.Activity;
import android.content.Intent;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.entity.type.ResponseCode;
import com.fenbevan.app.net.bean.ResponseInfo;
import com.fenbevan.app.util.LogUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackAdapter implements Callback<ResponseInfo> {
    private static final int TIME_OUT = 504;
    private HttpRequestBack hrb;
    private HashMap<String, String> errorInfo;

    public CallbackAdapter(HttpRequestBack hrb) {
        this.hrb = hrb;
        errorInfo = new HashMap<>();
        errorInfo.put("5","");
    }

    /**
     * Starts the package's launch intent with CLEAR_TOP from the current activity, then finishes
     * every activity tracked by AppManager, so the new launch is queued before the old stack is
     * torn down.
     */
    public static void restartApplication() {
        Activity activity = AppManager.getAppManager().currentActivity();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
        LogUtils.loge(call.request().url().url().toString());
        // This is checked before the body because Retrofit leaves body() null on non-2xx
        // responses, so a 504 would otherwise be reported as a generic server error.
        if (response.code() == TIME_OUT) {
            hrb.hrbFailure(BaseApplication.getAppResources().getString(R.string.error_network_time_out));
        } else if (response.body() == null) {
            hrb.hrbFailure(BaseApplication.getAppResources().getString(R.string.error_server));
        } else {
            LogUtils.loge(response.body().toString());
            ResponseInfo body = response.body();
            // When isLogin rejects the success code, neither hrbSuccess nor hrbFailure is invoked.
            if (ResponseCode.isLogin(body.getSuccess())) {
                if (ResponseCode.isSuccess(body.getSuccess())) {
                    if (body.getBody() != null) {
                        hrb.hrbSuccess(body.getBody());
                    } else {
                        hrb.hrbSuccess();
                    }
                } else {
                    String error = body.getMsg();
                    hrb.hrbFailure(error);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseInfo> call, Throwable t) {
        LogUtils.loge(call.request().url().url().toString());
        // A RuntimeException's message is forwarded as is; any other Throwable, such as an
        // IOException from the connection, becomes the generic server error string.
        if (t instanceof RuntimeException) {
            RuntimeException e = (RuntimeException) t;
            hrb.hrbFailure(e.getMessage());
        } else {
            hrb.hrbFailure(BaseApplication.getAppResources().getString(R.string.error_server));
        }
    }
}
