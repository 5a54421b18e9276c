/*
 * Holds the app's login state in a lazily created singleton and sends the login, logout,
 * push-binding and red-dot requests with Retrofit's asynchronous enqueue. init must supply a
 * Context before any request, because the callbacks and savaInfo use the static mContext for
 * broadcasts and SharedPreferencesUtil. A successful login sets isLogin, stores value, broadcasts
 * a "login" intent and saves the user's fields through savaInfo. login and wxLogin then call
 * getRedDot, whose response posts the LoginEvent that screens wait for, while boundPhone posts
 * that event directly. logOut unbinds push, ends the EMClient session, clears all stored
 * preferences and resets isLogin.
 */
package com.fenbevan.app.ui.account;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.fenbevan.app.entity.bean.CountBean;
import com.fenbevan.app.entity.bean.LoginBean;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.entity.event.LoginEvent;
import com.fenbevan.app.entity.model.EncryptModel;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager {
    private static LoginManager instance = null;
    /**
     * Static and shared by every instance method and callback; it is null until init runs.
     */
    private static Context mContext;
    /**
     * Holds the uuid most recently read from preferences by logOut or getRedDot.
     */
    private String uuid;
    /**
     * Starts false; changed by setLogin, by the login callbacks and by logOut.
     */
    private boolean isLogin = false;
    /**
     * The user data from the latest successful login response; it is null if the server returned
     * no value.
     */
    private LoginBean.ValueBean value;

    private LoginManager() {

    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public static LoginManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (Session.class) {
                if (instance == null)
                    instance = new LoginManager();
            }
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Asks the DOMAIN API for a public key for uniqueId. A failure is reported both as a
     * LoginEvent carrying the error text and as an error toast.
     */
    public void getPublicKey(String uniqueId) {
        Api.getDefault(ApiType.DOMAIN)
                .getrsapublickey(uniqueId)
                .enqueue(new Callback<EncryptModel>() {
                    @Override
                    public void onResponse(Call<EncryptModel> call, Response<EncryptModel> response) {

                    }

                    @Override
                    public void onFailure(Call<EncryptModel> call, Throwable t) {
                        EventBus.getDefault().post(new LoginEvent(t.getMessage()));
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Binds a user uuid to a push registration ID on the DOMAIN API. login passes the JPush
     * registration ID, and logOut calls the same endpoint with null.
     */
    public void tuiSong(String uuid, String pushregid) {
        Api.getDefault(ApiType.DOMAIN)
                .tuiSong(uuid, pushregid)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {

                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {

                    }
                });
    }


    /**
     * 验证码登录
     *
     * @param phone
     * @param verCode
     */
    public void login(String phone, String verCode) {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mobilecode", verCode);
        // Gson turns the map into a JSON object with the keys "mobile" and "mobilecode"; HashMap
        // does not fix the order of the keys.
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        Api.getDefault(ApiType.LIULINAGBANG).login(requestBody)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // Only HTTP 200 is handled further; any other status shows a failure toast
                        // and leaves isLogin unchanged.
                        if (response.code() == 200) {
                            if (response.body()!=null) {
                                // A body code of 0 means the server refused the login, so its
                                // message is shown and no state changes; every other code is
                                // treated as success.
                                if (response.body().getCode()==0) {
                                    ToastUtil.showNorToast(response.body().getMessage());
                                } else {
                                    // Set only when the server accepts the login; onFailure clears it.
                                    isLogin = true;
                                    value = response.body().getValue();
                                    // The broadcast is sent before value is checked, so listeners
                                    // hear "login" even when the response carries no user data.
                                    ReceiverUtils.sendBroadcast(mContext, new Intent("login"));
                                    if (value != null) {
                                        if (value.getTeacher() != null) {
                                            savaInfo(value);
                                        } else {
                                            savaInfo(value);
                                        }
                                        // The uuid is sent with the device's JPush registration
                                        // ID; getRedDot runs after savaInfo because it reads the
                                        // uuid that savaInfo has just stored.
                                        tuiSong(value.getUuid(), JPushInterface.getRegistrationID(mContext));
                                        getRedDot();
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShort("登录失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        // A transport failure shows a message about the code and clears any
                        // earlier logged-in state.
                        ToastUtil.showNorToast("登录失败,请检查验证码是否正确");
                        isLogin = false;
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param unionid
     * @param openid
     * @param nickname
     * @param phone
     */
    public void wxLogin(String unionid, String openid, String nickname, String phone) {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("mobile", phone);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Api.getDefault(ApiType.LIULINAGBANG).wechatLogin(requestBody)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // Unlike login, any 200 response with a body counts as success here; the
                        // body's code is not checked.
                        if (response.code() == 200) {
                            if (response.body()!=null) {
                                isLogin = true;
                                value = response.body().getValue();
                                ReceiverUtils.sendBroadcast(mContext, new Intent("login"));
                                if (value != null) {
                                    // unionid and openid are stored only when value is present,
                                    // next to the fields savaInfo writes.
                                    SharedPreferencesUtil.put(mContext,"unionid", unionid);
                                    SharedPreferencesUtil.put(mContext,"openid", openid);
                                    if (value.getTeacher() != null) {
                                        savaInfo(value);
                                    } else {
                                        savaInfo(value);
                                    }
                                    getRedDot();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        // A failure only clears isLogin; no toast or LoginEvent follows, so a
                        // waiting screen gets no result.
                        isLogin = false;
                    }
                });
    }

    /**
     * 微信绑定手机号
     *
     * @param phone
     * @param verCode
     */
    public void boundPhone(String unionid, String weChatName, String openid, String phone,
                           String province, String city, String country,
                           String verCode, String headimgurl, int sex) {
        Gson gson = new Gson();
        // The map holds Object values so that sex is serialised as a JSON number, not a string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("openid", openid);
        map.put("nickname", weChatName);
        map.put("sex", sex);
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        map.put("mobile", phone);
        map.put("headimgurl", headimgurl);
        map.put("mobilecode", verCode);
        // Sign-in here goes by code, so each bound account gets its own random password.
        map.put("password", UUID.randomUUID().toString());
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Goes to the same wechatLogin endpoint as wxLogin, with the profile fields, the
        // verification code and the password added.
        Api.getDefault(ApiType.LIULINAGBANG).wechatLogin(requestBody)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        if (response.code() == 200) {
                            if (response.body()!=null) {
                                isLogin = true;
                                value = response.body().getValue();
                                ReceiverUtils.sendBroadcast(mContext, new Intent("login"));
                                if (value != null) {
                                    SharedPreferencesUtil.put(mContext,"unionid", unionid);
                                    SharedPreferencesUtil.put(mContext,"openid", openid);
                                    if (value.getTeacher() != null) {
                                        savaInfo(value);
                                    } else {
                                        savaInfo(value);
                                    }
                                    // The LoginEvent is posted directly rather than through
                                    // getRedDot, so no red-dot state is fetched after binding.
                                    EventBus.getDefault().post(new LoginEvent());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                        isLogin = false;
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logOut() {
        // The uuid is read now, because the preferences holding it are cleared a few lines below
        // while the request is still in flight.
        uuid = (String) SharedPreferencesUtil.get(mContext,"uuid", "");
        Api.getDefault(ApiType.DOMAIN)
                .tuiSong(uuid, null)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                        EventBus.getDefault().post(new LoginEvent(t.getMessage()));
                    }
                });
        // The local cleanup does not wait for the server call, so the EMClient session, stored
        // preferences and isLogin are reset even if the unbind request fails.
        EMClient.getInstance().logout(true, null);
        SharedPreferencesUtil.clear(mContext);
        isLogin = false;
    }

    /**
     * 获取红点状态
     */
    public void getRedDot() {
        uuid = (String) SharedPreferencesUtil.get(mContext,"uuid", "");
        Api.getDefault(ApiType.DOMAIN)
                .getCount(uuid)
                .enqueue(new Callback<CountBean>() {
                    @Override
                    public void onResponse(Call<CountBean> call, Response<CountBean> response) {
                        // The red-dot flag is stored only for a 200 whose body reports success,
                        // but a LoginEvent is posted after every response; a failure posts
                        // nothing.
                        if (response.code() == 200 && response.body().isSuccess()) {
                            boolean status = response.body().isValue();
                            SharedPreferencesUtil.put(mContext,"redDot", status);
                        }
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    public void onFailure(Call<CountBean> call, Throwable t) {

                    }
                });
    }


    /**
     * Stores the phone, uniqueId, uuid and nickname from the response, then signs in to EMClient
     * with the IM account and password from the same response, passing no callback.
     */
    private void savaInfo(LoginBean.ValueBean value) {
        SharedPreferencesUtil.put(mContext,"phone", value.getMobile());
        SharedPreferencesUtil.put(mContext,"uniqueId", value.getUniqueId());
        SharedPreferencesUtil.put(mContext,"uuid", value.getUuid());
        SharedPreferencesUtil.put(mContext,"name", value.getNickname());
        // 环信登录（退出在 logOut）
        EMClient.getInstance().login(value.getImaccount(), value.getImpassword(), null);
    }
}
