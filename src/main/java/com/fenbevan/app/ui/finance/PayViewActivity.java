/*
 * Shows the course items passed in the intent, totals their fees and starts payment for them. init
 * reads the list, builds the adapter and computes the total once. The pay button requires login
 * and then hands off to the presenter's pay. Through the contract View methods the screen can
 * offer recharge, confirm Alipay (which calls createorder) or receive signed order info.
 * returnPayInfo sends that info to Alipay on a worker thread, and mHandler reacts to the result on
 * the main thread by calling checkAlipayPay on success or showing a toast otherwise.
 */
package com.fenbevan.app.ui.finance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.fenbevan.app.entity.bean.PayBean;
import com.fenbevan.app.entity.bean.PayResponseBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.finance.adapter.PayAdapter;
import com.fenbevan.app.ui.finance.contract.PayViewContract;
import com.fenbevan.app.ui.finance.model.PayViewModel;
import com.fenbevan.app.ui.finance.presenter.PayViewPersenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.MoneyUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 直播课程购买
 */
public class PayViewActivity extends BaseActivity<PayViewPersenter,PayViewModel> implements
        PayViewContract.View,BaseRecyclerAdapter.OnRecyclerViewItemClickListener{

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    private PayAdapter mAdapter;
    /**
     * Course items from the intent extra; they back the adapter, the total in updateSum and the id
     * in getCcrid.
     */
    private List<PayBean> datas;

    @BindString(R.string.title_pay)
    String strTitle;

    @Bind(R.id.tv_pay_money)
    TextView tvMoney;
    /**
     * Running total of all item fees; it starts at 0, is filled by updateSum and is returned by
     * getFee as the amount to pay.
     */
    private double sum = 0;

    /**
     * The list is cast to Serializable for the bundle, so callers must pass a serializable List
     * such as ArrayList, or the cast throws ClassCastException; init reads it back under the same
     * "payList" key.
     */
    public static void startAction(BaseActivity activity,List<PayBean> datas){
        Intent intent = new Intent(activity,PayViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payList", (Serializable) datas);
        intent.putExtras(bundle);
        activity.startActivityByLeft(intent);
    }

    /**
     * The what code the worker thread in returnPayInfo sets on its message; handleMessage acts
     * only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the default constructor while the activity is constructed, so it is bound to the
     * main looper and handleMessage can show toasts and call the presenter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map built in returnPayInfo: the SDK result plus the order and
                    // fee entries added there.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Gson gson = new Gson();
                    // The result string is parsed before the status is checked; only in the
                    // success branch are its response and sign fields used.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void init() {
        // The unchecked cast assumes "payList" holds a List of PayBean; getExtras() is non-null
        // only if the starting intent carried a bundle, as startAction provides.
        datas = (List<PayBean>) getIntent().getExtras().getSerializable("payList");

        // The title text comes from strTitle, so the view binder must have run before init.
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
        mAdapter = new PayAdapter(mContext,datas);
        mAdapter.setOnItemClickListener(this);
        RecyclerViewInit.init(mContext,mRecyclerView,mAdapter);

        // Computed once, after the list is in place; for example, fees 19.9 and 30 leave sum at
        // 49.9, which is shown through MoneyFomatWithTwoPoint.
        updateSum();
    }

    /**
     * Adds each item's fee onto the existing sum instead of recomputing it, so a single call
     * starting from 0 yields the total.
     */
    private void updateSum() {
        for (PayBean bean : datas){
            sum += bean.getFee();
        }
        tvMoney.setText(MoneyUtils.MoneyFomatWithTwoPoint(sum));
    }

    @OnClick(R.id.tv_pay_vip)
    protected void payVip(){
        PayVipActivity.startAction(this);
    }

    /**
     * Item taps do nothing on this screen.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick(R.id.btn_pay)
    protected void pay(){
        if (LoginManager.getInstance().isLogin()){
            mPresenter.pay();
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

    /**
     * The loading and error hooks are empty, so these contract calls have no visible effect here;
     * only showMeaasge shows anything, as a long toast.
     */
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
    public Integer getCcrid() {
        // Uses the ccrid of the first item only; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return datas.get(0).getCcrid();
    }

    @Override
    public double getFee() {
        // Returns the whole total from updateSum, not a single item's fee.
        return sum;
    }

    @Override
    public void toRecharge() {
        // The positive button opens the recharge screen; cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_not_enough_pay)
                .setPositiveButton(R.string.btn_go, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RechargeActivity.startAction(PayViewActivity.this);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void returnPayInfo(String orderInfo, final String sign, final String orderId,final String fee) {
        // Joins the signature onto the order string as a sign parameter; for example, orderInfo
        // "a=1" and sign "xyz" give "a=1&sign=xyz".
        final String payInfo = orderInfo + "&sign=" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks this worker thread until the Alipay flow returns its result map;
                // passing true asks the SDK to show its loading view.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String,String> result = alipay.payV2(payInfo,true);
                // The order id and fee are stored in the SDK's map so they reach the handler in
                // msg.obj together with the result.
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
    public void payFromAli() {
        // Confirming asks the presenter to create the order; the wait button only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_choose_alipay)
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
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
    public String getOrderName() {
        // Fixed order title for course purchases, read through the contract; getOrderContent
        // supplies the matching body text.
        return "课程";
    }

    @Override
    public String getOrderContent() {
        return "课程服务";
    }
}
