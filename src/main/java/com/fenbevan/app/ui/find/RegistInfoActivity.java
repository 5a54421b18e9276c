/*
 * Collects sign-up details for an item identified by an integer id and submits them through the
 * presenter. startAction passes the id in the intent, and init wraps it in a SignUpBody. The sex
 * dialog and the confirm handler fill that body, and the presenter reads it back through getBody.
 * On success the activity shows a toast and closes itself, and presenter messages appear as short
 * toasts.
 */
package com.fenbevan.app.ui.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.SignUpBody;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.ui.find.contract.RegistInfoContract;
import com.fenbevan.app.ui.find.model.RegistInfoModel;
import com.fenbevan.app.ui.find.presenter.RegistInfoPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class RegistInfoActivity extends BaseActivity<RegistInfoPresenter, RegistInfoModel> implements RegistInfoContract.view {

    @Bind(R.id.tv_addinfo_name)
    EditText tvAddinfoName;
    @Bind(R.id.tv_addinfo_sex)
    EditText tvAddinfoSex;
    @Bind(R.id.tv_addinfo_phone)
    EditText tvAddinfoPhone;
    @Bind(R.id.tv_addinfo_email)
    EditText tvAddinfoEmail;
    @Bind(R.id.tv_addinfo_position)
    EditText tvAddinfoPosition;
    @Bind(R.id.tv_addinfo_address)
    EditText tvAddinfoAddress;
    private int id;
    @BindString(R.string.title_train_info_join)
    String strTitle;
    private SignUpBody body;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addinfo;
    }

    /**
     * init reads the id back with getIntExtra and falls back to 0 when the extra is absent.
     */
    public static void startAction(BaseActivity mActivity, Integer id) {
        Intent intent = new Intent(mActivity, RegistInfoActivity.class);
        intent.putExtra("id", id);
        mActivity.startActivityByLeft(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // A missing id becomes 0, and body is built with that value.
        id = getIntent().getIntExtra("id", 0);
        body = new SignUpBody(id);
        new TitleBarBuilder(this)
                .setBackgroudColor(1)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    @Override
    public void showSuccess() {
        // Closes the screen right after showing the success toast.
        showToastWithImgAndSuc(getResources().getString(R.string.toast_join_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public SignUpBody getBody() {
        return body;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @OnClick(R.id.btn_info_detail_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_info_detail_confirm:
                // Only non-empty fields are copied into body, so clearing a field after an earlier
                // submit leaves the earlier value in body. The address field is stored as the
                // company.
                if (!TextUtils.isEmpty(tvAddinfoName.getText().toString()))
                    body.setName(tvAddinfoName.getText().toString());
                if (!TextUtils.isEmpty(tvAddinfoPhone.getText().toString()))
                    body.setPhone(tvAddinfoPhone.getText().toString());
                if (!TextUtils.isEmpty(tvAddinfoEmail.getText().toString()))
                    body.setEmail(tvAddinfoEmail.getText().toString());
                if (!TextUtils.isEmpty(tvAddinfoPosition.getText().toString()))
                    body.setPosition(tvAddinfoPosition.getText().toString());
                if (!TextUtils.isEmpty(tvAddinfoAddress.getText().toString()))
                    body.setCompany(tvAddinfoAddress.getText().toString());
                // signUp runs even when every field is empty, and the presenter gets whatever body
                // currently holds.
                mPresenter.signUp();
                break;
        }
    }

    @OnClick(R.id.tv_addinfo_sex)
    protected void sexDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 3);
        builder.setItems(SexType.str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both SexType.str and SexType.array(), so the two must list the
                // sexes in the same order. The chosen value goes into body and its label into the
                // field.
                body.setSex(SexType.array()[which].getValue());
                tvAddinfoSex.setText(SexType.getStringByValue(SexType.array()[which].getValue()));
            }
        });
        // The single button only closes the dialog; a sex is applied only when an item is tapped.
        builder.setPositiveButton("取消", null)
                .show();
    }
}
