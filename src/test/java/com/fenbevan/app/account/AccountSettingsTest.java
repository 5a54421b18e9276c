/*
 * Drives the settings screen reached from the Myself tab through Robolectric, checking logout and
 * changing the phone number. Each test first opens the Myself tab with a named response set and a
 * logged-in flag. It then reaches settings through openSettings, and the change-phone tests go one
 * step further to the dialog through openChangePhone. After each tap that starts a network call,
 * AppRun.settle lets the queued work finish before the recorded requests and toasts are read.
 */
package com.fenbevan.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.setting.SettingActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Account jobs in 设置 (我的 → settings icon): logging out, changing the phone number (ChangePhoneDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AccountRun {

    @Test
    public void exitLogsOutAndMyselfAsksToLogInAgain() throws Exception {
        // Passing true opens the tab logged in, as the next assertion shows: no login button on
        // the screen.
        openMyself("account_settings", true);
        assertFalse(mainScreen().contains("登录"));
        SettingActivity settings = openSettings();
        click(settings, R.id.ly_setting_exit);
        // Settle must run before request() is read, or the detach call may not yet have reached
        // the backend.
        AppRun.settle(backend);
        RecordedRequest detach = request("/app/course/user/update/jiguang");
        assertEquals("u-1", detach.getHeader("uuid"));
        // Logout detaches the push registration: the call carries the user's uuid header but no
        // registrationId query parameter.
        assertNull(detach.getRequestUrl().queryParameter("registrationId"));
        assertFalse(LoginManager.getInstance().isLogin());
        // Both the in-memory login flag and the saved uuid are checked, since logout has to clear
        // each of them.
        assertEquals("", SharedPreferencesUtil.get(app, "uuid", ""));
        assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mainScreen().contains("登录"));
        // Once logged out, a freshly opened settings screen hides its exit row.
        assertEquals(View.GONE, openSettings().findViewById(R.id.ly_setting_exit).getVisibility());
    }

    @Test
    public void changePhoneSendsTheNewNumberWithItsCode() throws Exception {
        openMyself("account_settings", true);
        Dialog dialog = openChangePhone();
        assertEquals("设置手机号", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        type(dialog, R.id.et_phone_num, "13700000007");
        click(dialog, R.id.getVercode);
        AppRun.settle(backend);
        // The code request carries the new number as its only query parameter, before any code is
        // typed.
        assertEquals("/app/course/user/getCode?mobile=13700000007", request("/app/course/user/getCode").getPath());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(dialog, R.id.et_vercode, "2468");
        click(dialog, R.id.tvConfirm);
        AppRun.settle(backend);
        RecordedRequest change = request("/app/course/user/updateMobile");
        assertEquals("u-1", change.getHeader("uuid"));
        assertEquals("/app/course/user/updateMobile?mobile=13700000007&code=2468", change.getPath());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changePhoneNeedsTheCodeAndStaysOpenWhenRefused() throws Exception {
        openMyself("account_settings_refused", true);
        Dialog dialog = openChangePhone();
        type(dialog, R.id.et_phone_num, "13700000007");
        click(dialog, R.id.getVercode);
        // Confirm with an empty code field is stopped on the field itself: an inline error, and no
        // updateMobile request even after settling.
        click(dialog, R.id.tvConfirm);
        assertEquals("请输入验证码", ((EditText) dialog.findViewById(R.id.et_vercode)).getError().toString());
        AppRun.settle(backend);
        assertNull(request("/app/course/user/updateMobile"));

        type(dialog, R.id.et_vercode, "0000");
        click(dialog, R.id.tvConfirm);
        AppRun.settle(backend);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused change leaves the dialog open so the code can be typed again.
        assertTrue(dialog.isShowing());
    }

    private SettingActivity openSettings() {
        click(main, R.id.iv_setting);
        return open(SettingActivity.class);
    }

    private Dialog openChangePhone() {
        click(openSettings(), R.id.ly_setting_change_phone);
        // getLatestDialog returns the newest dialog Robolectric saw, so this relies on the tap
        // having just shown the change-phone dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Dialog versions of click and type; the calls given an activity go to AccountRun's own
     * helpers.
     */
    private static void click(Dialog dialog, int id) {
        AppRun.tap(dialog.findViewById(id));
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
