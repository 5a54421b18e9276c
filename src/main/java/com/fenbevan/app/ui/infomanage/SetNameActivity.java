/*
 * Edits the user's display name. The UserBody passed through the intent prefills the input.
 * saveName checks the text, writes it into the body and sends the body with editTch. On success
 * the screen returns RESULT_OK and closes; on failure it shows the message that the callback
 * supplies.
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

public class SetNameActivity extends BaseActivity {

    @Bind(R.id.edt_set_name)
    EditTextWithDelete edtName;

    @BindString(R.string.title_resetname)
    String strTitle;

    private UserBody body;

    /**
     * The body must be non-null under the "body" key, because init dereferences it. The caller
     * gets the outcome with request code 0.
     */
    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_name;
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
        // Only a non-empty name is copied in, so a null or empty name leaves the input blank.
        if (!TextUtils.isEmpty(body.getName())) {
            edtName.setText(body.getName());
        }
    }

    @OnClick(R.id.btn_set_name)
    protected void saveName() {
        // An empty input shows the empty-name error. More than 8 characters shows the length
        // toast, so 8 passes and 9 fails. Only text that passes both checks is written into the
        // body and sent.
        if (!TextUtils.isEmpty(getName())) {
            if (getName().length() > 8)
                showShortToast(R.string.toast_user_name_limit);
            else {
                body.setName(getName());
                CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
                    @Override
                    public void hrbSuccess(Object... obj) {
                        SetNameActivity.this.setResult(Activity.RESULT_OK, null);
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void hrbFailure(Object... obj) {
                        // The failure callback is expected to pass the error message as a String
                        // in its first argument.
                        showShortToast((String) obj[0]);
                    }
                });
                // This save has no role check; it always goes through editTch with the body's full
                // field map.
                Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
            }
        } else {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_name_empty));
        }
    }

    /**
     * Reads the input afresh on each call, so every check in saveName sees the current text.
     */
    private String getName() {
        return edtName.getText().toString();
    }
}
