package com.fenbevan.app.ui.infomanage;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.NormalBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：  我的个人信息（与 FriendDetailActivity 同一布局），点击各项修改后保存
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_LABLE = 5;
    private final String MANSEX = "1";
    private final String WOMENSEX = "2";

    private CircleImageView ivUserIcon;//用户头像
    private TextView tvNickname;//用户昵称
    private ImageView cbMan;//用户性别男
    private ImageView cbWomen;//用户性别女
    private TextView tvEmail;//电子邮箱
    private TextView tvDuty;//用户职业
    private TextView tvJob;//工作单位
    private TextView tvLabel;//用户标签
    private TextView tvInterest;//用户爱好
    private TextView tvCompany;//公司简介
    private TextView tvScope;//业务范围
    private TextView tvResource;//拥有资源
    private TextView tvFuture;//未来规划

    private String uuId;
    private String uniqueId;
    private String sex;
    private String tag;
    /**
     * 提交修改用的字段，键与个人信息字段同名
     */
    private Map<String, Object> info = new HashMap<>();

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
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
        cbMan = (ImageView) findViewById(R.id.cb_man);
        cbWomen = (ImageView) findViewById(R.id.cb_women);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvDuty = (TextView) findViewById(R.id.tv_duty);
        tvJob = (TextView) findViewById(R.id.tv_job);
        tvLabel = (TextView) findViewById(R.id.tv_label);
        tvInterest = (TextView) findViewById(R.id.tv_interest);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvScope = (TextView) findViewById(R.id.tv_scope);
        tvResource = (TextView) findViewById(R.id.tv_resource);
        tvFuture = (TextView) findViewById(R.id.tv_future);

        View[] clickViews = {tvNickname, cbMan, cbWomen, tvEmail, tvDuty, tvJob, tvLabel, tvInterest,
                tvCompany, tvScope, tvResource, tvFuture};
        for (View view : clickViews) {
            view.setOnClickListener(this);
        }
        initData();
    }

    /**
     * 获取自己的资料并显示
     */
    private void initData() {
        startProgressDialog();
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId, uniqueId).enqueue(new Callback<LoginInfoBean>() {
            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                stopProgressDialog();
                if (response.code() == 200 && response.body() != null && response.body().getValue() != null) {
                    LoginInfoBean.ValueBean body = response.body().getValue();
                    if (!TextUtils.isEmpty(body.getHeadimgurl())) {
                        ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, body.getHeadimgurl());
                    }
                    show(tvNickname, "nickname", body.getNickname());
                    sex = body.getSex();
                    showSex();
                    if (body.getInfo() != null) {
                        show(tvEmail, "email", body.getInfo().getEmail());
                        show(tvDuty, "company", body.getInfo().getCompany());
                        show(tvJob, "society", body.getInfo().getSociety());
                        show(tvInterest, "hobby", body.getInfo().getHobby());
                        show(tvCompany, "enterprise", body.getInfo().getEnterprise());
                        show(tvScope, "business", body.getInfo().getBusiness());
                        show(tvResource, "resource", body.getInfo().getResource());
                        show(tvFuture, "planning", body.getInfo().getPlanning());
                        tag = body.getInfo().getTag();
                        if (!TextUtils.isEmpty(tag)) {
                            tvLabel.setText(tag);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * 记下字段值，非空时显示
     */
    private void show(TextView textView, String key, String value) {
        if (value != null) {
            info.put(key, value);
        }
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    private void showSex() {
        cbMan.setImageResource(MANSEX.equals(sex) ? R.mipmap.me_icon_select_true : R.mipmap.me_icon_select_false);
        cbWomen.setImageResource(WOMENSEX.equals(sex) ? R.mipmap.me_icon_select_true : R.mipmap.me_icon_select_false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_man:
                saveSex(MANSEX);
                break;
            case R.id.cb_women:
                saveSex(WOMENSEX);
                break;
            case R.id.tv_label:
                // 标签在标签页保存，返回后重新加载
                Intent intent = new Intent(this, LableChooseActivity.class);
                intent.putExtra("userLables", tag);
                startActivityForResult(intent, REQUEST_LABLE);
                break;
            case R.id.tv_nickname:
                edit(tvNickname, "nickname");
                break;
            case R.id.tv_email:
                edit(tvEmail, "email");
                break;
            case R.id.tv_duty:
                edit(tvDuty, "company");
                break;
            case R.id.tv_job:
                edit(tvJob, "society");
                break;
            case R.id.tv_interest:
                edit(tvInterest, "hobby");
                break;
            case R.id.tv_company:
                edit(tvCompany, "enterprise");
                break;
            case R.id.tv_scope:
                edit(tvScope, "business");
                break;
            case R.id.tv_resource:
                edit(tvResource, "resource");
                break;
            case R.id.tv_future:
                edit(tvFuture, "planning");
                break;
        }
    }

    private void saveSex(final String newSex) {
        if (newSex.equals(sex)) {
            return;
        }
        Map<String, Object> params = new HashMap<>(info);
        params.put("sex", newSex);
        save(params, new Runnable() {
            @Override
            public void run() {
                sex = newSex;
                showSex();
            }
        });
    }

    /**
     * 弹出输入框，确定后保存该字段
     */
    private void edit(final TextView textView, final String key) {
        Object old = info.get(key);
        new InputDialog(true, old == null ? "" : old.toString(), mContext, new InputDialog.OnAddBackListener() {
            @Override
            public void onAddressBack(final String value) {
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                Map<String, Object> params = new HashMap<>(info);
                params.put(key, value);
                save(params, new Runnable() {
                    @Override
                    public void run() {
                        info.put(key, value);
                        textView.setText(value);
                    }
                });
            }
        }).show();
    }

    /**
     * 提交修改，成功后执行 onSaved
     */
    private void save(Map<String, Object> params, final Runnable onSaved) {
        if (sex != null && !params.containsKey("sex")) {
            params.put("sex", sex);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        startProgressDialog();
        Api.getDefault(ApiType.LIULINAGBANG).saveUserInfo(uuId, body).enqueue(new Callback<NormalBean>() {
            @Override
            public void onResponse(Call<NormalBean> call, Response<NormalBean> response) {
                stopProgressDialog();
                if (response.code() == 200 && response.body() != null) {
                    onSaved.run();
                    ToastUtil.showNorToast("保存成功");
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<NormalBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 标签页保存成功返回 5
        if (requestCode == REQUEST_LABLE && resultCode == 5) {
            initData();
        }
    }
}
