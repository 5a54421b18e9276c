/*
 * Shows one class member's profile and lets the viewer either open a chat or send a friend
 * request. Callers open it through startAction, which packs a mobile number, a class id and a user
 * id into the Intent. init reads them back, sets up the title bar and the empty-field hints, and
 * calls initNewData. That request fills the views from the first ClassMemberDetailBean returned
 * and records statusId, which onClick later reads: status 1 opens ChatActivity, and otherwise a
 * nonzero userid triggers an addFriend request. Both network calls show a loading dialog and
 * cancel it in every response and failure branch.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.ClassMemberInfoBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for btAddFriend. The view fields below are assigned by
 * ClassMemberInfoActivity$$ViewBinder, so they must stay non-private for that class to reach them.
 */
public class ClassMemberInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tv_me_name)
    TextView tvMeName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.tv_work_place)
    TextView tvWorkPlace;
    @Bind(R.id.cardview)
    CardView cardview;
    @Bind(R.id.tv_my_lable)
    TextView tvMyLable;
    @Bind(R.id.tv_my_phone)
    TextView tvMyPhone;
    @Bind(R.id.tv_my_email)
    TextView tvMyEmail;
    @Bind(R.id.tv_my_interest)
    TextView tvMyInterest;
    @Bind(R.id.tv_my_future)
    TextView tvMyFuture;
    @Bind(R.id.tv_my_post)
    TextView tvMyPost;
    @Bind(R.id.tv_my_enterprise)
    TextView tvMyEnterprise;
    @Bind(R.id.tv_my_resourse)
    TextView tvMyResourse;
    @Bind(R.id.tv_my_strength)
    TextView tvMyStrength;
    @Bind(R.id.tv_my_business)
    TextView tvMyBusiness;
    @Bind(R.id.ll_add_friend)
    LinearLayout llAddFriend;
    @Bind(R.id.bt_add_friend)
    Button btAddFriend;

    private Intent mIntent;
    /**
     * userid is 0 when the caller passed no id, and onClick treats 0 as a member without an app
     * account.
     */
    private int userid;
    private int classId;
    /**
     * mobile starts as the number the screen was opened with and is the key for the profile
     * lookup. The response replaces it whenever it returns a non-null mobile, and the result is
     * the number later used for the chat.
     */
    private String mobile;
    /**
     * statusId stays 0 until the profile response arrives, so a tap before then takes the
     * add-friend path.
     */
    private int statusId;
    /**
     * Holds the coded sex from the response, where only 1 and 2 change the label text.
     */
    private int sex;
    private String imgUrl;
    private String userName;
    private String className;
    private String role;
    private String workunit;
    private String email;
    private String enterprises;
    private String future;
    private String interest;
    private String resource;
    private String worksocial;
    private String strengths;
    private String scope;
    /**
     * Only element 0 of this list is read.
     */
    private List<ClassMemberInfoBean.BodyBean.ClassMemberDetailBean> classMemberDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_info;
    }

    /**
     * The extra keys written here are the ones init reads, so both places must change together.
     * Because userId is an Integer, Java picks putExtra's Serializable overload rather than the
     * int one, and init reads it back with getIntExtra.
     */
    public static void startAction(BaseActivity activity, String mobile, int classId, Integer userId) {
        Intent intent = new Intent(activity, ClassMemberInfoActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("classId", classId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // A missing userId reads as 0, which disables the friend request in onClick. A missing
        // classId also reads as 0 and is sent to the server as is.
        userid = mIntent.getIntExtra("userId", 0);
        classId = mIntent.getIntExtra("classId", 0);
        mobile = mIntent.getStringExtra("mobile");

        // The back icon's click is handed to AppManager.finishActivity rather than calling finish
        // on this activity directly.
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("个人信息")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Each free-text field gets a hint saying the member has not filled it in. A hint shows
        // only while the text is empty, so any field whose response value is null keeps it,
        // because those branches skip setText. tvMyPhone and the header views get no hint.
        tvMyEmail.setHint("对方并未完善此项内容");
        tvMyBusiness.setHint("对方并未完善此项内容");
        tvMyEnterprise.setHint("对方并未完善此项内容");
        tvMyFuture.setHint("对方并未完善此项内容");
        tvMyInterest.setHint("对方并未完善此项内容");
        tvMyPost.setHint("对方并未完善此项内容");
        tvMyResourse.setHint("对方并未完善此项内容");
        tvMyStrength.setHint("对方并未完善此项内容");
        tvMyLable.setHint("对方并未完善此项内容");

        // The add-friend row is made visible and wired to onClick before any data loads.
        llAddFriend.setVisibility(View.VISIBLE);
        btAddFriend.setOnClickListener(this);
        // The profile is fetched by class id and the mobile passed in, not by userid.
        initNewData(classId, mobile);
    }

    private void initNewData(int classId, String phone) {
        // The dialog shown here is cancelled in every branch of both callbacks below, so it does
        // not outlive the request.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getClassMemberInfo(classId, phone).enqueue(new Callback<ClassMemberInfoBean>() {
            @Override
            public void onResponse(Call<ClassMemberInfoBean> call, Response<ClassMemberInfoBean> response) {
                // Only HTTP 200 counts as success. Any other status, such as 404 or 500, goes to
                // the else branch and leaves the views untouched.
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    // A 200 with no inner body, or with an empty or null member list, leaves every
                    // view as init set it, showing the hints.
                    if (response.body().getBody() != null) {
                        classMemberDetail = response.body().getBody().getClassMemberDetail();
                        if (classMemberDetail != null && classMemberDetail.size() > 0) {
                            // Each text field is copied only when non-null, so a null value keeps
                            // whatever the view already shows.
                            if (classMemberDetail.get(0).getEmail() != null) {
                                email = classMemberDetail.get(0).getEmail();
                                tvMyEmail.setText(email);
                            }
                            if (classMemberDetail.get(0).getEnterprises() != null) {
                                enterprises = classMemberDetail.get(0).getEnterprises();
                                tvMyEnterprise.setText(enterprises);
                            }
                            if (classMemberDetail.get(0).getFuture() != null) {
                                future = classMemberDetail.get(0).getFuture();
                                tvMyFuture.setText(future);
                            }
                            if (classMemberDetail.get(0).getInterest() != null) {
                                interest = classMemberDetail.get(0).getInterest();
                                tvMyInterest.setText(interest);
                            }
                            // This overwrites the mobile field, so onClick later opens the chat
                            // with the number the server returned rather than the one passed in.
                            if (classMemberDetail.get(0).getMobile() != null) {
                                mobile = classMemberDetail.get(0).getMobile();
                                tvMyPhone.setText(mobile);
                            }
                            if (classMemberDetail.get(0).getResources() != null) {
                                resource = classMemberDetail.get(0).getResources();
                                tvMyResourse.setText(resource);
                            }
                            if (classMemberDetail.get(0).getName() != null) {
                                userName = classMemberDetail.get(0).getName();
                                tvMeName.setText(userName);
                            }
                            // worksocial fills tvMyPost and scope fills tvMyBusiness; the field
                            // and view names differ, so check this mapping when changing either
                            // one.
                            if (classMemberDetail.get(0).getWorksocial() != null) {
                                worksocial = classMemberDetail.get(0).getWorksocial();
                                tvMyPost.setText(worksocial);
                            }
                            if (classMemberDetail.get(0).getRole() != null) {
                                role = classMemberDetail.get(0).getRole();
                                tvRole.setText(role);
                            }
                            if (classMemberDetail.get(0).getScope() != null) {
                                scope = classMemberDetail.get(0).getScope();
                                tvMyBusiness.setText(scope);
                            }

                            // With no compressed image URL, the user_icon resource is loaded
                            // instead, so a member without a picture still gets the default
                            // avatar.
                            if (classMemberDetail.get(0).getCompressimg() != null) {
                                imgUrl = classMemberDetail.get(0).getCompressimg();
                                Glide.with(mContext).load(imgUrl).into(ivUserIcon);
                            } else {
                                Glide.with(mContext).load(R.mipmap.user_icon).into(ivUserIcon);
                            }
                            // statusId decides which branch onClick takes; for example, a member
                            // with status 1 gets a chat instead of a friend request.
                            statusId = classMemberDetail.get(0).getStatus();
                            sex = classMemberDetail.get(0).getSex();
                            // Sex 1 shows the male label and 2 the female label; any other code
                            // leaves tvSex with the text it already had.
                            if (sex == 1) {
                                tvSex.setText("男");
                            } else if (sex == 2) {
                                tvSex.setText("女");
                            }
                            if (classMemberDetail.get(0).getWorkunit() != null) {
                                workunit = classMemberDetail.get(0).getWorkunit();
                                tvWorkPlace.setText(workunit);
                            }
                            if (classMemberDetail.get(0).getStrengths() != null) {
                                strengths = classMemberDetail.get(0).getStrengths();
                                tvMyStrength.setText(strengths);
                            }
                            if (classMemberDetail.get(0).getClassName() != null) {
                                className = classMemberDetail.get(0).getClassName();
                                tvClassName.setText(className);
                            }

                        }

                    }

                } else {
                    // A non-200 status, like a transport failure in onFailure, only dismisses the
                    // dialog and shows the generic error toast, so the screen keeps its hints.
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ClassMemberInfoBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });

    }

    /**
     * Only btAddFriend is registered with this listener, so the clicked view is not inspected.
     */
    @Override
    public void onClick(View view) {
        // Status 1 skips the request and opens ChatActivity with mobile, which by this point may
        // hold the server's number.
        if (statusId == 1) {
            ChatActivity.startAction(this, mobile);
        } else {
            // userid 0 means no id came with the Intent; the toast says the user has not
            // registered the app and cannot be added as a friend.
            if (userid == 0) {
                ToastUtil.showNorToast("该用户未注册app,不能添加好友");
            } else {
                LoadingDialog.showDialogForLoading(this);
                // The request goes by userid, unlike the profile lookup, which used class id and
                // mobile.
                Api.getDefault(ApiType.DOMAIN).addFriend(userid).enqueue(new Callback<ApplyForFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                        if (response.code() == 200) {
                            LoadingDialog.cancelDialogForLoading();
                            // On a 200 with a non-null body the button switches to a pending label
                            // and a grey background; only its look changes and the listener stays
                            // attached.
                            if (response.body().getBody() != null) {
                                btAddFriend.setText("申请中...");
                                btAddFriend.setBackgroundResource(R.drawable.bggraytextview);
                            }
                        } else {
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                        // A failed request dismisses the dialog and shows the error toast, leaving
                        // the button's label and background as they were.
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            }
        }

    }
}
