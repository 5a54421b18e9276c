/*
 * Robolectric tests that open the jobs behind the rows of the 我的 tab against named backend
 * fixtures and check the requests sent, the text shown and where each tap leads. Each test builds
 * a Tab from a fixture name and reaches its screens through Tab and AppRun. It calls AppRun.settle
 * after any step that loads data, so replies are on screen before the asserts. Some tests count
 * requests per path to prove that a step reloaded a list, or that it asked for nothing more;
 * AppRun.close runs after every test.
 */
package com.fenbevan.app.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.message.NewYorkingActivity;
import com.fenbevan.app.ui.find.PlayVideoActivity;
import com.fenbevan.app.ui.myself.ApproverActivity;
import com.fenbevan.app.ui.myself.ApproverDetailActivity;
import com.fenbevan.app.ui.myself.ClassCourseTableActivity;
import com.fenbevan.app.ui.myself.EvaluateActivity;
import com.fenbevan.app.ui.myself.MyCourseActivity;
import com.fenbevan.app.ui.myself.MyCourseEvaResultActivity;
import com.fenbevan.app.ui.myself.MyCourseTableActivity;
import com.fenbevan.app.ui.myself.MyMoneyActivity;
import com.fenbevan.app.ui.myself.NewMyEvaResultActivity;
import com.fenbevan.app.ui.myself.ShowEvaResultActivity;
import com.fenbevan.app.ui.myself.WatchRecordActivity;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** The jobs the 我的 tab's rows open: each one from its row, with the backend's data, as the user sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyselfJobsTest {
    /**
     * Built anew by each test; assertLoads counts requests on its backend, so it must be set
     * before that helper runs.
     */
    private Tab tab;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    /**
     * Switching identity must fill the Session and the shared settings that the booking-progress
     * screen then reads.
     */
    @Test
    public void switchingIdentityFillsTheSessionAndSettingsSoTheBookingProgressShows() throws Exception {
        tab = new Tab("myself_identity");
        tab.main = AppRun.main(tab.backend, R.id.rb_main_myself);
        // The row is looked up among the shown views of the main window, not by a plain
        // findViewById.
        AppRun.tap(Tab.shown(tab.main.getWindow().getDecorView(), R.id.ll_change_identity));
        AppRun.settle(tab.backend);
        RecordedRequest identity = AppRun.last(tab.backend, "/applets/fenbevan/identity");
        // The request carries the user's uuid as a header and isType=true in its query.
        assertEquals("u-1", identity.getHeader("uuid"));
        assertEquals("true", identity.getRequestUrl().queryParameter("isType"));
        // The reply fills the Session with user id 42, type true and class identity 1, and the
        // same values are stored in shared preferences below.
        assertEquals(42, Session.newInstance().user.getUserId());
        assertTrue(Session.newInstance().type && Session.newInstance().fenbevanUser.getClassIdentify() == 1);
        assertEquals(1, SharedPreferencesUtil.get(tab.app, "classIdentify", 0));
        assertEquals(true, SharedPreferencesUtil.get(tab.app, "fenbevan", false));
        assertEquals(true, SharedPreferencesUtil.get(tab.app, "type", false));

        // as TeacherYorkAdapter opens an invitation in progress
        Activity yorking = AppRun.open(new Intent(tab.app, NewYorkingActivity.class).putExtra("classId", 32)
                .putExtra("courseId", 12).putExtra("joinAppoint", 22).putExtra("status", "2").putExtra("tchId", 7));
        AppRun.settle(tab.backend);
        String screen = AppRun.screenText(yorking);
        // The screen must join inviter, invitation text, booked date, send time, class and course
        // from the loaded data.
        assertTrue(screen, Tab.shows(screen, "王主任", "发起约课邀请", "2024-05-06 上午", "05-01 10:00", "三期一班", "课堂管理"));
    }

    /**
     * The table lists both courses. The signed one offers a rating, and sending the rating reloads
     * the table once.
     */
    @Test
    public void courseTableListsCoursesAndASignedOneIsRatedAndTheTableReloads() throws Exception {
        tab = new Tab("myself_course_table");
        Activity table = tab.row(R.id.ll_my_course_table);
        assertEquals(MyCourseTableActivity.class, table.getClass());
        RecordedRequest list = AppRun.requests(tab.backend, "/app/teacher/student/classCourse/list").get(0);
        assertEquals("u-1", list.getHeader("uuid"));
        // The first page asks for start=1 with no limit parameter.
        assertEquals("/app/teacher/student/classCourse/list?start=1", list.getPath());
        String screen = AppRun.screenText(table);
        assertTrue(screen, Tab.shows(screen, "301教室", "2024-05-06", "课堂管理", "已签到", "上午", "09:00-11:30", "评价老师", "张老师")
                && Tab.shows(screen, "302教室", "2024-05-07", "教学设计", "未签到", "下午", "刘老师"));

        // Row 0 is the signed course, whose rating link opens EvaluateActivity.
        AppRun.tap(Tab.row(table, R.id.lv_course_table, 0).findViewById(R.id.tv_show_evaTeacher));
        Activity eva = tab.next();
        assertEquals(EvaluateActivity.class, eva.getClass());
        screen = AppRun.screenText(eva);
        // The course name, teacher and the impression choices are shown, and no confirm text
        // appears on the rating screen.
        assertTrue(screen, screen.contains("课堂管理与沟通") && screen.contains("张老师")
                && screen.contains("氛围活跃，时常互动\n") && screen.contains("重点突出，层次分明\n") && !screen.contains("确定"));
        // Tapping the child at index 3 of the rating bar is what yields fraction 8 in the sent
        // body.
        AppRun.tap(((ViewGroup) eva.findViewById(R.id.rating)).getChildAt(3));
        // Buttons one and three make up the impression "1, 3".
        AppRun.tap(eva.findViewById(R.id.btn_eva_one));
        AppRun.tap(eva.findViewById(R.id.btn_eva_three));
        AppRun.tap(eva.findViewById(R.id.tv_eva_content));
        // The comment is typed into a dialog; its confirm button puts the text into the content
        // sent below.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("讲得清楚");
        AppRun.tap(input.findViewById(R.id.tvConfirm));
        AppRun.tap(eva.findViewById(R.id.bt_send_eav));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(tab.backend);

        RecordedRequest sent = AppRun.requests(tab.backend, "/app/teacher/student/classCourse/evaluate/teacher").get(0);
        // This request sends a JSON body, not form fields.
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals(11, body.getInt("courseid"));
        assertEquals(8, body.getInt("fraction"));
        assertEquals("1, 3", body.getString("impression"));
        assertEquals("讲得清楚", body.getString("content"));
        assertTrue(eva.isFinishing());
        // Two list requests: the first load and the reload after the rating screen closes.
        assertEquals(2, AppRun.requests(tab.backend, "/app/teacher/student/classCourse/list").size());
        // every row of the total is shown, so load-more asks for no further page
        ((SmartRefreshLayout) table.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(tab.backend);
        assertEquals(2, AppRun.requests(tab.backend, "/app/teacher/student/classCourse/list").size());
    }

    /**
     * The course list shows date, time, class, audience, place and the course manager, and the fee
     * figures appear only after a tap.
     */
    @Test
    public void teacherSeesTheirCoursesWithPlaceAndFees() throws Exception {
        tab = new Tab("myself_my_course");
        Activity courses = tab.row(R.id.ll_my_course);
        assertEquals(MyCourseActivity.class, courses.getClass());
        // This list starts at 0 with limit 20, unlike the start=1 pages on the other screens.
        assertEquals("/app/teacher/myCourse/list?start=0&limit=20", AppRun.requests(tab.backend, "/app/teacher/myCourse/list").get(0).getPath());
        String screen = AppRun.screenText(courses);
        // 680.0 must not appear before the course is tapped.
        assertTrue(screen, Tab.shows(screen, "2024-04-02", "晚上", "18:30-20:30", "班主任工作坊", "三期一班", "授课人群:班主任", "报告厅", "王项目") && !screen.contains("680.0"));

        // a tap on the course opens its fees
        AppRun.tap(Tab.row(courses, R.id.lv_course_table, 0).findViewById(R.id.ll_tag));
        screen = AppRun.screenText(courses);
        assertTrue(screen, Tab.shows(screen, "王项目", "课酬已发", "800.0", "680.0"));
    }

    /**
     * Money lists month totals first; opening a month loads and shows its courses.
     */
    @Test
    public void moneyShowsMonthsAndAMonthOpensItsCourses() throws Exception {
        tab = new Tab("myself_money");
        Activity money = tab.row(R.id.ll_money);
        assertEquals(MyMoneyActivity.class, money.getClass());
        assertEquals("/app/teacher/myAlreadyCourse/list?start=1&limit=20", AppRun.requests(tab.backend, "/app/teacher/myAlreadyCourse/list").get(0).getPath());
        String screen = AppRun.screenText(money);
        // Only the month and its amounts show before a month is opened, so no course name is on
        // screen.
        assertTrue(screen, Tab.shows(screen, "1360", "1600", "2024-04") && !screen.contains("工作坊"));

        ExpandableListView months = (ExpandableListView) money.findViewById(R.id.lv_class_course_table);
        // Clicking group 0 asks for that month's courses, which the settle delivers.
        months.performItemClick(months.getChildAt(0), 0, 0);
        AppRun.settle(tab.backend);
        screen = AppRun.screenText(money);
        assertTrue(screen, Tab.shows(screen, "三期一班", "2024-04-02", "工作坊", "王项目", "680", "800")
                && Tab.shows(screen, "三期二班", "2024-04-09", "课例研讨", "李项目"));
    }

    /**
     * Each class shows one course and a 更多 entry; tapping it shows the rest, and a course's rating
     * link opens its evaluation.
     */
    @Test
    public void classTableShowsTwoCoursesAClassOpensTheRestAndACourseItsEvaluation() throws Exception {
        tab = new Tab("myself_class_table");
        Activity table = tab.row(R.id.ll_class_course_table);
        assertEquals(ClassCourseTableActivity.class, table.getClass());
        assertEquals("u-1", AppRun.requests(tab.backend, "/app/teacher/cce/classes/list").get(0).getHeader("uuid"));
        String screen = AppRun.screenText(table);
        // 教学设计 is the second course of the class, so it must be absent until rl_next is tapped.
        assertTrue(screen, Tab.shows(screen, "三期一班", "301教室", "2024-05-06", "课堂管理", "上午", "09:00-11:30", "张老师", "操场")
                && screen.contains("更多") && !screen.contains("教学设计"));

        ExpandableListView classes = (ExpandableListView) table.findViewById(R.id.lv_class_course_table);
        // The last child in view is the one holding rl_next.
        AppRun.tap(classes.getChildAt(classes.getChildCount() - 1).findViewById(R.id.rl_next));
        screen = AppRun.screenText(table);
        assertTrue(screen, Tab.shows(screen, "302教室", "2024-05-07", "教学设计", "全天", "09:00-17:00", "刘老师"));

        // Child 1 is a course row. The started intent must carry the course id 31, teacher id 7
        // and the course name.
        AppRun.tap(classes.getChildAt(1).findViewById(R.id.tv_show_pingjia));
        Intent eva = shadowOf(tab.app).getNextStartedActivity();
        assertEquals(ShowEvaResultActivity.class.getName(), eva.getComponent().getClassName());
        assertEquals(31, eva.getIntExtra("id", 0));
        assertEquals(7, eva.getIntExtra("tchId", 0));
        assertEquals("课堂管理", eva.getStringExtra("courseName"));
        // tv_search_class sends no further class-list request, so the count stays at 1.
        AppRun.tap(table.findViewById(R.id.tv_search_class));
        assertEquals(1, AppRun.requests(tab.backend, "/app/teacher/cce/classes/list").size());
    }

    /**
     * The approver opens a pending item from its list and agrees to it; the detail and all three
     * lists are then fetched again.
     */
    @Test
    public void approverOpensAPendingItemAndAgreesToIt() throws Exception {
        tab = new Tab("myself_approve");
        Activity approver = tab.row(R.id.ll_approve);
        assertEquals(ApproverActivity.class, approver.getClass());
        // Choosing the pending list asks for start=1 and limit 20.
        AppRun.tap(approver.findViewById(R.id.rl_wait_for_approval));
        assertEquals("/app/teacher/cce/approval/pending?start=1&limit=20", AppRun.requests(tab.backend, "/app/teacher/cce/approval/pending").get(0).getPath());
        String screen = AppRun.screenText(approver);
        assertTrue(screen, Tab.shows(screen, "二次审批", "三期一班", "王项目", "13800000001", "05-06 10:00", "待审批"));
        // each list shows all of its total, so load-more asks for no further page
        for (int list : new int[] {R.id.rl_finish_approval, R.id.rl_message_notice, R.id.rl_wait_for_approval}) {
            AppRun.tap(approver.findViewById(list));
            ((SmartRefreshLayout) Tab.shown(approver.getWindow().getDecorView(), R.id.id_swipe_ly)).autoLoadMore();
            AppRun.settle(tab.backend);
        }
        // One request per list: load-more added none.
        assertLoads(1);

        // The pending row's button opens the detail for id 41.
        AppRun.tap(Tab.row(approver, R.id.lv_approval, 0).findViewById(R.id.tv_wait_for_apprval));
        Activity detail = tab.next();
        assertEquals(ApproverDetailActivity.class, detail.getClass());
        assertEquals("/app/teacher/cce/approval/info?id=41", AppRun.requests(tab.backend, "/app/teacher/cce/approval/info").get(0).getPath());
        screen = AppRun.screenText(detail);
        assertTrue(screen, Tab.shows(screen, "王项目", "请审批", "05-06 10:00", "赵主任", "未审批", "课堂管理", "张老师", "同意", "不同意"));

        // Agreeing posts id 402, taken from the loaded detail and not the 41 in the path, with
        // status 1.
        AppRun.tap(detail.findViewById(R.id.tv_agree));
        AppRun.settle(tab.backend);
        JSONObject body = new JSONObject(AppRun.requests(tab.backend, "/app/teacher/cce/approval/info/save").get(0).getBody().readUtf8());
        assertEquals(402, body.getInt("id"));
        assertEquals(1, body.getInt("status"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // The trailing ? keeps info/save out of the count, so 2 means the detail itself was
        // fetched again after saving.
        assertEquals(2, AppRun.requests(tab.backend, "/app/teacher/cce/approval/info?").size());
        // All three lists were fetched a second time after the approval.
        assertLoads(2);
    }

    /** How often the pending, finished and notice lists of the approver screen were asked for. */
    private void assertLoads(int times) {
        // Each name ends with ? like the info? count above, so only requests with a query under
        // that name are counted.
        for (String list : new String[] {"pending?", "already?", "message?"}) {
            assertEquals(list, times, AppRun.requests(tab.backend, "/app/teacher/cce/approval/" + list).size());
        }
    }

    /**
     * The rating summary shows first; the course tab pages through its list and a row opens that
     * course's result.
     */
    @Test
    public void teacherSeesTheirRatingsThenTheirCoursesAndOpensOne() throws Exception {
        tab = new Tab("myself_eva");
        Activity eva = tab.row(R.id.ll_my_eva);
        assertEquals(NewMyEvaResultActivity.class, eva.getClass());
        assertEquals("/app/teacher/common/evaluate/comment?start=1&limit=20", AppRun.requests(tab.backend, "/app/teacher/common/evaluate/comment").get(0).getPath());
        String screen = AppRun.screenText(eva);
        // Impression counts, comments, the score and the teaching and rating totals all come from
        // the comment reply.
        assertTrue(screen, Tab.shows(screen, "氛围活跃，时常互动", "3人") && Tab.shows(screen, "讲得清楚") && Tab.shows(screen, "8.5")
                && screen.contains("共授课12次,服务学生340人次") && screen.contains("用户评论  (1)") && screen.contains("7人评分  (满分10分)"));

        // Switching to the course tab asks for start=1 and limit 20.
        AppRun.tap(eva.findViewById(R.id.ly_menu_live));
        assertEquals("/app/teacher/myEvaluate/list?start=1&limit=20", AppRun.requests(tab.backend, "/app/teacher/myEvaluate/list").get(0).getPath());
        screen = AppRun.screenText(eva);
        assertTrue(screen, Tab.shows(screen, "2024-05-06", "课堂管理", "评估得分:8.5分"));
        // 21 in all: page 2 joins the rows shown, then no further page is asked for
        SmartRefreshLayout fresh = (SmartRefreshLayout) Tab.shown(eva.getWindow().getDecorView(), R.id.fresh);
        fresh.autoLoadMore();
        AppRun.settle(tab.backend);
        fresh.autoLoadMore();
        AppRun.settle(tab.backend);
        // Only the first load-more sent a request; the second asked for nothing.
        assertEquals(2, AppRun.requests(tab.backend, "/app/teacher/myEvaluate/list").size());
        assertEquals(2, ((ListView) Tab.shown(eva.getWindow().getDecorView(), R.id.lv_course_table)).getCount());
        // The row's detail link starts MyCourseEvaResultActivity with courseId 31.
        AppRun.tap(Tab.row(eva, R.id.lv_course_table, 0).findViewById(R.id.eva_detail));
        Intent course = shadowOf(tab.app).getNextStartedActivity();
        assertEquals(MyCourseEvaResultActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(31, course.getIntExtra("courseId", 0));
    }

    /**
     * Tapping a watched course starts the player with its id and title, and clearing sends a
     * delete for user 42.
     */
    @Test
    public void aWatchedCourseOpensItsPlayerAndTheHistoryIsClearedForTheUser() throws Exception {
        tab = new Tab("myself_watch");
        Activity watch = tab.row(R.id.ll_watch);
        assertEquals(WatchRecordActivity.class, watch.getClass());
        RecyclerView list = (RecyclerView) watch.findViewById(R.id.iRecyclerView);
        // The text is found first, and then the loop climbs to the direct child of the
        // RecyclerView, the item view that takes the tap.
        View course = AppRun.find(list, "如何上好一堂公开课");
        while (course.getParent() != list) {
            course = (View) course.getParent();
        }
        AppRun.tap(course);
        Intent play = shadowOf(tab.app).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // ccrid 5 is the course id from the served history.
        assertEquals(5, play.getIntExtra("ccrid", 0));
        assertEquals("如何上好一堂公开课", play.getStringExtra("tv_title"));

        AppRun.tap(AppRun.find(watch.getWindow().getDecorView(), "清空"));
        AppRun.settle(tab.backend);
        // The delete goes out as a query with the user id 42 that the fixture's login gives.
        assertEquals("/mobile/cw/CoursewareHandleController/deleteHistory.do?userid=42", AppRun.last(tab.backend, "/mobile/cw/CoursewareHandleController/deleteHistory").getPath());
    }
}
