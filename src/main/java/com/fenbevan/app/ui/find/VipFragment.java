/*
 * Lets the signed-in user buy VIP time. It first shows avatar, name and VIP state from the Session
 * user, then getMoney refreshes balance, VIP state and whether the smallest plan is offered.
 * Tapping an amount button sets chooseMoney and vipTime, while ticking a checkbox sets payType;
 * the buy button then pays from the balance through fenbeVanPay or calls getOrderInfo, which hands
 * the server's order string to pay. pay runs the Alipay SDK on a worker thread and posts the
 * result to mHandler, where success broadcasts "success" and closes the activity. init must run
 * before any tap, since it fills the buttons and checkBoxes arrays.
 */
package com.fenbevan.app.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.core.AliPay.PayResult;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.MoneyAndDiscountBean;
import com.fenbevan.app.entity.bean.TicketAndSourceBean;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class VipFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.vip_logo)
    ImageView vipLogo;
    @Bind(R.id.medal_logo)
    ImageView medalLogo;
    @Bind(R.id.discounts)
    ImageView discounts;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_vip_time)
    TextView tvVipTime;
    @Bind(R.id.bt_298)
    Button bt298;
    @Bind(R.id.bt_50)
    Button bt50;
    @Bind(R.id.bt_6)
    Button bt6;
    @Bind(R.id.bt_buy)
    Button btBuy;
    @Bind(R.id.cb_buy_use_fenbevan)
    CheckBox cbBuyUseFenbevan;
    @Bind(R.id.cb_buy_use_alipay)
    CheckBox cbBuyUseAlipay;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Stays -1 until a checkbox is ticked; unticking never resets it, so the buy branch also
     * checks the balance box itself.
     */
    private int payType = -1;// 支付方式
    /**
     * Holds the three amount buttons so onViewClicked can reset all of them to the unselected look
     * before marking one.
     */
    private Button[] buttons = new Button[3];
    /**
     * Index 0 is the balance box and index 1 the Alipay box; onCheckedChanged maps these positions
     * to payment types.
     */
    private CheckBox[] checkBoxes = new CheckBox[2];

    private double chooseMoney;// 选择充值的金额
    /**
     * Values above 0 show the VIP logo.
     */
    private double vip;
    /**
     * Account balance from getMoney; it stays 0 until the first answer arrives.
     */
    private double andDeposit;
    /**
     * Duration string sent with the amount, set together with chooseMoney by the amount buttons.
     */
    private String vipTime;
    private int payment;
    /**
     * Stays -1 until getMoney answers; the value 1 hides the 6 button.
     */
    private int isFinsh = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        showUser();
        // This Session value only fills the screen until getMoney returns and overwrites vip.
        vip = Session.newInstance().user.getVipTime();
        if (vip > 0) {
            vipLogo.setVisibility(View.VISIBLE);
        } else {
            vipLogo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(Session.newInstance().user.getVipEnd())) {
            tvVipTime.setVisibility(View.VISIBLE);
            tvVipTime.setText(Session.newInstance().user.getVipEnd());
        } else {
            tvVipTime.setVisibility(View.GONE);
        }
        // Filled here rather than at declaration because the bound views exist only after binding.
        buttons[0] = bt298;
        buttons[1] = bt50;
        buttons[2] = bt6;
        cbBuyUseFenbevan.setOnCheckedChangeListener(this);
        cbBuyUseAlipay.setOnCheckedChangeListener(this);
        checkBoxes[0] = cbBuyUseFenbevan;
        checkBoxes[1] = cbBuyUseAlipay;

        // The request is asynchronous: until it answers, andDeposit is 0, so any amount tapped
        // first hides the balance box (0 < 6).
        getMoney();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 身份（我的页取回）可能在本页加上之后才到，显示时再读一次头像和名字
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        ImageLoaderUtils.displaySmallPhoto(mContext, ivIcon, Session.newInstance().user.getCompressimg());
        tvName.setText(Session.newInstance().user.getAccount());
    }

    private void getMoney() {
        Api.getDefault(ApiType.DOMAIN)
                .getMoneyAndDiscount()
                .enqueue(new retrofit2.Callback<MoneyAndDiscountBean>() {
                    private MoneyAndDiscountBean.BodyBean body;

                    @Override
                    public void onResponse(Call<MoneyAndDiscountBean> call, Response<MoneyAndDiscountBean> response) {
                        // A non-200 code or empty body is ignored without a message; only a
                        // transport failure reaches onFailure.
                        if (response.code() == 200 && response.body() != null) {
                            body = response.body().getBody();
                            andDeposit = body.getAndDeposit();
                            isFinsh = body.getIsFinsh();
                            // No vipTime in the answer means the user is not a VIP.
                            vip = body.getVipTime() == null ? 0 : Double.parseDouble(body.getVipTime());
                            tvBalance.setText(String.valueOf(andDeposit));
                            // An empty vipEnd leaves the label as init set it; this branch only
                            // ever shows it.
                            if ((!TextUtils.isEmpty(body.getVipEnd()))) {
                                tvVipTime.setVisibility(View.VISIBLE);
                                tvVipTime.setText(body.getVipEnd());
                            }
                            if (vip > 0) {
                                vipLogo.setVisibility(View.VISIBLE);
                            } else {
                                vipLogo.setVisibility(View.GONE);
                            }
                            // Nothing here makes bt6 visible again, so once hidden it stays hidden
                            // for this fragment.
                            if (isFinsh == 1) {
                                bt6.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyAndDiscountBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Amount taps select a plan; the buy tap decides how to pay. Every tap first resets all three
     * amount buttons to the unselected look.
     */
    @OnClick({R.id.bt_298, R.id.bt_50, R.id.bt_6, R.id.bt_buy})
    public void onViewClicked(View view) {
        /**
         * 初始化所有button和checkbox
         */
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundResource(R.drawable.recharge_bt_nor);
            buttons[i].setTextColor(getResources().getColor(R.color.b6192));
        }
        // Read before the box is unticked below, because the buy tap runs this line too and would
        // otherwise always see false.
        boolean useBalance = cbBuyUseFenbevan.isChecked();
        // Unticking fires onCheckedChanged with false, which returns early, so payType keeps its
        // last value.
        cbBuyUseFenbevan.setChecked(false);

        switch (view.getId()) {
            case R.id.bt_298:
                bt298.setBackgroundResource(R.drawable.recharge_bt_pre);
                bt298.setTextColor(getResources().getColor(R.color.white));
                chooseMoney = 298;
                // For example, with a balance of 100 a tap on 298 hides the balance box, while a
                // tap on 50 shows it.
                if (andDeposit < chooseMoney) {
                    cbBuyUseFenbevan.setVisibility(View.GONE);
                } else {
                    cbBuyUseFenbevan.setVisibility(View.VISIBLE);
                }
                vipTime = "12";
                break;
            case R.id.bt_50:
                bt50.setBackgroundResource(R.drawable.recharge_bt_pre);
                bt50.setTextColor(getResources().getColor(R.color.white));
                chooseMoney = 50;
                if (andDeposit < chooseMoney) {
                    cbBuyUseFenbevan.setVisibility(View.GONE);
                } else {
                    cbBuyUseFenbevan.setVisibility(View.VISIBLE);
                }
                vipTime = "1";
                break;
            case R.id.bt_6:
                bt6.setBackgroundResource(R.drawable.recharge_bt_pre);
                bt6.setTextColor(getResources().getColor(R.color.white));
                chooseMoney = 6;
                if (andDeposit < chooseMoney) {
                    cbBuyUseFenbevan.setVisibility(View.GONE);
                } else {
                    cbBuyUseFenbevan.setVisibility(View.VISIBLE);
                }
                vipTime = "0.45";
                break;
            case R.id.bt_buy:
                // chooseMoney is 0 until an amount button has been tapped, so buying without a
                // plan only shows a prompt.
                if (chooseMoney > 0) {
                    // the balance box is unticked by each amount tap, and hidden when too low
                    if (payType == RoleType.LAITOONPAY.getValue() && useBalance) {
                        fenbeVanPay();
                    } else if (payType == RoleType.ALIPAY.getValue()) {
                        getOrderInfo(vipTime);
                    } else {
                        ToastUtil.showNorToast("请选择付款方式");
                    }
                } else {
                    ToastUtil.showNorToast("请选择开通时长");
                }
                break;
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument constructor, it handles messages on the looper of the thread
     * that built the fragment, which is where pay's worker thread sends its result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in pay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any other status does nothing, leaving the screen as it is so the user
                        // can try again.
                        ToastUtil.showNorToast("支付成功");
                        btBuy.setVisibility(View.GONE);
                        ReceiverUtils.sendBroadcast(mContext, new Intent("success"));
                        // The broadcast goes out before the activity closes, so other screens can
                        // refresh.
                        getActivity().finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * chooseMoney is a double, so the amount is sent as text like "298.0", not "298".
     */
    private void getOrderInfo(String vipTime) {
        Api.getDefault(ApiType.DOMAIN)
                .AliPayVIP(String.valueOf(chooseMoney), vipTime)
                .enqueue(new retrofit2.Callback<AliPayBean>() {
                    private String alipay;

                    @Override
                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            alipay = response.body().getValue();
                            // A missing order string gets a prompt; a non-200 answer gets none.
                            if (alipay != null) {
                                pay(alipay);
                            } else {
                                ToastUtil.showNorToast("没有订单信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result is
     * handed back through mHandler instead of touching views here.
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

    /**
     * Pays from the account balance with the amount and duration chosen in onViewClicked.
     */
    private void fenbeVanPay() {
        Api.getDefault(ApiType.DOMAIN)
                .dredgeVIP(String.valueOf(chooseMoney), 2, vipTime)
                .enqueue(new retrofit2.Callback<TicketAndSourceBean>() {
                    @Override
                    public void onResponse(Call<TicketAndSourceBean> call, Response<TicketAndSourceBean> response) {
                        if (response.code() == 200) {
                            ToastUtil.showNorToast(response.body().getMsg());
                            ReceiverUtils.sendBroadcast(mContext, new Intent("success"));
                            // Fetching again updates the shown balance and VIP state after the
                            // purchase.
                            getMoney();
                        }
                    }

                    @Override
                    public void onFailure(Call<TicketAndSourceBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unticking a box does nothing here.
        if (b) {
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].getId() == compoundButton.getId()) {
                    // setChecked(true) on the already ticked box fires no event, and unticking the
                    // other box re-enters with false and exits at once, so this loop cannot
                    // recurse.
                    checkBoxes[i].setChecked(true);
                } else {
                    checkBoxes[i].setChecked(false);
                }
            }

            // The ticked box's position picks the payment type: index 0 gives LAITOONPAY, index 1
            // gives ALIPAY.
            if (checkBoxes[0].getId() == compoundButton.getId()) {
                payType = RoleType.LAITOONPAY.getValue();
            } else if (checkBoxes[1].getId() == compoundButton.getId()) {
                payType = RoleType.ALIPAY.getValue();
            } else {
                payType = -1;
            }
        }
    }
}
