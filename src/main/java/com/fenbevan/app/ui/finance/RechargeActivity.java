/*
 * Recharge screen that sets up a three-column grid in init. The presenter delivers the amounts
 * through returnRechargeInfo, and tapping an item moves the adapter's selection. While binding the
 * selected row, the adapter pushes that row's value into fee through setMoney. The confirm button
 * asks for confirmation before calling createorder on the presenter, and the order reply arrives
 * in returnPayInfo. That method runs the Alipay PayTask on a new thread and posts the result to
 * mHandler, which reports the outcome on the main thread and, on success, passes the response to
 * the presenter for checking.
 */
package com.fenbevan.app.ui.finance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.AliPay.PayResult;
import com.fenbevan.app.entity.bean.PayResponseBean;
import com.fenbevan.app.entity.bean.RechargeBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.finance.adapter.RechargeAdapter;
import com.fenbevan.app.ui.finance.contract.RechargeContract;
import com.fenbevan.app.ui.finance.model.RechargeModel;
import com.fenbevan.app.ui.finance.presenter.RechargePresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.MoneyUtils;

import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.View,
        BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    @BindString(R.string.title_recharge) String strTitle;
    @Bind(R.id.tv_wallet) TextView tvWallet;
    @Bind(R.id.tv_recharge_money) TextView tvMoney;
    @Bind(R.id.iRecyclerView) IRecyclerView mRecyclerView;

    /**
     * Starts at 0 and changes only through setMoney, so it stays 0 until the selected row has been
     * bound.
     */
    private double        fee = 0d;
    private RechargeAdapter mAdapter;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as its view together with the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back icon closes the current activity through AppManager, not
                        // through finish().
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The list gets a three-column grid (without a layout manager it shows no amounts).
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void returnRechargeInfo(List<RechargeBean> datas) {
        // Each call builds a new adapter whose selection starts at position 0, so fee is set again
        // from the first amount when that row binds.
        mAdapter = new RechargeAdapter(mContext, datas);
        mRecyclerView.setIAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

    }
    @Override
    public void returnPayInfo(final String orderInfo, String sign, final String orderId, final String fee) {

        // Appends the signature as one more parameter, e.g. orderInfo "a=1&b=2" and sign "xyz"
        // give "a=1&b=2&sign=xyz".
        final String payInfo = orderInfo + "&sign=" + sign;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 waits until the payment UI finishes, which is why this runs on its own
                // thread rather than the main one.
                Map<String,String> result = alipay.payV2(payInfo,true);
                // The order id and fee travel inside the SDK result map so the handler can send
                // them on to the presenter after a success.
                result.put("order",orderId);
                result.put("fee",fee);
                Log.i("msp", result.toString());

                // The result goes back through mHandler because the toasts and presenter calls
                // must happen on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
//        这句是实现支付的线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
    /**
     * Message code that the pay thread sets; the handler does nothing for any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Gson gson = new Gson();
                    // The JSON result is parsed before the status is checked, so parsing happens
                    // for cancelled and failed payments as well.
                    PayResponseBean payResponse = gson.fromJson(payResult.getResult(),PayResponseBean.class);

                    String resultStatus = payResult.getResultStatus();
                    LogUtils.loge(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showShortToast("支付成功");
                        // Sends the app-pay response body, its signature, and the order id and fee
                        // carried in the map to checkAlipayPay.
                        mPresenter.checkAlipayPay(payResponse.getAlipay_trade_app_pay_response().toString(),
                                payResponse.getSign(),payResult.getOrder(),payResult.getFee());
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                // Status 6001 gets the cancel message, and every other non-9000
                                // status gets the failure message.
                                showShortToast("取消支付");
                            } else {
                                showShortToast("支付失败");
                            }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Called by RechargeAdapter while binding the checked row; the null check covers calls made
     * when tvMoney is not bound.
     */
    public void setMoney(double fee){
        this.fee = fee;
        if (tvMoney != null)
        tvMoney.setText(MoneyUtils.MoneyFomatWithTwoPoint(fee));
    }
    @Override
    public double getFee() {
        return fee;
    }
    @Override
    public String getOrderName() {
        return "充值";
    }
    @Override
    public String getOrderContent() {
        return "充值Z币";
    }
    @Override
    public void startLoading() {
        startProgressDialog();
    }
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
    @Override
    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }
    /**
     * Only moves the selection; the full rebind that follows updates fee and the amount text
     * through setMoney.
     */
    @Override
    public void onItemClick(View view, int position) {
        mAdapter.setCheckPos(position);
    }

    /**
     * The order is created only after the positive button is pressed; the negative button just
     * closes the dialog.
     */
    @OnClick(R.id.btn_recharge_confirm)
    protected void pay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("确认充值？")
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.createorder();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
