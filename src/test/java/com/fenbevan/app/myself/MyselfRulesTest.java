/*
 * Robolectric tests that drive the app's 我的 screens against a backend whose answers are read from
 * a folder of JSON files, then check the requests it recorded, the toasts, dialogs, started
 * screens and drawn rows. Each test builds a Tab from a named data folder, or from a temporary
 * copy made by copy() when it rewrites answers, so the files under src/test/resources stay
 * unchanged. Rewriting a file only changes answers to requests sent after the write, so each edit
 * is placed just before the load, refresh or search it is meant to feed. The tab field is set anew
 * by every test, and tearDown runs AppRun.close after each one.
 */
package com.fenbevan.app.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.message.MyOrderActivity;
import com.fenbevan.app.ui.myself.ApproverActivity;
import com.fenbevan.app.ui.myself.ApproverDetailActivity;
import com.fenbevan.app.ui.myself.EvaluateActivity;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;
import com.fenbevan.app.ui.myself.MyCourseActivity;
import com.fenbevan.app.ui.myself.MyEvaluationActivity;
import com.fenbevan.app.ui.myself.PDFActivity;
import com.fenbevan.app.ui.myself.ShowApprovalDetalActivity;
import com.fenbevan.app.ui.myself.ShowEvaResultActivity;
import com.fenbevan.app.ui.myself.TeacherNameListActivity;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** The rules and branches the 我的 jobs rest on: roles, row states, required input, searches and pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyselfRulesTest {
    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards, so a copy made by
     * copy() never carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned at the start of every test and read by the helpers; it is never reused from an
     * earlier test.
     */
    private Tab tab;

    /**
     * JUnit runs this after every test, including a failed one, so screens opened by one test do
     * not stay open into the next.
     */
    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void adminThreePicksATeacherFromAPinyinSortedListToSeeTheirCourses() throws Exception {
        tab = new Tab("myself_admin3");
        // Opening 我的 course row with the admin3 data leads to the teacher list, with flag 2,
        // instead of straight to a course list.
        Activity teachers = tab.row(R.id.ll_my_course);
        assertEquals(TeacherNameListActivity.class, teachers.getClass());
        assertEquals(2, teachers.getIntent().getIntExtra("flag", 0));
        String screen = AppRun.screenText(teachers);
        // The names are passed in the order a pinyin sort gives them: Li before Zhang.
        assertTrue(screen, Tab.shows(screen, "李老师", "张老师"));

        ListView list = (ListView) teachers.findViewById(R.id.lv_course_table);
        // Position 1 is the second teacher in the sorted list, and the request must carry that
        // teacher's id. The expected path asks for teacherid=7 from start=0 with limit=20, so the
        // first page starts at 0.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity courses = tab.next();
        assertEquals(MyCourseActivity.class, courses.getClass());
        assertEquals("/app/teacher/myCourse/list?teacherid=7&start=0&limit=20", AppRun.requests(tab.backend, "/app/teacher/myCourse/list").get(0).getPath());
    }

    @Test
    public void courseTableRowsOpenOnlyWhatTheirStateAllows() throws Exception {
        tab = new Tab("myself_course_rows");
        Activity table = tab.row(R.id.ll_my_course_table);
        // Row 0 comes from the data as rated and signed in. Row 1 is unsigned, so the same two
        // buttons must do something else there.
        View rated = Tab.row(table, R.id.lv_course_table, 0);
        View unsigned = Tab.row(table, R.id.lv_course_table, 1);
        assertEquals("查看评估", ((TextView) rated.findViewById(R.id.tv_show_evaTeacher)).getText().toString());
        AppRun.tap(rated.findViewById(R.id.tv_show_evaTeacher));
        // getNextStartedActivity also removes the intent it returns, so each later call sees only
        // activities started after the previous check.
        Intent result = shadowOf(tab.app).getNextStartedActivity();
        assertEquals(ShowEvaResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(13, result.getIntExtra("id", 0));
        assertEquals(7, result.getIntExtra("tchId", 0));
        AppRun.tap(rated.findViewById(R.id.tv_show_kejian));
        Intent pdf = shadowOf(tab.app).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF screen gets the courseware link and the course title as extras; it does not load
        // them itself.
        assertEquals("http://files.example/13.pdf", pdf.getStringExtra("pdfUrl"));
        assertEquals("课例研讨", pdf.getStringExtra("title"));

        AppRun.tap(unsigned.findViewById(R.id.tv_show_evaTeacher));
        assertEquals("对不起,您未签到,不能评价老师", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AppRun.tap(unsigned.findViewById(R.id.tv_show_kejian));
        assertEquals("对不起，该老师未提供课件", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        // Both taps on the unsigned row only show an alert and a toast. Since the two earlier
        // intents were already taken, null here shows neither tap started a screen.
        assertNull(shadowOf(tab.app).getNextStartedActivity());
    }

    @Test
    public void aRatingIsNotSentWithoutStars() throws Exception {
        tab = new Tab("myself_course_rows");
        // The extras match what the course table passes: course id 11 and teacher id 7.
        Activity eva = AppRun.open(new Intent(tab.app, EvaluateActivity.class).putExtra("id", 11).putExtra("tchId", 7));
        // The second choice button is tapped, but no star is set.
        AppRun.tap(eva.findViewById(R.id.btn_eva_two));
        AppRun.tap(eva.findViewById(R.id.bt_send_eav));
        // The send is confirmed in the alert, so the only thing that can stop it is the missing
        // stars.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(tab.backend);
        assertEquals("您的评价会让老师做得更好...", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.requests(tab.backend, "/app/teacher/student/classCourse/evaluate").isEmpty());
        // After being refused the rating, the user stays on the screen and can still add stars.
        assertFalse(eva.isFinishing());
    }

    @Test
    public void onlyTheApproverInTurnMayRefuseAndARefusalNeedsAReason() throws Exception {
        tab = new Tab("myself_refuse");
        // as WaitForApprovalAdapter opens it; only the approver whose turn it is gets the buttons
        Intent intent = new Intent(tab.app, ApproverDetailActivity.class).putExtra("approvjoinId", 42)
                .putExtra("isShow", true).putExtra("isBuShui", true);
        // User id 6 is not the approver whose turn it is in this data, so the detail must be drawn
        // without the agree button text.
        SharedPreferencesUtil.put(tab.app, "cceUserId", 6);
        Activity detail = AppRun.open(intent);
        AppRun.settle(tab.backend);
        assertFalse(AppRun.screenText(detail).contains("同意"));
        // With user id 5 the same intent opens again, now as the approver in turn, so the refuse
        // button can be tapped.
        SharedPreferencesUtil.put(tab.app, "cceUserId", 5);
        detail = AppRun.open(intent);
        AppRun.settle(tab.backend);
        AppRun.tap(detail.findViewById(R.id.tv_disagree));
        Dialog reason = ShadowDialog.getLatestDialog();
        AppRun.tap(reason.findViewById(R.id.tvConfirm));
        // Confirming with an empty reason gives this toast, and no save request is sent.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.requests(tab.backend, "/app/teacher/cce/approval/info/save").isEmpty());

        AppRun.tap(detail.findViewById(R.id.tv_disagree));
        reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etLocationContent)).setText("金额有误");
        AppRun.tap(reason.findViewById(R.id.tvConfirm));
        AppRun.settle(tab.backend);
        JSONObject body = new JSONObject(AppRun.requests(tab.backend, "/app/teacher/cce/approval/info/save").get(0).getBody().readUtf8());
        assertEquals(403, body.getInt("id"));
        // Status 2 is what the save body carries for a refusal here, with the typed reason as its
        // comment.
        assertEquals(2, body.getInt("status"));
        assertEquals("金额有误", body.getString("comment"));
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchAmongPendingApprovalsShowsItsResultsAndClosesTheSpinner() throws Exception {
        tab = new Tab("myself_approve_search");
        Activity approver = AppRun.open(new Intent(tab.app, ApproverActivity.class));
        AppRun.settle(tab.backend);
        View root = approver.getWindow().getDecorView();
        // an empty search asks for text and sends nothing; the next tap cancels
        for (int list : new int[] {R.id.rl_message, R.id.rl_yet, R.id.rl_wait_for_approval}) {
            AppRun.tap(approver.findViewById(list));
            AppRun.tap(Tab.shown(root, R.id.tv_search_class));
            assertEquals("请输入搜索内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
            AppRun.tap(Tab.shown(root, R.id.tv_search_class));
        }
        AppRun.settle(tab.backend);
        // An empty path prefix matches every recorded request. None of them may carry an empty
        // name parameter, so the empty searches above sent nothing.
        for (RecordedRequest sent : AppRun.requests(tab.backend, "")) {
            assertFalse(sent.getPath(), "".equals(sent.getRequestUrl().queryParameter("name")));
        }
        ((EditText) Tab.shown(root, R.id.edit_text)).setText("王项目");
        AppRun.tap(Tab.shown(root, R.id.tv_search_class));
        AppRun.settle(tab.backend);
        // The search is made on the last tab looped over, the pending list, so it must go to the
        // pending path with the typed name.
        assertEquals("王项目", AppRun.last(tab.backend, "/app/teacher/cce/approval/pending").getRequestUrl().queryParameter("name"));
        assertTrue(AppRun.screenText(approver).contains("13800000001"));
        // The loading dialog must be dismissed once the search answer is drawn.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moneyLoadsTheNextMonthsBelowTheOnesShown() throws Exception {
        File data = copy("myself_money_pages");
        tab = new Tab(data.getAbsolutePath());
        Activity money = tab.row(R.id.ll_money);
        // The first page has been drawn by now. Replacing the list file makes the next request for
        // this path answer with page2.json.
        Files.copy(new File(data, "page2.json").toPath(), tab.backend.fileFor("app/teacher/myAlreadyCourse/list").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ((SmartRefreshLayout) money.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(tab.backend);
        // Request 1 is the load-more after the first page. It asks for start 2, so start counts
        // pages from 1 on this list.
        assertEquals("2", AppRun.requests(tab.backend, "/app/teacher/myAlreadyCourse/list").get(1).getRequestUrl().queryParameter("start"));
        String screen = AppRun.screenText(money);
        // Both months must be on screen: the second page's month is added below the first page's
        // instead of replacing it.
        assertTrue(screen, Tab.shows(screen, "2024-04", "2024-03"));
    }

    @Test
    public void courseTableLoadsTheNextPageWhileRowsOfTheTotalAreMissing() throws Exception {
        tab = new Tab(copy("myself_course_table").getAbsolutePath());
        Path list = tab.backend.fileFor("app/teacher/student/classCourse/list").toPath();
        String rows = new String(Files.readAllBytes(list), "UTF-8");
        // an empty first page (暂无数据): a pull-up asks for nothing, then a refresh brings the rows
        Files.write(list, "{\"value\": {\"total\": 0, \"list\": []}}".getBytes("UTF-8"));
        Activity table = tab.row(R.id.ll_my_course_table);
        SmartRefreshLayout fresh = (SmartRefreshLayout) table.findViewById(R.id.fresh);
        fresh.autoLoadMore();
        // The real rows come back with their total raised from 2 to 25, so after the refresh more
        // rows are still owed and a pull-up has a page to fetch.
        Files.write(list, rows.replace("\"total\": 2", "\"total\": 25").getBytes("UTF-8"));
        fresh.autoRefresh();
        AppRun.settle(tab.backend);
        fresh.autoLoadMore();
        AppRun.settle(tab.backend);
        // Requests: 0 is the first load, 1 the refresh, 2 the pull-up with start 2. If the pull-up
        // on the empty page had sent anything, index 2 would be the refresh instead.
        assertEquals("2", AppRun.requests(tab.backend, "/app/teacher/student/classCourse/list").get(2).getRequestUrl().queryParameter("start"));
    }

    @Test
    public void theLastApproverGetsTheLastApproverScreenWhichAsksForAnAmount() throws Exception {
        tab = new Tab("myself_approve");
        // This preference set to true sends the approver to the last-approver detail screen
        // instead of the usual one.
        SharedPreferencesUtil.put(tab.app, "isLastApproval", true);
        Activity approver = AppRun.open(new Intent(tab.app, ApproverActivity.class));
        AppRun.settle(tab.backend);
        AppRun.tap(approver.findViewById(R.id.rl_wait_for_approval));
        // Row 0 of the pending list is the approval with join id 41, and its button must pass that
        // id on.
        AppRun.tap(Tab.row(approver, R.id.lv_approval, 0).findViewById(R.id.tv_wait_for_apprval));
        Activity detail = tab.next();
        assertEquals(LastApproverDetailActivity.class, detail.getClass());
        assertEquals(41, detail.getIntent().getIntExtra("approvjoinId", 0));

        AppRun.tap(detail.findViewById(R.id.tv_money));
        // OK is pressed with the amount field left empty.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        AppRun.settle(tab.backend);
        assertEquals("请输入实发金额", ShadowToast.getTextOfLatestToast());
        // first returns null when no request for the path was recorded, so no actual amount was
        // sent.
        assertNull(AppRun.first(tab.backend, "/app/teacher/cce/approval/update/actual"));
    }

    @Test
    public void aCourseUntickedAmongTheChosenLeavesTheOthersToBeSent() throws Exception {
        tab = new Tab("myself_approval_send");
        Activity approver = AppRun.open(new Intent(tab.app, ApproverActivity.class));
        AppRun.settle(tab.backend);
        AppRun.tap(approver.findViewById(R.id.rl_message));
        ViewGroup row = (ViewGroup) Tab.row(approver, R.id.lv_yet_approve_parent, 0);
        // Expanding the class row fetches its course list, so the tests wait for the backend
        // before choosing courses.
        AppRun.tap(row.findViewById(R.id.iv_raw));
        AppRun.settle(tab.backend);
        AppRun.tap(row.findViewById(R.id.tv_choose_all));
        ListView courses = (ListView) row.findViewById(R.id.lv_approve_child);
        AppRun.rows(courses); // drawn: every chosen course joins the ones to send
        // getView with a null convertView builds a fresh view for position 2, and its checkbox
        // unticks that course after choose-all.
        AppRun.tap(courses.getAdapter().getView(2, null, courses).findViewById(R.id.cb_choose));
        // Only the class row's own children are matched, so a view with the same id inside the
        // nested course list is never tapped by mistake.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getId() == R.id.tv_send_approve) {
                AppRun.tap(row.getChildAt(i));
            }
        }
        AppRun.settle(tab.backend);
        JSONObject body = new JSONObject(AppRun.first(tab.backend, "/app/teacher/cce/approval/send/one/save").getBody().readUtf8());
        // After choose-all and unticking position 2, the body names only course 801 in the class
        // with id 3.
        assertEquals("801", body.getString("courseids"));
        assertEquals(3, body.getInt("classid"));
    }

    /** A copy of the backend data, for a test that changes it. */
    private File copy(String data) throws Exception {
        File copy = folder.newFolder();
        Path from = Paths.get("src/test/resources/backend/" + data);
        // The cast turns the stream's iterator method into an Iterable, so the stream can be used
        // in a for-each loop.
        for (Path file : (Iterable<Path>) Files.walk(from)::iterator) {
            Files.copy(file, copy.toPath().resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        return copy;
    }

    @Test
    public void ordersOfAUserWithNoneSayThereAreNone() throws Exception {
        tab = new Tab("myself_orders_none");
        Activity orders = AppRun.open(new Intent(tab.app, MyOrderActivity.class));
        AppRun.settle(tab.backend);
        // The order list request must carry the uuid header set for the logged-in user in this
        // data.
        assertEquals("u-1", AppRun.first(tab.backend, "/app/course/order/pay/list").getHeader("uuid"));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // An empty order list shows a toast and leaves the screen open.
        assertFalse(orders.isFinishing());
    }

    @Test
    public void aServerErrorOnTheMoneyListClosesTheSpinnerAndLeavesTheScreenOpen() throws Exception {
        File data = copy("myself_money");
        // no list kept: the stand-in answers 404 with no body
        Files.delete(new File(data, "app/teacher/myAlreadyCourse/list.json").toPath());
        tab = new Tab(data.getAbsolutePath());
        Activity money = tab.row(R.id.ll_money);
        // Exactly one request was sent, so the failure is not retried.
        assertEquals(1, AppRun.requests(tab.backend, "/app/teacher/myAlreadyCourse/list").size());
        // The loading dialog is closed even though the answer failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(money.isFinishing());
    }

    @Test
    public void anApprovalWhoseProcessIsNotYetListedStillShowsItsCourses() throws Exception {
        File data = copy("myself_approve");
        Path info = new File(data, "app/teacher/cce/approval/info.json").toPath();
        String detail = new String(Files.readAllBytes(info), "UTF-8");
        // no approver listed yet, and the course type a number, as the server's sample sends it
        Files.write(info, detail.replaceAll("\\[\\{\"id\": 401.*\\}\\],", "[],").replace("\"oneapply\": 800", "\"oneapply\": 800, \"type\": 0")
                .getBytes("UTF-8"));
        tab = new Tab(data.getAbsolutePath());
        Activity approval = AppRun.open(new Intent(tab.app, ApproverDetailActivity.class).putExtra("approvjoinId", 41));
        AppRun.settle(tab.backend);
        String screen = AppRun.screenText(approval);
        // The course and the teacher still show. The approver who was in the removed array must
        // not.
        assertTrue(screen, Tab.shows(screen, "课堂管理", "张老师") && !screen.contains("赵主任"));
    }

    @Test
    public void aClassSearchLoadsItsNextPageWithTheSearchText() throws Exception {
        tab = new Tab(copy("myself_class_table").getAbsolutePath());
        Path list = tab.backend.fileFor("app/teacher/cce/classes/list").toPath();
        String rows = new String(Files.readAllBytes(list), "UTF-8");
        // With one row served and the total raised from 1 to 25, the class list still owes rows
        // after the first page, so a pull-up must ask for more.
        Files.write(list, rows.replace("\"total\": 1", "\"total\": 25").getBytes("UTF-8"));
        Activity table = tab.row(R.id.ll_class_course_table);
        ((EditText) table.findViewById(R.id.edit_text)).setText("三期一班");
        AppRun.tap(table.findViewById(R.id.tv_search_class));
        AppRun.settle(tab.backend);
        ((SmartRefreshLayout) table.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(tab.backend);
        RecordedRequest more = AppRun.last(tab.backend, "/app/teacher/cce/classes/list");
        assertEquals("2", more.getRequestUrl().queryParameter("start"));
        // The pull-up after a search keeps the search text and asks for page 2, instead of the
        // unfiltered list.
        assertEquals("三期一班", more.getRequestUrl().queryParameter("name"));
    }

    @Test
    public void aTeachersCommentsAskForEachPageOnceUpToTheTotal() throws Exception {
        tab = new Tab(copy("myself_eva").getAbsolutePath());
        Path comments = tab.backend.fileFor("app/teacher/common/evaluate/comment").toPath();
        String page = new String(Files.readAllBytes(comments), "UTF-8");
        // A total of 45 is over two pages of 20, so exactly three pages are owed.
        Files.write(comments, page.replace("\"total\": 1", "\"total\": 45").getBytes("UTF-8"));
        // as TeacherNameListActivity opens a teacher's ratings
        MyEvaluationActivity eva = (MyEvaluationActivity) AppRun.open(new Intent(tab.app, MyEvaluationActivity.class).putExtra("userId", "7"));
        AppRun.settle(tab.backend);
        // the scroll view reports the bottom twice before page 2 has come, then once per page
        eva.onScrollBottomListener(true);
        eva.onScrollBottomListener(true);
        AppRun.settle(tab.backend);
        eva.onScrollBottomListener(true);
        AppRun.settle(tab.backend);
        eva.onScrollBottomListener(true);
        AppRun.settle(tab.backend);
        List<RecordedRequest> pages = AppRun.requests(tab.backend, "/app/teacher/common/evaluate/comment");
        // Five bottom reports produce exactly three requests. The repeat before page 2 arrived
        // adds none, and neither does the report after page 3 reached the total. The third request
        // asks for start 3.
        assertEquals(3, pages.size());
        assertEquals("3", pages.get(2).getRequestUrl().queryParameter("start"));
    }

    @Test
    public void aPullForMoreApprovedBeforeTheFirstPageCameTellsThereIsNoMore() throws Exception {
        tab = new Tab("myself_approval_send"); // no approved list: the server answers 404
        Activity approver = AppRun.open(new Intent(tab.app, ApproverActivity.class));
        AppRun.settle(tab.backend);
        AppRun.tap(approver.findViewById(R.id.rl_finish_approval));
        ((SmartRefreshLayout) Tab.shown(approver.getWindow().getDecorView(), R.id.id_swipe_ly)).autoLoadMore();
        AppRun.settle(tab.backend);
        assertEquals("没有更多数据了...", ShadowToast.getTextOfLatestToast());
        // The no-more toast replaces any error, and the approver screen stays open.
        assertFalse(approver.isFinishing());
    }

    @Test
    public void chosenCoursesOfWhichNoneMaySendAreNotSent() throws Exception {
        tab = new Tab(copy("myself_approval_send").getAbsolutePath());
        Path courses = tab.backend.fileFor("app/teacher/cce/approval/send/course/list").toPath();
        // Every course in the list is marked with type false, so choose-all selects only courses
        // that may not be sent.
        Files.write(courses, new String(Files.readAllBytes(courses), "UTF-8").replace("\"type\": true", "\"type\": false").getBytes("UTF-8"));
        Activity approver = AppRun.open(new Intent(tab.app, ApproverActivity.class));
        AppRun.settle(tab.backend);
        AppRun.tap(approver.findViewById(R.id.rl_message));
        ViewGroup row = (ViewGroup) Tab.row(approver, R.id.lv_yet_approve_parent, 0);
        AppRun.tap(row.findViewById(R.id.iv_raw));
        AppRun.settle(tab.backend);
        AppRun.tap(row.findViewById(R.id.tv_choose_all));
        AppRun.rows((ListView) row.findViewById(R.id.lv_approve_child));
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getId() == R.id.tv_send_approve) {
                AppRun.tap(row.getChildAt(i));
            }
        }
        AppRun.settle(tab.backend);
        // No save request is sent when none of the chosen courses may be sent, and the screen
        // stays open.
        assertTrue(AppRun.requests(tab.backend, "/app/teacher/cce/approval/send/one/save").isEmpty());
        assertFalse(approver.isFinishing());
    }

    @Test
    public void aRatingsListAnsweredWithAnErrorSaysThereAreNoneInsteadOfCrashing() throws Exception {
        File data = copy("myself_eva");
        Files.delete(new File(data, "app/teacher/myEvaluate/list.json").toPath());
        tab = new Tab(data.getAbsolutePath());
        Activity eva = tab.row(R.id.ll_my_eva);
        // This menu tab loads the ratings list, which has no answer file in this copy.
        AppRun.tap(eva.findViewById(R.id.ly_menu_live));
        AppRun.settle(tab.backend);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchAmongSentClassesLoadsItsNextPageWithTheSearchText() throws Exception {
        File data = copy("myself_approval_send");
        StringBuilder rows = new StringBuilder();
        // Twenty class rows, ids 1 to 20 and named 三期1班 to 三期20班, form the first page. The total
        // of 25 leaves five more to load.
        for (int i = 1; i <= 20; i++) {
            rows.append(i == 1 ? "" : ", ").append("{\"id\": " + i + ", \"name\": \"三期" + i + "班\", \"notSend\": 0, \"approval\": 0, \"complete\": 1, \"already\": 0}");
        }
        File list = new File(data, "app/teacher/cce/approval/already/send/classTotal/list.json");
        // The already-sent path may not exist in this data folder, so its parent directories are
        // created before the file is written.
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), ("{\"value\": {\"total\": 25, \"list\": [" + rows + "]}}").getBytes("UTF-8"));
        tab = new Tab(data.getAbsolutePath());
        Activity approver = AppRun.open(new Intent(tab.app, ApproverActivity.class));
        AppRun.settle(tab.backend);
        AppRun.tap(approver.findViewById(R.id.rl_yet));
        View root = approver.getWindow().getDecorView();
        ((EditText) Tab.shown(root, R.id.edit_text)).setText("三期");
        AppRun.tap(Tab.shown(root, R.id.tv_search_class));
        AppRun.settle(tab.backend);
        ((SmartRefreshLayout) Tab.shown(root, R.id.yet_fresh)).autoLoadMore();
        AppRun.settle(tab.backend);
        RecordedRequest more = AppRun.last(tab.backend, "/app/teacher/cce/approval/already/send/classTotal/list");
        assertEquals("三期", more.getRequestUrl().queryParameter("name"));
        // The pull-up after the search keeps the name 三期 and asks for page 2.
        assertEquals("2", more.getRequestUrl().queryParameter("start"));
    }

    @Test
    public void aTeacherLoggingInAfterAnAdminOnTheSameScreenOpensTheirOwnCourses() throws Exception {
        File data = copy("myself_admin3");
        tab = new Tab(data.getAbsolutePath());
        // The main screen opens on its 我的 tab, using the admin3 user the tab was built for.
        tab.main = AppRun.main(tab.backend, R.id.rb_main_myself);
        // The who-am-i answer is swapped for the teacher's from the eva data. The login broadcast
        // below then makes the same open screen reload the user.
        Files.copy(Paths.get("src/test/resources/backend/myself_eva/app/course/user/whoami.json"),
                new File(data, "app/course/user/whoami.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
        ReceiverUtils.sendBroadcast(tab.app, new Intent("login"));
        AppRun.settle(tab.backend);
        AppRun.tap(Tab.shown(tab.main.getWindow().getDecorView(), R.id.ll_my_course));
        // For an admin, this row opened the teacher list (see the first test). After the teacher
        // logs in, it must go straight to their own course list.
        assertEquals(MyCourseActivity.class.getName(), shadowOf(tab.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCourseAnsweredWithoutAValueOpensShowingNoEvaluations() throws Exception {
        tab = new Tab(copy("myself_approval_course").getAbsolutePath());
        Files.write(tab.backend.fileFor("app/teacher/cce/approval/query/course/info").toPath(), "{\"value\": null}".getBytes("UTF-8"));
        // as ShowApprovalDetalActivity.startAction opens it
        Activity course = AppRun.open(new Intent(tab.app, ShowApprovalDetalActivity.class).putExtra("courseId", 31));
        AppRun.settle(tab.backend);
        assertEquals(View.GONE, course.findViewById(R.id.cardview).getVisibility());
        assertNull(((ListView) course.findViewById(R.id.general_list)).getAdapter());
        assertFalse(course.isFinishing());
    }

    @Test
    public void aPullUpAfterACourseWithNoEvaluationsShowsTheOnesItBrings() throws Exception {
        tab = new Tab(copy("myself_approval_course").getAbsolutePath());
        Path info = tab.backend.fileFor("app/teacher/cce/approval/query/course/info").toPath();
        String evaluated = new String(Files.readAllBytes(info), "UTF-8");
        Files.write(info, "{\"value\": {\"shortname\": \"课堂管理\"}}".getBytes("UTF-8"));
        Activity course = AppRun.open(new Intent(tab.app, ShowApprovalDetalActivity.class).putExtra("courseId", 31));
        AppRun.settle(tab.backend);
        Files.write(info, evaluated.getBytes("UTF-8"));
        ((SmartRefreshLayout) course.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(tab.backend);
        String rows = AppRun.rows((ListView) course.findViewById(R.id.general_list));
        assertTrue(rows, Tab.shows(rows, "讲得清楚", "李同学"));
    }

    @Test
    public void anApprovedRowDrawnInTheViewOfARejectedOneIsNotRedAndJoinsTheTimeline() throws Exception {
        tab = new Tab("myself_approval_steps");
        Activity approval = AppRun.open(new Intent(tab.app, ApproverDetailActivity.class).putExtra("approvjoinId", 44));
        AppRun.settle(tab.backend);
        ListView steps = (ListView) approval.findViewById(R.id.lv_approva_detail);
        View rejected = steps.getAdapter().getView(0, null, steps);
        int red = approval.getResources().getColor(R.color.b6192);
        assertEquals(red, ((TextView) rejected.findViewById(R.id.tv_status)).getCurrentTextColor());
        View approved = steps.getAdapter().getView(1, rejected, steps);
        TextView status = (TextView) approved.findViewById(R.id.tv_status);
        assertEquals("已同意", status.getText().toString());
        assertNotEquals(red, status.getCurrentTextColor());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.line_up).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.line_down).getVisibility());
    }

    @Test
    public void theTeacherListClosedLeavesNothingListeningForItsCloseBroadcast() throws Exception {
        tab = new Tab("myself_admin3");
        // as the 我的 tab opens it for an admin's courses
        AppRun.open(new Intent(tab.app, TeacherNameListActivity.class).putExtra("flag", 2));
        AppRun.settle(tab.backend);
        AppRun.close();
        assertFalse("a receiver for \"id\" is still registered", LocalBroadcastManager.getInstance(tab.app).sendBroadcast(new Intent("id")));
    }

    @Test
    public void aTapOnACourseOpensOnlyItsFeesAndASecondTapClosesThem() throws Exception {
        File data = copy("myself_my_course");
        Path list = new File(data, "app/teacher/myCourse/list.json").toPath();
        String rows = new String(Files.readAllBytes(list), "UTF-8");
        // The greedy group captures everything between the outer brackets on one line, so [X]
        // becomes [X, X] and two identical course rows are shown.
        Files.write(list, rows.replaceAll("\\[(\\{.*\\})\\]", "[$1, $1]").getBytes("UTF-8"));
        tab = new Tab(data.getAbsolutePath());
        Activity courses = tab.row(R.id.ll_my_course);
        View first = Tab.row(courses, R.id.lv_course_table, 0);
        View second = Tab.row(courses, R.id.lv_course_table, 1);
        AppRun.tap(second.findViewById(R.id.ll_tag));
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_money_content).getVisibility());
        // Opening the second row's fees must leave the first row's fees hidden, so only one row is
        // open at a time.
        assertEquals(View.GONE, first.findViewById(R.id.ll_money_content).getVisibility());
        AppRun.tap(second.findViewById(R.id.ll_tag));
        // A second tap on the same row hides its fees again.
        assertEquals(View.GONE, second.findViewById(R.id.ll_money_content).getVisibility());
    }

    @Test
    public void moneySearchResultsLoadTheirNextPageWithTheSearchText() throws Exception {
        File data = copy("myself_money_pages");
        tab = new Tab(data.getAbsolutePath());
        Activity money = tab.row(R.id.ll_money); // the unfiltered first page: 2024-04
        Path list = tab.backend.fileFor("app/teacher/myAlreadyCourse/list").toPath();
        // The search answer has one row, 2024-02, against a total of 2, so one more row is owed
        // after it.
        Files.write(list, "{\"success\": true, \"value\": {\"total\": 2, \"list\": [{\"date\": \"2024-02\", \"teacherbf\": 300, \"actual\": 270, \"courseList\": []}]}}".getBytes("UTF-8"));
        ((EditText) money.findViewById(R.id.edit_text)).setText("工作坊");
        AppRun.tap(money.findViewById(R.id.tv_search_class));
        AppRun.settle(tab.backend);
        // The file swap comes after the search answer is drawn, so only the pull-up gets
        // page2.json with 2024-03.
        Files.copy(new File(data, "page2.json").toPath(), list, StandardCopyOption.REPLACE_EXISTING);
        ((SmartRefreshLayout) money.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(tab.backend);
        RecordedRequest more = AppRun.last(tab.backend, "/app/teacher/myAlreadyCourse/list");
        assertEquals("工作坊", more.getRequestUrl().queryParameter("name"));
        assertEquals("2", more.getRequestUrl().queryParameter("start"));
        String screen = AppRun.screenText(money);
        // The search replaced the unfiltered rows: 2024-04 is gone, and the filtered page 2 was
        // added below the search result.
        assertTrue(screen, Tab.shows(screen, "2024-02", "2024-03") && !screen.contains("2024-04"));
    }
}
