/*
 * Tests the teacher calendar flow: the month view, the day detail with its reminder checkboxes,
 * and the screen for adding an entry. Each test loads a named response set through backend, which
 * also stores uuid u-1 so requests can be checked for that header. Screens are opened directly or
 * reached from the main activity. After each action that calls the server, settle runs before
 * requests are counted by path, and reloads show as rising counts. Results between the detail and
 * add screens are handed over with receiveResult.
 */
package com.fenbevan.app.calendar;

import static com.fenbevan.app.AppRun.requests;
import static com.fenbevan.app.AppRun.rows;
import static com.fenbevan.app.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.home.TeacherResDetailActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.myself.MyMoneyActivity;
import com.fenbevan.app.ui.view.teachercalendarview.NewTeacherCalendarViewDetailActivity;
import com.fenbevan.app.ui.view.teachercalendarview.TeacherCalendarViewActivity;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The teacher's month calendar (J3), its day detail with reminder slots (J4) and adding an entry (J5).
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherCalendarTest {
    /**
     * The four server paths the counts and bodies below are taken from: month list, day info,
     * reminder save and entry add.
     */
    private static final String LIST = "/app/teacher/common/mySchedule/list";
    private static final String INFO = "/app/teacher/common/mySchedule/info";
    private static final String SAVE = "/app/teacher/common/mySchedule/save";
    private static final String ADD = "/app/teacher/common/myScheduleInfo/save";

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    /**
     * The uuid is saved after serving so the screens' requests carry it in their uuid header.
     */
    private void backend(String name) throws Exception {
        backend = AppRun.serve(name);
        SharedPreferencesUtil.put(app, "uuid", "u-1");
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void monthGridMarksPaidAndEventDaysWithYearPickerTodayAndRefresh() throws Exception {
        backend("teacher_calendar");
        Activity main = AppRun.open(new Intent(app, NewMainActivity.class));
        // The calendar is reached as a user would: Myself tab, settle for its loading, then the
        // schedule row.
        main.findViewById(R.id.rb_main_myself).performClick();
        AppRun.settle(backend);
        main.findViewById(R.id.ll_schedule).performClick();
        Activity calendar = AppRun.openNext();
        assertEquals(TeacherCalendarViewActivity.class, calendar.getClass());
        AppRun.settle(backend);
        // The first month-list request carries the saved uuid.
        assertEquals("u-1", requests(backend, LIST).get(0).getHeader("uuid"));

        // the year picker: back to 2024, then March
        TextView header = (TextView) calendar.findViewById(R.id.tv_month_day);
        CalendarView grid = (CalendarView) calendar.findViewById(R.id.calendarView);
        // Tapping the header opens the year picker.
        header.performClick();
        // Pages back until the header reads 2024; the bound of 100 ends the loop if that year
        // never shows.
        for (int i = 0; i < 100 && !"2024".equals(header.getText().toString()); i++) {
            find(grid, "<").performClick();
        }
        find(grid, "3月").performClick();
        // Choosing March puts the header on its first day and the year field on 2024.
        assertEquals("3月1日", header.getText().toString());
        assertEquals("2024", ((TextView) calendar.findViewById(R.id.tv_year)).getText().toString());
        String screen = AppRun.screenText(calendar);
        // In March 2024 day 5 carries the paid mark and day 12 the event mark, both from this
        // set's list response.
        assertTrue(screen, screen.contains("5\n钱") && screen.contains("12\n事"));
        // Picking a month starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // today
        calendar.findViewById(R.id.fl_current).performClick();
        assertEquals(grid.getCurMonth() + "月" + grid.getCurDay() + "日", header.getText().toString());
        assertFalse(AppRun.screenText(calendar).contains("钱"));

        // A "refresh" broadcast makes the month reload, so the list has now been asked for twice.
        ReceiverUtils.sendBroadcast(app, new Intent("refresh"));
        AppRun.settle(backend);
        assertEquals(2, requests(backend, LIST).size());
    }

    @Test
    public void dayDetailShowsItsRowsAndATickedReminderIsSavedAndRefreshesTheMonth() throws Exception {
        backend("teacher_calendar");
        Activity calendar = AppRun.open(new Intent(app, TeacherCalendarViewActivity.class));
        AppRun.settle(backend);
        CalendarView grid = (CalendarView) calendar.findViewById(R.id.calendarView);
        // With no paging, a tap on day 5 opens the detail for the 5th of the current month.
        find(grid, "5").performClick();
        Activity detail = AppRun.openNext();
        // The expected date is year, zero-padded month, then 05.
        String time = String.format("%d-%02d-05", grid.getCurYear(), grid.getCurMonth());
        assertEquals(time, detail.getIntent().getStringExtra("time"));
        AppRun.settle(backend);
        // The detail asks for info with the date as its only query parameter.
        assertEquals(INFO + "?date=" + time, requests(backend, INFO).get(0).getPath());
        assertTrue(AppRun.screenText(detail).startsWith(time + "\n"));
        // The summary row shows a date and a count from this response set.
        assertEquals("2024-03-05\n1\n", AppRun.text(detail.findViewById(R.id.ll_kc_detail)));
        assertEquals("我的日程\n时间:\n09:30\n事件:\n开会\n管理学\n2024-03-05下午14:00-16:00\n301教室\n李老师\n",
                rows((ListView) detail.findViewById(R.id.lv_calendar)));

        // the server's slot is ticked without being sent back; the user's tick sends all ticked slots
        CheckBox cb2 = (CheckBox) detail.findViewById(R.id.cb2);
        // The server's slot is shown ticked, and nothing has been saved yet.
        assertTrue(cb2.isChecked());
        assertEquals(0, requests(backend, SAVE).size());
        // press marks the box pressed around the click, as a user's tap would.
        press((CheckBox) detail.findViewById(R.id.cb3));
        AppRun.settle(backend);
        RecordedRequest save = requests(backend, SAVE).get(0);
        assertEquals("u-1", save.getHeader("uuid"));
        Map<?, ?> body = new Gson().fromJson(save.getBody().readUtf8(), Map.class);
        assertEquals(time, body.get("date"));
        // times joins every ticked slot with commas: the server's 2 plus the new 3.
        assertEquals("2,3", body.get("times"));
        // Saving also reloads the month list, making two list requests.
        assertEquals(2, requests(backend, LIST).size());

        detail.findViewById(R.id.ll_kc_detail).performClick();
        // The summary row opens MyMoneyActivity.
        assertEquals(MyMoneyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingAnEntrySendsItAndReturns888SoTheDayReloads() throws Exception {
        backend("teacher_calendar");
        Activity detail = AppRun.open(new Intent(app, NewTeacherCalendarViewDetailActivity.class).putExtra("time", "2024-03-05"));
        AppRun.settle(backend);
        detail.findViewById(R.id.ly_title_rightbutton).performClick();
        // The add screen is started for a result and gets the day as dayTime.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("2024-03-05", asked.intent.getStringExtra("dayTime"));
        Activity add = AppRun.open(asked.intent);

        // Title and address each open an input dialog that answer fills and confirms.
        add.findViewById(R.id.ll_add_calendar_title).performClick();
        answer("教研会");
        add.findViewById(R.id.ll_add_calendar_address).performClick();
        answer("302室");
        ((EditText) add.findViewById(R.id.et_add_calendar_hour)).setText("9");
        ((EditText) add.findViewById(R.id.et_add_calendar_minute)).setText("05");
        ((EditText) add.findViewById(R.id.et_add_calendar_desc)).setText("带教案");
        // Finish sends hour and minute joined as 9:05, the minute keeping its leading zero, with
        // the other fields under name, place and remarks.
        add.findViewById(R.id.tvFinish).performClick();
        AppRun.settle(backend);

        RecordedRequest sent = requests(backend, ADD).get(0);
        assertEquals("u-1", sent.getHeader("uuid"));
        // Both sides are parsed to maps so key order and quoting don't matter.
        assertEquals(new Gson().fromJson("{date:'2024-03-05',times:'9:05',name:'教研会',place:'302室',remarks:'带教案'}", Map.class),
                new Gson().fromJson(sent.getBody().readUtf8(), Map.class));
        // The add screen sets result 888 and finishes.
        assertEquals(888, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        // The add screen's own code and intent are handed back to the detail screen, whose reload
        // shows as a second info request.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRun.settle(backend);
        assertEquals(2, requests(backend, INFO).size());
    }

    @Test
    public void slotListsFromTheServerAreTickedAndUntickingSendsTheRest() throws Exception {
        backend("teacher_calendar_slots");
        Activity detail = AppRun.open(new Intent(app, NewTeacherCalendarViewDetailActivity.class).putExtra("time", "2024-03-06"));
        AppRun.settle(backend);
        CheckBox cb1 = (CheckBox) detail.findViewById(R.id.cb1);
        // Both slots in this set's list come back ticked, and nothing is saved for them.
        assertTrue(cb1.isChecked() && ((CheckBox) detail.findViewById(R.id.cb3)).isChecked());
        assertEquals(0, requests(backend, SAVE).size());
        // no courses counted: no summary row; no info list: the course rows alone
        assertEquals(View.GONE, detail.findViewById(R.id.ll_kc_detail).getVisibility());
        assertEquals("财务管理\n2024-03-06全天09:00-17:00\n205教室\n赵老师\n",
                rows((ListView) detail.findViewById(R.id.lv_calendar)));

        // Unticking cb1 saves the remaining tick, 3 alone.
        press(cb1);
        AppRun.settle(backend);
        assertEquals("3", new Gson().fromJson(requests(backend, SAVE).get(0).getBody().readUtf8(), Map.class).get("times"));
    }

    @Test
    public void anEntryNeedsItsTimeAndTitle() throws Exception {
        backend("teacher_calendar");
        // The add screen is opened on its own, with only dayTime.
        Activity add = AppRun.open(new Intent(app, com.fenbevan.app.ui.view.calendarview.AddCalendarDetailActivity.class)
                .putExtra("dayTime", "2024-03-05"));
        ((EditText) add.findViewById(R.id.et_add_calendar_minute)).setText("");
        // With the minute emptied, finish stops at the time check.
        add.findViewById(R.id.tvFinish).performClick();
        assertEquals("请填写时间", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work before the next edit and tap.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.et_add_calendar_minute)).setText("30");
        add.findViewById(R.id.tvFinish).performClick();
        // Once the time is filled, the missing name is reported next.
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
        AppRun.settle(backend);
        // Neither refusal reaches the add endpoint, and the screen stays open.
        assertEquals(0, requests(backend, ADD).size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aTeachersDatesAnsweredAfterTheScreenWasLeftAreDropped() throws Exception {
        backend("teacher_calendar_teacher");
        // the stand-in answers nothing until it may record the requests: after the screen is left
        synchronized (backend.requests) {
            // The whole lifecycle, setup through destroy, runs while the requests lock is held.
            Robolectric.buildActivity(TeacherResDetailActivity.class, new Intent(app, TeacherResDetailActivity.class).putExtra("id", 7))
                    .setup().pause().stop().destroy();
        }
        // After the lock is released the request is recorded and answered; the test checks that it
        // went out with id 7 and that handling the late answer throws nothing.
        AppRun.settle(backend);
        assertEquals("/app/teacher/common/teachers/schedule/list?id=7", requests(backend, "/app/teacher/common/teachers/schedule/list").get(0).getPath());
    }

    /** A tap by the user on a box. */
    private static void press(CheckBox box) {
        // Pressed is set before the click and cleared after it.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** Types the text into the input dialog just opened and confirms it. */
    private static void answer(String text) {
        // Relies on the tap having just shown this dialog, since getLatestDialog takes the newest
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etLocationContent)).setText(text);
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Idling lets the confirm's work reach the add screen before the next field is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
