/*
 * Shows a login screen where the user enters a phone number and a verification code, passes that
 * input to the presenter, and waits for the result on the event bus. init pre-fills the number
 * saved under "userName" and keeps the login button's look matched to the number's length. A click
 * on the login button runs checkNull, saves the number and calls mPresenter.login. The result
 * arrives as a LoginEvent, received only between onStart and onStop. The event closes the loading
 * dialog and then either closes the screen or shows its message.
 */
package com.fenbevan.app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.event.LoginEvent;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.account.contract.LoginContract;
import com.fenbevan.app.ui.account.model.LoginModel;
import com.fenbevan.app.ui.account.prsenter.LoginPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity2 extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_vercode)
    EditText etVercode;
    @Bind(R.id.bt_phone_login)
    Button btPhoneLogin;
    @BindString(R.string.title_login)
    String strTitle;
    @BindString(R.string.error_account_empty)
    String strAccountEmpty;
    @BindString(R.string.error_vercode_empty)
    String strVerCodeEmpty;
    private TextView tvTitle;
    private TitleBarBuilder mTitle;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;
    /**
     * The text as it was before the latest edit, captured in beforeTextChanged and length-checked
     * in afterTextChanged.
     */
    private CharSequence temp;
    /**
     * Selection bounds read after each edit, used to cut the character just typed when the number
     * is too long.
     */
    private int editStart ;
    private int editEnd ;

    /**
     * Opens this screen from another BaseActivity using that activity's startActivityByRight
     * transition.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginActivity2.class);
        activity.startActivityByRight(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are provided by BaseActivity; this hands the presenter its view
        // and model before any login call.
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void init() {
        sharedPreferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // A missing key gives null, which leaves the field empty and so selects the inactive
        // button style below.
        etPhoneNum.setText(sharedPreferences.getString("userName", null));
        // Any pre-filled number, whatever its length, gets the active style here; the 11-character
        // rule applies only once the watcher sees an edit.
        if (etPhoneNum.getText().length()>0) {
            btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login2));
            btPhoneLogin.setTextColor(getResources().getColor(R.color.white));
        } else {
            btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login));
            btPhoneLogin.setTextColor(getResources().getColor(R.color.b9));
        }

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = etPhoneNum.getSelectionStart();
                editEnd = etPhoneNum.getSelectionEnd();
                // Over 11 characters, the user is warned, the character before the cursor is
                // removed, and the cursor is put back.
                if (temp.length() > 11) {
                    ToastUtil.showNorToast("手机号位数超过限制");
                    // For a cursor sitting just after one typed character, deleting from
                    // editStart-1 to editEnd removes exactly that character.
                    editable.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    etPhoneNum.setText(editable);
                    etPhoneNum.setSelection(tempSelection);
                    btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login2));
                    btPhoneLogin.setTextColor(getResources().getColor(R.color.white));
                } else if (temp.length() == 11){
                    btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login2));
                    btPhoneLogin.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login));
                    btPhoneLogin.setTextColor(getResources().getColor(R.color.b9));
                }
            }
        });
    }

    @Override
    public String getUserName() {
        // Returns the raw text without trimming, so a number of spaces counts as non-empty in
        // checkNull.
        return etPhoneNum.getText().toString();
    }

    @Override
    public String getVerCode() {
        return etVercode.getText().toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only while the screen is started, so a LoginEvent posted while it is
        // stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread whatever thread posted the event, so dialog and
     * toast calls can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        stopLoading();
        // On success the screen closes with its downward transition; otherwise the event's message
        // is shown and the user stays on the screen to retry.
        if (event.isSuccess()) {
            finishByDown();
        } else {
            showShortToast( event.getMsg());
        }
    }

    @Override
    public void startLoading() {
        startProgressDialog("正在登陆");
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMeaasge(String msg) {
        showShortToast( msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public boolean checkNull() {
        // Returns true when input is missing and marks only the first empty field: with both
        // fields empty, only the phone field gets an error because the code check sits in the else
        // branch.
        boolean isNull= false;
        if (TextUtils.isEmpty(getUserName())) {
            etPhoneNum.setError(strAccountEmpty);
            isNull = true;
        } else if (TextUtils.isEmpty(getVerCode())) {
            etVercode.setError(strVerCodeEmpty);
            isNull = true;
        }
        return isNull;
    }

    @OnClick({R.id.bt_phone_login, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishByDown();
                break;
            case R.id.bt_phone_login:
                // The number is saved before the request is sent, so it is pre-filled next time
                // even if this login fails.
                if (!checkNull()) {
                    edit = sharedPreferences.edit();
                    edit.putString("userName", getUserName());
                    edit.commit();
                    mPresenter.login(getUserName(),getVerCode());
                }

                break;
        }
    }
}
