/*
 * Runs the sign-in entry screen, which offers WeChat authorization, a move to phone login, and a
 * link to the agreement page. A listener on the check box keeps the isAgree flag in step with it.
 * onViewClicked reads that flag and sends the WeChat request only when it is set; otherwise it
 * shows a reminder toast. The WeChat request goes through the inherited mWxApi handle.
 */
package com.fenbevan.app.ui.account;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.setting.AgreementActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class NewLoginActivity extends BaseActivity {


    @Bind(R.id.bt_wx_login)
    Button btWxLogin;
    @Bind(R.id.bt_phone_login)
    Button btPhoneLogin;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_agree)
    TextView tvAgree;

    private Intent mIntent;
    /**
     * Starts false, so WeChat login is refused until the user checks the agreement box; only the
     * check box listener changes it.
     */
    private boolean isAgree = false;
    private TitleBarBuilder mTitle;

    /**
     * Opens this screen from the given activity through its startActivityByRight helper.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, NewLoginActivity.class);
        activity.startActivityByRight(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The right-hand image in the title bar closes the screen with finishByDown.
        mTitle = new TitleBarBuilder(this)
                .setRightImage(R.mipmap.sign_in_btn_wrong)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishByDown();
                    }
                });
        // Checking the box sets isAgree and prompts the user to read the agreement; unchecking
        // clears it.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAgree = true;
                    Toast.makeText(mContext, "点击阅读右侧注册协议及隐私政策", Toast.LENGTH_SHORT).show();
                } else {
                    isAgree = false;
                }

            }
        });
        // setFlags adds the underline flag to the paint's existing flag set.
        tvAgree.getPaint().setFlags(tvAgree.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下滑线
    }

    @OnClick({R.id.bt_wx_login,
            R.id.bt_phone_login,
            R.id.tv_agree})
    public void onViewClicked(View view) {
        // Ids other than the three listed fall through without any action.
        switch (view.getId()) {
            case R.id.tv_agree:
                mIntent = new Intent(this, AgreementActivity.class);
                if (mIntent != null) {
                    startActivity(mIntent);
                }
                break;
            case R.id.bt_wx_login:
                // The screen is finished after wxLogin returns, whether the request was sent or
                // only the not-installed toast was shown.
                if (isAgree) {
                    wxLogin();
                    finish();
                } else {
                    ToastUtil.showNorToast("请勾选用户注册协议及隐私政策");
                }
                break;
            // Phone login needs no agreement check. It casts mContext to BaseActivity to open
            // LoginActivity, then closes this screen.
            case R.id.bt_phone_login:
                LoginActivity.startAction((BaseActivity) mContext);
                finish();
                break;
        }
    }

    private void wxLogin() {
        if (isWXAppInstalledAndSupported()) {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks WeChat to authorize access to the user's profile; the
            // state value is returned unchanged with the authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            mWxApi.sendReq(req);
        } else {
            showShortToast(getString(R.string.toast_wechat_unavilible));
        }
    }

    //判断微信客户端是否存在
    private boolean isWXAppInstalledAndSupported() {
        // Only checks whether the WeChat client is installed; no API version check is made.
        boolean sIsWXAppInstalledAndSupported = mWxApi.isWXAppInstalled();
        return sIsWXAppInstalledAndSupported;
    }
}
