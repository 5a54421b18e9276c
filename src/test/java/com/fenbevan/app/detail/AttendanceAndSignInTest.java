/*
 * Covers attendance by status, the make-up group list and the sign-in and sign-up records, each
 * driven through taps from a screen opened with the extras its caller puts. serve() starts a
 * backend from a named data folder and then logs in, so the login goes to that backend; open()
 * settles the backend after opening, so the screen's first load has its answer before any check.
 * Checks compare the request paths and methods the backend recorded with the text the screens
 * render. The class-wide h1000dp height lets long screens lay out more of their content; the two
 * tests that ask whether a list row is on screen use w360dp-h640dp instead.
 */
package com.fenbevan.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.myself.AttendanceDetailActivity;
import com.fenbevan.app.ui.myself.MakeUpActivity;
import com.fenbevan.app.ui.myself.PartyPolicyActivity;
import com.fenbevan.app.ui.myself.SignInActivity;
import com.fenbevan.app.ui.myself.SignUpActivity;
import com.fenbevan.app.ui.myself.fragment.PersonalSignInRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** Attendance of a course by status, and the sign-in and sign-up records of 我的. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AttendanceAndSignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by serve() in each test and read by every settle and request check afterwards.
     */
    private BackendStandIn backend;

    /**
     * Closing AppRun after each test keeps one test's screens and login from carrying into the
     * next.
     */
    @After
    public void stop() throws Exception {
        AppRun.close();
    }

    @Test
    public void lateTileOfTheAttendanceOpensTheLateListAndTheAbsentTabItsList() throws Exception {
        serve("detail_attendance");
        // as the class course table's attendance button opens it
        Activity policy = open(new Intent(app, PartyPolicyActivity.class).putExtra("classId", 7).putExtra("courseId", 31)
                .putExtra("invalTime", 1).putExtra("successTime", "2024-05-06"));
        AppRun.tap(policy.findViewById(R.id.rl_party_policy_late));
        // openNext() returns the screen that the tap started, and it must be settled too, because
        // it loads its own lists.
        Activity detail = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(AttendanceDetailActivity.class, detail.getClass());
        // The detail screen asks signin/info three times; the first request carries the uuid
        // header u-1, and one of the three is for course 31 with type 1.
        List<RecordedRequest> lists = AppRun.requests(backend, "/app/teacher/cce/classes/signin/info");
        assertEquals(3, lists.size());
        assertEquals("u-1", lists.get(0).getHeader("uuid"));
        assertTrue(AppRun.first(backend, "/app/teacher/cce/classes/signin/info?id=31&type=1") != null);
        // The whole content text is compared after the leading title line is cut off by the
        // anchored regex, so the check covers the three tile counts and the late list in display
        // order.
        assertEquals("准点(2)\n迟到(1)\n缺课(2)\n09:12\n李四\n1.\n迟到\n", AppRun.text(detail.findViewById(R.id.tv_ontime).getRootView()
                .findViewById(android.R.id.content)).replaceFirst("^考勤详情\n", ""));

        // Tapping the absent tile hides the late list and shows the absent list's row for 李四.
        AppRun.tap(detail.findViewById(R.id.rl_notime));
        assertEquals(View.GONE, detail.findViewById(R.id.frag_later).getVisibility());
        String absent = AppRun.text(detail.findViewById(R.id.frag_no));
        assertTrue(absent, absent.contains("李四\n1.\n缺课\n"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void makeUpListsTheGroupsAndAGroupShowsItsCoursesSignInState() throws Exception {
        serve("detail_signin");
        Activity groups = open(new Intent(app, MakeUpActivity.class));
        // row() comes from ProfileAndChatSettingsTest; the second group's row must be visible at
        // the 640dp height.
        assertTrue(AppRun.onScreen(ProfileAndChatSettingsTest.row(groups.findViewById(R.id.irv_classes), "三期二班")));
        AppRun.tap(ProfileAndChatSettingsTest.row(groups.findViewById(R.id.irv_classes), "三期一班"));
        Activity signIn = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(SignInActivity.class, signIn.getClass());
        // The tapped group's id, 7, becomes the gid of the sign-in request.
        assertEquals("/mobile/pub/group/getUserGroupSign.do?gid=7", AppRun.last(backend, "/mobile/pub/group/getUserGroupSign").getPath());
        String screen = AppRun.screenText(signIn);
        assertTrue(screen, screen.startsWith("三期一班\n") && screen.contains("课程：课堂管理\n")
                && screen.contains("未签到\n") && screen.contains("课程：教学设计\n") && screen.contains("已签到\n"));
    }

    @Test
    public void personalRecordShowsEachCourseAndAsksAgainToBeFriends() throws Exception {
        serve("detail_signin");
        Activity record = open(new Intent(app, PersonalSignInRecordActivity.class).putExtra("phone", "13800000061")
                .putExtra("stuName", "孙丽").putExtra("userId", 61).putExtra("gid", 7).putExtra("joinAppoint", 0));
        // Method and path are joined, so one assertion checks both the POST and the query built
        // from the gid, joinAppoint and userId extras.
        assertEquals("POST /back/group/GroupCourseSignController/queryCourseToPer.do?gid=7&joinAppoint=0&userId=61",
                AppRun.last(backend, "/back/").getMethod() + " " + AppRun.last(backend, "/back/").getPath());
        String screen = AppRun.screenText(record);
        assertTrue(screen, screen.startsWith("孙丽\n") && screen.contains("已签到\n课堂管理\n09:01\n") && screen.contains("未签到\n教学设计\n00:00\n"));
        Button button = (Button) record.findViewById(R.id.bt_personal_signin);
        // The button's label follows the friend state in the data, which here asks to apply again.
        assertEquals("重新申请", button.getText().toString());

        AppRun.tap(button);
        AppRun.settle(backend);
        // The latest request is the friend application for userId 61, sent as a POST.
        assertEquals("POST /mobile/friend/friendUser/applyForFriend.do?friendid=61",
                AppRun.last(backend, "").getMethod() + " " + AppRun.last(backend, "").getPath());
        // After the request succeeds, the label turns to 申请中....
        assertEquals("申请中...", button.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void signUpRecordsShowEachTrainingWithItsReviewState() throws Exception {
        serve("detail_signin");
        Activity records = open(new Intent(app, SignUpActivity.class));
        // The record list loads its first page on opening.
        assertEquals("/mobile/em/getSignList.do?pageNum=1", AppRun.last(backend, "").getPath());
        String screen = AppRun.screenText(records);
        assertTrue(screen, screen.contains("暑期教师研修班") && screen.contains("截止时间: 2024-07-01") && screen.contains("合适"));
        assertTrue(AppRun.onScreen(ProfileAndChatSettingsTest.row(records.findViewById(R.id.irv_signUpRecord), "寒假班主任研修")));
    }

    @Test
    public void attendanceThatFailsToLoadClosesTheSpinnerAndItsTilesStayShut() throws Exception {
        serve("detail_signin"); // no attendance list: the server answers 404
        Activity policy = open(new Intent(app, PartyPolicyActivity.class).putExtra("classId", 7).putExtra("courseId", 31)
                .putExtra("invalTime", 1).putExtra("successTime", "2024-05-06"));
        // The failed load still closes the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(policy.findViewById(R.id.rl_party_policy_late));
        // The late tile stays shut: it shows the custom toast 日期未到 and the screen stays open.
        assertEquals("日期未到", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        assertFalse(policy.isFinishing());
    }

    /**
     * The backend must be serving before logIn runs, so the login goes to it.
     */
    private void serve(String data) throws Exception {
        backend = AppRun.serve(data);
        AppRun.logIn();
    }

    /**
     * Opens the screen and waits until the backend has answered its first load.
     */
    private Activity open(Intent intent) throws InterruptedException {
        Activity screen = AppRun.open(intent);
        AppRun.settle(backend);
        return screen;
    }

    @Test
    public void aPersonalRecordTheServerCannotGiveClosesTheSpinnerAndSaysSo() throws Exception {
        serve("detail_attendance");
        open(new Intent(app, PersonalSignInRecordActivity.class).putExtra("phone", "13800000061")
                .putExtra("stuName", "孙丽").putExtra("userId", 61).putExtra("gid", 7).putExtra("joinAppoint", 0));
        // A record the server cannot give closes the loading dialog and shows the app's
        // server-error text.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
    }
}
