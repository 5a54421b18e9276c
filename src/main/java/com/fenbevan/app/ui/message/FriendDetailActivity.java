/*
 * Shows another user's profile: it takes that user's id from the launching intent, requests the
 * profile together with the locally stored uuid, and fills the avatar, nickname, sex markers and
 * text fields from the reply. startAction puts the id in the intent; init reads it back, builds a
 * transparent title bar with a back button and then calls initData. initData runs asynchronously
 * through Retrofit and shows a progress dialog until the callback arrives. Each view is set only
 * when its value is non-empty, so empty values keep the layout's default content.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：  用户详情
 */

public class FriendDetailActivity extends BaseActivity {


    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;//用户头像
    @Bind(R.id.tv_nickname)
    TextView tvNickname;//用户昵称
    @Bind(R.id.cb_man)
    ImageView cbMan;//用户性别男
    @Bind(R.id.cb_women)
    ImageView cbWomen;//用户性别女
    @Bind(R.id.tv_email)
    TextView tvEmail;//电子邮箱
    @Bind(R.id.tv_duty)
    TextView tvDuty;//用户职业
    @Bind(R.id.tv_job)
    TextView tvJob;//工作单位
    @Bind(R.id.tv_label)
    TextView tvLabel;//用户标签
    @Bind(R.id.tv_interest)
    TextView tvInterest;//用户爱好
    @Bind(R.id.tv_speciality)
    TextView tvSpeciality;//专业领域
    @Bind(R.id.tv_company)
    TextView tvCompany;//公司简介
    @Bind(R.id.tv_scope)
    TextView tvScope;//业务范围
    @Bind(R.id.tv_resource)
    TextView tvResource;//拥有资源
    @Bind(R.id.tv_future)
    TextView tvFuture;//未来规划

    private Intent mIntent;
    private String uniqueId;//对方的id
    /**
     * The current user's uuid, read from SharedPreferences in init. It is an empty string when
     * nothing is stored under "uuid", and it is sent together with uniqueId.
     */
    private String uuId;
    /**
     * Sex codes compared with the profile's sex string: "1" selects the male marker and "2" the
     * female one.
     */
    private final String MANSEX="1";
    private final String WOMENSEX="2";

    @Override
    public int getLayoutId() {
        // The layout the ViewBinder searches; it must contain every bound id, or binding fails.
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Opens this screen for the user with the given id. The id is stored under the "uniqueId"
     * extra, which init reads back.
     */
    public static void startAction(BaseActivity activity,String id){
        Intent intent=new Intent(activity,FriendDetailActivity.class);
        intent.putExtra("uniqueId",id);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        mIntent=getIntent();
        // Null if the activity was started without the extra.
        uniqueId=mIntent.getStringExtra("uniqueId");
        uuId = (String) SharedPreferencesUtil.get(mContext,"uuid","");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("个人信息")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back arrow closes the screen through AppManager's finishActivity.
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The request is sent last, after the ids and the title bar are set up.
        initData(uniqueId);
    }

    private void initData(String uniqueId) {
        // The dialog stays up until the callback stops it; every branch of onResponse and
        // onFailure calls stopProgressDialog.
        startProgressDialog();
        // Sends the current user's uuid and the viewed user's id. The result arrives later in the
        // callback, not as a return value here.
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId,uniqueId).enqueue(new Callback<LoginInfoBean>() {

            // Held in the callback so that every check below reads the same ValueBean.
            private LoginInfoBean.ValueBean body;
            private String[] split;

            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {

                // Only on HTTP 200 is the body read and the views filled. Any other status closes
                // the dialog and shows the generic error toast.
                if (response.code()==200){
                    stopProgressDialog();
                    if (response.body() != null) {
                        // getValue and getInfo are read without null checks, so a 200 reply with a
                        // body must also carry value and its info object.
                        body=response.body().getValue();
                        // Every field below follows the same pattern: a null or empty string
                        // leaves the view as the layout set it.
                        if (!TextUtils.isEmpty(body.getHeadimgurl())){
                            ImageLoaderUtils.displaySmallPhoto(mContext,
                                    ivUserIcon, body.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(body.getNickname())){
                            tvNickname.setText(body.getNickname());//用户昵称
                        }
                        // Only the matching marker changes to the selected icon. A sex other than
                        // "1" or "2" leaves both markers untouched, and neither marker is ever
                        // reset to unselected.
                        if (!TextUtils.isEmpty(body.getSex())){
                            if (MANSEX.equals(body.getSex())){
                                cbMan.setImageResource(R.mipmap.me_icon_select_true);//用户性别男
                            }else if (WOMENSEX.equals(body.getSex())){
                                cbWomen.setImageResource(R.mipmap.me_icon_select_true);//用户性别女
                            }
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getEmail())){
                            tvEmail.setText(body.getInfo().getEmail());
                        }

                        if (!TextUtils.isEmpty(body.getInfo().getCompany())){
                            tvDuty.setText(body.getInfo().getCompany());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getSociety())){
                            tvJob.setText(body.getInfo().getSociety());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getTag())){
                            tvLabel.setText(body.getInfo().getTag());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getHobby())){
                            tvInterest.setText(body.getInfo().getHobby());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getSociety())){
                            tvSpeciality.setText(body.getInfo().getSociety());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getEnterprise())){
                            tvCompany.setText(body.getInfo().getEnterprise());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getBusiness())){
                            tvScope.setText(body.getInfo().getBusiness());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getResource())){
                            tvResource.setText(body.getInfo().getResource());
                        }
                        if (!TextUtils.isEmpty(body.getInfo().getPlanning())){
                            tvFuture.setText(body.getInfo().getPlanning());
                        }
                    }
                }else {
                    stopProgressDialog();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {
                // A network or parsing failure closes the dialog and shows the generic error
                // toast, the same as a non-200 status.
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

}
