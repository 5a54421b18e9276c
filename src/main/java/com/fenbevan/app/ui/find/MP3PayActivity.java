/*
 * Confirms the purchase of one audio course and pays for it from the account balance or through
 * Alipay. startAction packs the course details into extras. init reads them, fills the views,
 * registers a "success" receiver and calls initData, which loads the balance and the discount
 * list. The two checkboxes act as a single choice that sets payType, and a discount picked in
 * TicketActivity lowers lastMoney. bt_buy sends confirmOrder with lastMoney and either payment 1
 * or 2. Both payment paths end by broadcasting "success"; the receiver then reloads the balance
 * through getMoney, whose reply closes the screen.
 */
package com.fenbevan.app.ui.find;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.AliPay.PayResult;
import com.fenbevan.app.entity.bean.MoneyAndDiscountBean;
import com.fenbevan.app.entity.bean.TicketAndSourceBean;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.RoundImageView;
import com.fenbevan.app.util.MoneyUtils;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 音频支付
 *
 */

public class MP3PayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.mp3_icon)
    RoundImageView mp3Icon;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_ticket_count)
    TextView tvTicketCount;
    @Bind(R.id.tv_ticket_worth)
    TextView tvTicketWorth;
    @Bind(R.id.ll_ticket)
    LinearLayout llTicket;
    @Bind(R.id.cb_buy_use_fenbevan)
    CheckBox cbBuyUseFenbevan;
    @Bind(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @Bind(R.id.cb_buy_use_alipay)
    CheckBox cbBuyUseAlipay;
    @Bind(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @Bind(R.id.tv_goods_ticket)
    TextView tvGoodsTicket;
    @Bind(R.id.tv_deduction)
    TextView tvDeduction;
    @Bind(R.id.cb_jifen)
    CheckBox cbJifen;
    @Bind(R.id.tv_real_pay)
    TextView tvRealPay;
    @Bind(R.id.bt_buy)
    Button btBuy;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.rl_ticket)
    RelativeLayout rlTicket;

    /**
     * Tags the message that the payment thread posts to mHandler, so handleMessage can tell an
     * Alipay result apart.
     */
    private static final int SDK_PAY_FLAG = 1; //支付宝支付标识



    private Intent mIntent;
    /**
     * fee is the original price from the extras, and andDeposit is the balance text from the
     * server. Both are later passed to Double.parseDouble, so null or non-numeric text would throw
     * there.
     */
    private String tchname, courseName, compressimg, fee,andDeposit;
    /**
     * ccrid falls back to 0 when the extra is missing, and it is sent unchanged in every
     * confirmOrder call.
     */
    private int ccrid;
    private List<TicketAndSourceBean.BodyBean.DiscountBean> discount;
    /**
     * Index 0 is the balance box and index 1 is the Alipay box. onCheckedChanged relies on this
     * order to choose payType.
     */
    private CheckBox[] checkBoxes = new CheckBox[2];
    /**
     * payType stays -1 until a box is checked. Until then bt_buy only shows a toast.
     */
    private int payType = -1;
    /**
     * discountId stays null until a discount is chosen, and confirmOrder receives it as it is.
     */
    private Integer discountId = null; //优惠ID

    /**
     * These extra keys must match the ones init reads.
     */
    public static void startAction(BaseActivity activity, String tchname, String courseName, String compressimg,
            String fee, int ccrid) {
        Intent intent = new Intent(activity, MP3PayActivity.class);
        intent.putExtra("courseName", courseName);
        intent.putExtra("fee", fee);
        intent.putExtra("tchname",tchname);
        intent.putExtra("compressimg",compressimg);
        intent.putExtra("ccrid",ccrid);
        activity.startActivityByLeft(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mp3_pay;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * balance is shown with its default value of 0.0 at the start of init, until the reply to
     * initData replaces that text with andDeposit.
     */
    private double balance;
    /**
     * The receiver fires on the "success" action that either payment path sends. It reloads the
     * balance, and a good reply to that reload finishes the screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getMoney();
        }
    };

    @Override
    protected void init() {
        // Registering here pairs with the unregister call in onDestroy.
        ReceiverUtils.registerReceiver(mContext, "success",receiver);
        tvBalance.setText(String.valueOf(balance));
        mIntent = getIntent();
        tchname = mIntent.getStringExtra("tchname");
        ccrid = mIntent.getIntExtra("ccrid", 0);
        courseName = mIntent.getStringExtra("courseName");
        compressimg = mIntent.getStringExtra("compressimg");
        fee = mIntent.getStringExtra("fee");
        // lastMoney starts as the full fee; only a discount returned to onActivityResult lowers
        // it.
        lastMoney = fee;
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("确认购买")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The listeners fire only when a box changes state, which happens after the checkBoxes
        // array below has been filled.
        cbBuyUseFenbevan.setOnCheckedChangeListener(this);
        cbBuyUseAlipay.setOnCheckedChangeListener(this);
        checkBoxes[0] = cbBuyUseFenbevan;
        checkBoxes[1] = cbBuyUseAlipay;
        ImageLoaderUtils.display(mContext, mp3Icon, compressimg, R.mipmap.user_icon2);
        tvTeacherName.setText(tchname);
        tvCourseName.setText(courseName);
        tvMoney.setText(lastMoney);
        tvRealPay.setText("实付款: " + lastMoney);
        tvGoodsMoney.setText(lastMoney);
        // initData must run after fee is read, because its reply parses fee.
        initData();
    }

    private void initData() {

        Api.getDefault(ApiType.DOMAIN)
                .getTicketsAndSource()
                .enqueue(new Callback<TicketAndSourceBean>() {
                    @Override
                    public void onResponse(Call<TicketAndSourceBean> call, Response<TicketAndSourceBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            andDeposit = response.body().getBody().getAndDeposit();
                            discount = response.body().getBody().getDiscount();
                            if (discount != null && discount.size() >= 0) {
                                // Only discounts worth less than the fee are counted as usable.
                                int usableCount = 0;
                                for (int i = 0; i < discount.size(); i++) {
                                    // For example, with fee "30" and derates "10", "30" and "50",
                                    // only "10" counts, so the label reads "1张可用".
                                    if (Double.parseDouble(fee) > Double.parseDouble(discount.get(i).getDerate())) {
                                        usableCount++;
                                    }
                                }
                                tvTicketCount.setText(usableCount > 0 ? usableCount + "张可用" : "无可用优惠券");
                            } else {
                                tvTicketCount.setText("无可用优惠券");
                            }
                            // This compares the balance with the full fee. For example, andDeposit
                            // "15" against fee "20" shows the recharge link and hides the balance
                            // checkbox.
                            if (Double.parseDouble(andDeposit) < Double.parseDouble(fee)) {
                                tvChongzhi.setVisibility(View.VISIBLE);
                                cbBuyUseFenbevan.setVisibility(View.GONE);
                                tvBalance.setText(andDeposit + " (余额不足)");
                            } else {
                                tvChongzhi.setVisibility(View.GONE);
                                cbBuyUseFenbevan.setVisibility(View.VISIBLE);
                                tvBalance.setText(andDeposit);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<TicketAndSourceBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * lastMoney is the amount to pay, kept as formatted text. It is parsed into a double for each
     * confirmOrder call.
     */
    private String lastMoney;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a box becoming checked is handled. The setChecked(false) calls re-enter with b
        // false and are ignored, and setChecked(true) on a box that is already checked fires
        // nothing, so the loop does not recurse. Unchecking the chosen box by hand leaves payType
        // at its last value.
        if (b) {
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].getId() == compoundButton.getId()) {
                    checkBoxes[i].setChecked(true);
                } else {
                    checkBoxes[i].setChecked(false);
                }
            }
            // The box at index 0 means balance payment; any other box means Alipay.
            if (checkBoxes[0].getId() == compoundButton.getId()) {
                payType = RoleType.LAITOONPAY.getValue();
            } else {
                payType = RoleType.ALIPAY.getValue();
            }
        }
    }

    /**
     * payment is set in onViewClicked just before either request is sent: 1 for balance, 2 for
     * Alipay.
     */
    private int payment;
    //获取支付信息
    private void getOrderInfo(int payment) {
        // The Alipay order string from the reply is handed to pay. A non-200 reply or an empty
        // body does nothing, and a missing order string shows a toast.
        Api.getDefault(ApiType.DOMAIN)
                .confirmOrder(ccrid, discountId, null, null, Double.parseDouble(lastMoney), payment)
                .enqueue(new Callback<TicketAndSourceBean>() {
                    private String alipay;

                    @Override
                    public void onResponse(Call<TicketAndSourceBean> call, Response<TicketAndSourceBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            alipay = response.body().getBody().getAlipay();
                            if (alipay != null) {
                                pay(alipay);
                            } else {
                                ToastUtil.showNorToast("没有订单信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TicketAndSourceBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    //用订单信息调起支付宝支付
    private void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 waits for the Alipay flow to finish, which is why it runs on the new
                // thread. The result map then goes to mHandler, never to the views directly.
                PayTask alipay = new PayTask(MP3PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // mHandler is created along with the activity on the thread that builds it, so
            // handleMessage runs there and may touch the views.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast holds because the only message sent with SDK_PAY_FLAG
                    // carries the map from payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than "9000" does nothing, so the buy button stays
                        // visible for another try.
                        ToastUtil.showNorToast("支付成功");
                        btBuy.setVisibility(View.GONE);
                        // The broadcast starts getMoney through the receiver, while finish closes
                        // the screen at once.
                        ReceiverUtils.sendBroadcast(MP3PayActivity.this,new Intent("success"));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    @OnClick({R.id.ll_ticket, R.id.tv_chongzhi, R.id.bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ticket:
                // discount is null until initData gets a reply that carries a list.
                if (discount == null || discount.size() <= 0) {
                    ToastUtil.showNorToast("无可用优惠券");
                } else {
                    // The usable list is rebuilt on every tap from the current discount list and
                    // fee.
                    List<TicketAndSourceBean.BodyBean.DiscountBean> usable = new ArrayList<TicketAndSourceBean.BodyBean.DiscountBean>();
                    for (int i = 0; i < discount.size(); i++) {
                        // Only discounts worth less than the fee can be chosen. For example, fee
                        // 20 leaves out a derate of "20".
                        if (Double.parseDouble(fee) > Double.parseDouble(discount.get(i).getDerate())) {
                            usable.add(discount.get(i));
                        }
                    }
                    if (usable.isEmpty()) {
                        tvTicketCount.setText("无可用优惠券");
                        ToastUtil.showNorToast("无可用优惠券");
                        return;
                    }
                    Intent intent = new Intent(mContext, TicketActivity.class);
                    intent.putExtra("discount", (Serializable) usable);
                    // Request code 9 is the case that onActivityResult handles.
                    startActivityForResult(intent, 9);
                }
                break;

            case R.id.tv_chongzhi:
                RechargeActivity2.startAction((BaseActivity) mContext);
                break;
            case R.id.bt_buy:
                // The branch follows the last checkbox chosen. payment is stored before the call,
                // but the call also receives it as an argument.
                if (payType == RoleType.LAITOONPAY.getValue()) {
                    payment = 1;
                    fenbeVanPay(payment);
                } else if(payType == RoleType.ALIPAY.getValue()){
                    payment = 2;
                    getOrderInfo(payment);
                } else {
                    ToastUtil.showNorToast("请选择付款方式");
                }

                break;
        }
    }

    //账户余额支付
    private void fenbeVanPay(int payment) {
        Api.getDefault(ApiType.DOMAIN)
                .confirmOrder(ccrid, discountId, null, null, Double.parseDouble(lastMoney), payment)
                .enqueue(new Callback<TicketAndSourceBean>() {
                    @Override
                    public void onResponse(Call<TicketAndSourceBean> call, Response<TicketAndSourceBean> response) {
                        // On a 200 reply this shows the server's message and hides the buy button,
                        // so the order cannot be sent a second time from this screen.
                        if (response.code() == 200) {
                            ToastUtil.showNorToast(response.body().getMsg());
                            btBuy.setVisibility(View.GONE);
                            // The broadcast refreshes the balance, and its reply closes the screen.
                            ReceiverUtils.sendBroadcast(mContext,new Intent("success"));
                        }
                    }

                    @Override
                    public void onFailure(Call<TicketAndSourceBean> call, Throwable t) {
                            ToastUtil.showErrorToast();
                    }
                });

    }

    /**
     * getMoney is called only by the receiver, after a payment has succeeded.
     */
    private void getMoney() {
        Api.getDefault(ApiType.DOMAIN)
                .getMoneyAndDiscount()
                .enqueue(new Callback<MoneyAndDiscountBean>() {
                    // This double shadows the activity's andDeposit string, which the reply leaves
                    // unchanged.
                    private double andDeposit;

                    @Override
                    public void onResponse(Call<MoneyAndDiscountBean> call, Response<MoneyAndDiscountBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            andDeposit = response.body().getBody().getAndDeposit();
                            tvBalance.setText(String.valueOf(andDeposit));
                            // A successful balance reply always ends this activity.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyAndDiscountBean> call, Throwable t) {
                            ToastUtil.showErrorToast();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 0 with requestCode 9 is handled; any other result leaves the price
        // unchanged.
        if (resultCode == 0) {
            switch (requestCode) {
                case 9:
                    if (data != null && data.getStringExtra("money") != null) {
                        rlTicket.setVisibility(View.VISIBLE);
                        tvTicketWorth.setText(data.getStringExtra("money"));
                        tvGoodsTicket.setText(data.getStringExtra("money"));
                        // discountId becomes 0 if TicketActivity returns no "discountId" extra.
                        discountId = data.getIntExtra("discountId", 0);
                        // For example, fee "99.9" minus money "20.3" gives lastMoney "79.60".
                        lastMoney = MoneyUtils.MoneyFomatWithTwoPoint(Double.parseDouble(fee) - Double.parseDouble(data.getStringExtra("money")));
                        tvRealPay.setText("实付款: " + lastMoney);
                        // This compares balance plus discount with the fee. For example,
                        // andDeposit "50" with money "20" against fee "60" gives 70 ≥ 60, so the
                        // balance checkbox is shown again.
                        if (Double.parseDouble(andDeposit) + Double.parseDouble(data.getStringExtra("money")) >= Double.parseDouble(fee)) {
                            tvChongzhi.setVisibility(View.GONE);
                            cbBuyUseFenbevan.setVisibility(View.VISIBLE);
                            tvBalance.setText(andDeposit);
                        } else {
                            tvBalance.setText(andDeposit + " (余额不足)");
                            tvChongzhi.setVisibility(View.VISIBLE);
                            cbBuyUseFenbevan.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the receiver that init registered, so a later "success" broadcast no longer
        // calls getMoney on a destroyed screen.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }

}
