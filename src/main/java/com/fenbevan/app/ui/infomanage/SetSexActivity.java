/*
 * Lets the user pick a sex and saves it to the server. startAction passes a UserBody in the intent
 * under "body", and init reads it back and preselects the matching radio button. onCheckedChanged
 * writes each later choice into that same body, and saveSex sends the body's map through edit or
 * editTch depending on the session role. On success the activity returns RESULT_OK to its caller,
 * which started it with request code 0.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.Session;

public class SetSexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_set_sex)
    RadioGroup rgSex;
    @Bind(R.id.rb_set_sex_boy)
    RadioButton rbBoy;
    @Bind(R.id.rb_set_sex_girl)
    RadioButton rbGirl;


    @BindString(R.string.title_resetsex) String strTitle;







    private UserBody body;

    public static void startAction(BaseActivity context, UserBody userBody) {
        Intent intent = new Intent(context, SetSexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", userBody);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_sex;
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

        // The listener is set before the preselection below, so setChecked also fires
        // onCheckedChanged, which writes the same value back into body.
        rgSex.setOnCheckedChangeListener(this);
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        // A null sex, or a value matching neither MAN nor WOMAN, leaves both buttons unchecked.
        if (body.getSex() != null) {
            if (body.getSex() == SexType.MAN.getValue()) {
                rbBoy.setChecked(true);
            } else if (body.getSex() == SexType.WOMAN.getValue()) {
                rbGirl.setChecked(true);
            }
        }
    }

    @OnClick(R.id.btn_set_sex)
    protected void saveSex() {
        CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... args) {
                setResult(RESULT_OK, null);
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void hrbFailure(Object... args) {
                // The failure callback's first argument is cast to String and shown as the toast
                // text, and the activity stays open.
                showShortToast((String) args[0]);
            }
        });
        // Students are saved with edit and every other role with editTch; both send the whole body
        // map, not only the sex.
        if (Session.newInstance().user.getClassIdentify() == RoleType.STUDENT.getValue()) {
            Api.getDefault(ApiType.DOMAIN).edit(body.getBodyMap()).enqueue(callback);
        } else {
            Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the boy button sets WOMAN, including -1 when the group's check is
        // cleared.
        if (checkedId == R.id.rb_set_sex_boy) {
            body.setSex(SexType.MAN.getValue());
        } else {
            body.setSex(SexType.WOMAN.getValue());
        }
    }
}
