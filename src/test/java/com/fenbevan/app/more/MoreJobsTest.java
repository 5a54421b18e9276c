/*
 * Robolectric tests for the remaining 发现 and 我的 screens: the teacher library and its search,
 * recharge, training detail and sign-up, the custom plan, publishing a plan, document opening,
 * free activity sign-up and the sign-in roster. Most tests serve a named data folder, open a
 * screen directly or through myselfRow, settle, and then check the requests the backend recorded
 * and the text on screen. Tests that need a different answer partway through serve a
 * TemporaryFolder instead and rewrite the response file that backend.fileFor maps a path to,
 * between two requests. The tall h2000dp qualifier keeps long forms and lists laid out so their
 * views can be found and tapped; AppRun.close ends every test.
 */
package com.fenbevan.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.find.RechargeActivity2;
import com.fenbevan.app.ui.find.RegistInfoActivity;
import com.fenbevan.app.ui.find.SignDetailInfoActivity;
import com.fenbevan.app.ui.find.SignUpActivity2;
import com.fenbevan.app.ui.find.TeaResSearchResultActivity;
import com.fenbevan.app.ui.find.TeacherResActivity;
import com.fenbevan.app.ui.find.traininfo.SecretaryOpenActivity;
import com.fenbevan.app.ui.find.traininfo.ShareTrainDetailActivity;
import com.fenbevan.app.ui.find.traininfo.TrainDetailActivity;
import com.fenbevan.app.ui.find.traininfo.TrainInfoDetailActivity;
import com.fenbevan.app.ui.home.TeacherResDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Jobs of 发现 and 我的 not covered elsewhere: the teacher library, its search, recharge, training sign-up,
 * the custom plan, the free activity sign-up and the sign-in roster.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MoreJobsTest {
    /**
     * A fresh directory for each test, used as the backend's root when a response has to change
     * mid-test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set inside each test that needs a backend rather than in a setup method, because the folder
     * served differs from test to test.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    /** The 我的 tab with a saved session, then its row; returns the screen the row opened. */
    private Activity myselfRow(String data, int row) throws Exception {
        // Serves the data, restores a saved session, opens the 我的 tab, taps the given row and
        // settles the screen it opened, so its first requests are already answered on return.
        backend = AppRun.serve(data);
        AppRun.logIn();
        Activity main = AppRun.main(backend, R.id.rb_main_myself);
        AppRun.tap(main.findViewById(row));
        Activity next = AppRun.openNext();
        AppRun.settle(backend);
        return next;
    }

    @Test
    public void teacherLibraryListsTeachersAndARowOpensTheTeachersDetail() throws Exception {
        Activity library = myselfRow("more_teachers", R.id.ll_tea_res);
        assertEquals(TeacherResActivity.class, library.getClass());
        RecordedRequest list = AppRun.first(backend, "/app/teacher/common/teachers/list");
        // The first page is asked for with start=1, and the session's uuid travels as a header.
        assertEquals("/app/teacher/common/teachers/list?start=1", list.getPath());
        assertEquals("u-1", list.getHeader("uuid"));
        ListView rows = (ListView) library.findViewById(R.id.lv_course_table);
        // Each row reads score, lecture count, a number, then the name; a teacher with no ratings
        // shows the no-rating text twice and 0.
        assertEquals("4.5分\n共12讲\n8\n王老师\n暂无评分\n暂无评分\n0\n李老师\n", AppRun.rows(rows));

        // The first row opens the detail for that teacher's id, 7, taken from the row data.
        rows.performItemClick(null, 0, 0);
        Activity detail = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(TeacherResDetailActivity.class, detail.getClass());
        assertEquals("/app/teacher/common/teachers/info?id=7", AppRun.first(backend, "/app/teacher/common/teachers/info").getPath());
        String screen = AppRun.screenText(detail);
        assertTrue(screen, screen.contains("王老师\n") && screen.contains("性别： 女")
                && screen.contains("13800000000") && screen.contains("wang@example.com") && screen.contains("校内")
                && screen.contains("3000\n") && screen.contains("未公开\n") && screen.contains("6222000011112222")
                && screen.contains("十年管理学讲师") && screen.contains("团队管理"));
        // Long-pressing the phone or the bank number puts that text on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        detail.findViewById(R.id.tv_tea_phone).performLongClick();
        assertEquals("13800000000", clipboard.getText().toString());
        detail.findViewById(R.id.tv_tea_bank_num).performLongClick();
        assertEquals("6222000011112222", clipboard.getText().toString());

        // 全部 after a sort, or a pull-refresh after a sort: the next page comes unsorted
        SmartRefreshLayout fresh = (SmartRefreshLayout) library.findViewById(R.id.fresh);
        AppRun.tap(library.findViewById(R.id.tv_eva));
        AppRun.tap(library.findViewById(R.id.tv_all));
        AppRun.settle(backend);
        fresh.autoLoadMore();
        AppRun.settle(backend);
        // queryParameter returns null when the parameter is absent, so this means evaluate is left
        // off entirely rather than sent empty.
        assertNull(AppRun.last(backend, "/app/teacher/common/teachers/list").getRequestUrl().queryParameter("evaluate"));
        AppRun.tap(library.findViewById(R.id.tv_eva));
        fresh.autoRefresh();
        AppRun.settle(backend);
        fresh.autoLoadMore();
        AppRun.settle(backend);
        assertNull(AppRun.last(backend, "/app/teacher/common/teachers/list").getRequestUrl().queryParameter("evaluate"));
    }

    @Test
    public void teacherLibraryKeepsItsRowsWhenTheNextPageHasNoList() throws Exception {
        // Serves the temporary folder; the first list page is copied in so the screen opens with
        // the usual two rows.
        backend = AppRun.serve(folder.getRoot().getPath());
        File list = backend.fileFor("app/teacher/common/teachers/list");
        list.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/backend/more_teachers/app/teacher/common/teachers/list.json").toPath(), list.toPath());
        AppRun.logIn();
        Activity library = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TeacherResActivity.class));
        AppRun.settle(backend);
        // The next page's answer has a total but no list.
        Files.write(list.toPath(), "{\"success\": true, \"value\": {\"total\": 2}}".getBytes(StandardCharsets.UTF_8));
        ((SmartRefreshLayout) library.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(backend);
        // The next page is asked for with start=2, and the two rows already shown are kept.
        assertEquals("2", AppRun.last(backend, "/app/teacher/common/teachers/list").getRequestUrl().queryParameter("start"));
        assertEquals(2, ((ListView) library.findViewById(R.id.lv_course_table)).getAdapter().getCount());
    }

    @Test
    public void teacherSearchSendsTheNameAndListsWhatComesBack() throws Exception {
        Activity library = myselfRow("more_teachers", R.id.ll_tea_res);
        AppRun.tap(library.findViewById(R.id.ly_title_rightbutton));
        // The title button opens a dialog for the name to search.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("王");
        AppRun.tap(input.findViewById(R.id.tvConfirm));
        Activity found = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(TeaResSearchResultActivity.class, found.getClass());
        // The search sends the name, URL-encoded, with start=1.
        assertEquals("/app/teacher/common/teachers/list?name=%E7%8E%8B&start=1",
                AppRun.last(backend, "/app/teacher/common/teachers/list").getPath());
        String screen = AppRun.screenText(found);
        assertTrue(screen, screen.startsWith("王\n"));
        assertTrue(AppRun.rows((ListView) found.findViewById(R.id.general_list)).contains("王老师\n"));
        // 2 of 3 shown: one more page, then no more once the rows reach the total
        SmartRefreshLayout fresh = (SmartRefreshLayout) found.findViewById(R.id.fresh);
        fresh.autoLoadMore();
        AppRun.settle(backend);
        fresh.autoLoadMore();
        AppRun.settle(backend);
        // The initial search plus a single load-more make 2 requests; the second load-more sends
        // nothing because the rows have reached the total.
        assertEquals(2, AppRun.requests(backend, "/app/teacher/common/teachers/list?name=").size());
        assertEquals("2", AppRun.last(backend, "/app/teacher/common/teachers/list").getRequestUrl().queryParameter("start"));
        // a refresh starts paging over
        fresh.autoRefresh();
        AppRun.settle(backend);
        fresh.autoLoadMore();
        AppRun.settle(backend);
        assertEquals("2", AppRun.last(backend, "/app/teacher/common/teachers/list").getRequestUrl().queryParameter("start"));
    }

    @Test
    public void rechargeShowsTheBalanceAndAsksForAnOrderOfTheChosenAmount() throws Exception {
        Activity recharge = myselfRow("more_teachers", R.id.ll_my_account);
        assertEquals(RechargeActivity2.class, recharge.getClass());
        // Balance text is trimmed because the view pads it.
        assertEquals("12.5", AppRun.text(recharge.findViewById(R.id.tv_balance)).trim());

        // Tapping the amount's text picks it; the order request sends it as a decimal, 68.0.
        AppRun.tap(AppRun.find(recharge.getWindow().getDecorView(), "68"));
        AppRun.tap(recharge.findViewById(R.id.bt_pay));
        AppRun.settle(backend);
        RecordedRequest order = AppRun.last(backend, "/app/course/order/android/laibi");
        assertEquals("/app/course/order/android/laibi?money=68.0", order.getPath());
        // The order request carries the session's uuid header like the library's.
        assertEquals("u-1", order.getHeader("uuid"));
        // no order came back: nothing is paid and nothing is reported as paid
        assertEquals("获取订单失败,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.first(backend, "/app/course/order/android/laibi/callPayChange"));
    }

    @Test
    public void trainingCardOpensTheDetailAndTheSignUpFormSendsTheFilledFields() throws Exception {
        backend = AppRun.serve("more_training");
        AppRun.logIn();
        // as the chat's training card (ChatRowTrain) opens it
        Activity detail = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainInfoDetailActivity.class)
                .putExtra("id", 41).putExtra("imgUrl", (String) null).putExtra("type", 0));
        // The detail is asked for with the id extra, 41.
        AppRun.settle(backend);
        assertEquals("/mobile/em/detail.do?id=41", AppRun.first(backend, "/mobile/em/detail.do").getPath());
        String screen = AppRun.screenText(detail);
        assertTrue(screen, screen.startsWith("培训资讯\n") && screen.contains("班主任研修班\n")
                && screen.contains("参与人数:12人") && screen.contains("开课地址：杭州市西湖区")
                && screen.contains("学费：100.00/人") && screen.contains("报名截止时间：2024-06-01") && screen.contains("三天集中研修"));

        // The confirm button opens the sign-up form.
        AppRun.tap(detail.findViewById(R.id.btn_info_detail_confirm));
        Activity form = AppRun.openNext();
        assertEquals(RegistInfoActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.tv_addinfo_name)).setText("赵老师");
        ((EditText) form.findViewById(R.id.tv_addinfo_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.tv_addinfo_address)).setText("一中");
        AppRun.tap(form.findViewById(R.id.tv_addinfo_sex));
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the sex dialog fills in the second choice, which is sent as sex=2.
        sex.getListView().performItemClick(null, 1, 1);
        assertEquals("女", ((EditText) form.findViewById(R.id.tv_addinfo_sex)).getText().toString());
        AppRun.tap(form.findViewById(R.id.btn_info_detail_confirm));
        AppRun.settle(backend);

        RecordedRequest sent = AppRun.last(backend, "/mobile/em/signUp.do");
        assertEquals("POST", sent.getMethod());
        // The form is sent as a URL-encoded POST body, not as query parameters.
        String body = sent.getBody().readUtf8();
        // id=55 comes from the detail's answer, not the intent's 41; the address field is sent as
        // company, and the empty email field is left out.
        assertTrue(body, body.contains("id=55") && body.contains("sex=2") && body.contains("company=%E4%B8%80%E4%B8%AD")
                && body.contains("phone=13900000000") && !body.contains("email"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void trainingDetailAnsweredWithAnErrorSaysSo() throws Exception {
        backend = AppRun.serve("more_teachers"); // no training detail there: 404
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainInfoDetailActivity.class)
                .putExtra("id", 41).putExtra("imgUrl", (String) null).putExtra("type", 0));
        AppRun.settle(backend);
        // A 404 answer shows the app's server-error string as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customPlanWithAnEmptyLinkOpensNoWebPage() throws Exception {
        backend = AppRun.serve("more_training");
        Activity plan = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ShareTrainDetailActivity.class).putExtra("id", 41));
        AppRun.settle(backend);
        // With an empty link, tapping the web-page entry starts no activity and shows no dialog.
        AppRun.tap(plan.findViewById(R.id.tv_share_info_detail_h5));
        assertNull(AppRun.openNext());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void customPlanAnsweredWithAnErrorStaysOpenAndItsRowsOpenNothing() throws Exception {
        backend = AppRun.serve("more_teachers"); // no training detail there: 404
        Activity plan = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ShareTrainDetailActivity.class).putExtra("id", 41));
        AppRun.settle(backend);
        AppRun.tap(plan.findViewById(R.id.tv_share_info_detail_h5));
        // After a 404 neither entry opens anything and the plan screen stays open with its title.
        AppRun.tap(plan.findViewById(R.id.tv_share_info_detail_doc));
        assertNull(AppRun.openNext());
        assertTrue(AppRun.screenText(plan).contains("我的定制方案"));
    }

    @Test
    public void aPlanWhosePublishingIsAnsweredWithAnErrorStaysOnTheForm() throws Exception {
        backend = AppRun.serve("more_training"); // no publishing there: 404
        // The form is opened with id and ecid extras, the second being the training the plan
        // belongs to.
        Activity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainDetailActivity.class).putExtra("id", 41).putExtra("ecid", 55));
        AppRun.settle(backend);
        ((EditText) form.findViewById(R.id.train_detail_project)).setText("班主任研修班");
        ((EditText) form.findViewById(R.id.train_detail_obj)).setText("新任班主任");
        ((EditText) form.findViewById(R.id.train_detail_people)).setText("12");
        ((EditText) form.findViewById(R.id.train_detail_money)).setText("100");
        ((EditText) form.findViewById(R.id.train_detail_date)).setText("2024-06-01");
        ((EditText) form.findViewById(R.id.train_detail_phone)).setText("13900000000");
        AppRun.tap(form.findViewById(R.id.bt_release_train_detail));
        AppRun.settle(backend);
        // The publish request carries the object field as trainPer even though the data folder has
        // no answer for that path.
        assertEquals("新任班主任", AppRun.last(backend, "/mobile/em/pubIntrol.do").getRequestUrl().queryParameter("trainPer"));
        assertNull(AppRun.openNext());
        // The failed publish opens no screen and the form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aDocumentOfAnotherTypeOpensWithItsName() throws Exception {
        // as the training screens open a downloaded document
        Activity doc = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SecretaryOpenActivity.class)
                .putExtra("filename", "课表.zip").putExtra("suffix", "zip").putExtra("file", "https://files.example.com/a.zip"));
        // A zip document is shown by its file name from the filename extra.
        assertTrue(AppRun.screenText(doc).contains("课表.zip"));
    }

    @Test
    public void freeActivitySignUpSendsTheFieldsAndCloses() throws Exception {
        backend = AppRun.serve("more_training");
        // The input extra lists field labels separated by commas; each label gets one input,
        // filled in order.
        Activity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SignUpActivity2.class)
                .putExtra("input", "姓名,电话").putExtra("free", 1).putExtra("id", "55"));
        ((EditText) form.findViewById(R.id.ll2_et1)).setText("赵老师");
        ((EditText) form.findViewById(R.id.ll2_et2)).setText("13900000000");
        AppRun.tap(form.findViewById(R.id.bt_sign_up));
        AppRun.settle(backend);
        // activitymessage pairs each label with its input as label:value and joins the pairs with
        // commas.
        assertEquals("姓名:赵老师,电话:13900000000", AppRun.last(backend, "/mobile/em/SignUpFree.do").getRequestUrl().queryParameter("activitymessage"));
        // A successful sign-up closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void signInRosterShowsTheNewRowsAfterARefresh() throws Exception {
        // The roster is served from a file rewritten between the first load and the refresh.
        backend = AppRun.serve(folder.getRoot().getPath());
        File roster = backend.fileFor("mobile/em/querySignUp.do");
        roster.getParentFile().mkdirs();
        // The first answer holds one signed-in person.
        Files.write(roster.toPath(), "{\"body\": {\"signUp\": [{\"userName\": \"赵老师\"}]}}".getBytes(StandardCharsets.UTF_8));
        Activity signIns = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SignDetailInfoActivity.class));
        AppRun.settle(backend);
        // The file is replaced with a different person before the refresh.
        Files.write(roster.toPath(), "{\"body\": {\"signUp\": [{\"userName\": \"钱老师\"}]}}".getBytes(StandardCharsets.UTF_8));
        ((SmartRefreshLayout) signIns.findViewById(R.id.fresh)).autoRefresh();
        AppRun.settle(backend);
        // The refresh sends the request again and the list shows the newly served row.
        assertTrue(AppRun.rows((ListView) signIns.findViewById(R.id.lv_sign_detail)).contains("钱老师"));
    }
}
