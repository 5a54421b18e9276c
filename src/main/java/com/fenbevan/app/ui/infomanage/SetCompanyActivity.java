/*
 * Lets the user edit company name, position, scale, nature and summary on a UserBody passed in by
 * the caller. startAction serializes the body into the intent and starts this screen for a result.
 * init reads the body back and setView fills the form. The scale and nature pickers write the
 * chosen index into the body as soon as it is picked. saveCompany copies and length-checks the
 * text fields, then sends the whole body map to edit or editTch depending on the session role. On
 * success the screen returns RESULT_OK and finishes, so the shared body only reaches the server
 * through saveCompany.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.CompanyNatureType;
import com.fenbevan.app.entity.type.CompanyScaleType;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EditTextWithDelete;
import com.fenbevan.app.util.Session;

/**
 * 个人中心，公司信息，修改公司信息 界面
 */
public class SetCompanyActivity extends BaseActivity {
    /**
     * Working copy received from startAction; the pickers and saveCompany mutate it, and its body
     * map is what gets submitted.
     */
    private UserBody body;
    @Bind(R.id.edt_set_company_name)
    EditTextWithDelete edtName;
    @Bind(R.id.edt_set_company_position)
    EditTextWithDelete edtPosition;
    @Bind(R.id.tv_set_company_scale)
    TextView tvScale;
    @Bind(R.id.tv_set_company_nature)
    TextView tvNature;
    @Bind(R.id.edt_set_company_summary)
    EditText edtSummary;
    @BindString(R.string.title_resetcompany)
    String strTitle;

    /**
     * Request code 0 is used. The caller only learns of a successful save through RESULT_OK, which
     * carries no data intent.
     */
    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetCompanyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_company;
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
        // Relies on the "body" extra put there by startAction, and must run before setView, which
        // dereferences body.
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        setView();
    }

    private void setView() {
        // Empty or null values are skipped, so those widgets keep whatever the layout shows by
        // default.
        if (!TextUtils.isEmpty(body.getCompanyName())) {
            edtName.setText(body.getCompanyName());
        }
        if (!TextUtils.isEmpty(body.getPosition())) {
            edtPosition.setText(body.getPosition());
        }
        // Scale and nature are stored as numeric values and shown through the type's
        // value-to-label lookup.
        if (body.getCompanyScale() != null) {
            tvScale.setText(CompanyScaleType.getStringByValue(body.getCompanyScale()));
        }
        if (body.getCompanyNature() != null) {
            tvNature.setText(CompanyNatureType.getStringByValue(body.getCompanyNature()));
        }
        if (!TextUtils.isEmpty(body.getCompanySummary())) {
            edtSummary.setText(body.getCompanySummary());
        }
    }

    @OnClick(R.id.btn_set_company)
    protected void saveCompany() {
        String name = getCompanyName();
        if (TextUtils.isEmpty(name)) {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_company_name_empty));
        } else {
            // The name is written into body before its length check, so a rejected over-long name
            // still remains in body after the toast.
            body.setCompanyName(name);
            // Lengths count Java chars. A 16-character name passes; a 17-character one shows the
            // limit toast and aborts the save.
            if (name.length() > 16) {
                showShortToast(R.string.toast_company_name_limit);
                return;
            }
            // An empty position is not written, so body keeps its previous position. The limit is
            // 12 characters: 12 is saved, 13 aborts.
            if (!TextUtils.isEmpty(getPosition())) {
                if (getPosition().length() > 12) {
                    showShortToast(R.string.toast_position_name_limit);
                    return;
                } else {
                    body.setCompanyPosition(getPosition());
                }
            }
            // Same pattern for the summary with a 500-character limit. An empty summary leaves the
            // earlier value in body.
            if (!TextUtils.isEmpty(getSummary())) {
                if (getSummary().length() > 500) {
                    showShortToast(R.string.toast_summary_name_limit);
                    return;
                } else {
                    body.setCompanySummary(getSummary());
                }
            }
            // On success the activity reports RESULT_OK and closes. On failure the first callback
            // argument is treated as the message string and toasted, and the screen stays open.
            CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... objects) {
                    SetCompanyActivity.this.setResult(Activity.RESULT_OK, null);
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public void hrbFailure(Object... objects) {
                    showShortToast((String) objects[0]);
                }
            });
            // Uses edit when the session user's role is STUDENT, and editTch
            // otherwise. Both receive the full body map.
            if (Session.newInstance().user.getClassIdentify() == RoleType.STUDENT.getValue())
                Api.getDefault(ApiType.DOMAIN).edit(body.getBodyMap()).enqueue(callback);
            else
                Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
        }
    }

    /**
     * The list position `which` is stored directly as the scale value. For example, tapping the
     * third entry stores 2 and displays getStringByValue(2), so CompanyScaleType.str must be
     * ordered by value. The positive button has no listener and only dismisses the dialog.
     */
    @OnClick(R.id.tv_set_company_scale)
    protected void setCompanyScale() {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setItems(CompanyScaleType.str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                body.setCompanyScale(which);
                tvScale.setText(CompanyScaleType.getStringByValue(which));
            }
        }).setPositiveButton("取消", null).show();
    }

    /**
     * Same index-as-value scheme as setCompanyScale, using CompanyNatureType. The choice changes
     * body immediately but is only sent to the server by saveCompany.
     */
    @OnClick(R.id.tv_set_company_nature)
    protected void setCompanyNature() {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setItems(CompanyNatureType.str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                body.setCompanyNature(which);
                tvNature.setText(CompanyNatureType.getStringByValue(which));
            }
        }).setPositiveButton("取消", null).show();
    }


    /**
     * These getters read the live widget text on every call; saveCompany calls them repeatedly
     * rather than caching the values.
     */
    private String getCompanyName() {
        return edtName.getText().toString();
    }

    private String getPosition() {
        return edtPosition.getText().toString();
    }

    private String getSummary() {
        return edtSummary.getText().toString();
    }
}
