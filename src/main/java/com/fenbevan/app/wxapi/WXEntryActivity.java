/*
 * Receives WeChat SDK callbacks and, for a successful authorization, runs a chain of three
 * asynchronous requests. First the authorization code is exchanged for an access token and openid.
 * Then those fetch the user profile. Finally the profile goes to the app's wechatLogin endpoint.
 * The profile values are held in fields between steps, and the last step either opens
 * BoundPhoneNumActivity or hands the identity to LoginManager. Cancelled, denied, failed or
 * non-login responses close the activity straight away.
 */
package com.fenbevan.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenbevan.app.entity.bean.LoginBean;
import com.fenbevan.app.entity.bean.WeChatUserBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.bean.WxResponseInfo;
import com.fenbevan.app.ui.account.BoundPhoneNumActivity;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity  extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi; //微信
    private String unionid;
    private String openId;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private Intent intent;
    private String access_token;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches the launching intent to onReq or onResp on this object. A false
        // result means it was not an SDK callback, so the activity closes. An exception is only
        // printed, and finish is not called.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            boolean result = iwxapi.handleIntent(getIntent(), this);
            if(!result){
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //这里的异常,如果用 onNewIntent 用需要覆盖setIntent跟handleIntent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent consistent with the new callback before dispatch. finish runs
        // right after handleIntent returns, whatever onResp began.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //微信发送的请求, 将回调到OnReq方法
        System.out.println();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only ERR_OK carrying a SendAuth.Resp continues to login. Every other error code, and a
        // successful non-auth response, just closes the activity.
        switch (baseResp.errCode){
            //发送成功
            case BaseResp.ErrCode.ERR_OK:
                // 分享成功也回到这里（SendMessageToWX.Resp），不带登录 code
                if (!(baseResp instanceof SendAuth.Resp)) {
                    finish();
                    break;
                }
                // This one-time authorization code is what getAccessToken trades for a token.
                String strcode = ((SendAuth.Resp) baseResp).code;
                getAccessToken(strcode);
                break;
            //发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            //发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            default:
                finish();
                break;
        }

    }

    private void getAccessToken(String code){

        // Trades the code, with app id, secret and grant type "authorization_code", for a token. A
        // reply counts as valid only when the body exists and its openid is non-empty. Anything
        // else, or a network failure, shows an error toast and finishes.
        Api.getDefault(ApiType.WECHAT).getToken("YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",code,"authorization_code").enqueue(new Callback<WxResponseInfo>() {
            @Override
            public void onResponse(Call<WxResponseInfo> call, Response<WxResponseInfo> response) {

                if (response.body() != null && !TextUtils.isEmpty(response.body().getOpenid())){
                    // The token is kept in a field, while the openid is passed straight on to the
                    // profile request.
                    access_token = response.body().getAccess_token();
                    getWeiXinInfo(access_token, response.body().getOpenid());
                } else {
                    ToastUtil.showErrorToast();
                    finish();
                }

            }

            @Override
            public void onFailure(Call<WxResponseInfo> call, Throwable t) {
                ToastUtil.showErrorToast();
                finish();

            }
        });
    }

    private void getWeiXinInfo(String access_token, String openid) {
        // Fetches the profile using the token and openid from the previous step. A failed request
        // toasts and finishes.
        Api.getDefault(ApiType.WECHAT).getInfo(access_token,openid).enqueue(new Callback<WeChatUserBean>() {
            @Override
            public void onResponse(Call<WeChatUserBean> call, Response<WeChatUserBean> response) {
                if (response.body()!=null){
                    // Copies the profile into fields, then logs in with phone and code passed as
                    // null, since none is known yet.
                    unionid = response.body().getUnionid();
                    openId = response.body().getOpenid();
                    nickname = response.body().getNickname();
                    sex = response.body().getSex();
                    province = response.body().getProvince();
                    city = response.body().getCity();
                    country = response.body().getCountry();
                    headimgurl = response.body().getHeadimgurl();
                    login(unionid,openId,null,null,nickname,sex,province,city,country,headimgurl);
                }

            }

            @Override
            public void onFailure(Call<WeChatUserBean> call, Throwable t) {
                ToastUtil.showErrorToast();
                finish();


            }
        });

    }
    private void login(final String unionid, final String openId, final String phone, final String code, final String nickname, final int sex, final String province, final String city, final String country, final String headimgurl) {
        Gson gson = new Gson();
        // Only unionid, openid, nickname and mobile are sent. The remaining parameters are used
        // only if the bind-phone screen is opened.
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid",unionid);
        map.put("openid", openId);
        map.put("nickname", nickname);
        map.put("mobile",phone);
        String str = gson.toJson(map);
        // The map is posted as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str);
        Api.getDefault(ApiType.LIULINAGBANG).wechatLogin(requestBody)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // The server's result is checked only for HTTP 200 with a body. Any other
                        // response falls through to finish with no message.
                        if (response.code() == 200 && response.body()!=null) {
                            // code 5: the WeChat account still has to be bound to a phone number
                            if (response.body().getCode() == 5) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on a new thread. FLAG_ACTIVITY_NEW_TASK is set on
                                        // the intent, and the extras carry the collected profile
                                        // to the bind screen under these keys.
                                        intent = new Intent(WXEntryActivity.this, BoundPhoneNumActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("unionid", unionid);
                                        intent.putExtra("openid", openId);//自己appkey上的用户唯一标识
                                        intent.putExtra("weChatName", nickname);
                                        intent.putExtra("phone", phone);
                                        intent.putExtra("sex", sex);
                                        intent.putExtra("province", province);
                                        intent.putExtra("city", city);
                                        intent.putExtra("country", country);
                                        intent.putExtra("headimgurl", headimgurl);
                                        startActivity(intent);
                                    }
                                }).start();
                            } else {
                                // Any code other than 5 counts as a completed login, passing the
                                // identity to LoginManager.
                                LoginManager.getInstance().wxLogin(unionid,openId,nickname,phone);
                            }
                        }
                        // Closes the activity for every HTTP response, whichever branch ran.
                        finish();

                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        // A network failure shows an error toast and closes the activity.
                        ToastUtil.showErrorToast();
                        finish();
                    }
                });

    }
}
