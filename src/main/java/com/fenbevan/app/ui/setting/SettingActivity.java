/*
 * Settings screen: init reads the stored uuid, builds the title bar, shows the app's version name
 * and shows the exit row only while LoginManager reports a logged-in user. A single onClick
 * handles every row, either preparing an Intent that is started at its end or opening a dialog in
 * place. Between onStart and onStop the activity is registered on the default EventBus, so a
 * LoginEvent posted in that window opens NewMainActivity on the main thread.
 */
package com.fenbevan.app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.entity.event.LoginEvent;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.infomanage.UserInfoActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.ChangePhoneDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    @BindString(R.string.setting_title)
    String strTitle;

    @Bind(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @Bind(R.id.ly_setting_exit)
    LinearLayout lyExit;

    private String phoneNum;
    private String codeNum;
    private String shareUrl;
    private IntrolBean bean;
    private String uuid;

    /**
     * Opens this screen from another BaseActivity through that activity's startActivityByLeft
     * helper instead of plain startActivity.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Reads the value saved under "uuid", falling back to an empty string when none is stored;
        // the cast assumes any stored value is a String.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid","");
        new TitleBarBuilder(this)
                .setBackgroudColor(0).setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        tvSettingVersion.setText(getVersionName(this));
        // Visibility is decided only here, so logging out through the exit row leaves the row
        // shown until the screen is built again.
        if (LoginManager.getInstance().isLogin()){
            lyExit.setVisibility(View.VISIBLE);
        }else {
            lyExit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ly_setting_info, R.id.ly_setting_change_phone, R.id.ly_setting_agreement
            , R.id.ly_setting_exit,R.id.ly_setting_share})
    public void onClick(View view) {
        // Only the info and agreement cases set mIntent; the other cases act directly and leave it
        // null, so the check at the end starts nothing.
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.ly_setting_info:
                //个人信息

                mIntent = new Intent(this, UserInfoActivity.class);
                break;
            case R.id.ly_setting_change_phone:
                //设置手机号
                final ChangePhoneDialog builder = new ChangePhoneDialog(mContext);
                builder.setTitle("设置手机号");
                // setActivityText hands back the phone number and code entered in the dialog and
                // keeps them in phoneNum and codeNum; the negative button only dismisses the
                // dialog.
                builder.setSingle(true).setOnClickBottomListener(new ChangePhoneDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void setActivityText(String phoneNumber, String codeNumber) {
                        phoneNum = phoneNumber;
                        codeNum = codeNumber;
                    }

                    @Override
                    public void onNegtiveClick() {
                        builder.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.ly_setting_share:
                //分享
                bean = new IntrolBean();
                shareUrl = "download.example";
                bean.setHtmlUrl(shareUrl);

                bean.setInstro("点击下载");
                bean.setTitle("示例应用");
                bean.setId(0);
                new ShareDialog(mContext, bean).show();
                break;
            case R.id.ly_setting_agreement:
                //用户协议

                mIntent = new Intent(this, AgreementActivity.class);
                break;
            case R.id.ly_setting_exit:
                //退出
                LoginManager.getInstance().logOut();
                ReceiverUtils.sendBroadcast(this, new Intent("logout"));//退出广播
                break;
            default:
                break;
        }
        if (mIntent != null) {
            startActivity(mIntent);
        }
    }

    /**
     * 获取应用程序版本名
     *
     * @param context
     * @return 版本名，获取失败时为空字符串
     */
    public static String getVersionName(Context context) {
        // 包管理器
        PackageManager pm = context.getPackageManager();
        PackageInfo packinfo;
        String versionName = "";
        try {
            // Looks up this app's own package with flags 0; versionName is copied only when the
            // lookup succeeds.
            packinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop ties the subscription to visibility;
        // non-sticky events posted while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Reacts to any LoginEvent by opening NewMainActivity; nothing inside the event is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        startActivity(new Intent(this, NewMainActivity.class));
    }
}
