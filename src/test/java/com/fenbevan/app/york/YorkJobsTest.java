/*
 * Runs the booking screens in Robolectric, each opened with the extras its caller puts in the
 * Intent and served from a named backend data set, and checks the query parameters of the requests
 * sent and the activities started. open builds the Intent, starts the screen and settles the
 * backend; tapAndConfirm and pickPeriod press the positive button of the latest AlertDialog;
 * started takes the next Intent the application started. Many assertions join several parameters
 * with | so one string shows every field, and a parameter that is absent shows as null. tearDown
 * closes the backend each test served.
 */
package com.fenbevan.app.york;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.main.DialogActivity;
import com.fenbevan.app.ui.message.ChooseClassRoomActivity;
import com.fenbevan.app.ui.message.ChooseTimeActivity;
import com.fenbevan.app.ui.message.ChooseTimeActvitity;
import com.fenbevan.app.ui.message.ConfirmDateActivity2;
import com.fenbevan.app.ui.message.Go2YorkActivity;
import com.fenbevan.app.ui.message.NewProjectYorkActiviity;
import com.fenbevan.app.ui.message.NewYorkingActivity;
import com.fenbevan.app.ui.message.ProjectFinallyChooseTimeActivity;
import com.fenbevan.app.ui.message.RefreshYorkActivity;
import com.fenbevan.app.ui.message.SingleYorkActivity;
import com.fenbevan.app.ui.message.TeacherYorkActivity;
import com.fenbevan.app.ui.message.YorkSuccessActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** The booking (约课) jobs, each opened with the Intent its caller builds, against the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class YorkJobsTest {
    /**
     * Every booking endpoint sits under this prefix; requests are looked up by prefix plus
     * endpoint name.
     */
    static final String API = "/mobile/ac/AcCourseController/";

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    /** Opens the screen the way its caller's startAction does and lets it have its answers. */
    static Activity open(BackendStandIn backend, Class<?> screen, Object... extras) throws Exception {
        // extras alternate key and value: an even index holds the key and the next one its value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values become int extras and all others are cast to String: "classId", 31
            // gives an int extra, "status", "0" a string one.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        Activity activity = AppRun.open(intent);
        AppRun.settle(backend);
        return activity;
    }

    /** Taps the view, then 确定 in the dialog it asks with. */
    static void tapAndConfirm(BackendStandIn backend, Activity screen, int id) throws Exception {
        AppRun.tap(screen.findViewById(id));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
    }

    /** Picks the period at this index in the period list and confirms it. */
    static void pickPeriod(BackendStandIn backend, Activity screen, int index) throws Exception {
        // change_date2 asks first; confirming it shows the period list, read next as the latest
        // dialog.
        tapAndConfirm(backend, screen, R.id.change_date2);
        AlertDialog periods = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Index 2 in these tests is the third period, sent as dayTime 3 and shown as the evening.
        shadowOf(periods).clickOnItem(index);
        periods.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
    }

    static String q(RecordedRequest request, String name) {
        // Null when the request lacks the parameter, which the joined assertions print as null.
        return request.getRequestUrl().queryParameter(name);
    }

    static Intent started() {
        // Each call takes one Intent from Robolectric's queue of started activities, and gives
        // null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void teacherNoticeOpensInvitationsWhichSearchAndOpenOneInProgress() throws Exception {
        BackendStandIn backend = AppRun.serve("york_teacher");
        AppRun.logIn();
        Activity notice = open(null, DialogActivity.class, "type", 1, "msg", "您有新的约课");
        AppRun.tap(notice.findViewById(R.id.button));
        // The class check below confirms that the notice button led to TeacherYorkActivity.
        Activity list = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(TeacherYorkActivity.class, list.getClass());
        String rows = AppRun.rows((ListView) list.findViewById(R.id.lv_york));
        assertTrue(rows, rows.contains("地址:301教室\n王主任13800000001\n三期一班\n课堂管理\n2024-05-06\n40人\n有约课\n")
                && rows.contains("地址:302教室\n李主任13800000002\n三期二班\n教学设计\n2024-05-07\n35人\n约课中\n"));

        ((EditText) list.findViewById(R.id.edit_text)).setText("二班");
        AppRun.tap(list.findViewById(R.id.tv_search_class));
        AppRun.settle(backend);
        // last takes the most recent search request, whose text is the typed filter.
        assertEquals("二班", q(AppRun.last(backend, API + "classifyAll0720.do"), "text"));
        assertTrue(AppRun.screenText(list).contains("取消"));

        ListView lv = (ListView) list.findViewById(R.id.lv_york);
        // After setSelection the second row may be the first child shown, so the child index
        // subtracts the first visible position: with row 1 at the top it is child 0.
        lv.setSelection(1); // scrolled to the second row
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(lv.getChildAt(1 - lv.getFirstVisiblePosition()).findViewById(R.id.tv_teacher_york_status));
        Intent yorking = started();
        assertEquals(NewYorkingActivity.class.getName(), yorking.getComponent().getClassName());
        // classId 32 and joinAppoint 22 come from the second row, not the first.
        assertEquals(32, yorking.getIntExtra("classId", 0));
        assertEquals(22, yorking.getIntExtra("joinAppoint", 0));
        assertEquals("2", yorking.getStringExtra("status"));
        // the teacher waits for the reply: no 同意/拒绝, and 显示二维码 stays below three timeline rows
        SharedPreferencesUtil.put(list, "fenbevan", true);
        SharedPreferencesUtil.put(list, "classIdentify", 1);
        Activity progress = AppRun.open(yorking);
        AppRun.settle(backend);
        // Neither the agree nor the refuse button may be shown.
        assertFalse(progress.findViewById(R.id.bt_agree).isShown() || progress.findViewById(R.id.bt_disagree).isShown());
        assertTrue(AppRun.onScreen(progress.findViewById(R.id.tv_show_erweima)));
        // a row from the school shows its own side only
        View row = ((ListView) progress.findViewById(R.id.lv_yorking)).getChildAt(0);
        assertTrue(row.findViewById(R.id.head_left).isShown() && !row.findViewById(R.id.head_right).isShown());
    }

    @Test
    public void singleBookingShowsTheCourseTakesAnEveningAndAnotherRoomAndIsSent() throws Exception {
        BackendStandIn backend = AppRun.serve("york_single");
        Activity single = open(backend, SingleYorkActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21,
                "className", "三期一班", "status", "0", "flag", 0);
        RecordedRequest load = AppRun.first(backend, API + "infoAllClass0720.do");
        // The four load parameters echo the Intent's extras in one joined string.
        assertEquals("31/11/21/0", q(load, "classId") + "/" + q(load, "courseId") + "/" + q(load, "joinAppoint") + "/" + q(load, "status"));
        String screen = AppRun.screenText(single);
        assertTrue(screen, screen.contains("三期一班") && screen.contains("课堂管理") && screen.contains("张老师") && screen.contains("2024-05-06")
                && screen.contains("上午") && screen.contains("09:00-11:30") && screen.contains("301教室") && screen.contains("680.0"));

        pickPeriod(backend, single, 2);
        tapAndConfirm(backend, single, R.id.change_addr);
        Intent picker = started();
        assertEquals(ChooseClassRoomActivity.class.getName(), picker.getComponent().getClassName());
        // Hands back the room picker's result, code 6 with the chosen room, straight to the
        // screen.
        shadowOf(single).receiveResult(picker, 6, new Intent().putExtra("room", "报告厅"));
        screen = AppRun.screenText(single);
        assertTrue(screen, screen.contains("晚上") && screen.contains("报告厅"));

        tapAndConfirm(backend, single, R.id.bt_single_york);
        RecordedRequest sent = AppRun.first(backend, API + "courseEdit0723.do");
        // tchId 7 and the date are not among the extras, so they come from the loaded data;
        // dayTime 3 is the picked period while concreteTime keeps the loaded times.
        assertEquals("31|报告厅|11|21|7|2024-05-06|3|09:00-11:30|0", q(sent, "classId") + "|" + q(sent, "courseAddr") + "|" + q(sent, "courseId")
                + "|" + q(sent, "joinAppoint") + "|" + q(sent, "tchId") + "|" + q(sent, "time") + "|" + q(sent, "dayTime")
                + "|" + q(sent, "concreteTime") + "|" + q(sent, "status"));
        Intent confirm = started();
        assertEquals(ConfirmDateActivity2.class.getName(), confirm.getComponent().getClassName());
        assertEquals("7", confirm.getStringExtra("teacherid"));
        // Exactly one time entry goes on to the confirm screen.
        assertEquals(1, ((List<?>) confirm.getSerializableExtra("timelist")).size());
        assertTrue(single.isFinishing());
    }

    @Test
    public void batchInviteSendsEveryOfferedCourseAndMovesOnToTheSlots() throws Exception {
        BackendStandIn backend = AppRun.serve("york_batch");
        Activity batch = open(backend, Go2YorkActivity.class, "classId", 31, "teacherId", "7,8", "joinAppoint", "21,22");
        RecordedRequest list = AppRun.first(backend, API + "selectTchAndCourse.do");
        assertEquals("31|7,8|21,22", q(list, "classId") + "|" + q(list, "tchId") + "|" + q(list, "joinAppoint"));
        String rows = AppRun.rows((ListView) batch.findViewById(R.id.lv_york));
        assertTrue(rows, rows.contains("课堂管理\n") && rows.contains("张老师\n") && rows.contains("教学设计\n") && rows.contains("刘老师\n"));
        // Nothing is tapped first: the invite goes out on open, one comma-separated entry per
        // course, and every field keeps the same course order.
        RecordedRequest sent = AppRun.first(backend, API + "courseEdit0723.do");
        assertEquals("301教室,302教室|11,12|21,22|7,8|2024-05-06,2024-05-07|1,2|09:00-11:30,14:00-16:00",
                q(sent, "courseAddr") + "|" + q(sent, "courseId") + "|" + q(sent, "joinAppoint") + "|" + q(sent, "tchId")
                        + "|" + q(sent, "time") + "|" + q(sent, "dayTime") + "|" + q(sent, "concreteTime"));
        Intent confirm = started();
        assertEquals(ConfirmDateActivity2.class.getName(), confirm.getComponent().getClassName());
        // Both course ids go on to the slot screen.
        assertEquals("11,12", confirm.getStringExtra("courseId"));
        assertTrue(batch.isFinishing());
    }

    @Test
    public void projectTicksCoursesOfTwoClassesAndAClassInvitesOnlyItsOwn() throws Exception {
        BackendStandIn backend = AppRun.serve("york_project");
        Activity table = open(backend, NewProjectYorkActiviity.class);
        ExpandableListView classes = (ExpandableListView) table.findViewById(R.id.lv_class_course_table);
        // Flat positions 1 and 3 are the course rows under groups 0 and 1; each is scrolled into
        // view and its child found from the first visible position, as in the first test.
        for (int flat : new int[] {1, 3}) { // group 0, its course, group 1, its course: scrolled to each course
            classes.setSelection(flat);
            AppRun.wait(Duration.ofMillis(100));
            AppRun.tap(classes.getChildAt(flat - classes.getFirstVisiblePosition()).findViewById(R.id.cb_choose));
        }
        // the header of the second class (group 0, its course, group 1)
        classes.performItemClick(classes.getChildAt(0), 2, 0);
        Intent batch = started();
        assertEquals(Go2YorkActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals("32|8|22", batch.getIntExtra("classId", 0) + "|" + batch.getStringExtra("teacherId") + "|" + batch.getStringExtra("joinAppoint"));
    }

    @Test
    public void refusedBookingIsReissuedInAnotherRoomKeepingCourseAndTeacher() throws Exception {
        BackendStandIn backend = AppRun.serve("york_refresh");
        Activity refresh = open(backend, RefreshYorkActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21,
                "className", "三期一班", "status", "0", "flag", 5);
        assertTrue(AppRun.screenText(refresh).contains("张老师"));
        tapAndConfirm(backend, refresh, R.id.change_addr);
        // started() takes the room picker's Intent, and its result goes straight back to the
        // screen.
        shadowOf(refresh).receiveResult(started(), 6, new Intent().putExtra("room", "报告厅"));
        // Tapped directly, not through tapAndConfirm.
        AppRun.tap(refresh.findViewById(R.id.bt_single_york));
        AppRun.settle(backend);

        RecordedRequest sent = AppRun.first(backend, API + "getupdateCourse.do");
        // Course and teacher are absent from the update request, yet the confirm screen below gets
        // both.
        assertEquals("31|报告厅|21|null|null", q(sent, "classId") + "|" + q(sent, "courseAddr") + "|" + q(sent, "joinAppoint")
                + "|" + q(sent, "courseId") + "|" + q(sent, "tchId"));
        Intent confirm = started();
        assertEquals(ConfirmDateActivity2.class.getName(), confirm.getComponent().getClassName());
        assertEquals("11", confirm.getStringExtra("courseId"));
        assertEquals("7", confirm.getStringExtra("teacherid"));
        assertTrue(refresh.isFinishing());
    }

    @Test
    public void confirmedLessonMovedToTheEveningSavesOnlyThatChange() throws Exception {
        BackendStandIn backend = AppRun.serve("york_saved");
        // tchId goes in as an int extra here, and the load request carries it as 7.
        Activity saved = open(backend, YorkSuccessActivity.class, "classId", 31, "courseId", 11, "joinAppoint", 21, "status", "4", "tchId", 7);
        assertEquals("7", q(AppRun.first(backend, API + "infoAllClass0720.do"), "tchId"));
        assertTrue(AppRun.screenText(saved).contains("上午"));
        pickPeriod(backend, saved, 2);
        tapAndConfirm(backend, saved, R.id.bt_single_york);

        RecordedRequest sent = AppRun.first(backend, API + "updateCourseList0725.do");
        // Only the period changed, so the update carries class, dayTime 3 and joinAppoint, and
        // every other field checked is absent.
        assertEquals("31|3|21|null|null|null|null", q(sent, "classId") + "|" + q(sent, "dayTime") + "|" + q(sent, "joinAppoint")
                + "|" + q(sent, "time") + "|" + q(sent, "concreteTime") + "|" + q(sent, "tchId") + "|" + q(sent, "courseAddr"));
        assertTrue(saved.isFinishing());
    }

    @Test
    public void projectPicksTheTeachersFreeSlotAndConfirmsIt() throws Exception {
        BackendStandIn backend = AppRun.serve("york_final");
        Activity pick = open(backend, ProjectFinallyChooseTimeActivity.class, "joinAppoint", 21, "courseId", 11, "tchId", 7, "classId", 31);
        RecordedRequest load = AppRun.first(backend, API + "controllercheckmtime0922.do");
        assertEquals("21|7|31", q(load, "joinAppoint") + "|" + q(load, "tchId") + "|" + q(load, "classId"));
        ListView slots = (ListView) pick.findViewById(R.id.lv_sign_detail);
        String rows = AppRun.rows(slots);
        // A slot that is already taken shows who booked it.
        assertTrue(rows, rows.contains("2024-05-06 上午09:00-11:30\n") && rows.contains("2024-05-07 晚上18:30-20:30\n已经被刘老师约了\n"));

        AppRun.tap(slots.getChildAt(0).findViewById(R.id.cb_time));
        AppRun.tap(pick.findViewById(R.id.bt_beach_york));
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.first(backend, API + "sureTime0723.do");
        // allDay 0, intervallist 1 and the times come from the ticked morning slot.
        assertEquals("0|31|09:00-11:30|11|1|21|7|2024-05-06|1", q(sent, "allDay") + "|" + q(sent, "classId") + "|" + q(sent, "concreteTime")
                + "|" + q(sent, "courseId") + "|" + q(sent, "intervallist") + "|" + q(sent, "joinAppoint") + "|" + q(sent, "tchId")
                + "|" + q(sent, "timelist") + "|" + q(sent, "type"));
        // No result parameter may be sent.
        assertNull(q(sent, "result"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void controllerRefusalSendsTheRoleAndTheCourseInTheirOwnFields() throws Exception {
        BackendStandIn backend = AppRun.serve("york_single");
        Activity times = open(backend, ChooseTimeActivity.class, "joinAppoint", 21, "classIdentify", 3, "courseId", 11);
        AppRun.tap(times.findViewById(R.id.btn_no));
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.first(backend, API + "sureTime.do");
        // Refusal sends type 2, with the role and the course each in its own field.
        assertEquals("3|11|2", q(sent, "classIdentify") + "|" + q(sent, "courseId") + "|" + q(sent, "type"));
    }

    @Test
    public void aRoomSearchWithoutMatchesLeavesTheShownRoomsPickable() throws Exception {
        // A fresh directory serves as the data set, so the room answer can be rewritten during the
        // test.
        Path data = Files.createTempDirectory("rooms");
        Path rooms = Files.createDirectories(data.resolve("mobile/ac/AcCourseController")).resolve("getClassRoom.do.json");
        Files.write(rooms, "{\"success\": 1, \"body\": {\"classRoom\": [{\"courseAddr\": \"301教室\"}]}}".getBytes("UTF-8"));
        BackendStandIn backend = AppRun.serve(data.toString());
        Activity picker = open(backend, ChooseClassRoomActivity.class);
        // After the screen has loaded its one room, the answer becomes an empty list, so the
        // search matches nothing.
        Files.write(rooms, "{\"success\": 1, \"body\": {\"classRoom\": []}}".getBytes("UTF-8"));
        ((EditText) picker.findViewById(R.id.edit_text)).setText("报告厅");
        AppRun.tap(picker.findViewById(R.id.tv_search_class));
        AppRun.settle(backend);
        ListView list = (ListView) picker.findViewById(R.id.lv_york);
        // Row 0 still holds the room loaded first, and clicking it sets the result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("301教室", shadowOf(picker).getResultIntent().getStringExtra("room"));
    }

    @Test
    public void teacherAgreesToAMorningOfferedBesideAnAllDayOneAndItIsSentAsNotAllDay() throws Exception {
        BackendStandIn backend = AppRun.serve("york_choose");
        Activity choose = open(backend, ChooseTimeActvitity.class, "joinAppoint", 21, "courseId", 11, "status", 0, "tchId", 7, "classId", 31);
        ListView times = (ListView) choose.findViewById(R.id.lv_choose_time);
        // The second time offered, a morning beside the all-day one.
        AppRun.tap(times.getChildAt(1).findViewById(R.id.tv_item_choose_sel));
        AppRun.tap(choose.findViewById(R.id.btn_ok));
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.first(backend, API + "sureTime0723.do");
        // allDay is 0 even though an all-day time was offered beside the picked one.
        assertEquals("0|2024-05-07|1|09:00-11:30|1", q(sent, "allDay") + "|" + q(sent, "timelist") + "|" + q(sent, "intervallist")
                + "|" + q(sent, "concreteTime") + "|" + q(sent, "type"));
    }

    @Test
    public void slotsTickedAndOneUntickedSendTheOtherTwoInStep() throws Exception {
        BackendStandIn backend = AppRun.serve("york_batch_slots");
        // The batch screen sends its invite on open and starts the slot screen, which openNext
        // opens.
        open(backend, Go2YorkActivity.class, "classId", 31, "teacherId", "7,8", "joinAppoint", "21,22");
        Activity confirm = AppRun.openNext();
        AppRun.settle(backend);
        ListView slots = (ListView) confirm.findViewById(R.id.lv_confirmdate);
        // Rows 0 and 1 stay ticked while row 2 is ticked and unticked, so only the first two slots
        // are sent, in step across the three fields.
        for (int row : new int[] {0, 1, 2, 2}) { // the third is ticked, then unticked
            AppRun.tap(slots.getChildAt(row).findViewById(R.id.cb_time));
        }
        AppRun.tap(confirm.findViewById(R.id.btn_confirmdate));
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.first(backend, API + "addCourse0723.do");
        assertEquals("2024-05-06,2024-05-07|1,2|09:00-11:30,14:00-16:00", q(sent, "timelist") + "|" + q(sent, "intervallist")
                + "|" + q(sent, "concreteTime"));
    }

    @Test
    public void batchInviteTheServerFailsKeepsTheScreenOpen() throws Exception {
        BackendStandIn backend = AppRun.serve("york_batch_busy");
        Activity batch = open(backend, Go2YorkActivity.class, "classId", 31, "teacherId", "7,8", "joinAppoint", "21,22");
        // Exactly one invite request is made when the screen opens.
        assertEquals(1, AppRun.requests(backend, API + "courseEdit0723.do").size());
        // Nothing was started, and the screen stays open.
        assertNull(started());
        assertFalse(batch.isFinishing());
    }
}
