/*
 * Feeds WeChat SDK responses straight into WXEntryActivity and checks what the app does with them.
 * For a granted response the app trades the code for a token, fetches the profile with token and
 * openid, and posts both to the app's own WeChat login. The account_bind set makes that login ask
 * for a phone, which opens BoundPhoneNumActivity; its confirm repeats the login with mobile and
 * SMS code added. wechatAnswers hands each response to onResp directly, and each step is checked
 * through the recorded requests after settle.
 */
package com.fenbevan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.BoundPhoneNumActivity;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

/**
 * WeChat's answer reaching WXEntryActivity (token, profile, wechatLogin), binding a phone when the
 * server answers code 5 (BoundPhoneNumActivity), and the answers and inputs that must not log in.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest extends AccountRun {

    @Test
    public void grantedLoginFetchesTheProfileAndLogsIn() throws Exception {
        openMyself("account_wechat", false);
        wechatAnswers(granted());
        // The authorization code from the granted response is what goes to the token endpoint.
        assertEquals("c-1", request("/sns/oauth2/access_token").getRequestUrl().queryParameter("code"));
        // The token and openid returned by this set's token response are carried over to the
        // profile request.
        HttpUrl info = request("/sns/userinfo").getRequestUrl();
        assertEquals("at-1", info.queryParameter("access_token"));
        assertEquals("o-1", info.queryParameter("openid"));
        // The app's login body joins the unionid from the profile with the openid and nickname.
        JSONObject body = new JSONObject(request("/app/course/user/wechat/login").getBody().readUtf8());
        assertEquals("un-1", body.getString("unionid"));
        assertEquals("o-1", body.getString("openid"));
        assertEquals("小王", body.getString("nickname"));
        assertTrue(LoginManager.getInstance().isLogin());
        String screen = mainScreen();
        assertTrue(screen, screen.contains("小王\n第二中学\n一期一班\n") && !screen.contains("登录"));
    }

    @Test
    public void code5OpensPhoneBindingWhichLogsIn() throws Exception {
        BoundPhoneNumActivity bind = bindingScreen();
        // Switching to the account_wechat responses after the binding screen opened lets the next
        // login succeed instead of asking for a phone again.
        serve("account_wechat");
        type(bind, R.id.edt_forget_phone, "13900000002");
        type(bind, R.id.et_verification_code, "ab12");
        click(bind, R.id.getVercode);
        AppRun.settle(backend);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("/app/course/user/getMobileCode?mobile=13900000002&picCode=ab12",
                request("/app/course/user/getMobileCode").getPath());

        type(bind, R.id.edt_forget_code, "5566");
        click(bind, R.id.btn_confirm);
        // The binding screen finishes on confirm, before the login answer arrives.
        assertTrue(bind.isFinishing());
        AppRun.settle(backend);
        JSONObject body = new JSONObject(request("/app/course/user/wechat/login").getBody().readUtf8());
        // The profile fields come through unchanged beside the phone and SMS code, printed in a
        // fixed order so one assertion shows every mismatch.
        assertEquals("unionid=un-1 openid=o-1 nickname=小王 sex=2 province=浙江 city=杭州 country=中国 "
                + "headimgurl=http://img.example/w.png mobile=13900000002 mobilecode=5566 ",
                fields(body, "unionid", "openid", "nickname", "sex", "province", "city", "country", "headimgurl",
                        "mobile", "mobilecode"));
        assertTrue(LoginManager.getInstance().isLogin());
        assertTrue(mainScreen().contains("小王\n第二中学\n一期一班\n"));

        // a second phone bound gets a password of its own, neither of them a fixed one
        BoundPhoneNumActivity again = (BoundPhoneNumActivity) AppRun.open(bind.getIntent());
        type(again, R.id.edt_forget_phone, "13900000003");
        type(again, R.id.et_verification_code, "cd34");
        type(again, R.id.edt_forget_code, "7788");
        click(again, R.id.btn_confirm);
        AppRun.settle(backend);
        // last takes the most recent login request, here the second binding.
        JSONObject next = new JSONObject(AppRun.last(backend, "/app/course/user/wechat/login").getBody().readUtf8());
        assertEquals("13900000003", next.getString("mobile"));
        String first = body.getString("password");
        String second = next.getString("password");
        // The message shows both passwords; they must differ from each other and from 123456.
        assertFalse(first + " " + second, first.equals("123456") || second.equals("123456") || first.equals(second));
    }

    @Test
    public void bindingAsksForTheSmsCodeThenThePictureCode() throws Exception {
        BoundPhoneNumActivity bind = bindingScreen();
        // The same ten- and eleven-digit rule for the picture-code row holds as on the login
        // screen.
        type(bind, R.id.edt_forget_phone, "1390000000");
        assertFalse(bind.findViewById(R.id.et_verification_code).isShown());
        type(bind, R.id.edt_forget_phone, "13900000002");
        assertTrue(bind.findViewById(R.id.et_verification_code).isShown());

        // Confirm checks the SMS code first and marks only its field, leaving the filled phone
        // field without error; the missing picture code is reported by toast only after that.
        click(bind, R.id.btn_confirm);
        assertEquals("请输入验证码", ((EditText) bind.findViewById(R.id.edt_forget_code)).getError().toString());
        assertNull(((EditText) bind.findViewById(R.id.edt_forget_phone)).getError());
        type(bind, R.id.edt_forget_code, "5566");
        click(bind, R.id.btn_confirm);
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void cancelledLoginAndShareResultsSendNothing() throws Exception {
        openMyself("account_wechat", false);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatAnswers(cancelled);
        // a share through ShareDialog comes back to the same activity
        wechatAnswers(new SendMessageToWX.Resp());
        // Neither answer reaches the token endpoint, and the user stays logged out.
        assertNull(request("/sns/oauth2/access_token"));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    /** Logged out on 我的; WeChat grants the login and the server answers that a phone must be bound. */
    private BoundPhoneNumActivity bindingScreen() throws Exception {
        // account_bind is the response set whose app login answers that a phone must be bound.
        openMyself("account_bind", false);
        wechatAnswers(granted());
        return open(BoundPhoneNumActivity.class);
    }

    /**
     * A successful result whose code, c-1, the token request is checked to carry.
     */
    private static SendAuth.Resp granted() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c-1";
        return resp;
    }

    /** WeChat starts WXEntryActivity and its SDK hands the answer to the activity's handler. */
    private void wechatAnswers(BaseResp resp) throws Exception {
        // Only create is run; the answer is passed straight to onResp, then settle waits for the
        // calls it starts.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(app, WXEntryActivity.class)).create().get();
        entry.onResp(resp);
        AppRun.settle(backend);
    }

    /**
     * Builds "key=value " for each key in order, trailing space included, to match the expected
     * string; JSONObject.get throws on a missing key, so an absent field fails the test rather
     * than printing null.
     */
    private static String fields(JSONObject body, String... keys) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            out.append(key).append('=').append(body.get(key)).append(' ');
        }
        return out.toString();
    }
}
