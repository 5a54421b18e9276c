/*
 * Starts the app's launcher activity after saving preference pairs as a past login would, then
 * checks whether and when it moves on. nextScreen takes the next started intent from the
 * application, so each start is seen once; a later null shows that nothing started again.
 * laterLaunch marks the guide as shown and logs out before each test. stop tears down the splash
 * controller and AppRun's screens, so every test must call launch.
 */
package com.fenbevan.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.entity.event.LoginEvent;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.PrefUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J2 (a later launch leaves the splash once, at a LoginEvent or on the timer) and J3 (SplashPresenter's
 * auto-login through LoginManager), from the launcher with is_guide_show already written.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Key/value pairs in order, read two at a time by launch.
     */
    private static final String[] WECHAT = {"openid", "o-1", "unionid", "un-1", "name", "小王", "phone", "13900000001"};
    /**
     * The red-dot count request, which the tests expect only after a successful login.
     */
    private static final String COUNT = "/app/teacher/cce/approval/unread/count";

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private ActivityController<? extends Activity> splash;

    @Before
    public void laterLaunch() {
        PrefUtils.putBoolean(app, "is_guide_show", true);
        LoginManager.getInstance().setLogin(false);
    }

    @After
    public void stop() throws Exception {
        // Walks the splash through pause, stop and destroy before AppRun closes the rest.
        splash.pause().stop().destroy();
        AppRun.close();
    }

    @Test
    public void laterLaunchLeavesAtOnceOnALoginEventAndOnlyOnce() throws Exception {
        launch("splash_wechat_refused", WECHAT);
        // A refused login alone does not move on at once.
        assertNull(nextScreen());
        EventBus.getDefault().post(new LoginEvent());
        // The event starts the main screen and finishes the splash.
        assertEquals(NewMainActivity.class.getName(), nextScreen());
        assertTrue(splash.get().isFinishing());
        AppRun.wait(Duration.ofSeconds(3));
        // Three seconds on, past the timer, no second start has been made.
        assertNull(nextScreen());
    }

    @Test
    public void refusedWechatLoginLeavesOnTheTimer() throws Exception {
        launch("splash_wechat_refused", WECHAT);
        // A refused login asks no red-dot count.
        assertNull(AppRun.first(backend, COUNT));
        // After 1900 ms nothing has started, and 100 ms later the main screen has, so the timer
        // fires between 1900 and 2000 ms after launch settles.
        AppRun.wait(Duration.ofMillis(1900));
        assertNull(nextScreen());
        AppRun.wait(Duration.ofMillis(100));
        assertEquals(NewMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void savedPhoneSessionLogsInAndAsksForTheRedDot() throws Exception {
        launch("splash_phone", "phone", "13900000001", "uuid", "uuid-1", "uniqueId", "uq-1");
        assertTrue(LoginManager.getInstance().isLogin());
        // The count is asked with the saved uuid, and its answer sets the redDot preference to
        // true.
        assertEquals("uuid-1", AppRun.first(backend, COUNT).getHeader("uuid"));
        assertEquals(true, SharedPreferencesUtil.get(app, "redDot", false));
        assertEquals(NewMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void savedWechatIdsLogInThroughWechatLogin() throws Exception {
        launch("splash_wechat", WECHAT);
        RecordedRequest login = AppRun.first(backend, "/app/course/user/wechat/login");
        assertEquals("POST", login.getMethod());
        // The login body is JSON: the saved name is sent as nickname and the phone as mobile.
        JSONObject body = new JSONObject(login.getBody().readUtf8());
        assertEquals("un-1", body.getString("unionid"));
        assertEquals("o-1", body.getString("openid"));
        assertEquals("小王", body.getString("nickname"));
        assertEquals("13900000001", body.getString("mobile"));
        assertTrue(LoginManager.getInstance().isLogin());
        // the answer's uuid is saved before the red-dot count is asked with it
        assertEquals("uuid-wx", AppRun.first(backend, COUNT).getHeader("uuid"));
        assertEquals(NewMainActivity.class.getName(), nextScreen());
    }

    @Test
    public void nothingSavedGoesOnLoggedOutAtOnce() throws Exception {
        launch("splash_none");
        assertFalse(LoginManager.getInstance().isLogin());
        // With no saved ids, the launch makes no request at all.
        assertTrue(backend.requests.isEmpty());
        assertEquals(NewMainActivity.class.getName(), nextScreen());
        assertTrue(splash.get().isFinishing());
    }

    /** Saves the given key/value pairs as a past login would, then starts the launcher. */
    private void launch(String data, String... saved) throws Exception {
        backend = AppRun.serve(data);
        // saved must hold an even number of strings; each pair is written as one preference.
        for (int i = 0; i < saved.length; i += 2) {
            SharedPreferencesUtil.put(app, saved[i], saved[i + 1]);
        }
        // Resolves the launcher from the manifest instead of naming a class, so the test starts
        // whichever activity the app launches with.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(launcher, launch).setup();
        AppRun.settle(backend);
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started since the last call.
        return next == null ? null : next.getComponent().getClassName();
    }
}
