/*
 * Full-screen dialog for changing the account's phone number. The user types a number, taps the
 * code button to request a verification code, enters the code and confirms. Confirming posts uuid,
 * number and code to the change-phone endpoint. onCreate loads the layout, binds strings, reads
 * the saved uuid and wires the views; title and button texts from the chained setters are applied
 * by refreshView, which show() reruns. The number is captured when the code button is tapped and
 * reused on confirm; server replies appear as toasts, and the dialog closes itself only after a
 * reported success.
 */
package com.fenbevan.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.widget.TimeButton;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneDialog extends Dialog {
    /**
     * Set only by the code button's handler, so confirm sends the number read at that tap, not the
     * field's current text.
     */
    private String phoneNum;
    private String codeNum;
    /**
     * Confirm does nothing beyond reading the code unless this is set; cancel only forwards to it.
     */
    public OnClickBottomListener onClickBottomListener;

    private String positive;//确定
    private String negtive;//取消
    private String title;//标题

    private TimeButton mTimeButton;
    private TextView negtiveBn;//取消
    private TextView positiveBn;//确定
    private TextView titleTv;//标题

    private EditText mPhone;
    private EditText mCode;

    private int imageResId = -1;//没有标题图片
    private boolean isSingle = false;//是不是只有一个按钮

    @BindString(R.string.error_account_empty)
    String strAccountEmpty;
    @BindString(R.string.error_vercode_empty)
    String strVerCodeEmpty;

    /**
     * Read from shared preferences in onCreate, defaulting to empty, and sent with the change
     * request.
     */
    private String uuid;

    public ChangePhoneDialog(Context context) {
        super(context, R.style.DialogFullScreen);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and initView, which look up views inside it.
        setContentView(R.layout.change_phone_dialog);
        ButterKnife.bind(this);
        uuid = (String) SharedPreferencesUtil.get(getContext(), "uuid", "");
        setCanceledOnTouchOutside(false);//不允许触摸界面让对话框消失
        initView();
        // Applies title and button texts now and again on each show(), so setters called later
        // take effect at the next show.
        refreshView();//刷新界面
        initEvent();
    }


    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the code is read fresh here; the phone number is whatever the code button
                // last captured.
                codeNum = getVerCode();
                if (onClickBottomListener != null) {
                    // The listener gets the values and the click before the code is checked, so it
                    // hears about it even when the code is empty.
                    onClickBottomListener.setActivityText(phoneNum, codeNum);
                    onClickBottomListener.onPositiveClick();
                    if (TextUtils.isEmpty(codeNum)) {
                        mCode.setError(strVerCodeEmpty);
                        ToastUtil.showNorToast("请输入验证码");
                    } else {
                        // On HTTP 200 the dialog closes only if the body reports success, and the
                        // body's message is toasted either way; other status codes show nothing.
                        Api.getDefault(ApiType.DOMAIN).getChangePhone(uuid, phoneNum, codeNum)
                                .enqueue(new Callback<SendVerCodeBean>() {
                                    @Override
                                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                                        if (response.code() == 200) {
                                            if (response.body().isSuccess()) {
                                                dismiss();
                                            }
                                            ToastUtil.showShort(response.body().getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                                        // A failed call shows a generic error toast and leaves the
                                        // dialog open.
                                        ToastUtil.showErrorToast();
                                    }
                                });

                    }
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    // Cancel does not dismiss the dialog itself; the listener decides.
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

        mTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the number so confirm can send it later.
                phoneNum = getUserName();
                if (TextUtils.isEmpty(phoneNum)) {
                    mPhone.setError(strAccountEmpty);
                    ToastUtil.showNorToast("请输入手机号码");
                } else {
                    // Sends the number to the verification-code endpoint; on HTTP 200 the body's
                    // message is toasted.
                    Api.getDefault(ApiType.LIULINAGBANG).sendVerCode2(phoneNum)
                            .enqueue(new Callback<SendVerCodeBean>() {
                                @Override
                                public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                                    if (response.code() == 200) {
                                        ToastUtil.showNorToast(response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                                    ToastUtil.showErrorToast();
                                }
                            });
                }
            }
        });
    }

    /**
     * An empty or null title hides the title view; empty button texts fall back to the default
     * confirm and cancel labels.
     */
    @SuppressWarnings("ConstantConditions")
    private void refreshView() {
        //如果用户自定了title
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        //如果设置按钮的文字
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
    }

    public String getUserName() {
        return mPhone.getText().toString();
    }

    public String getVerCode() {
        return mCode.getText().toString();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the views exist before refreshView
        // touches them.
        super.show();
        refreshView();
    }

    /**
     * Each id must exist in the layout set in onCreate.
     */
    private void initView() {
        negtiveBn = (TextView) this.findViewById(R.id.tvCancel);
        positiveBn = (TextView) this.findViewById(R.id.tvConfirm);
        titleTv = (TextView) this.findViewById(R.id.title);
        mPhone = (EditText) this.findViewById(R.id.et_phone_num);
        mCode = (EditText) this.findViewById(R.id.et_vercode);
        mTimeButton = (TimeButton) this.findViewById(R.id.getVercode);
    }

    /**
     * Returns this so setters can be chained; set it before the user taps confirm.
     */
    public ChangePhoneDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public ChangePhoneDialog setMessage() {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ChangePhoneDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public ChangePhoneDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public ChangePhoneDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public ChangePhoneDialog setSingle(boolean Single) {
        isSingle = Single;
        return this;
    }

    public ChangePhoneDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    /**
     * ChangePhoneDialog的Bottom监听器
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick();

        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick();

        /**
         * Receives the number captured by the code button and the typed code, just before
         * onPositiveClick.
         */
        public void setActivityText(String phone, String code);
    }


}
