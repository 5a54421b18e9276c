/*
 * Checks what each tab of the main screen asks the backend for and shows, both logged out and with
 * a saved session. Every case goes through open, which serves a named data set, optionally stores
 * a session, opens the main screen on the given tab and returns the screen's text. Tests that open
 * twice shut the first backend down before the second open, and tearDown closes the app after each
 * test.
 */
package com.fenbevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The main screen's five tabs (首页, 发现, 会员, 消息, 我的): a tap on the tab's button shows it, it asks the
 * backend for its data and shows what comes back, logged out or with a saved session.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private NewMainActivity main;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void homeShowsTheFeedAndAsksForTheFloatWindowWhenLoggedIn() throws Exception {
        String screen = open("main_home", true, R.id.rb_main_home);
        assertTrue(screen, screen.contains("新学期教师培训开始报名\n") && screen.contains("如何上好一堂公开课\n")
                && screen.contains("王老师 昨天\n课堂提问的艺术\n"));
        // A logged-in home asks for both the feed and the float window data, and the float window
        // shows as an alert dialog.
        assertTrue(AppRun.first(backend, "/app/course/home/list") != null && AppRun.first(backend, "/app/course/home/cce") != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        main.findViewById(R.id.rb_main_myself).performClick();
        AppRun.settle(backend);
        // Once 我的 is showing, the home feed's rows are no longer part of the screen text.
        assertFalse(AppRun.screenText(main).contains("课堂提问的艺术"));
    }

    @Test
    public void homeShowsAnArticleOfANewTypeAsAnArticleRow() throws Exception {
        // The entry in this data set must still render with the author, time and title lines of an
        // article row.
        String screen = open("main_home_new_type", false, R.id.rb_main_home);
        assertTrue(screen, screen.contains("李老师 今天\n一场直播回放\n"));
    }

    @Test
    public void findShowsLiveUpcomingAndLookBackSections() throws Exception {
        String screen = open("main_find", false, R.id.rb_main_find);
        assertTrue(screen, screen.contains("正在直播\n2024-05-01 10:00\n浙江大学西溪校区\n直播中的课\n")
                && screen.contains("即将直播\n2024-05-08 10:00\n下周的直播\n") && screen.contains("精彩回看"));
        assertTrue(AppRun.first(backend, "/mobile/live/RoomController/liveList.do") != null);
        // the look-back header's 更多 lists the look-backs of the ids the list sent
        AppRun.tap(((View) AppRun.find(main.getWindow().getDecorView(), "精彩回看").getParent()).findViewById(R.id.iv_more));
        AppRun.openNext();
        AppRun.settle(backend);
        // The ids come from the live list answer and are joined by commas in a single liveId
        // parameter.
        assertEquals("1,2", AppRun.last(backend, "/mobile/live/RoomController/lookBack.do").getRequestUrl().queryParameter("liveId"));
    }

    @Test
    public void vipShowsBalanceAndEndDateAndHidesTheFinishedOffer() throws Exception {
        String screen = open("main_vip", true, R.id.rb_main_vip);
        // The current user is fetched with POST, and the balance, the name and the VIP end date
        // appear in that order.
        assertEquals("POST", AppRun.first(backend, "/currentUser.do").getMethod());
        assertTrue(screen, screen.contains("88.5\n王小明\n2025-12-31\n") && screen.contains("298元\n50元\n购买"));
        // vip_logo shows here; with the main_vip_none data, whose balance is 5.5, it must be gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_logo).getVisibility());
        // Shut down so that the next open serves its own data set.
        backend.shutdown();

        screen = open("main_vip_none", true, R.id.rb_main_vip);
        assertTrue(screen, screen.contains("5.5\n"));
        assertEquals(View.GONE, main.findViewById(R.id.vip_logo).getVisibility());
    }

    @Test
    public void messageAsksToLogInOrShowsTheAlumniCircle() throws Exception {
        String screen = open("main_message", false, R.id.rb_main_message);
        assertTrue(screen, screen.contains("登录") && !screen.contains("校友圈"));
        backend.shutdown();

        screen = open("main_message", true, R.id.rb_main_message);
        assertTrue(screen, screen.contains("校友圈\n通讯录\n") && screen.contains("今天的课很好\n三期一班\n")
                && screen.contains("张同学\n刚刚\n") && !screen.contains("登录"));
        RecordedRequest list = AppRun.first(backend, "/app/course/alumni/list");
        // The alumni list carries the session's uuid as a header and asks for page 1 with 10 rows.
        assertEquals("u-1", list.getHeader("uuid"));
        assertEquals("/app/course/alumni/list?start=1&limit=10", list.getPath());
    }

    @Test
    public void myselfAsksToLogInOrShowsTheUserAndTheTeacherRows() throws Exception {
        String screen = open("main_myself", false, R.id.rb_main_myself);
        assertTrue(screen, screen.contains("登录") && !screen.contains("王小明"));
        backend.shutdown();

        screen = open("main_myself", true, R.id.rb_main_myself);
        assertTrue(screen, screen.contains("王小明\n示例公司\n三期一班\n") && !screen.contains("登录"));
        RecordedRequest whoami = AppRun.first(backend, "/app/course/user/whoami");
        assertEquals("u-1", whoami.getHeader("uuid"));
        // whoami carries the session's uniqueId q-1, and after its answer ll_my_course is visible
        // and ll_approve is gone.
        assertEquals("/app/course/user/whoami?uniqueId=q-1", whoami.getPath());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_course).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_approve).getVisibility());
        backend.shutdown();

        // whoami unanswered: a refused login shows none of the role rows
        screen = open("main_home", true, R.id.rb_main_myself);
        // The newlines around 我的课程 keep the 我的课程表 row from satisfying that check.
        assertTrue(screen, screen.contains("我的课程表\n") && !screen.contains("\n我的课程\n") && !screen.contains("审批"));
    }

    /**
     * Opens the main screen as the splash does, logged out or with a saved session as SplashPresenter
     * finds it (phone, uuid, uniqueId stored; LoginManager marked logged in), taps the tab and returns
     * what it shows.
     */
    private String open(String data, boolean savedSession, int tab) throws Exception {
        backend = AppRun.serve(data);
        if (savedSession) {
            // A saved session stores the phone number before AppRun.logIn.
            SharedPreferencesUtil.put(app, "phone", "13800000000");
            AppRun.logIn();
        }
        // The flag is set on every call, false included, so a logged-out open does not inherit the
        // state of an earlier logged-in open in the same test.
        LoginManager.getInstance().setLogin(savedSession);
        main = AppRun.main(backend, tab);
        return AppRun.screenText(main);
    }
}
