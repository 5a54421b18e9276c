package com.fenbevan.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Buying VIP time on the 会员 tab: pick an amount and a way to pay, then 购买. Alipay goes only as far
 * as the order the app asks for; the balance is offered only when it covers the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    private BackendStandIn backend;
    private NewMainActivity main;

    @Before
    public void openVipTab() throws Exception {
        backend = AppRun.serve("find_vip");
        LoginManager.getInstance().setLogin(true);
        main = AppRun.main(backend, R.id.rb_main_vip);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void alipayAsksTheServerForAnOrderForTheChosenMonth() throws Exception {
        tap(R.id.bt_50);
        tap(R.id.cb_buy_use_alipay);
        tap(R.id.bt_buy);
        RecordedRequest order = AppRun.last(backend, "/AndroidPayVip.do");
        assertEquals("POST", order.getMethod());
        assertEquals("/AndroidPayVip.do?money=50.0&vipTime=1", order.getPath());
        // no order came back, so nothing is paid
        assertEquals("没有订单信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePaysOnlyWhileItCoversTheAmountAndIsTicked() throws Exception {
        tap(R.id.bt_50);
        tap(R.id.cb_buy_use_fenbevan);
        tap(R.id.bt_298);
        assertEquals(View.GONE, main.findViewById(R.id.cb_buy_use_fenbevan).getVisibility());
        tap(R.id.bt_buy);
        assertNull(AppRun.last(backend, "/iapVip.do"));
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());

        tap(R.id.bt_50);
        tap(R.id.cb_buy_use_fenbevan);
        tap(R.id.bt_buy);
        assertEquals("/iapVip.do?money=50.0&phoneType=2&vipTime=1", AppRun.last(backend, "/iapVip.do").getPath());
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
    }

    private void tap(int id) throws Exception {
        main.findViewById(id).performClick();
        AppRun.settle(backend);
    }
}
