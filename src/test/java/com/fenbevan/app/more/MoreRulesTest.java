/*
 * Robolectric tests that drive screens through AppRun against a scripted backend and check the
 * requests each screen sends and what it shows or refuses. Each test loads a named fixture set
 * with AppRun.serve, then opens or taps screens. It calls AppRun.settle so pending replies arrive
 * before it asserts, and reads recorded requests back with AppRun.last or AppRun.first. The
 * backend field is shared with the detail helper, so a test assigns it before calling detail, and
 * AppRun.close runs after every test.
 */
package com.fenbevan.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.find.RegistInfoActivity;
import com.fenbevan.app.ui.find.traininfo.PublicActionActivity;
import com.fenbevan.app.ui.find.traininfo.TrainInfoDetailActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The rules the jobs rest on: which sign-up form a card leads to, required fields, refusals, teacher filters, recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MoreRulesTest {
    /**
     * Assigned by each test from AppRun.serve; detail settles against it, so it must be set before
     * detail is called.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    /** The training detail as the chat's card opens it. */
    private Activity detail(int type) throws Exception {
        // The null imgUrl is cast to String so the String overload of putExtra is chosen; id 41
        // and the caller's type are what the card passes.
        Activity detail = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), TrainInfoDetailActivity.class)
                .putExtra("id", 41).putExtra("imgUrl", (String) null).putExtra("type", type));
        // Settling before returning puts the loaded detail on screen, so the caller's text checks
        // and taps see it.
        AppRun.settle(backend);
        return detail;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Type 0 before logIn leads to the login screen; type 3 after logIn leads to the
     * public-activity form, whose submit is checked for each required field.
     */
    @Test
    public void signUpNeedsALoginAndAPublicActivityTakesItsOwnFormWhichReportsNoSuccessOnAServerError() throws Exception {
        backend = AppRun.serve("more_training");
        // Without a login the confirm tap starts NewLoginActivity instead of a form, which
        // getNextStartedActivity reads back.
        AppRun.tap(detail(0).findViewById(R.id.btn_info_detail_confirm));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        AppRun.logIn();
        Activity detail = detail(3);
        assertTrue(AppRun.screenText(detail).startsWith("公开活动\n"));
        AppRun.tap(detail.findViewById(R.id.btn_info_detail_confirm));
        Activity form = AppRun.openNext();
        assertEquals(PublicActionActivity.class, form.getClass());
        type(form, R.id.et_public_action_name, "赵老师");
        type(form, R.id.et_public_action_phone, "13900000000");
        // Name and phone alone are refused: the toast asks for the WeChat id and no request is
        // made yet.
        AppRun.tap(form.findViewById(R.id.btn_public_action));
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_public_action_wechat, "zhao");
        AppRun.tap(form.findViewById(R.id.et_public_action_sex));
        // Item 0 of the sex dialog is the choice that shows up as sex=1 in the sent path.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        type(form, R.id.et_public_action_age, "35");
        type(form, R.id.et_public_action_company, "一中");
        type(form, R.id.et_public_action_position, "教师");
        AppRun.tap(form.findViewById(R.id.btn_public_action));
        AppRun.settle(backend);

        // The form's fields travel in the query path. ecid=55 comes from the served detail, not
        // from the id 41 in the intent, and no location parameter may be present.
        String sent = AppRun.last(backend, "/mobile/em/signUpOpenActivity.do").getPath();
        assertTrue(sent, sent.contains("age=35") && sent.contains("ecid=55") && sent.contains("sex=1")
                && sent.contains("weChat=zhao") && !sent.contains("location"));
        // the stand-in has no answer for it (404): the form stays open for another try
        assertFalse(form.isFinishing());
    }

    /**
     * With the detail request failing, neither the document entry nor the table entry starts an
     * activity.
     */
    @Test
    public void theDocumentEntriesOpenNothingWhileTheDetailIsMissing() throws Exception {
        backend = AppRun.serve("more_teachers"); // no training detail there: 404
        Activity detail = detail(0);
        AppRun.tap(detail.findViewById(R.id.ll_left_doc));
        AppRun.tap(detail.findViewById(R.id.ll_right_table));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRefusedSignUpShowsTheServersReasonAndKeepsTheForm() throws Exception {
        backend = AppRun.serve("more_training_closed");
        AppRun.logIn();
        // The sign-up form is opened directly with id 55, as the detail would open it.
        Activity form = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), RegistInfoActivity.class).putExtra("id", 55));
        type(form, R.id.tv_addinfo_name, "赵老师");
        AppRun.tap(form.findViewById(R.id.btn_info_detail_confirm));
        AppRun.settle(backend);
        // This form posts a form-encoded body; the name goes out UTF-8 percent-encoded, and the
        // phone left empty is not sent at all.
        String sent = AppRun.last(backend, "/mobile/em/signUp.do").getBody().readUtf8();
        assertTrue(sent, sent.contains("id=55") && sent.contains("name=%E8%B5%B5%E8%80%81%E5%B8%88") && !sent.contains("phone"));
        // The toast text is the refusal reason from the served reply, and the form stays open.
        assertEquals("报名已截止", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * After the label and the first teacher type are picked in the filter popup, both pages of the
     * teacher list must carry them.
     */
    @Test
    public void anAdminsTeacherFilterIsSentAndItsNextPageKeepsTheFilter() throws Exception {
        backend = AppRun.serve("more_teachers");
        AppRun.logIn();
        Activity main = AppRun.main(backend, R.id.rb_main_myself);
        AppRun.tap(main.findViewById(R.id.ll_tea_res));
        Activity library = AppRun.openNext();
        AppRun.settle(backend);
        // The evaluation tab is chosen and settled before the filter opens, so the popup is built
        // from loaded labels.
        AppRun.tap(library.findViewById(R.id.tv_eva));
        AppRun.settle(backend);
        AppRun.tap(library.findViewById(R.id.rl_screen));
        AppRun.settle(backend);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView labels = (GridView) popup.findViewById(R.id.gv_teacher_lable);
        // Position 1 of the label grid must be 心理; clicking it and then teacher type one gives
        // label=心理 and type=true below.
        assertEquals("心理", ((TextView) labels.getAdapter().getView(1, null, labels).findViewById(R.id.tv_sreen)).getText());
        labels.performItemClick(null, 1, 1);
        AppRun.tap(popup.findViewById(R.id.radioButton_teacher_type_one));
        AppRun.tap(popup.findViewById(R.id.btn_confirm));
        AppRun.settle(backend);
        assertEquals("/app/teacher/common/teachers/list?start=1&label=%E5%BF%83%E7%90%86&type=true",
                AppRun.last(backend, "/app/teacher/common/teachers/list").getPath());

        ((SmartRefreshLayout) library.findViewById(R.id.fresh)).autoLoadMore();
        AppRun.settle(backend);
        String next = AppRun.last(backend, "/app/teacher/common/teachers/list").getPath();
        // Load-more moves start from 1 to 2 but keeps label and type, and sends no evaluate
        // parameter.
        assertTrue(next, next.contains("start=2&label=%E5%BF%83%E7%90%86") && next.contains("type=true") && !next.contains("evaluate"));
        // 4 rows show once both pages are joined.
        assertEquals(4, ((ListView) library.findViewById(R.id.lv_course_table)).getAdapter().getCount());
    }

    @Test
    public void rechargeWithoutAnAmountAsksForOneAndOrdersNothing() throws Exception {
        backend = AppRun.serve("more_teachers");
        AppRun.logIn();
        Activity main = AppRun.main(backend, R.id.rb_main_myself);
        AppRun.tap(main.findViewById(R.id.ll_my_account));
        Activity recharge = AppRun.openNext();
        AppRun.settle(backend);
        AppRun.tap(recharge.findViewById(R.id.bt_pay));
        // Paying with no amount chosen only shows this toast.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // No order request reaches the backend.
        assertNull(AppRun.first(backend, "/app/course/order/android/laibi"));
    }
}
