/*
 * Lets the user pick one of six fixed recharge amounts, pay it through the Alipay SDK and see the
 * account balance. init reads the stored uuid and uniqueId, registers a receiver under "success"
 * and loads the balance. onViewClicked records the chosen amount in money, and the pay button asks
 * the server for an order string through getOrderInfo. pay runs PayTask on a worker thread and
 * hands the result map to mHandler, which on status "9000" parses it, reports it through
 * callPayChange and closes the activity. uuId is sent by all three server calls, so init must set
 * it before any of them runs.
 */
package com.fenbevan.app.ui.find;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.core.AliPay.PayResult;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.ResultInfoBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeFragment extends BaseFragment {

    /**
     * Message.what tag by which mHandler recognizes a payment result posted from the pay thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.bt_6)
    Button bt6;
    @Bind(R.id.bt_68)
    Button bt68;
    @Bind(R.id.bt_88)
    Button bt88;
    @Bind(R.id.bt_208)
    Button bt208;
    @Bind(R.id.bt_308)
    Button bt308;
    @Bind(R.id.bt_698)
    Button bt698;
    @Bind(R.id.bt_pay)
    Button btPay;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Holds the six amount buttons, filled in init, so onViewClicked can reset them all before
     * highlighting one; btPay is not included.
     */
    private Button[] buttons = new Button[6];
    /**
     * Amount of the currently selected button; it stays 0 until one is chosen, and while it is 0
     * the pay button only shows a toast.
     */
    private double money;

    private DecimalFormat decimalFormat;
    private String uuId;
    private String uniqueId;
    /**
     * Registered in init under "success" and unregistered in onDestroy; each delivery reloads the
     * balance through getMoney.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getMoney();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        decimalFormat = new DecimalFormat("0.00");
        // Both ids default to the empty string when they are missing from SharedPreferences, and
        // they are sent to the server as they are.
        uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        ReceiverUtils.registerReceiver(mContext, "success", receiver);
        // getMoney is asynchronous, so tvBalance keeps its layout text until the response arrives.
        getMoney();
        // onViewClicked dereferences every entry of this array, so it relies on init having filled
        // it after the views were bound.
        buttons[0] = bt6;
        buttons[1] = bt68;
        buttons[2] = bt88;
        buttons[3] = bt208;
        buttons[4] = bt308;
        buttons[5] = bt698;
    }

    @OnClick({R.id.bt_6, R.id.bt_68, R.id.bt_88, R.id.bt_208, R.id.bt_308, R.id.bt_698, R.id.bt_pay})
    public void onViewClicked(View view) {

        // Resets every amount button to the unselected look first, so at most one stays
        // highlighted. This also runs for the pay button, so pressing pay clears the highlight
        // while money keeps the last choice.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundResource(R.drawable.recharge_bt_nor); //恢复全部状态
            buttons[i].setTextColor(getResources().getColor(R.color.b6192));
        }

        switch (view.getId()) {
            case R.id.bt_6:
                bt6.setBackgroundResource(R.drawable.recharge_bt_pre); //点击改变
                bt6.setTextColor(getResources().getColor(R.color.white));
                money = 6;
                break;
            case R.id.bt_68:
                bt68.setBackgroundResource(R.drawable.recharge_bt_pre); //点击改变
                bt68.setTextColor(getResources().getColor(R.color.white));
                money = 68;
                break;
            case R.id.bt_88:
                bt88.setBackgroundResource(R.drawable.recharge_bt_pre); //点击改变
                bt88.setTextColor(getResources().getColor(R.color.white));
                money = 88;
                break;
            case R.id.bt_208:
                bt208.setBackgroundResource(R.drawable.recharge_bt_pre); //点击改变
                bt208.setTextColor(getResources().getColor(R.color.white));
                money = 208;
                break;
            case R.id.bt_308:
                bt308.setBackgroundResource(R.drawable.recharge_bt_pre); //点击改变
                bt308.setTextColor(getResources().getColor(R.color.white));
                money = 308;
                break;
            case R.id.bt_698:
                bt698.setBackgroundResource(R.drawable.recharge_bt_pre); //点击改变
                bt698.setTextColor(getResources().getColor(R.color.white));
                money = 698;
                break;
            // Example: after tapping bt_88, money is 88 and pay calls getOrderInfo(88.0); with no
            // earlier choice money is 0 and only the prompt toast appears.
            case R.id.bt_pay:
                if (money > 0) {
                    getOrderInfo(money);
                } else {
                    ToastUtil.showNorToast("请选择充值金额");
                }
                break;

        }
    }

    /**
     * 访问api,获取orderInfo
     */
    private void getOrderInfo(double money) {

        // The amount goes out as String.valueOf of a double, so 88 is sent as "88.0".
        Api.getDefault(ApiType.LIULINAGBANG).getAlipayInfo2(uuId, String.valueOf(money)).enqueue(new Callback<AliPayBean>() {

            private String alipay;

            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Payment starts only on HTTP 200 with a body whose value is non-empty. Every
                // other response shows the same order-failure toast, and a network failure shows
                // the generic error toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        alipay = response.body().getValue();
                        if (!TextUtils.isEmpty(alipay)) {
                            pay(alipay);
                        } else {
                            ToastUtil.showNorToast("获取订单失败,请稍后再试");
                        }
                    } else {
                        ToastUtil.showNorToast("获取订单失败,请稍后再试");
                    }
                } else {
                    ToastUtil.showNorToast("获取订单失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * payV2 returns only after the payment flow ends, so it runs on a new thread. The result is
     * posted to mHandler so that the UI work runs on the thread that created the handler.
     */
    private void pay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        private ResultInfoBean resultInfoBean;
        private ResultInfoBean.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Any status other than "9000" is dropped: no toast, no server call, and the
                    // screen stays open.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtil.showNorToast("支付成功");

                        // The result string is JSON. getMsg is forwarded as trade_status,
                        // getTotal_amount as invoice_amount and getTimestamp as gmt_payment,
                        // together with the trade numbers and the top-level sign fields.
                        Gson gson = new Gson();
                        resultInfoBean = gson.fromJson(resultInfo, ResultInfoBean.class);
                        alipay_trade_app_pay_response = resultInfoBean.getAlipay_trade_app_pay_response();

                        String trade_status = alipay_trade_app_pay_response.getMsg();
                        String invoice_amount = alipay_trade_app_pay_response.getTotal_amount();
                        String trade_not = alipay_trade_app_pay_response.getTrade_no();
                        String gmt_payment = alipay_trade_app_pay_response.getTimestamp();
                        String out_trade_no = alipay_trade_app_pay_response.getOut_trade_no();
                        String sign = resultInfoBean.getSign();
                        String sign_type = resultInfoBean.getSign_type();

                        callPayChange(trade_status, invoice_amount, trade_not, gmt_payment, out_trade_no, sign, sign_type);
                        // finish runs right after callPayChange is enqueued and does not wait for
                        // its response.
                        getActivity().finish();
                    }
                    break;
            }
        }
    };

    /**
     * Sends uuId and the payment details to the server; the response body is not read and a
     * failure produces no message.
     */
    private void callPayChange(
            String trade_status, String invoice_amount, String trade_not, String gmt_payment, String out_trade_no, String sign, String sign_type) {

        Api.getDefault(ApiType.LIULINAGBANG).callPayChange(uuId, trade_status, invoice_amount, trade_not, gmt_payment, out_trade_no, sign,
                                                           sign_type).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {

                Toast.makeText(mContext, "test", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {

            }
        });


    }

    /**
     * Loads the balance through the autoLogin call, using the stored uuId and uniqueId.
     */
    private void getMoney() {
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId, uniqueId).enqueue(new Callback<LoginInfoBean>() {

            private LoginInfoBean.ValueBean body;

            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    body = response.body().getValue();
                    if (body != null) {
                        // Example: money "1234" parses to 1234.0, formats as "1234.00" and is
                        // shown as 12.34, while "1200" is shown as 12.0. A balance of 0 or below
                        // leaves tvBalance unchanged, and a non-numeric string makes
                        // Double.valueOf throw inside the callback.
                        double andDeposit = Double.valueOf(body.getInfo().getMoney());
                        if (andDeposit > 0) {
                            String deposit = decimalFormat.format(andDeposit);
                            if (deposit != null) {
                                deposit = String.valueOf(Double.valueOf(deposit) / 100);
                                tvBalance.setText(deposit);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {

                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver set up in init so that broadcasts no longer trigger getMoney
        // after the fragment is destroyed.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
