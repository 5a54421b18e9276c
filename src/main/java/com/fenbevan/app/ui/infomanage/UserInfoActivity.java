/*
 * Shows the current user's profile and sends each field tap to its own edit screen. The presenter
 * loads the detail, which arrives through returnStudentInfo or returnTeacherInfo. Both fill the
 * views through showInfo, and the role decides whether the teacher-info row is shown. The label is
 * fetched separately by an auto-login request that uses the uuid and uniqueId stored in shared
 * preferences. An edit screen returning RESULT_OK reloads the detail; the label screen returning
 * result code 5 refetches only the label.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.entity.type.SexType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.infomanage.contract.InfoContract;
import com.fenbevan.app.ui.infomanage.model.InfoModel;
import com.fenbevan.app.ui.infomanage.presenter.InfoPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：  我的个人信息，点击各项进入对应的修改页，保存后重新加载
 */
public class UserInfoActivity extends BaseActivity<InfoPresenter, InfoModel> implements InfoContract.View, View.OnClickListener {

    /**
     * Request code for the label screen. onActivityResult also compares the result code with the
     * literal 5.
     */
    private static final int REQUEST_LABLE = 5;

    private CircleImageView ivUserIcon;//用户头像
    private TextView tvNickname;//姓名
    private TextView tvSex;//性别
    private TextView tvPhone;//手机号
    private TextView tvEmail;//电子邮箱
    private TextView tvCompany;//工作单位
    private TextView tvLocation;//所在地区
    private TextView tvHomeAddress;//家庭住址
    private TextView tvResume;//个人简介
    private TextView tvTeacherInfo;//讲师资料
    private TextView tvLabel;//用户标签

    /**
     * The last detail shown. It stays null until the first load and is handed to every edit
     * screen.
     */
    private UserBody body;
    /**
     * The label string from the auto-login response, passed to the label screen as "userLables".
     */
    private String tag;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter, whose onStart requests the detail.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("个人信息")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        ivUserIcon = (CircleImageView) findViewById(R.id.iv_user_icon);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvHomeAddress = (TextView) findViewById(R.id.tv_home_address);
        tvResume = (TextView) findViewById(R.id.tv_resume);
        tvTeacherInfo = (TextView) findViewById(R.id.tv_teacher_info);
        tvLabel = (TextView) findViewById(R.id.tv_label);

        // Every row except the avatar opens an editor. They all share this activity's onClick,
        // which switches on the view id.
        View[] clickViews = {tvNickname, tvSex, tvPhone, tvEmail, tvCompany, tvLocation, tvHomeAddress,
                tvResume, tvTeacherInfo, tvLabel};
        for (View view : clickViews) {
            view.setOnClickListener(this);
        }
        initLable();
    }

    /**
     * 标签不在用户详情里，从登录信息获取并显示
     */
    private void initLable() {
        String uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        String uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        // On Android, Retrofit delivers this callback on the main thread, so the TextView can be
        // set directly inside it.
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId, uniqueId).enqueue(new Callback<LoginInfoBean>() {
            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                // Each level of the body is checked because any of them may be missing. In that
                // case the label keeps its previous text.
                if (response.code() == 200 && response.body() != null && response.body().getValue() != null
                        && response.body().getValue().getInfo() != null) {
                    tag = response.body().getValue().getInfo().getTag();
                    tvLabel.setText(tag);
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void returnStudentInfo(UserBody userBody) {
        showInfo(userBody);
        // Students have no teacher profile, so that row is hidden; a later teacher result makes it
        // visible again.
        tvTeacherInfo.setVisibility(View.GONE);
    }

    @Override
    public void returnTeacherInfo(UserBody userBody) {
        showInfo(userBody);
        tvTeacherInfo.setVisibility(View.VISIBLE);
    }

    private void showInfo(UserBody userBody) {
        body = userBody;
        // Without a compressed image url, the avatar keeps its current image.
        if (!TextUtils.isEmpty(body.getCompressimg())) {
            ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, body.getCompressimg());
        }
        tvNickname.setText(body.getName());
        // SexType turns the stored sex value into display text.
        tvSex.setText(SexType.getStringByValue(body.getSex()));
        tvPhone.setText(body.getPhone());
        tvEmail.setText(body.getEmail());
        tvCompany.setText(body.getCompanyName());
        tvLocation.setText(body.getRegName());
        tvHomeAddress.setText(body.getHomeAddress());
        tvResume.setText(body.getResume());
    }

    @Override
    public void onClick(View view) {
        // 资料加载前无可修改的内容
        if (body == null) {
            return;
        }
        // The label row shares this listener, so it also waits for body to be non-null even though
        // it does not use body.
        switch (view.getId()) {
            case R.id.tv_nickname:
                SetNameActivity.startAction(this, body);
                break;
            case R.id.tv_sex:
                SetSexActivity.startAction(this, body);
                break;
            case R.id.tv_phone:
                SetPhoneActivity.startAction(this, body);
                break;
            case R.id.tv_email:
                SetEmailActivity.startAction(this, body);
                break;
            case R.id.tv_company:
                SetCompanyActivity.startAction(this, body);
                break;
            case R.id.tv_location:
                SetLocationActivity.startAction(this, body);
                break;
            case R.id.tv_home_address:
                SetHomeAddressActivity.startAction(this, body);
                break;
            case R.id.tv_resume:
                SetResumeActivity.startAction(this, body);
                break;
            case R.id.tv_teacher_info:
                SetTeacherinfoActivity.startAction(this, body);
                break;
            case R.id.tv_label:
                // 标签在标签页保存，返回后重新加载
                Intent intent = new Intent(this, LableChooseActivity.class);
                intent.putExtra("userLables", tag);
                // Unlike the other rows, the label screen is started for a result, so
                // onActivityResult can refetch the label.
                startActivityForResult(intent, REQUEST_LABLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改页保存成功返回 RESULT_OK，标签页返回 5
        if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK from any request code reloads the whole detail, which also refreshes body
            // for the next edit.
            mPresenter.getDetail();
        } else if (requestCode == REQUEST_LABLE && resultCode == 5) {
            // Only the label is refetched here; the detail stays as it was.
            initLable();
        }
    }

    @Override
    public void startLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMeaasge(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        // Every error type shows the same generic toast.
        ToastUtil.showErrorToast();
    }
}
