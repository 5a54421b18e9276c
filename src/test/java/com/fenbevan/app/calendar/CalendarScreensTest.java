/*
 * Opens the calendar screens other than the teacher calendar straight from hand-built Intents and
 * checks what each shows and starts. The list screens get their rows as Serializable extras, which
 * list builds from JSON through Gson into ArrayLists of the app's bean types. A tap on a row is
 * followed by AppRun.openNext to pick up the detail activity it started. Only the own-plan test
 * uses a backend; the others render from extras alone.
 */
package com.fenbevan.app.calendar;

import static com.fenbevan.app.AppRun.requests;
import static com.fenbevan.app.AppRun.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewScheduleBean;
import com.fenbevan.app.ui.myself.CalendarDetailActivity;
import com.fenbevan.app.ui.view.calendarview.AddCalendarDetailActivity;
import com.fenbevan.app.ui.view.calendarview.ClassScheduleActivity;
import com.fenbevan.app.ui.view.calendarview.MyMoneyScheduleActivity;
import com.fenbevan.app.ui.view.calendarview.MyScheduleActivity;
import com.fenbevan.app.ui.view.calendarview.NewCalendarActivity;
import com.fenbevan.app.ui.view.calendarview.RemedialScheduleActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import backend.BackendStandIn;

/**
 * The other calendar screens of ui/view/calendarview (J6), opened from the Intents they read.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {
    /**
     * Robolectric's application, used as the Context for each Intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned only by the test that needs server answers.
     */
    private BackendStandIn backend;

    /**
     * Runs after each test, failed ones included, so AppRun can release what the test opened.
     */
    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void monthCalendarShowsTheMonthAndALongPressedDay() {
        Activity activity = AppRun.open(new Intent(app, NewCalendarActivity.class));
        Calendar day = Calendar.getInstance();
        String screen = AppRun.screenText(activity);
        // The header is the title, the back arrow, then year and month; Calendar.MONTH counts from
        // zero, so March gives 2 + 1 = 3.
        assertTrue(screen, screen.startsWith("日程表\n<\n" + day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月\n"));

        // The expected toast is the 15th of the current month in the default locale's date format.
        day.set(Calendar.DAY_OF_MONTH, 15);
        // find locates the "15" cell inside calendarView; its parent is the grid that receives the
        // touch.
        GridView grid = (GridView) AppRun.find(activity.findViewById(R.id.calendarView), "15").getParent();
        View cell = AppRun.find(grid, "15");
        long down = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, one pixel inside the cell, and never released, so the grid
        // sees a long press rather than a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cell.getLeft() + 1, cell.getTop() + 1, 0));
        // The wait must pass both the tap timeout and the long-press timeout; the extra 100 ms is
        // slack.
        AppRun.wait(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100));
        assertEquals(DateFormat.getDateInstance().format(day.getTime()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseListsOpenTheTappedCourse() {
        // intervals picks the part of day shown on each row: 1 shows 上午 and 3 shows 晚上, as the row
        // assertion checks.
        String json = "[{courseName:'管理学',dayTime:'2024-03-05',intervals:1},{courseName:'会计学',dayTime:'2024-03-06',intervals:3}]";
        Intent classes = new Intent(app, ClassScheduleActivity.class).putExtra("coursesList",
                list(json, new TypeToken<ArrayList<NewScheduleBean.BodyBean.CoursesBean>>() { }));
        Intent remedial = new Intent(app, RemedialScheduleActivity.class).putExtra("makeCoursesDe",
                list(json, new TypeToken<ArrayList<NewScheduleBean.BodyBean.MakeCoursesDeBean>>() { }));
        // Both screens take the same JSON under different extra keys and bean types, and must
        // render and open rows alike.
        for (Intent intent : new Intent[]{classes, remedial}) {
            Activity activity = AppRun.open(intent);
            ListView list = (ListView) activity.findViewById(R.id.lv_class_schedule);
            assertEquals("上午\n管理学\n晚上\n会计学\n", rows(list));
            // Tapping the second row, position 1, opens CalendarDetailActivity with that course's
            // name, date and part of day.
            list.performItemClick(list.getChildAt(1), 1, 1);
            Activity detail = AppRun.openNext();
            assertEquals(CalendarDetailActivity.class, detail.getClass());
            String screen = AppRun.screenText(detail);
            assertTrue(screen, screen.contains("会计学") && screen.contains("2024-03-06") && screen.contains("晚上"));
        }
        // Only the titles tell the two screens apart.
        assertTrue(AppRun.screenText(AppRun.open(classes)).startsWith("上课日程\n"));
        assertTrue(AppRun.screenText(AppRun.open(remedial)).startsWith("补课日程\n"));
    }

    @Test
    public void ownPlanListOpensAnEntryAndReloadsAfterAnAdd() throws Exception {
        backend = AppRun.serve("my_schedule");
        Activity activity = AppRun.open(new Intent(app, MyScheduleActivity.class).putExtra("currentDate", "2024-03-05")
                .putExtra("ownPlan", list("[{name:'教研会',hour:'9',minute:'05',memo:'带教案'}]",
                        new TypeToken<ArrayList<NewScheduleBean.BodyBean.OwnPlanBean>>() { })));
        ListView list = (ListView) activity.findViewById(R.id.lv_class_schedule);
        assertEquals("教研会\n", rows(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity entry = AppRun.openNext();
        String detail = AppRun.screenText(entry);
        assertTrue(detail, detail.contains("教研会") && detail.contains("带教案") && detail.contains("9") && detail.contains("05"));
        // the entry has no address: the map is not opened
        AppRun.tap(entry.findViewById(R.id.ll_calendar_detail_address));
        // The toast's text is read from its view.
        assertEquals("没有可用地址哦", AppRun.text(ShadowToast.getLatestToast().getView()).trim());
        // No activity, map or otherwise, was started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The right title button asks AddCalendarDetailActivity for a result, passing the current
        // date as dayTime.
        activity.findViewById(R.id.ly_title_rightbutton).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddCalendarDetailActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("2024-03-05", asked.intent.getStringExtra("dayTime"));
        // 888 is the code the add screen returns (see TeacherCalendarTest), and receiving it makes
        // this list reload for the same date.
        shadowOf(activity).receiveResult(asked.intent, 888, new Intent());
        AppRun.settle(backend);
        // Exactly one reload goes to infoTchCourse for 2024-03-05.
        assertTrue(requests(backend, "/mobile/ac/AcCourseController/infoTchCourse.do?tchTime=2024-03-05").size() == 1);
        // The list now shows the server's rows, two entries in this set.
        assertEquals("教研会\n家长会\n", rows(list));
    }

    @Test
    public void teachingPayListShowsDateAndAmounts() {
        Activity activity = AppRun.open(new Intent(app, MyMoneyScheduleActivity.class).putExtra("teachDollar",
                list("[{provideTime:'2024-03-31',beforeDollar:5000,afterDollar:4200}]",
                        new TypeToken<ArrayList<NewScheduleBean.BodyBean.TeachDollarBean>>() { })));
        // The pay screen shows title, date, then the amounts before and after, in that order.
        assertEquals("我的课酬\n2024-03-31\n5000\n4200\n", AppRun.screenText(activity));
    }

    /**
     * Gson builds the concrete ArrayList type from the TypeToken, so the extra is Serializable and
     * its elements are the bean class the screen reads.
     */
    private static Serializable list(String json, TypeToken<? extends ArrayList<?>> type) {
        return new Gson().<ArrayList<?>>fromJson(json, type.getType());
    }
}
