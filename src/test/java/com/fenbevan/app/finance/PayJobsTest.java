package com.fenbevan.app.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.time.Duration;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.finance.PayViewActivity;
import com.fenbevan.app.ui.finance.PayVipActivity;
import com.fenbevan.app.ui.finance.WalletActivity;
import com.fenbevan.app.ui.live.LiveDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * Paying for a live course from its detail screen (购买观看), and buying VIP time from the pay screen,
 * from the balance the identity answer gives while it covers the price, else through Alipay.
 * Payment goes no further than what the app asks the server for; nothing is paid through Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * Assigned by payScreen or by the wallet test itself; every test settles against it and looks
     * up its recorded requests.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void liveCourseIsBoughtFromThePayScreenWhichThenCloses() throws Exception {
        Activity pay = payScreen("finance_pay", true);
        String screen = AppRun.screenText(pay);
        // Each value is matched with its trailing newline, so it has to end a line of screenText's
        // output rather than merely start a longer text.
        assertTrue(screen, screen.contains("付费直播课\n") && screen.contains("李老师\n") && screen.contains("直播\n")
                && screen.contains("9.90\n"));
        AppRun.tap(pay.findViewById(R.id.btn_pay));
        AppRun.settle(backend);
        // The id 21 that payScreen puts on the detail screen comes back here as ccrid.
        assertEquals("/mobile/cw/CoursewareController/buy.do?ccrid=21", AppRun.last(backend, "/mobile/cw/").getPath());
        // No wallet request means this purchase did not go through a recharge order, unlike the
        // VIP plan the balance cannot cover.
        assertNull(AppRun.last(backend, "/mobile/wallet/"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void refusedPurchaseIsToldAndTheScreenStays() throws Exception {
        Activity pay = payScreen("finance_pay_refused", true);
        AppRun.tap(pay.findViewById(R.id.btn_pay));
        AppRun.settle(backend);
        assertEquals("购买失败,余额已存至零钱包", ShadowToast.getTextOfLatestToast());
        // The refused answer leaves the pay screen open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void loggedOutPayAsksToLogInAndBuysNothing() throws Exception {
        Activity pay = payScreen("finance_pay", false);
        AppRun.tap(pay.findViewById(R.id.btn_pay));
        // The prompt is read without settling, so it comes from the local logged-out state and not
        // from a server answer.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录后才能购买，是否去登录？", AppRun.text(ask.findViewById(android.R.id.message)).trim());
        AppRun.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(NewLoginActivity.class, AppRun.openNext().getClass());
        // Settling after the login screen opens makes sure no buy request is still waiting behind
        // the prompt.
        AppRun.settle(backend);
        assertNull(AppRun.last(backend, "/mobile/cw/"));
    }

    @Test
    public void vipPlanChosenOnThePayScreenIsBought() throws Exception {
        AppRun.tap(payScreen("finance_pay", true).findViewById(R.id.tv_pay_vip));
        Activity vip = AppRun.openNext();
        assertEquals(PayVipActivity.class, vip.getClass());
        // The plans arrive from the backend, so the screen is read only after settling.
        AppRun.settle(backend);
        String screen = AppRun.screenText(vip);
        // The closing 30.00 is the amount shown below the list, which starts on the 1个月 plan.
        assertTrue(screen, screen.contains("30.00\n1个月\n") && screen.contains("80.00\n3个月\n") && screen.endsWith("30.00\n"));
        AppRun.tap(AppRun.find(vip.findViewById(R.id.iRecyclerView), "3个月"));
        // The short wait lets the selection update the amount before the screen is read again.
        AppRun.wait(Duration.ofMillis(100));
        // the amount below the plans (a row's own amount has the same id)
        assertTrue(AppRun.screenText(vip).endsWith("3个月\n80.00\n"));
        // the balance (50.00) is short of it: Alipay, which pays nothing here
        AppRun.tap(vip.findViewById(R.id.btn_pay));
        // Paying with too little balance raises this dialog before any request is made.
        AlertDialog ali = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择支付宝支付", AppRun.text(ali.findViewById(android.R.id.message)).trim());
        AppRun.tap(ali.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(backend);
        // The 80.00 price is sent as the double 80.0, and it goes to a recharge order.
        assertEquals("/mobile/wallet/recharge/createorder.do?fee=80.0&sel=1", AppRun.last(backend, "/mobile/wallet/").getPath());
        // The short balance produces no VIP buy request at all.
        assertNull(AppRun.last(backend, "/mobile/vip/VipInfoController/buy"));

        // The 30.00 plan fits the 50.00 balance, so the pay tap goes straight to a buy request
        // with no dialog.
        AppRun.tap(AppRun.find(vip.findViewById(R.id.iRecyclerView), "1个月"));
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(vip.findViewById(R.id.btn_pay));
        AppRun.settle(backend);
        assertEquals("/mobile/vip/VipInfoController/buy.do?viid=5", AppRun.last(backend, "/mobile/vip/VipInfoController/buy").getPath());
        // After the purchase, the member detail for user 42 is requested.
        assertEquals("/mobile/groupMember/GroupMemberController/detail1011.do?usrid=42", AppRun.last(backend, "/mobile/groupMember/").getPath());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void walletShowsTheBalanceAndRechargeAsksForAnOrderForTheChosenAmountAndPaysNothingWithoutOne() throws Exception {
        backend = AppRun.serve("finance_pay");
        AppRun.logIn();
        // Opening the main screen on the 我的 tab brings the identity answer, whose balance the
        // wallet then shows.
        AppRun.main(backend, R.id.rb_main_myself);
        Activity wallet = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // The same 50.00 balance decides the VIP test's choice between balance and recharge.
        assertEquals("50.00", AppRun.text(wallet.findViewById(R.id.tv_wallet)).trim());
        AppRun.tap(wallet.findViewById(R.id.btn_recharge));
        Activity recharge = AppRun.openNext();
        AppRun.wait(Duration.ofMillis(100));
        String screen = AppRun.screenText(recharge);
        // Each amount is followed on the next line by its point count.
        assertTrue(screen, screen.contains("6.00\n(6 Z点)\n") && screen.contains("25.00\n(25 Z点)\n"));
        AppRun.tap(AppRun.find(recharge.findViewById(R.id.iRecyclerView), "25.00"));
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(recharge.findViewById(R.id.btn_recharge_confirm));
        // Confirms the dialog that the recharge button raises before the order is requested.
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(backend);
        // The chosen 25.00 is sent as fee=25.0, the same format as the VIP recharge.
        assertEquals("/mobile/wallet/recharge/createorder.do?fee=25.0&sel=1", AppRun.last(backend, "/mobile/wallet/").getPath());
        // no order came back: nothing goes to Alipay and the screen stays
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
    }

    /** The live course's detail, then its 购买观看 button, as the live list opens them. */
    private Activity payScreen(String data, boolean loggedIn) throws Exception {
        backend = AppRun.serve(data);
        if (loggedIn) {
            // the main screen asks who the user is (the balance comes with it), though 我的 is never opened
            AppRun.logIn();
            AppRun.main(backend, 0);
        }
        // The detail needs its id extra, which the purchase later sends as ccrid.
        Activity live = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("id", 21));
        // The detail must have its answer before its pay button is tapped.
        AppRun.settle(backend);
        AppRun.tap(live.findViewById(R.id.tv_payfor));
        Activity pay = AppRun.openNext();
        assertEquals(PayViewActivity.class, pay.getClass());
        return pay;
    }
}
