/*
 * Lets the user pick a membership option from a two-column grid and pay for it through Alipay.
 * init sets up the title bar and grid, and the adapter arrives later through returnVipInfo.
 * Tapping an item marks it checked, and setMoney updates the amount shown and returned by getFee.
 * The pay button requires login, then calls the presenter's payForVip, while getViid exposes the
 * checked option. The contract callbacks can confirm Alipay (which calls createorder) or hand back
 * signed order info that returnPayInfo submits on a worker thread; mHandler handles the result on
 * the main thread.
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
import android.widget.Button;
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
import com.fenbevan.app.entity.bean.VipBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.finance.adapter.PayVipAdapter;
import com.fenbevan.app.ui.finance.contract.PayVipContract;
import com.fenbevan.app.ui.finance.model.PayVipModel;
import com.fenbevan.app.ui.finance.presenter.PayVipPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.MoneyUtils;

import java.util.List;
import java.util.Map;

/**
 * 会员购买
 */
public class PayVipActivity extends BaseActivity<PayVipPresenter,PayVipModel> implements PayVipContract.View
        ,BaseRecyclerAdapter.OnRecyclerViewItemClickListener{

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @BindString(R.string.title_member)
    String strTitle;
    /**
     * Null until returnVipInfo runs, so onItemClick and getViid need the option list to have
     * arrived first.
     */
    private PayVipAdapter mAdapter;

    @Bind(R.id.tv_pay_money)
    TextView tvMoney;
    /**
     * Amount to pay; it changes only through setMoney and stays 0 until that is called.
     */
    private double fee = 0;
    @Bind(R.id.btn_pay)
    Button btnPay;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built while the activity is constructed, so it runs on the main looper and can show toasts
     * and call the presenter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map from returnPayInfo, holding the SDK result plus the added
                    // order and fee entries.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Gson gson = new Gson();
                    // Parsed whatever the status; the parsed fields are used only in the success
                    // branch.
                    PayResponseBean payResponse = gson.fromJson(payResult.getResult(),PayResponseBean.class);
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.loge(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showLongToast("支付成功");
                        mPresenter.checkAlipayPay(payResponse.getAlipay_trade_app_pay_response()
                                .toString(),payResponse.getSign(),payResult.getOrder(),payResult.getFee());
                    } else {
                        // 6001 代表用户取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showShortToast("取消支付");
                        }else {
                            showShortToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Takes no extras; the options arrive later through returnVipInfo.
     */
    public static void startAction(BaseActivity activity){
        Intent intent = new Intent(activity,PayVipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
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
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Two columns per row. No adapter is set here, so the grid stays empty until
        // returnVipInfo.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
    }

    @Override
    public void returnVipInfo(List<VipBean> datas) {
        // Each call builds a new adapter from the given list, replacing any earlier adapter and
        // its checked position.
        mAdapter = new PayVipAdapter(mContext,datas);
        mRecyclerView.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void returnPayInfo(String orderInfo, final String sign, final String orderId,final String fee) {
        // Appends the signature as a sign parameter; for example, orderInfo "a=1" and sign "xyz"
        // give "a=1&sign=xyz".
        final String payInfo = orderInfo + "&sign=" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 blocks the worker thread until the Alipay flow ends; true asks the SDK to
                // show its loading view.
                Map<String,String> result = alipay.payV2(payInfo,true);
                // Order id and fee ride along in the result map so the handler receives them with
                // the status.
                result.put("order",orderId);
                result.put("fee",fee);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付，结果通过 mHandler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void startLoading() {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showMeaasge(String msg) {
        showLongToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Marks the tapped row as checked in the adapter; getViid later reads the id of that
        // checked row.
        mAdapter.setCheckPos(position);
    }

    /**
     * Public so other code can report the chosen option's price. The null check covers calls made
     * before the views are bound or after unbind. For example, setMoney(99) stores 99 for getFee
     * and shows it through MoneyFomatWithTwoPoint.
     */
    public void setMoney(double fee){
        this.fee = fee;
        if (tvMoney != null){
            tvMoney.setText(MoneyUtils.MoneyFomatWithTwoPoint(fee));
        }
    }
    @OnClick(R.id.btn_pay)
    protected void pay(){
        // Only a logged-in user reaches payForVip. Otherwise a dialog offers the login screen or a
        // cancel that only closes it.
        if (LoginManager.getInstance().isLogin()){
            mPresenter.payForVip();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_tips)
                    .setMessage(R.string.dialog_pay_unlogin)
                    .setPositiveButton(R.string.btn_login, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            NewLoginActivity.startAction((BaseActivity) mContext);
                        }
                    })
                    .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public void payFromAli() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_choose_alipay)
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming asks the presenter to create the order; the wait button only
                        // dismisses the dialog.
                        mPresenter.createorder();
                    }
                })
                .setNegativeButton(R.string.btn_wait, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public Integer getViid() {
        // Reads the adapter's checked item; this throws NullPointerException if called before
        // returnVipInfo has set mAdapter.
        return mAdapter.getCheckId();
    }

    @Override
    public double getFee() {
        // Returns the last value given to setMoney, or 0 if none.
        return fee;
    }

    @Override
    public String getOrderName() {
        // Fixed order title for membership purchases; getOrderContent gives the matching body
        // text.
        return "会员";
    }

    @Override
    public String getOrderContent() {
        return "会员服务";
    }
}
