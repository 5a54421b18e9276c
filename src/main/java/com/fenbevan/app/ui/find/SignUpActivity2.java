/*
 * Collects a sign-up form whose labels come from the comma-separated input extra, then registers
 * the user either for free or through an Alipay payment. init reads the extras, initData splits
 * the labels and shows the block with that many fields, and setData puts the labels in as hints.
 * setData must run after initData because it reads split. On submit, the filled values become a
 * list of label:value pairs. When free is 1 that list goes to the free sign-up call. When free is
 * 0 the activity requests order info and passes it to PayTask on a worker thread, and the result
 * comes back through mHandler. Both success paths show a toast, broadcast the "success" action and
 * close the screen.
 */
package com.fenbevan.app.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.AliPay.PayResult;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.CusTomLineEditText;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity2 extends BaseActivity {
    /**
     * Marks a payment result posted by pay's worker thread; handleMessage acts on no other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.bt_sign_up)
    Button btSignUp;
    @Bind(R.id.ll2_et1)
    CusTomLineEditText ll2Et1;
    @Bind(R.id.ll2_et2)
    CusTomLineEditText ll2Et2;
    @Bind(R.id.ll_et2)
    LinearLayout llEt2;
    @Bind(R.id.ll3_et1)
    CusTomLineEditText ll3Et1;
    @Bind(R.id.ll3_et2)
    CusTomLineEditText ll3Et2;
    @Bind(R.id.ll3_et3)
    CusTomLineEditText ll3Et3;
    @Bind(R.id.ll_et3)
    LinearLayout llEt3;
    @Bind(R.id.ll4_et1)
    CusTomLineEditText ll4Et1;
    @Bind(R.id.ll4_et2)
    CusTomLineEditText ll4Et2;
    @Bind(R.id.ll4_et3)
    CusTomLineEditText ll4Et3;
    @Bind(R.id.ll4_et4)
    CusTomLineEditText ll4Et4;
    @Bind(R.id.ll_et4)
    LinearLayout llEt4;
    @Bind(R.id.ll5_et1)
    CusTomLineEditText ll5Et1;
    @Bind(R.id.ll5_et2)
    CusTomLineEditText ll5Et2;
    @Bind(R.id.ll5_et3)
    CusTomLineEditText ll5Et3;
    @Bind(R.id.ll5_et4)
    CusTomLineEditText ll5Et4;
    @Bind(R.id.ll5_et5)
    CusTomLineEditText ll5Et5;
    @Bind(R.id.ll_et5)
    LinearLayout llEt5;
    /**
     * 1 means register without paying and 0 means go through payment. init defaults it to 0 when
     * the extra is missing, and with any other value submit sends nothing.
     */
    private int free;
    private String input;
    private String studentPrice;
    private String notStudentPrice;
    private Intent mIntent;
    /**
     * Labels from input split on commas. Its length, 2 to 5, decides which block is shown, which
     * hints are set and which fields submit reads.
     */
    private String[] split;
    private StringBuilder sb;
    /**
     * The id extra, sent unchanged alongside the form string to whichever call submit chooses.
     */
    private String id;

    /**
     * Each extra key here must match the key read back in init, or that value arrives as null (or
     * 0 for free).
     */
    public static void startAcition(BaseActivity activity, String input, String studentPrice, String notStudentPrice, String id, int free) {
        Intent intent = new Intent(activity, SignUpActivity2.class);
        intent.putExtra("input", input);
        intent.putExtra("studentPrice", studentPrice);
        intent.putExtra("notStudentPrice", notStudentPrice);
        intent.putExtra("free", free);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Created once and reused; onViewClicked empties it before each build.
        sb = new StringBuilder();
        mIntent = getIntent();
        input = mIntent.getStringExtra("input");
        studentPrice = mIntent.getStringExtra("studentPrice");
        notStudentPrice = mIntent.getStringExtra("notStudentPrice");
        free = mIntent.getIntExtra("free", 0);
        id = mIntent.getStringExtra("id");
        new TitleBarBuilder(SignUpActivity2.this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setLeftImage(R.mipmap.back_red_icon)
                .setTitleText("报名信息")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // initData must come first because it fills split, which setData reads.
        initData();
        setData();
    }

    /**
     * Hints go only into the block that initData made visible, in label order. For example, labels
     * a,b,c give ll3Et1 hint a, ll3Et2 hint b and ll3Et3 hint c; any other count sets no hints.
     */
    private void setData() {
        if (split.length == 2) {
            ll2Et1.setHint(split[0]);
            ll2Et2.setHint(split[1]);
        } else if (split.length == 3) {
            ll3Et1.setHint(split[0]);
            ll3Et2.setHint(split[1]);
            ll3Et3.setHint(split[2]);
        } else if (split.length == 4) {
            ll4Et1.setHint(split[0]);
            ll4Et2.setHint(split[1]);
            ll4Et3.setHint(split[2]);
            ll4Et4.setHint(split[3]);
        } else if (split.length == 5) {
            ll5Et1.setHint(split[0]);
            ll5Et2.setHint(split[1]);
            ll5Et3.setHint(split[2]);
            ll5Et4.setHint(split[3]);
            ll5Et5.setHint(split[4]);
        }
    }

    private void initData() {
        // String.split drops trailing empty strings, so "a,b," yields two labels. Hidden blocks
        // use GONE so they take no space. With a count outside 2 to 5, every block keeps the
        // visibility the layout gives it.
        split = input.split(",");
        if (split.length == 2) {
            llEt2.setVisibility(View.VISIBLE);
            llEt3.setVisibility(View.GONE);
            llEt4.setVisibility(View.GONE);
            llEt5.setVisibility(View.GONE);

        } else if (split.length == 3) {
            llEt2.setVisibility(View.GONE);
            llEt3.setVisibility(View.VISIBLE);
            llEt4.setVisibility(View.GONE);
            llEt5.setVisibility(View.GONE);
        } else if (split.length == 4) {
            llEt2.setVisibility(View.GONE);
            llEt3.setVisibility(View.GONE);
            llEt4.setVisibility(View.VISIBLE);
            llEt5.setVisibility(View.GONE);
        } else if (split.length == 5) {
            llEt2.setVisibility(View.GONE);
            llEt3.setVisibility(View.GONE);
            llEt4.setVisibility(View.GONE);
            llEt5.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.bt_sign_up)
    public void onViewClicked() {
        // Start from an empty form string on every submit
        sb.setLength(0);
        // An empty field in the visible block stops the submit with a toast and leaves the button
        // enabled. Otherwise labels and values are joined as comma-separated label:value pairs.
        // For example, labels name,phone with values abc and 123 give name:abc,phone:123.
        if (split.length == 2) {
            if (TextUtils.isEmpty(ll2Et1.getText().toString()) || TextUtils.isEmpty(ll2Et2.getText().toString())) {
                ToastUtil.showShort("请填写完整");
                return;
            } else
                sb.append(split[0] + ":" + ll2Et1.getText().toString() + "," + split[1] + ":" + ll2Et2.getText().toString());
        } else if (split.length == 3) {
            if (TextUtils.isEmpty(ll3Et1.getText().toString()) || TextUtils.isEmpty(ll3Et2.getText().toString()) || TextUtils.isEmpty(ll3Et3.getText().toString())) {
                ToastUtil.showShort("请填写完整");

                return;
            } else
                sb.append(split[0] + ":" + ll3Et1.getText().toString() + "," + split[1] + ":" + ll3Et2.getText().toString() + "," + split[2] + ":" + ll3Et3.getText().toString());
        } else if (split.length == 4) {
            if (TextUtils.isEmpty(ll4Et1.getText().toString()) || TextUtils.isEmpty(ll4Et2.getText().toString()) || TextUtils.isEmpty(ll4Et3.getText().toString()) || TextUtils.isEmpty(ll4Et4.getText().toString())) {
                ToastUtil.showShort("请填写完整");

                return;
            } else
                sb.append(split[0] + ":" + ll4Et1.getText().toString() + "," + split[1] + ":" + ll4Et2.getText().toString() + "," +
                        split[2] + ":" + ll4Et3.getText().toString() + "," + split[3] + ":" + ll4Et4.getText().toString());
        } else if (split.length == 5) {
            if (TextUtils.isEmpty(ll5Et1.getText().toString()) || TextUtils.isEmpty(ll5Et2.getText().toString()) || TextUtils.isEmpty(ll5Et3.getText().toString()) || TextUtils.isEmpty(ll5Et4.getText().toString()) || TextUtils.isEmpty(ll5Et5.getText().toString())) {
                ToastUtil.showShort("请填写完整");
                return;
            } else
                sb.append(split[0] + ":" + ll5Et1.getText().toString() + "," + split[1] + ":" + ll5Et2.getText().toString() + "," + split[2] + ":" + ll5Et3.getText().toString() + "," + split[3] + ":" + ll5Et4.getText().toString() + "," + split[4] + ":" + ll5Et5.getText().toString());
        }
        // The button is disabled before the request so a second tap cannot resend it. Each
        // response path below re-enables it, except a paid order that reaches pay, where the
        // handler does it instead.
        if (free == 1) {
            btSignUp.setEnabled(false);
            signUp(sb.toString(), id);
        } else if (free == 0) {
            btSignUp.setEnabled(false);
            getOrderInfo(sb.toString(), id);
        }
    }

    /**
     * Registers without payment. A 200 with a body ends as a paid sign-up does: a toast, the
     * "success" broadcast and closing the screen.
     */
    private void signUp(String active, String id) {
        Api.getDefault(ApiType.DOMAIN).signUpFree(active, id).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Re-enabled before the code is checked so the user can retry. A non-200 reply or
                // an empty body shows nothing and keeps the screen open.
                btSignUp.setEnabled(true);
                if (response.code() == 200) {
                    if (response.body() != null) {
                        ToastUtil.showToastWithImgAndSuc(getString(R.string.toast_join_success));
                        ReceiverUtils.sendBroadcast(SignUpActivity2.this, new Intent("success"));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                btSignUp.setEnabled(true);
                ToastUtil.showErrorToast();
            }
        });
    }

    private void getOrderInfo(String activeInfo, String id) {
        Api.getDefault(ApiType.DOMAIN).getAlipayInfo(activeInfo, id).enqueue(new Callback<AliPayBean>() {
            private String alipay;

            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Only a 200 with a body goes on to pay, and it returns early so the button stays
                // disabled until the payment result arrives. Every other reply falls through and
                // re-enables the button without a message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        alipay = response.body().getValue();
                        pay(alipay);
                        return;
                    }
                }
                btSignUp.setEnabled(true);
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                btSignUp.setEnabled(true);
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so the
     * no-argument Handler uses the main looper and handleMessage may touch views. It wraps the map
     * that pay posts in a PayResult.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    btSignUp.setEnabled(true);
                    // Only status 9000 leads to the toast, the broadcast and finish. Any other
                    // status just re-enables the button and stays on the form without a message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToastWithImgAndSuc("支付成功");
                        ReceiverUtils.sendBroadcast(SignUpActivity2.this, new Intent("success"));
                        finish();
                    }
                    break;
                }
            }
        }
    };

    /**
     * payV2 returns the result map directly, so it runs on a new thread, and the map reaches the
     * main thread as an SDK_PAY_FLAG message through mHandler.
     */
    private void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SignUpActivity2.this);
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
}
