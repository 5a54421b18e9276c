/*
 * Sends courseware comment requests through the DOMAIN API. Listing hands the Retrofit call
 * straight to CallbackAdapter. Posting uses its own Callback, which reports only success or a
 * generic server-error string to the HttpRequestBack.
 */
package com.fenbevan.app.ui.live.model;

import com.fenbevan.app.R;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.CommentContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentModel implements CommentContract.Model {

    @Override
    public void getCommentList(Integer ccrid, Integer pageNum, HttpRequestBack httpRequestBack) {
        // Response parsing and error mapping for the comment list are left entirely to
        // CallbackAdapter.
        Api.getDefault(ApiType.DOMAIN).getCwCommentList(ccrid,pageNum).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void comment(Integer ccrid, String comment, final HttpRequestBack httpRequestBack) {
        // The courseware comment call answers with an InterestBean; HTTP 200 counts as posted.
        Api.getDefault(ApiType.DOMAIN).setCwComment(ccrid, comment).enqueue(new Callback<InterestBean>() {
            @Override
            public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                if (response.code() == 200) {
                    httpRequestBack.hrbSuccess();
                } else {
                    // Any non-200 status, for example 404 or 500, goes into onFailure with a null
                    // Throwable. The caller then sees the same error_server message as for a
                    // network failure, and the response body is never read.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<InterestBean> call, Throwable t) {
                httpRequestBack.hrbFailure(BaseApplication.getAppResources().getString(R.string.error_server));
            }
        });
    }
}
