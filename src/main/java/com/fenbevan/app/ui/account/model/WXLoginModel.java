/*
 * Runs the WeChat sign-in steps against the WeChat API and keeps their results in the shared
 * Session singleton. getWeiXinToken exchanges the authorization code held in Session for an openid
 * and access token, stores both, and then calls getWeiXinInfo. getWeiXinInfo reads those two
 * Session fields to fetch the user's nickname and stores it as weChatName. So getWeiXinInfo
 * depends on the token step having run first, and the caller's callback hears of success only
 * after both requests finish. wechatLogin builds a JSON body from the unionid, openid and nickname
 * held in Session.
 */
package com.fenbevan.app.ui.account.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenbevan.app.entity.bean.WeChatUserBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.net.bean.WxResponseInfo;
import com.fenbevan.app.ui.account.contract.WXLoginContract;
import com.fenbevan.app.util.Session;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXLoginModel implements WXLoginContract.Model {
    @Override
    public void getWeiXinToken( final HttpRequestBack hrb) {
        Api.getDefault(ApiType.WECHAT).getToken("YOUR_WX_APP_ID","YOUR_WX_APP_SECRET", Session.newInstance().iwxcode,"authorization_code").enqueue(new Callback<WxResponseInfo>() {
            @Override
            public void onResponse(Call<WxResponseInfo> call, Response<WxResponseInfo> response) {
                // A missing body or an empty openid ends the chain here and reports a failure to hrb.
                if(response.body()!=null&&!TextUtils.isEmpty(response.body().getOpenid())){
                    Session.newInstance().openid=response.body().getOpenid();
                    // Both values must be in Session before getWeiXinInfo runs, because it reads
                    // them from there instead of taking them as arguments.
                    Session.newInstance().access_token=response.body().getAccess_token();
                    getWeiXinInfo(hrb);
                }else{
                    hrb.hrbFailure("服务器忙，请稍后重试……");
                }
            }

            @Override
            public void onFailure(Call<WxResponseInfo> call, Throwable t) {
                // Only a RuntimeException's own message reaches hrb; other throwables report the
                // fixed busy message.
                if (t instanceof RuntimeException){
                    hrb.hrbFailure(((RuntimeException)t).getMessage());
                }else{
                    hrb.hrbFailure("服务器忙，请稍后重试……");
                }
            }
        });
    }

    @Override
    public void testWeiXinToken( String access_token, String openid,final HttpRequestBack hrb) {

    }

    @Override
    public void getWeiXinInfo(final HttpRequestBack hrb) {
        Api.getDefault(ApiType.WECHAT).getInfo(Session.newInstance().access_token,Session.newInstance().openid).enqueue(new Callback<WeChatUserBean>() {
            @Override
            public void onResponse(Call<WeChatUserBean> call, Response<WeChatUserBean> response) {
                // A missing body fails the chain and leaves weChatName unchanged.
                if(response.body()==null){
                    hrb.hrbFailure("服务器忙，请稍后重试……");
                    return;
                }
                Session.newInstance().weChatName=response.body().getNickname();
                // Success carries no arguments; callers read the nickname back from Session.
                hrb.hrbSuccess();
            }

            @Override
            public void onFailure(Call<WeChatUserBean> call, Throwable t) {
                if (t instanceof RuntimeException){
                    hrb.hrbFailure(((RuntimeException)t).getMessage());
                }else{
                    hrb.hrbFailure("服务器忙，请稍后重试……");
                }
            }
        });
    }

    @Override
    public void wechatLogin(HttpRequestBack hrb) {
        Gson gson=new Gson();
        HashMap<String,String> paramWechatLogin=new HashMap<>();
        paramWechatLogin.put("unionid", Session.newInstance().unionid);
        paramWechatLogin.put("openid", Session.newInstance().openid);
        paramWechatLogin.put("nickname", Session.newInstance().weChatName);
        // Gson turns the map into a flat JSON object with unionid, openid and nickname keys, sent
        // with a UTF-8 JSON content type.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),gson.toJson(paramWechatLogin));
        Api.getDefault(ApiType.DOMAIN).wechatLogin(requestBody);
    }
}
