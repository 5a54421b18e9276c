/*
 * Runs automatic login when the splash presenter starts, picking a path from values saved in
 * shared preferences. onStart calls autoLogin. If openid, unionid, name and phone are all saved,
 * it logs in through LoginManager.wxLogin. If instead phone, uuid and uniqueId are saved, it marks
 * the user logged in directly. When neither set is complete, it tells the attached view to stop
 * loading.
 */
package com.fenbevan.app.ui.splash.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.splash.SplashActivity;
import com.fenbevan.app.ui.splash.contract.SplashContract;
import com.fenbevan.app.ui.splash.model.SplashModel;
import com.fenbevan.app.util.SharedPreferencesUtil;

public class SplashPresenter extends BasePresenter<SplashModel, SplashActivity> implements SplashContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // Login is attempted after the base start work, on every start of the presenter.
        autoLogin();
    }

    @Override
    public void autoLogin() {
        //判断是否登录过
        String phone = (String) SharedPreferencesUtil.get(mContext, "phone", "");
        String openid = (String) SharedPreferencesUtil.get(mContext, "openid", "");
        String unionid = (String) SharedPreferencesUtil.get(mContext, "unionid", "");
        String uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        // Falls back to the push service's current registration ID when none has been saved.
        String pushregid = (String) SharedPreferencesUtil.get(mContext, "pushregid", JPushInterface.getRegistrationID(mContext));
        String name = (String) SharedPreferencesUtil.get(mContext, "name", "");
        String uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        int userId = (int) SharedPreferencesUtil.get(mContext, "userId", 0);
        // This branch wins whenever openid, unionid, name and phone are all saved, even if uuid
        // and uniqueId are saved too; push registration then follows only when uuid is non-empty.
        if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(unionid) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            LoginManager.getInstance().wxLogin(unionid, openid, name, phone);
            if (!TextUtils.isEmpty(uuid)) {
                LoginManager.getInstance().tuiSong(uuid, pushregid);
            }
        } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(uniqueId)) {
            LoginManager.getInstance().setLogin(true);
            LoginManager.getInstance().getRedDot();
            LoginManager.getInstance().tuiSong(uuid, pushregid);
        } else {
            // Only this fallback stops loading, and only while a view is attached.
            if (mView != null) {
                mView.stopLoading();
            }
        }
    }
}
