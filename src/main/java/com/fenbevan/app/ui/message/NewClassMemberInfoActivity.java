/*
 * Shows one class member's profile fetched from the server, and lets the viewer enlarge the avatar
 * and either send a friend request or open a chat. startAction packs mobile, classId, userId,
 * statusId and an avatar url into the Intent; init reads them back, builds the title bar, enqueues
 * the getClassMemberInfo request and sets the action button from statusId. The response callback
 * fills the text views from the first member record and may replace mobile, which the chat branch
 * of onViewClicked later uses. statusId decides the button's role both at start and on click,
 * while a userid of 0 blocks the friend request.
 */
package com.fenbevan.app.ui.message;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewClassMemberInfoActivity extends BaseActivity {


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
    /**
     * Most String fields below only keep the last value written to their matching view; mobile is
     * also read when opening a chat, and compressimg feeds both the avatar and the enlarged-avatar
     * dialog.
     */
    private String imgUrl;
    private int sex;
    private String mobile;
    private int userid;
    private String workunit;
    private int classId;
    private List<ClassMemberInfoBean.BodyBean.ClassMemberDetailBean> classMemberDetail;
    private String strengths;
    private String className;
    private String scope;
    private Dialog dia;
    private String userLable;
    private String userName;
    private String email;
    private String enterprises;
    private String future;
    private String interest;
    private String resource;
    private String worksocial;
    private String role;
    private Intent mIntent;
    /**
     * Relationship code passed by the caller: 1 makes the button send a message, 4 shows a pending
     * request, 0, 2 and 5 offer adding a friend.
     */
    private int statusId;
    private String compressimg;

    /**
     * Opens this screen from any BaseActivity; the extra keys here must match those read in init,
     * and a userId that is absent there reads back as 0.
     */
    public static void startAction(BaseActivity context, String mobile, int classId, Integer userId, int statusId, String compressimg) {
        Intent intent = new Intent(context, NewClassMemberInfoActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("classId", classId);
        intent.putExtra("userId", userId);
        intent.putExtra("statusId", statusId);
        intent.putExtra("compressimg", compressimg);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Int extras default to 0, so a missing statusId yields the add-friend label and a missing
        // userId later makes the add-friend tap show the not-registered toast instead of sending a
        // request.
        mIntent = getIntent();
        userid = mIntent.getIntExtra("userId", 0);
        classId = mIntent.getIntExtra("classId", 0);
        mobile = mIntent.getStringExtra("mobile");
        statusId = mIntent.getIntExtra("statusId", 0);
        compressimg = mIntent.getStringExtra("compressimg");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("个人信息")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // enqueue returns at once, so the button and hint setup below runs before the data
        // arrives; the callback fills the texts later on the main thread.
        NewClassMemberInfoActivity.this.initData(classId, mobile);//获取数据

        // Example: statusId 4 gives the label 申请中... ("applying"), turns clickability off and
        // greys the background; statusId 3 or any value not listed leaves the button as the layout
        // defines it.
        if (statusId == 0 || statusId == 2 || statusId == 5) {
            btAddFriend.setText("加好友");
        } else if (statusId == 1) {
            btAddFriend.setText("发消息");
        } else if (statusId == 4) {//4申请中有 ...表示
            btAddFriend.setText("申请中...");
            btAddFriend.setClickable(false);
            btAddFriend.setBackgroundResource(R.drawable.bggraytextview);
        }
        // A hint shows only while its view has no text; fields whose value is null in the response
        // are never set, so they keep showing that the other person has not filled this item in.
        tvMyEmail.setHint("对方并未完善此项内容");
        tvMyBusiness.setHint("对方并未完善此项内容");
        tvMyEnterprise.setHint("对方并未完善此项内容");
        tvMyFuture.setHint("对方并未完善此项内容");
        tvMyInterest.setHint("对方并未完善此项内容");
        tvMyPost.setHint("对方并未完善此项内容");
        tvMyResourse.setHint("对方并未完善此项内容");
        tvMyStrength.setHint("对方并未完善此项内容");
        tvMyLable.setHint("对方并未完善此项内容");
    }

    private void initData(int classId, final String phone) {
        // Shown before enqueue; each callback cancels it first, so the spinner closes on success,
        // on a non-200 code and on failure alike.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getClassMemberInfo(classId, phone)
                .enqueue(new Callback<ClassMemberInfoBean>() {
            @Override
            public void onResponse(Call<ClassMemberInfoBean> call, Response<ClassMemberInfoBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // A non-200 code or a null body only closes the spinner: no toast is shown and the
                // hints stay in place.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        classMemberDetail = response.body().getBody().getClassMemberDetail();
                        // Only the first entry of the list is used; a null or empty list leaves
                        // the page unfilled apart from the hints.
                        if (classMemberDetail != null && classMemberDetail.size() > 0) {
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
                            // When the record has no mobile, the phone parameter (the mobile extra
                            // passed into initData) is shown instead; a non-null server value also
                            // overwrites the mobile field that the chat branch reads.
                            if (classMemberDetail.get(0).getMobile() != null) {
                                mobile = classMemberDetail.get(0).getMobile();
                                tvMyPhone.setText(mobile);
                            } else {
                                tvMyPhone.setText(phone);
                            }
                            if (classMemberDetail.get(0).getResources() != null) {
                                resource = classMemberDetail.get(0).getResources();
                                tvMyResourse.setText(resource);
                            }
                            if (classMemberDetail.get(0).getName() != null) {
                                userName = classMemberDetail.get(0).getName();
                                tvMeName.setText(userName);
                            }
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
                            // The avatar comes from the compressimg extra, not from the response,
                            // with a bundled default when that extra is null; it is loaded only
                            // once a non-empty record arrives.
                            if (compressimg != null) {
                                Glide.with(mContext).load(compressimg).into(ivUserIcon);
                            } else {
                                Glide.with(mContext).load(R.mipmap.user_icon2).into(ivUserIcon);
                            }

                            // sex is a primitive read unconditionally: 1 sets 男 (male), 2 sets 女
                            // (female), and any other value leaves tvSex as the layout has it.
                            sex = classMemberDetail.get(0).getSex();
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
                            if (classMemberDetail.get(0).getUserLable() != null) {
                                userLable = classMemberDetail.get(0).getUserLable();
                                tvMyLable.setText(userLable);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassMemberInfoBean> call, Throwable t) {
                // On a network failure the spinner closes and a generic error toast appears; views
                // keep their hints and no retry is made.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Both the avatar and the add-friend button reach this method through the listeners installed
     * by the view binder.
     */
    @OnClick({R.id.iv_user_icon, R.id.bt_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // A new Dialog is built on every tap and kept in dia so the image's own listener
                // can dismiss it; tapping the image or outside the dialog closes it.
                dia = new Dialog(mContext, R.style.edit_AlertDialog_style);
                dia.setContentView(R.layout.dialog_user_icon);
                ImageView imageView = (ImageView) dia.findViewById(R.id.start_img);
                // Loads the same compressimg url as the small avatar, with user_icon2 as the
                // fallback image.
                ImageLoaderUtils.display(mContext, imageView, compressimg, R.mipmap.user_icon2);

                dia.setCanceledOnTouchOutside(true);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dia.dismiss();
                    }
                });
                dia.show();
                break;

            case R.id.bt_add_friend:
                // statusId 1 opens a chat keyed by mobile, which by now may be the server's value
                // rather than the extra passed to startAction.
                if (statusId == 1) {
                    String mobile1 = mobile;
                    ChatActivity.startAction(this, mobile1);
                } else {
                    // userid 0, from an absent userId extra or an explicit 0, shows a toast saying
                    // the user has not registered the app and cannot be added as a friend.
                    if (userid == 0) {
                        ToastUtil.showShort("该用户未注册app,不能添加好友");
                    } else {
                        LoadingDialog.showDialogForLoading(this);
                        Api.getDefault(ApiType.DOMAIN).addFriend(userid).enqueue(new Callback<ApplyForFriendBean>() {
                            @Override
                            public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                                LoadingDialog.cancelDialogForLoading();
                                // A 200 code with a non-null body switches the button to the same
                                // pending look that statusId 4 gives at start, which blocks a
                                // repeated request; any other response only closes the spinner.
                                if (response.code() == 200) {
                                    if (response.body().getBody() != null) {
                                        btAddFriend.setText("申请中...");
                                        btAddFriend.setClickable(false);
                                        btAddFriend.setBackgroundResource(R.drawable.bggraytextview);

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                                // Same failure handling as the profile request: close the spinner
                                // and show the generic error toast, leaving the button unchanged
                                // so it can be tapped again.
                                LoadingDialog.cancelDialogForLoading();
                                ToastUtil.showErrorToast();
                            }
                        });
                    }
                }
                break;
        }
    }
}
