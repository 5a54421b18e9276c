/*
 * Lets the user change the email on a UserBody received from startAction. init restores the body
 * from the intent and pre-fills the field. saveEmail rejects empty or malformed input with a
 * toast, writes a valid address into the body and submits the whole body map with edit. A
 * successful response sets RESULT_OK and closes the screen; a failure toasts the returned message.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EditTextWithDelete;
import com.fenbevan.app.util.RegexUtil;

/**
 * 个人中心，个人信息，修改个人邮箱界面
 */
public class SetEmailActivity extends BaseActivity {
    private UserBody body;
    @Bind(R.id.edt_set_email)
    EditTextWithDelete edtEmail;
    @BindString(R.string.title_resetemail)
    String strTitle;

    /**
     * Starts with request code 0; the caller sees RESULT_OK only when the save succeeds.
     */
    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetEmailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_email;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Expects the "body" extra written by startAction. An empty stored email leaves the field
        // blank.
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        if (!TextUtils.isEmpty(body.getEmail()))
            edtEmail.setText(body.getEmail());
    }

    @OnClick(R.id.btn_set_email)
    protected void saveEmail() {

        // Three outcomes: empty input shows the empty-email toast, input accepted by
        // RegexUtil.isEmailLegal is saved, and anything else shows the illegal-email toast.
        if (TextUtils.isEmpty(getEmail())) {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_email_empty));
        } else if (RegexUtil.isEmailLegal(getEmail())) {
            body.setEmail(getEmail());
            CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... objects) {
                    SetEmailActivity.this.setResult(Activity.RESULT_OK, null);
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public void hrbFailure(Object... objects) {
                    showShortToast((String) objects[0]);
                }
            });
            // Unlike the company and address screens, this one always calls edit, whatever the
            // session user's role.
            Api.getDefault(ApiType.DOMAIN).edit(body.getBodyMap()).enqueue(callback);
        } else showShortToast(BaseApplication.getAppResources().getString(R.string.error_email_illegal));
    }

    private String getEmail() {
        return edtEmail.getText().toString();
    }
}
