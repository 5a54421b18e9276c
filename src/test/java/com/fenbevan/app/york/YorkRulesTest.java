package com.fenbevan.app.york;

import static com.fenbevan.app.york.YorkJobsTest.API;
import static com.fenbevan.app.york.YorkJobsTest.open;
import static com.fenbevan.app.york.YorkJobsTest.q;
import static com.fenbevan.app.york.YorkJobsTest.started;
import static com.fenbevan.app.york.YorkJobsTest.tapAndConfirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.message.NewProjectYorkActiviity;
import com.fenbevan.app.ui.message.NewYorkingActivity;
import com.fenbevan.app.ui.message.ProjectChooseTimeActivity;
import com.fenbevan.app.ui.message.ProjectFinallyChooseTimeActivity;
import com.fenbevan.app.ui.message.RecommendTimeActivity;
import com.fenbevan.app.ui.message.RefreshYorkActivity;
import com.fenbevan.app.ui.message.SingleYorkActivity;
import com.fenbevan.app.ui.message.TeacherYorkActivity;
import com.fenbevan.app.ui.message.YorkSuccessActivity;
import com.fenbevan.app.ui.message.YorkTableActivity;
import com.fenbevan.app.ui.message.YorkingTeacherListActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** The rules and error paths the booking jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class YorkRulesTest {

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    /**
     * Text of the newest toast read from its view and trimmed, whereas other tests use
     * ShadowToast.getTextOfLatestToast; getLatestToast gives null when no toast was shown, so this
     * then throws NullPointerException.
     */
    private static String toast() {
        return AppRun.text(ShadowToast.getLatestToast().getView()).trim();
    }

    /**
     * Message of the most recently shown AlertDialog, read through its Robolectric shadow.
     */
    private static CharSequence dialogMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage();
    }

    @Test
    public void aMorningCheckedBesideAnAllDayRowIsConfirmedAsNotAllDay() throws Exception {
        BackendStandIn backend = AppRun.serve("york_choose");
        Activity choose = open(backend, ProjectChooseTimeActivity.class, "joinAppoint", 21, "courseId", 11, "tchId", 7);
        // Sets 09:00 as the start and 11:30 as the end, the range later expected as concreteTime.
        setTime(choose, R.id.start, 9, 0);
        setTime(choose, R.id.end, 11, 30);
        ListView times = (ListView) choose.findViewById(R.id.lv_choose_time);
        String rows = AppRun.rows(times);
        // The first row is 2024-05-06 marked 全天 and the second is 2024-05-07 marked 上午; the check
        // is on the joined row text, so both must appear in this form.
        assertTrue(rows, rows.contains("2024-05-06\n1.\n选择\n全天\n") && rows.contains("2024-05-07\n2.\n选择\n上午\n"));
        // Only the second, morning row is ticked, which is why allDay below is expected to be 0.
        AppRun.tap(times.getChildAt(1).findViewById(R.id.tv_item_choose_sel));
        AppRun.tap(choose.findViewById(R.id.btn_ok));
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.first(backend, API + "sureTime0723.do");
        // The four parameters are joined with "|": allDay 0, timelist "2024-05-07," and
        // intervallist "1," (each value followed by a comma), then the range set above.
        assertEquals("0|2024-05-07,|1,|09:00-11:30", q(sent, "allDay") + "|" + q(sent, "timelist") + "|" + q(sent, "intervallist")
                + "|" + q(sent, "concreteTime"));
    }

    /** Taps the time field and sets it in the clock that opens. */
    private static void setTime(Activity screen, int id, int hour, int minute) {
        AppRun.tap(screen.findViewById(id));
        // The tap above must have made a TimePickerDialog the newest dialog, otherwise this cast
        // throws ClassCastException.
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(hour, minute);
        // updateTime only moves the clock; a TimePickerDialog passes the time to its listener when
        // its positive button is clicked, so the tap is needed.
        AppRun.tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aRefusedSecondSlotIsNotSentAfterTheFirstIsUnticked() throws Exception {
        BackendStandIn backend = AppRun.serve("york_final");
        Activity pick = open(backend, ProjectFinallyChooseTimeActivity.class, "joinAppoint", 21, "courseId", 11, "tchId", 7, "classId", 31);
        ListView slots = (ListView) pick.findViewById(R.id.lv_sign_detail);
        // Ticking a second slot while one is already ticked is refused with the toast; unticking
        // the first slot then leaves no slot ticked.
        AppRun.tap(slots.getChildAt(0).findViewById(R.id.cb_time));
        AppRun.tap(slots.getChildAt(1).findViewById(R.id.cb_time));
        assertEquals("您只能选择一个时间", toast());
        AppRun.tap(slots.getChildAt(0).findViewById(R.id.cb_time));

        // With nothing ticked, confirming must stop at the 请选择时间 toast and send no sureTime0723.do
        // request.
        AppRun.tap(pick.findViewById(R.id.bt_beach_york));
        AppRun.settle(backend);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.first(backend, API + "sureTime0723.do"));
    }

    @Test
    public void aTimeRangeThatDoesNotEndAfterItStartsIsNeitherShownNorSent() throws Exception {
        BackendStandIn backend = AppRun.serve("york_saved");
        Activity saved = open(backend, YorkSuccessActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21, "status", "4", "tchId", 7);
        tapAndConfirm(backend, saved, R.id.change_time);
        // With the york_saved answers, confirming the time popup gives the 当前时间选择有误 toast and
        // leaves the shown time at its old value.
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_ensure));
        assertEquals("当前时间选择有误", ShadowToast.getTextOfLatestToast());
        assertEquals("09:00-11:30", ((TextView) saved.findViewById(R.id.tv_time)).getText().toString());
        tapAndConfirm(backend, saved, R.id.bt_single_york);
        // The booking made afterwards must leave concreteTime out of updateCourseList0725.do.
        assertNull(q(AppRun.first(backend, API + "updateCourseList0725.do"), "concreteTime"));

        // The same steps are then run on SingleYorkActivity with york_single as a contrast: there
        // the range from the popup is shown and sent to courseEdit0723.do as concreteTime.
        backend = AppRun.serve("york_single");
        Activity single = open(backend, SingleYorkActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21,
                "className", "三期一班", "status", "0", "flag", 0);
        tapAndConfirm(backend, single, R.id.change_time);
        AppRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_ensure));
        assertEquals("09:00-11:30", ((TextView) single.findViewById(R.id.tv_time)).getText().toString());
        tapAndConfirm(backend, single, R.id.bt_single_york);
        assertEquals("09:00-11:30", q(AppRun.first(backend, API + "courseEdit0723.do"), "concreteTime"));
    }

    @Test
    public void aBookingTheServerRefusesShowsWhyAndStays() throws Exception {
        BackendStandIn backend = AppRun.serve("york_refused");
        Activity single = open(backend, SingleYorkActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21,
                "className", "三期一班", "status", "0", "flag", 0);
        tapAndConfirm(backend, single, R.id.bt_single_york);
        // The server's reason appears as the AlertDialog message; the screen must stay open and
        // started() must give null.
        assertEquals("该老师当天已有课程", dialogMessage());
        assertFalse(single.isFinishing());
        assertNull(started());
    }

    @Test
    public void reissueWithNoSlotsLeftSaysSoAndStays() throws Exception {
        BackendStandIn backend = AppRun.serve("york_refresh_none");
        Activity refresh = open(backend, RefreshYorkActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21,
                "className", "三期一班", "status", "0", "flag", 6);
        // Unlike the 404 test further down, this one gets an answer from york_refresh_none and
        // opens the screen with flag 6; the message comes from that answer.
        AppRun.tap(refresh.findViewById(R.id.bt_single_york));
        AppRun.settle(backend);
        assertEquals("对不起,已经没有更多时间选择了!", dialogMessage());
        assertFalse(refresh.isFinishing());
        assertNull(started());
    }

    @Test
    public void anEmptySearchAsksForTextAndTheNextTapRestoresTheFullList() throws Exception {
        BackendStandIn backend = AppRun.serve("york_teacher");
        Activity list = open(backend, TeacherYorkActivity.class);
        AppRun.tap(list.findViewById(R.id.tv_search_class));
        // Tapping with an empty box only shows a toast, so the count stays at the single
        // classifyAll0720.do request already recorded.
        assertEquals("请输入搜索内容", toast());
        assertEquals(1, AppRun.requests(backend, API + "classifyAll0720.do").size());

        // The second tap reloads the full list: the button text reads 搜索 again, a second
        // classifyAll0720.do request is recorded, and that request carries no text parameter.
        AppRun.tap(list.findViewById(R.id.tv_search_class));
        AppRun.settle(backend);
        assertEquals("搜索", ((TextView) list.findViewById(R.id.tv_search_class)).getText().toString());
        RecordedRequest reload = AppRun.last(backend, API + "classifyAll0720.do");
        assertEquals(2, AppRun.requests(backend, API + "classifyAll0720.do").size());
        assertNull(q(reload, "text"));
    }

    @Test
    public void aSlotConfirmTheServerFailsShowsAnErrorAndStays() throws Exception {
        BackendStandIn backend = AppRun.serve("york_final_down");
        Activity pick = open(backend, ProjectFinallyChooseTimeActivity.class, "joinAppoint", 21, "courseId", 11, "tchId", 7, "classId", 31);
        AppRun.tap(((ListView) pick.findViewById(R.id.lv_sign_detail)).getChildAt(0).findViewById(R.id.cb_time));
        AppRun.tap(pick.findViewById(R.id.bt_beach_york));
        AppRun.settle(backend);
        // With a single slot ticked, timelist is the bare date with no trailing comma, unlike the
        // first test; the york_final_down answer then leads to the error_server toast.
        assertEquals("2024-05-06", q(AppRun.first(backend, API + "sureTime0723.do"), "timelist"));
        assertEquals(pick.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
    }

    @Test
    public void aProjectSearchWithNoClassesShowsAnEmptyTable() throws Exception {
        BackendStandIn backend = AppRun.serve("york_project_none");
        Activity table = open(backend, NewProjectYorkActiviity.class);
        ((EditText) table.findViewById(R.id.edit_text)).setText("四期");
        AppRun.tap(table.findViewById(R.id.tv_search_class));
        AppRun.settle(backend);
        assertEquals("四期", q(AppRun.last(backend, API + "classifyAll0720.do"), "text"));
        assertEquals(0, ((ExpandableListView) table.findViewById(R.id.lv_class_course_table)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void refusingTheProposedTimeWhenTheServerFailsShowsAnErrorAndStays() throws Exception {
        BackendStandIn backend = AppRun.serve("york_reply_down");
        // The preference is stored before the screen is opened, so it is already there when the
        // activity is created.
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "fenbevan", true);
        Activity yorking = open(backend, NewYorkingActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21, "status", "5", "tchId", 7);
        tapAndConfirm(backend, yorking, R.id.bt_disagree);
        // The refusal reason is typed into the newest dialog and confirmed; it must reach
        // sureTime0723.do as result before the error_server toast appears.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("时间冲突");
        AppRun.tap(input.findViewById(R.id.tvConfirm));
        AppRun.settle(backend);
        assertEquals("时间冲突", q(AppRun.first(backend, API + "sureTime0723.do"), "result"));
        assertEquals(yorking.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        assertFalse(yorking.isFinishing());
    }

    @Test
    public void untickingOneOfTwoSlotsAtTheSameHoursSendsTheOther() throws Exception {
        BackendStandIn backend = AppRun.serve("york_recommend");
        // joinAppoint, tchId and courseId are passed as strings here, while classId is an int.
        Activity recommend = open(backend, RecommendTimeActivity.class, "classId", 31, "joinAppoint", "21", "tchId", "7", "courseId", "11");
        ListView slots = (ListView) recommend.findViewById(R.id.lv_recommend);
        // Rows 0 and 1 are ticked and row 1 is then unticked, so only row 0 should be sent: time
        // 2024-05-06, daytime 1 and concreteTime 09:00-11:30.
        AppRun.tap(slots.getChildAt(0).findViewById(R.id.cb_name));
        AppRun.tap(slots.getChildAt(1).findViewById(R.id.cb_name));
        AppRun.tap(slots.getChildAt(1).findViewById(R.id.cb_name));
        AppRun.tap(recommend.findViewById(R.id.btn_ok));
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.first(backend, API + "getTchsubmit0922.do");
        assertEquals("2024-05-06|1|09:00-11:30", q(sent, "time") + "|" + q(sent, "daytime") + "|" + q(sent, "concreteTime"));
    }

    @Test
    public void aReissueTheServerFailsClosesTheDialogAndSaysSo() throws Exception {
        BackendStandIn backend = AppRun.serve("york_single"); // no answer kept for getupdateCourse.do: 404
        Activity refresh = open(backend, RefreshYorkActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21,
                "className", "三期一班", "status", "0", "flag", 5);
        AppRun.tap(refresh.findViewById(R.id.bt_single_york));
        AppRun.settle(backend);
        // After the 404, the newest dialog must no longer be showing and the error_server toast
        // must appear.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(refresh.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLessonThatFailsToLoadClosesTheDialogAndStillTakesATime() throws Exception {
        BackendStandIn backend = AppRun.serve("york_teacher"); // no answer kept for infoAllClass0720.do: 404
        Activity saved = open(backend, YorkSuccessActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21, "status", "4", "tchId", 7);
        // The load fails as soon as the screen opens, so the dialog check and the toast check come
        // before any tap.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(saved.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        // Even after the failed load, the time popup opens, and confirming it closes the popup
        // without finishing the screen.
        tapAndConfirm(backend, saved, R.id.change_time);
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.tap(times.getContentView().findViewById(R.id.img_ensure));
        assertFalse(times.isShowing());
        assertFalse(saved.isFinishing());
    }

    @Test
    public void aCourseTableThatFailsToLoadHidesTheSpinnerAndTakesAPull() throws Exception {
        BackendStandIn backend = AppRun.serve("york_teacher"); // no answer kept for infoClassCourse.do: 404
        Activity table = open(backend, YorkTableActivity.class, "courseId", 11, "joinAppoint", "21");
        assertEquals(View.GONE, table.findViewById(R.id.pb).getVisibility());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        ((SwipeRefreshLayout.OnRefreshListener) table).onRefresh();
        AppRun.wait(Duration.ofSeconds(2));
        AppRun.settle(backend);
        // The failed first load and the refresh give two infoClassCourse.do requests.
        assertEquals(2, AppRun.requests(backend, API + "infoClassCourse.do").size());
        assertFalse(table.isFinishing());
    }

    @Test
    public void aTeacherListTheServerFailsClosesTheDialogAndSaysSo() throws Exception {
        BackendStandIn backend = AppRun.serve("york_teacher"); // no answer kept for teacherList.do: 404
        Activity teachers = open(backend, YorkingTeacherListActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21, "status", "0");
        // The failed teacher list load must close the newest dialog and show the error_server
        // toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(teachers.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
    }
}
