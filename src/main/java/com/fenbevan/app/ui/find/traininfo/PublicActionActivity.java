/*
 * Collects sign-up details for the item whose id the screen was started with and submits them
 * through the API. startAction passes the id as an extra, init reads it back and builds the title
 * bar, and onViewClicked handles both the sex picker and the submit button. Submission validates
 * the required fields in a fixed order, copies the form into the private fields and enqueues an
 * asynchronous request. The request's callback reports the outcome and closes the screen on
 * success.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.bean.ResponseInfo;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicActionActivity extends BaseActivity {

    @BindString(R.string.title_train_info_join)
    String strTitle;

    @Bind(R.id.et_public_action_name)
    EditText etPublicActionName;
    @Bind(R.id.et_public_action_phone)
    EditText etPublicActionPhone;
    @Bind(R.id.et_public_action_wechat)
    EditText etPublicActionWechat;
    @Bind(R.id.et_public_action_sex)
    EditText etPublicActionSex;
    @Bind(R.id.et_public_action_age)
    EditText etPublicActionAge;
    @Bind(R.id.et_public_action_company)
    EditText etPublicActionCompany;
    @Bind(R.id.et_public_action_position)
    EditText etPublicActionPosition;
    @Bind(R.id.et_public_action_addr)
    EditText etPublicActionAddr;
    @Bind(R.id.et_public_action_teacher)
    EditText etPublicActionTeacher;
    @Bind(R.id.btn_public_action)
    Button btnPublicAction;

    /**
     * These fields are filled only just before the request is built and hold the last submitted
     * form; location and teacher are null when left blank.
     */
    private int age;
    private String company;
    private int id;
    private String location;
    private String name;
    private String phone;
    private String position;
    private int sex;
    private String teacher;
    private String weChat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_action;
    }

    /**
     * The id is stored under the same key that init reads; a null id reads back as the default 0
     * in init.
     */
    public static void startAction(BaseActivity activity, Integer id) {
        Intent intent = new Intent(activity, PublicActionActivity.class);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // An absent id reads as 0, and that value is what the request sends.
        id = getIntent().getIntExtra("id",0);

        new TitleBarBuilder(this)
                .setBackgroudColor(1)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    @OnClick({R.id.et_public_action_sex, R.id.btn_public_action})
    public void onViewClicked(View view) {
        // One handler serves both bound views and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.et_public_action_sex:
                // The picked index selects an entry of SexType.array(), and its value is turned
                // back into display text, so the field holds text rather than a numeric value; the
                // cancel button just closes the dialog.
                new AlertDialog.Builder(this, 3)
                        .setItems(SexType.str, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                etPublicActionSex.setText(SexType.getStringByValue(SexType.array()[which].getValue()));
                            }
                        })
                        .setPositiveButton("取消", null)
                        .show();
                break;

            case R.id.btn_public_action:

                // Required fields are checked in this order: name, phone, WeChat, sex, age,
                // company, position. The first empty one shows its own message, and the break
                // leaves the handler without sending anything; address and teacher are optional.
                if (etPublicActionName.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_name_empty));
                    break;
                }
                if (etPublicActionPhone.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_phone_empty));
                    break;
                }

                if (etPublicActionWechat.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_wechat_empty));
                    break;
                }

                if (etPublicActionSex.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_sex_empty));
                    break;
                }

                if (etPublicActionAge.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_age_empty));
                    break;
                }

                if (etPublicActionAge.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_age_empty));
                    break;
                }

                if (etPublicActionCompany.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_conpany_empty));
                    break;
                }

                if (etPublicActionPosition.getText().toString().isEmpty()) {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.error_position_empty));
                    break;
                }

                // Only text equal to this literal gives 1; any other non-empty sex text gives 2.
                if ("男".equals(etPublicActionSex.getText().toString())) {
                    sex = 1;
                } else {
                    sex = 2;
                }

                // Blank optional fields are sent as null instead of as an empty string.
                if(etPublicActionAddr.getText().toString().isEmpty()){
                    location = null;
                }else{
                    location = etPublicActionAddr.getText().toString();
                }
                if(etPublicActionTeacher.getText().toString().isEmpty()){
                    teacher = null;
                }else{
                    teacher = etPublicActionTeacher.getText().toString();
                }

                // Age is converted with Integer.parseInt, so the text must be a decimal integer
                // within int range; other text makes parseInt throw NumberFormatException. For
                // example, "35" gives 35.
                age = Integer.parseInt(etPublicActionAge.getText().toString());
                company = etPublicActionCompany.getText().toString();
                name = etPublicActionName.getText().toString();
                phone = etPublicActionPhone.getText().toString();
                position = etPublicActionPosition.getText().toString();
                weChat = etPublicActionWechat.getText().toString();

                // The argument order must match the publicAction signature, since several
                // arguments share a type and a swapped String would still compile. The call
                // returns at once, and the result arrives in the callback.
                Api.getDefault(ApiType.DOMAIN).publicAction(age,company,id,location,name,phone,position,sex,teacher,weChat)
                        .enqueue(new Callback<ResponseInfo>() {
                            @Override
                            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                                if(response.isSuccessful()){
                                    // The success toast and the close of the screen both depend on
                                    // a successful (2xx) answer; an HTTP error leaves the form open.
                                    showToastWithImgAndSuc(getResources().getString(R.string.toast_join_success));
                                AppManager.getAppManager().finishActivity();
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                                // onFailure covers cases where no usable HTTP answer was received,
                                // such as a network error or an unreadable body; the form keeps
                                // its contents for a retry.
                                showShortToast("报名失败，请检查网络后重试");
                            }
                        });

                break;
        }
    }
}
