package com.fenbevan.app.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.myself.ClassCourseTableActivity;
import com.fenbevan.app.ui.myself.EvaluateActivity;
import com.fenbevan.app.ui.myself.MyCourseActivity;
import com.fenbevan.app.ui.myself.MyMoneyActivity;
import com.fenbevan.app.ui.myself.ShowEvaResultActivity;
import com.fenbevan.app.ui.myself.MyCourseTableActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** The jobs the 我的 tab's rows open: each one from its row, with the backend's data, as the user sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyselfJobsTest {
    private Tab tab;

    @After
    public void tearDown() throws Exception {
        tab.close();
    }

    @Test
    public void courseTableListsCoursesAndASignedOneIsRatedAndTheTableReloads() throws Exception {
        tab = new Tab("myself_course_table");
        Activity table = tab.row(R.id.ll_my_course_table);
        assertEquals(MyCourseTableActivity.class, table.getClass());
        RecordedRequest list = tab.requests("/app/teacher/student/classCourse/list").get(0);
        assertEquals("u-1", list.getHeader("uuid"));
        assertEquals("/app/teacher/student/classCourse/list?start=1", list.getPath());
        String screen = AppRun.screenText(table);
        assertTrue(screen, Tab.shows(screen, "301教室", "2024-05-06", "课堂管理", "已签到", "上午", "09:00-11:30", "评价老师", "张老师")
                && Tab.shows(screen, "302教室", "2024-05-07", "教学设计", "未签到", "下午", "刘老师"));

        Tab.tap(row(table, R.id.lv_course_table, 0).findViewById(R.id.tv_show_evaTeacher));
        Activity eva = tab.next();
        assertEquals(EvaluateActivity.class, eva.getClass());
        screen = AppRun.screenText(eva);
        assertTrue(screen, screen.contains("课堂管理与沟通") && screen.contains("张老师"));
        Tab.tap(((ViewGroup) eva.findViewById(R.id.rating)).getChildAt(3));
        Tab.tap(eva.findViewById(R.id.btn_eva_one));
        Tab.tap(eva.findViewById(R.id.btn_eva_three));
        Tab.tap(eva.findViewById(R.id.tv_eva_content));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("讲得清楚");
        Tab.tap(input.findViewById(R.id.tvConfirm));
        Tab.tap(eva.findViewById(R.id.bt_send_eav));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(tab.backend);

        RecordedRequest sent = tab.requests("/app/teacher/student/classCourse/evaluate/teacher").get(0);
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals(11, body.getInt("courseid"));
        assertEquals(8, body.getInt("fraction"));
        assertEquals("1, 3", body.getString("impression"));
        assertEquals("讲得清楚", body.getString("content"));
        assertTrue(eva.isFinishing());
        assertEquals(2, tab.requests("/app/teacher/student/classCourse/list").size());
    }

    @Test
    public void teacherSeesTheirCoursesWithPlaceAndFees() throws Exception {
        tab = new Tab("myself_my_course");
        Activity courses = tab.row(R.id.ll_my_course);
        assertEquals(MyCourseActivity.class, courses.getClass());
        assertEquals("/app/teacher/myCourse/list?start=0&limit=20", tab.requests("/app/teacher/myCourse/list").get(0).getPath());
        String screen = AppRun.screenText(courses);
        assertTrue(screen, Tab.shows(screen, "报告厅", "三期一班", "2024-04-02", "班主任工作坊", "授课人群:班主任", "王项目", "晚上", "18:30-20:30", "680.0", "800.0"));
    }

    @Test
    public void moneyShowsMonthsAndAMonthOpensItsCourses() throws Exception {
        tab = new Tab("myself_money");
        Activity money = tab.row(R.id.ll_money);
        assertEquals(MyMoneyActivity.class, money.getClass());
        assertEquals("/app/teacher/myAlreadyCourse/list?start=1&limit=20", tab.requests("/app/teacher/myAlreadyCourse/list").get(0).getPath());
        String screen = AppRun.screenText(money);
        assertTrue(screen, Tab.shows(screen, "1360", "1600", "2024-04") && !screen.contains("工作坊"));

        ExpandableListView months = (ExpandableListView) money.findViewById(R.id.lv_class_course_table);
        months.performItemClick(months.getChildAt(0), 0, 0);
        AppRun.settle(tab.backend);
        screen = AppRun.screenText(money);
        assertTrue(screen, Tab.shows(screen, "三期一班", "2024-04-02", "工作坊", "王项目", "680", "800")
                && Tab.shows(screen, "三期二班", "2024-04-09", "课例研讨", "李项目"));
    }

    @Test
    public void classTableShowsTwoCoursesAClassOpensTheRestAndACourseItsEvaluation() throws Exception {
        tab = new Tab("myself_class_table");
        Activity table = tab.row(R.id.ll_class_course_table);
        assertEquals(ClassCourseTableActivity.class, table.getClass());
        assertEquals("u-1", tab.requests("/app/teacher/cce/classes/list").get(0).getHeader("uuid"));
        String screen = AppRun.screenText(table);
        assertTrue(screen, Tab.shows(screen, "三期一班", "301教室", "2024-05-06", "课堂管理", "上午", "09:00-11:30", "张老师", "操场")
                && screen.contains("更多") && !screen.contains("教学设计"));

        ExpandableListView classes = (ExpandableListView) table.findViewById(R.id.lv_class_course_table);
        Tab.tap(classes.getChildAt(classes.getChildCount() - 1).findViewById(R.id.rl_next));
        screen = AppRun.screenText(table);
        assertTrue(screen, Tab.shows(screen, "302教室", "2024-05-07", "教学设计", "全天", "09:00-17:00", "刘老师"));

        Tab.tap(classes.getChildAt(1).findViewById(R.id.tv_show_pingjia));
        Intent eva = shadowOf(tab.app).getNextStartedActivity();
        assertEquals(ShowEvaResultActivity.class.getName(), eva.getComponent().getClassName());
        assertEquals(31, eva.getIntExtra("id", 0));
        assertEquals(7, eva.getIntExtra("tchId", 0));
        assertEquals("课堂管理", eva.getStringExtra("courseName"));
    }

    /** The row view the list shows at the given position. */
    static View row(Activity screen, int list, int position) {
        ListView lv = (ListView) screen.findViewById(list);
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }
}
