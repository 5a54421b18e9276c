/*
 * Edits the user's phone number. The UserBody from the intent prefills the input. savePhone
 * validates the text and, if it passes, stores it in the body and sends the body through the
 * student or teacher edit call, chosen by the session user's role. On success the screen returns
 * RESULT_OK to its caller and closes; on failure it shows the message from the callback.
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
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EditTextWithDelete;
import com.fenbevan.app.util.RegexUtil;
import com.fenbevan.app.util.Session;

public class SetPhoneActivity extends BaseActivity {

    @Bind(R.id.edt_set_phone)
    EditTextWithDelete edtPhone;

    @BindString(R.string.title_resetphone)
    String strTitle;

    private UserBody body;

    /**
     * The body must be non-null under the "body" key, because init dereferences it. The caller
     * gets the outcome with request code 0.
     */
    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_phone;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        //初始化标题栏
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
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        // Only a non-empty phone is copied in, so a null or empty value leaves the input blank.
        if (!TextUtils.isEmpty(body.getPhone())) {
            edtPhone.setText(body.getPhone());
        }
    }

    @OnClick(R.id.btn_set_phone)
    protected void savePhone() {
        // The checks run in order. Empty input shows the empty-phone error. Text that
        // RegexUtil.isChinaPhoneLegal rejects shows the illegal-phone error. Only a number passing
        // both is saved.
        if (TextUtils.isEmpty(getPhone())) {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_phone_empty));
        } else if (!RegexUtil.isChinaPhoneLegal(getPhone())) {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_phone_illegal));
        } else {
            // The body is changed before the request is sent, so after a failure the local body
            // still holds the new number.
            body.setPhone(getPhone());
            CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... obj) {
                    SetPhoneActivity.this.setResult(Activity.RESULT_OK, null);
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public void hrbFailure(Object... obj) {
                    // The failure callback is expected to pass the error message as a String in
                    // its first argument.
                    showShortToast((String) obj[0]);
                }
            });
            // Students are saved through edit and every other role through editTch.
            if (Session.newInstance().user.getClassIdentify() == RoleType.STUDENT.getValue()) {
                Api.getDefault(ApiType.DOMAIN).edit(body.getBodyMap()).enqueue(callback);
            } else {
                Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
            }
        }
    }

    /**
     * Reads the input afresh on each call, so each check sees the current text.
     */
    private String getPhone() {
        return edtPhone.getText().toString();
    }
}
