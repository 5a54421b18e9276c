/*
 * Edits the home address on a UserBody passed in by startAction. The input is capped at 100
 * characters with a live counter. init restores the body, attaches a text watcher and then
 * pre-fills the field. The watcher updates the counter and trims input that goes past 100.
 * saveAddress rejects an empty address, stores it in the body and submits the whole body map
 * through edit or editTch depending on the session role. Success returns RESULT_OK and finishes
 * the screen.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenbevan.app.util.FormatUtil;
import com.fenbevan.app.util.Session;

/**
 * The widget fields keep company-address names, but the value they carry is read and written as
 * body's home address.
 */
public class SetHomeAddressActivity extends BaseActivity {
    private UserBody body;
    @Bind(R.id.edt_set_company_address)
    EditText edtSetCompanyAddress;
    @Bind(R.id.tv_set_count)
    TextView tvSetCount;
    @BindString(R.string.title_resetcompanyaddress)
    String strTitle;

    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetHomeAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_homeaddress;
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
        // Must be set before setView runs, since setView reads body.getHomeAddress().
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        edtSetCompanyAddress.addTextChangedListener(new TextWatcher() {

            private int editStart;

            private int editEnd;

            // Holds the text seen by the last onTextChanged call; afterTextChanged measures its
            // length.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches show the current length against the cap of 100; for example, 37
                // characters are passed as addTxtCount(37, 100).
                if (temp.length() <= 0) {
                    tvSetCount.setText(FormatUtil.addTxtCount(0, 100));
                } else {
                    tvSetCount.setText(FormatUtil.addTxtCount(temp.length(), 100));
                }
                editStart = edtSetCompanyAddress.getSelectionStart();
                editEnd = edtSetCompanyAddress.getSelectionEnd();
                // When the text exceeds 100, the range from one before the selection start to the
                // selection end is deleted. With 101 characters and the cursor at 101, that
                // removes index 100, leaving 100. The edited text is then set back and the cursor
                // restored.
                if (temp.length() > 100) {
                    Toast.makeText(mContext,
                            "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                            .show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    edtSetCompanyAddress.setText(s);
                    edtSetCompanyAddress.setSelection(tempSelection);
                }
            }
        });
        // Runs after the watcher is attached, so a pre-filled address triggers it and the counter
        // shows the loaded length. If the stored address is empty, setText is skipped and the
        // counter keeps its layout text.
        setView();
    }

    private void setView() {
        if (!TextUtils.isEmpty(body.getHomeAddress())) {
            edtSetCompanyAddress.setText(body.getHomeAddress());
        }
    }

    @OnClick(R.id.btn_set_companyaddress)
    public void saveAddress() {
        // Only emptiness is checked here; the 100-character cap is enforced while typing.
        if (TextUtils.isEmpty(getCompanyaddress())) {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_company_address_empty));
        } else {
            // The address is written into body before the request, so the body map sent below
            // includes it.
            body.setHomeAddress(getCompanyaddress());
            CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... objects) {
                    SetHomeAddressActivity.this.setResult(Activity.RESULT_OK, null);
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

    private String getCompanyaddress() {
        return edtSetCompanyAddress.getText().toString();
    }
}
