/*
 * Exercises the phone-number login path from the Myself tab through the login chooser to
 * LoginActivity, and the checks that stop it. Every test starts logged out, and openPhoneLogin
 * walks the taps from the Myself login button to the phone screen. A full login needs a picture
 * code before the SMS code is requested, then the SMS code and the agreement box before the login
 * button sends a JSON body. Each gate is checked by its toast, or by the absence of recorded
 * requests after settling.
 */
package com.fenbevan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginActivity;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone + SMS code login (我的 → 登录 → 手机号登录 → LoginActivity → LoginManager.login), and the gates and
 * refusals it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends AccountRun {

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        LoginActivity login = openPhoneLogin("account_phone");
        type(login, R.id.et_phone_num, "13900000009");
        // The picture code is typed before asking for the SMS code because the code request sends
        // it as picCode.
        type(login, R.id.et_verification_code, "ab12");
        click(login, R.id.getVercode);
        AppRun.settle(backend);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("/app/course/user/getMobileCode?mobile=13900000009&picCode=ab12",
                request("/app/course/user/getMobileCode").getPath());

        type(login, R.id.et_vercode, "6688");
        click(login, R.id.cb_agree);
        click(login, R.id.bt_phone_login);
        AppRun.settle(backend);
        // The login call sends JSON in its body, unlike the code request, which uses query
        // parameters.
        JSONObject body = new JSONObject(request("/app/course/user/mobile/login").getBody().readUtf8());
        assertEquals("13900000009", body.getString("mobile"));
        assertEquals("6688", body.getString("mobilecode"));
        // After login the app asks for the unread approval count with the uuid from this response
        // set, which proves the new uuid was stored and used.
        assertEquals("u-9", request("/app/teacher/cce/approval/unread/count").getHeader("uuid"));
        assertTrue(login.isFinishing());
        String screen = mainScreen();
        // The whole screen text is the assertion message, so a failure shows what was actually on
        // screen.
        assertTrue(screen, screen.contains("李老师\n第一中学\n二期三班\n") && !screen.contains("登录"));
    }

    @Test
    public void refusedCodeShowsTheReasonAndStaysLoggedOut() throws Exception {
        LoginActivity login = openPhoneLogin("account_phone_refused");
        type(login, R.id.et_phone_num, "13900000009");
        type(login, R.id.et_verification_code, "ab12");
        type(login, R.id.et_vercode, "0000");
        click(login, R.id.cb_agree);
        click(login, R.id.bt_phone_login);
        AppRun.settle(backend);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLogin());
        // A refused login leaves the phone screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void elevenDigitsShowThePictureCodeRowAndBothCodesAndTheAgreementAreNeeded() throws Exception {
        LoginActivity login = openPhoneLogin("account_phone");
        // At ten digits the picture-code row stays hidden; at eleven it shows.
        type(login, R.id.et_phone_num, "1390000000");
        assertFalse(login.findViewById(R.id.et_verification_code).isShown());
        type(login, R.id.et_phone_num, "13900000009");
        assertTrue(login.findViewById(R.id.et_verification_code).isShown());
        EditText phone = (EditText) login.findViewById(R.id.et_phone_num);
        // A twelfth digit appended straight to the Editable is rejected with a toast, and the text
        // stays at eleven digits.
        phone.getText().append("1");
        assertEquals("手机号位数超过限制", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", phone.getText().toString());

        // With the picture code empty, the SMS code request is refused before any network call.
        click(login, R.id.getVercode);
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_vercode, "6688");
        // The login button checks the agreement box before the picture code: with the box clear
        // the agreement toast comes first, and only after ticking does the missing picture code
        // surface.
        click(login, R.id.bt_phone_login);
        assertEquals("请勾选用户注册协议及隐私政策", ShadowToast.getTextOfLatestToast());
        click(login, R.id.cb_agree);
        click(login, R.id.bt_phone_login);
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        // Settle so that any queued call would be recorded; both paths must still be absent.
        AppRun.settle(backend);
        assertNull(request("/app/course/user/getMobileCode"));
        assertNull(request("/app/course/user/mobile/login"));
    }

    @Test
    public void wechatButtonNeedsTheAgreementAndWechatInstalled() throws Exception {
        openMyself("account_none", false);
        click(main, R.id.btn_myself_login);
        NewLoginActivity chooser = open(NewLoginActivity.class);
        click(chooser, R.id.bt_wx_login);
        assertEquals("请勾选用户注册协议及隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        click(chooser, R.id.cb_agree);
        click(chooser, R.id.bt_wx_login);
        // In this environment WeChat counts as not installed, so once the agreement is ticked the
        // button reports that instead of leaving.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Logged out on 我的: its 登录 button, then 手机号登录. */
    private LoginActivity openPhoneLogin(String data) throws Exception {
        openMyself(data, false);
        click(main, R.id.btn_myself_login);
        click(open(NewLoginActivity.class), R.id.bt_phone_login);
        return open(LoginActivity.class);
    }
}
