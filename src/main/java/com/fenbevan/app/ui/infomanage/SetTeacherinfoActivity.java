/*
 * Edits a teacher's four profile texts and saves them. startAction puts a UserBody in the intent
 * under "body", and init reads it back. setView copies its background, research field, classic
 * course and customer-service texts into the four EditTexts. saveInfo then reads the EditTexts
 * back into that same body, submits its map with editTch and, on success, returns RESULT_OK to the
 * caller and finishes.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class SetTeacherinfoActivity extends BaseActivity {


    @Bind(R.id.edt_techinfo_intro)
    EditText edtTechinfoIntro;
    @Bind(R.id.edt_techinfo_good)
    EditText edtTechinfoGood;
    @Bind(R.id.edt_techinfo_class)
    EditText edtTechinfoClass;
    @Bind(R.id.edt_techinfo_stu)
    EditText edtTechinfoStu;

    @BindString(R.string.key_teacher_introduce) String strTitle;//老师介绍

    private UserBody body;

    public static void startAction(BaseActivity context, UserBody userBody) {
        Intent intent = new Intent(context, SetTeacherinfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", userBody);
        intent.putExtras(bundle);
        // The caller gets RESULT_OK for request code 0 only after a successful save; the title
        // bar's back button finishes without setting a result.
        context.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_set_teacherinfo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // body must be read before setView, which uses it on every line.
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        setView();
    }

    /**
     * 为界面赋值
     */
    private void setView() {
        // Null or empty fields are skipped, leaving whatever text or hint the layout gives the
        // EditText.
        if (!TextUtils.isEmpty(body.getBackground())) {
            edtTechinfoIntro.setText(body.getBackground());
        }
        if (!TextUtils.isEmpty(body.getResearchfield())) {
            edtTechinfoGood.setText(body.getResearchfield());
        }
        if (!TextUtils.isEmpty(body.getClassiccourse())) {
            edtTechinfoClass.setText(body.getClassiccourse());
        }
        if (!TextUtils.isEmpty(body.getCustomerservice())) {
            edtTechinfoStu.setText(body.getCustomerservice());
        }
    }

    /**
     * 保存老师信息
     */
    @OnClick(R.id.btn_set_techinfo)
    protected void saveInfo() {
        // All four fields are overwritten, so a cleared EditText sends an empty string rather than
        // the previous value.
        body.setBackground(getIntro());
        body.setResearchfield(getGood());
        body.setClassiccourse(getClassInfo());
        body.setCustomerservice(getStu());
        CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... args) {
                setResult(RESULT_OK, null);
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void hrbFailure(Object... args) {
                // args[0] is cast to String and shown as a toast; the screen stays open so the
                // user can retry.
                showShortToast((String) args[0]);
            }
        });
        // Unlike SetSexActivity, this always uses editTch without checking the session role.
        Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
    }

    private String getIntro() {
        return edtTechinfoIntro.getText().toString();
    }

    private String getGood() {
        return edtTechinfoGood.getText().toString();
    }

    private String getClassInfo() {
        return edtTechinfoClass.getText().toString();
    }

    private String getStu() {
        return edtTechinfoStu.getText().toString();
    }

}
