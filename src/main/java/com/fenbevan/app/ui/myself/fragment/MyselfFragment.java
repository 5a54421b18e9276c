/*
 * Shows the personal page: account details and a list of feature rows when a user is logged in, or
 * a login prompt otherwise. init, onResume and update choose between these two layouts from
 * LoginManager, reload stored identifiers through SharedPreferencesUtil and reach changeType,
 * which sends two independent asynchronous requests. One response records the user's identity in
 * Session and preferences; the other fills the header and decides which rows are visible. Row
 * clicks all arrive at onViewClicked, which opens one screen per id, with several branches
 * depending on adaminid and classIdentify that those responses set, and the two responses may
 * arrive in either order.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.UserInfoBean;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.find.RechargeActivity2;
import com.fenbevan.app.ui.find.TeacherResActivity;
import com.fenbevan.app.ui.find.traininfo.CookieWebViewActivity;
import com.fenbevan.app.ui.message.MyOrderActivity;
import com.fenbevan.app.ui.message.NewProjectYorkActiviity;
import com.fenbevan.app.ui.message.ShowAllMesActivity;
import com.fenbevan.app.ui.message.SystemMsgActivity;
import com.fenbevan.app.ui.message.TeacherYorkActivity;
import com.fenbevan.app.ui.myself.ApproverActivity;
import com.fenbevan.app.ui.myself.ClassCourseTableActivity;
import com.fenbevan.app.ui.myself.MyCardActivity;
import com.fenbevan.app.ui.myself.MyCourseActivity;
import com.fenbevan.app.ui.myself.MyCourseTableActivity;
import com.fenbevan.app.ui.myself.MyMoneyActivity;
import com.fenbevan.app.ui.myself.NewMyEvaResultActivity;
import com.fenbevan.app.ui.myself.TeacherNameListActivity;
import com.fenbevan.app.ui.myself.WatchRecordActivity;
import com.fenbevan.app.ui.setting.SettingActivity;
import com.fenbevan.app.ui.view.teachercalendarview.TeacherCalendarViewActivity;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The current main interface is used to display user information
 */
public class MyselfFragment extends BaseFragment {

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
    @Bind(R.id.tv_per)
    TextView tvPer;
    @Bind(R.id.ll_per)
    LinearLayout llPer;
    @Bind(R.id.cardview)
    CardView cardview;
    @Bind(R.id.fl_userinfo)
    FrameLayout flUserInfo;
    @Bind(R.id.btn_myself_login)
    Button btnMyselfLogin;
    @Bind(R.id.ly_myself_unlogin)
    LinearLayout lyMyselfUnlogin;
    @Bind(R.id.iv_systemt_msg_poiont)
    ImageView ivSystemtMsgPoiont;
    @Bind(R.id.ll_system_msg)
    LinearLayout llSystemMsg;
    @Bind(R.id.ll_my_account)
    LinearLayout llMyAccount;
    @Bind(R.id.ll_my_card)
    LinearLayout llMyCard;
    @Bind(R.id.ll_approve)
    LinearLayout llApprove;
    @Bind(R.id.ll_watch)
    LinearLayout llWatch;
    @Bind(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @Bind(R.id.ll_schedule)
    LinearLayout llSchedule;
    @Bind(R.id.ll_class_course_table)
    LinearLayout llClassCourseTable;
    @Bind(R.id.ll_my_eva)
    LinearLayout llMyEva;
    @Bind(R.id.ll_tea_res)
    LinearLayout llTeaRes;
    @Bind(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.iv_money_poiont)
    ImageView ivMoneyPoiont;
    @Bind(R.id.iv_approve_poiont)
    ImageView ivApprovePoiont;
    @Bind(R.id.ll_my_course_table)
    LinearLayout llMyCourseTable;
    @Bind(R.id.iv_my_course_table)
    ImageView ivMyCoursePoint;
    @Bind(R.id.ll_contact_servicer)
    LinearLayout llContactServicer;
    @Bind(R.id.ll_my_water_drop)
    LinearLayout llMyWaterDrop;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.iv_york_poiont)
    ImageView ivYorkPoiont;
    @Bind(R.id.ll_york)
    LinearLayout llYork;
    @Bind(R.id.sc_item)
    ScrollView scItem;
    @Bind(R.id.ll_change_identity)
    LinearLayout llChangeIdentity;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * sp is set only when init runs while logged in; spApprove is also set by changeView when
     * logged in. Otherwise they stay null, which is why the approve click checks spApprove first.
     */
    private SharedPreferences sp;
    /**
     * Read in init from the "pushregid" preference, passing the JPush registration ID as the
     * fallback argument.
     */
    private String pushRegid;
    /**
     * uniqueId and uuId are reloaded from preferences by init and changeView and sent with the
     * requests in changeType.
     */
    private String uniqueId;
    private String uuId;
    /**
     * Identity flag sent with the identity request; the change-identity row flips it and stores it
     * under "type", and a successful identity response then overwrites that preference with the
     * server's value.
     */
    private boolean type;
    /**
     * Set from the identity response's type flag and stored under "fenbevan".
     */
    private boolean fenbevan;
    private boolean isApproval;
    /**
     * Copy of the "redDot" preference, read again before each use to decide whether the approve
     * badge is shown.
     */
    private boolean isredDot;
    private int approve;

    /**
     * Handle to the "approve" preference file, which the approve row empties on click.
     */
    private SharedPreferences spApprove;
    private String tchId;
    /**
     * compressimg and account hold the head image URL and nickname from the last successful
     * autoLogin and are passed to MyCardActivity; they are null if the card row is clicked before
     * that response arrives.
     */
    private String compressimg;
    private String account;
    /**
     * Set when a response carries admincce, and reset to 0 by a successful response without
     * admincce.
     */
    private int adaminid;
    /**
     * Last login payload with a non-null value, assigned only in the autoLogin callback.
     */
    private LoginInfoBean.ValueBean valueBean;
    /**
     * Role code from the identity response, compared with RoleType values when the york row is
     * clicked; it is 0 until that response sets it, and each setting is also stored under
     * "classIdentify".
     */
    private Integer classIdentify = 0;
    private int userId = 0;


    /**
     * No presenter is used; the requests are issued directly from changeType.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myself;
    }

    /**
     * Runs with the views already bound. When logged in it loads the stored identifiers and flags
     * and shows the user area, otherwise only the login prompt; changeType is called in both cases
     * with whatever uuId and type hold at that point, which are still their defaults when logged
     * out.
     */
    @Override
    protected void init(View view) {

        if (LoginManager.getInstance().isLogin()) {
            spApprove = getActivity().getSharedPreferences("approve", Context.MODE_PRIVATE);
            sp = getActivity().getSharedPreferences("pushInfo", Context.MODE_PRIVATE);
            pushRegid = (String) SharedPreferencesUtil.get(mContext, "pushregid", JPushInterface.getRegistrationID(mContext));
            uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
            uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
            type = (boolean) SharedPreferencesUtil.get(mContext, "type", false);
            fenbevan = (boolean) SharedPreferencesUtil.get(mContext, "fenbevan", false);
            isredDot = (boolean) SharedPreferencesUtil.get(mContext, "redDot", false);
            // All three containers are set in each branch so the user area and the login prompt
            // are never visible together.
            flUserInfo.setVisibility(View.VISIBLE);
            scItem.setVisibility(View.VISIBLE);
            lyMyselfUnlogin.setVisibility(View.GONE);
        } else {
            flUserInfo.setVisibility(View.GONE);
            scItem.setVisibility(View.GONE);
            lyMyselfUnlogin.setVisibility(View.VISIBLE);
        }

        changeType(type);
    }

    /**
     * Hiding and showing a fragment does not call onResume, so the approve badge is refreshed here
     * each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isredDot = (boolean) SharedPreferencesUtil.get(mContext, "redDot", false);
            if (isredDot) {
                ivApprovePoiont.setVisibility(View.VISIBLE);
            } else {
                ivApprovePoiont.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each resume re-checks the login state and, when logged in, reaches changeType again, so both
     * requests are sent on every return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        changeView(LoginManager.getInstance().isLogin());

    }

    /**
     * Same refresh as onResume, for callers that trigger it through BaseFragment's update.
     */
    @Override
    public void update() {
        super.update();
        changeView(LoginManager.getInstance().isLogin());
    }

    /**
     * Unlike init, this also shows cardview when logged in and hides it when not, and it calls
     * changeType only in the logged-in branch, after uniqueId, uuId and type are reloaded, so the
     * requests carry the current stored values.
     */
    public void changeView(boolean isLogin) {
        if (isLogin) {
            spApprove = mContext.getSharedPreferences("approve", Context.MODE_PRIVATE);
            uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
            uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
            type = (boolean) SharedPreferencesUtil.get(mContext, "type", false);
            changeType(type);
            flUserInfo.setVisibility(View.VISIBLE);
            scItem.setVisibility(View.VISIBLE);
            lyMyselfUnlogin.setVisibility(View.GONE);
            cardview.setVisibility(View.VISIBLE);
            isredDot = (boolean) SharedPreferencesUtil.get(mContext, "redDot", false);
            if (isredDot) {
                ivApprovePoiont.setVisibility(View.VISIBLE);
            } else {
                ivApprovePoiont.setVisibility(View.GONE);
            }


        } else {
            flUserInfo.setVisibility(View.GONE);
            lyMyselfUnlogin.setVisibility(View.VISIBLE);
            cardview.setVisibility(View.GONE);
            scItem.setVisibility(View.GONE);
        }

    }

    // Administrator state item
    private void showCCEItem() {

        // Shows the management rows on top of what showUserItem hid; autoLogin calls this only
        // when the payload has admincce and after adaminid is set.
        llApprove.setVisibility(View.VISIBLE);
        llSchedule.setVisibility(View.VISIBLE);
        llClassCourseTable.setVisibility(View.VISIBLE);

        // Example: admincce id 3 sets adaminid to 3 before this call, so all six rows end up
        // visible; any other id leaves evaluation, funds and course hidden unless showOrHideItem
        // already showed them.
        if (adaminid == 3) {
            llMyEva.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            llMyCourse.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only makes rows visible; autoLogin calls it after showUserItem when the payload has a
     * teacher, giving a teacher the course, funds, evaluation and schedule rows.
     */
    private void showOrHideItem() {
        llMyCourse.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        llMyEva.setVisibility(View.VISIBLE);
        llSchedule.setVisibility(View.VISIBLE);
    }


    /**
     * Resets to the plain-user set by hiding every role-specific row; autoLogin calls it first so
     * the later show calls start from a known state and rows from a previous role do not linger.
     */
    private void showUserItem() {
        llYork.setVisibility(View.GONE);
        llApprove.setVisibility(View.GONE);
        llClassCourseTable.setVisibility(View.GONE);
        llMyEva.setVisibility(View.GONE);
        llMyCourse.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        llSchedule.setVisibility(View.GONE);
    }

    /**
     * Every id listed here gets a debouncing listener in the binder that calls this method with
     * the clicked view.
     */
    @OnClick({R.id.cardview, R.id.iv_setting, R.id.btn_myself_login, R.id.ll_change_identity, R.id.ll_my_account
            , R.id.ll_my_card, R.id.ll_watch, R.id.ll_schedule, R.id.ll_my_course_table, R.id.ll_class_course_table
            , R.id.ll_my_course, R.id.ll_money, R.id.ll_approve, R.id.ll_my_order, R.id.ll_contact_servicer
            , R.id.ll_my_water_drop, R.id.ll_shop, R.id.ll_my_eva, R.id.ll_york, R.id.ll_system_msg, R.id.ll_tea_res})
    public void onViewClicked(View view) {
        // Every branch casts mContext to BaseActivity, so the fragment must be hosted in one or a
        // click throws ClassCastException.
        switch (view.getId()) {
            case R.id.cardview:
                //个人中心点击进入全部消息
                ShowAllMesActivity.startAction((BaseActivity) mContext,uniqueId,true);
                break;

            case R.id.iv_setting:
                // 设置
                SettingActivity.startAction((BaseActivity) mContext);
                break;
            case R.id.btn_myself_login:
                //直接点击登录的跳转
                NewLoginActivity.startAction((BaseActivity) mContext);
                break;
            case R.id.ll_change_identity:
                // 切换身份
                type = !type;
                SharedPreferencesUtil.put(mContext, "type", type);
                changeType(type);
                break;
            case R.id.ll_my_account:
                // 我的账户
                RechargeActivity2.startAction((BaseActivity) mContext);
                // Closes any loading dialog after the screen is started, as most row branches here
                // do.
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_my_card:
                // 学习卡
                MyCardActivity.startAction((BaseActivity) mContext, compressimg, account);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_watch:
                // 观看记录
                WatchRecordActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_schedule:
                // 我的上课日历
                TeacherCalendarViewActivity.startAcition((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_my_course_table:
                // 我的课程表
                ivMyCoursePoint.setVisibility(View.GONE);
                MyCourseTableActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_class_course_table:
                // 班级课程表
                ClassCourseTableActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_my_course:
                // 我的课程 和 申报成绩
                if (adaminid == 3) {
                    TeacherNameListActivity.startAction((BaseActivity) mContext, 2);
                    LoadingDialog.cancelDialogForLoading();
                } else {
                    MyCourseActivity.startAction((BaseActivity) mContext);
                    LoadingDialog.cancelDialogForLoading();
                }
                break;
            case R.id.ll_my_eva:
                // 我的评价
                if (adaminid == 3) {
                    TeacherNameListActivity.startAction((BaseActivity) mContext, 3);
                    LoadingDialog.cancelDialogForLoading();
                } else {
                    NewMyEvaResultActivity.startAction((BaseActivity) mContext);
                    LoadingDialog.cancelDialogForLoading();
                }
                break;
            case R.id.ll_york:
                // 约课
                ivYorkPoiont.setVisibility(View.GONE);
                // Example: adaminid 3 with classIdentify equal to TEACHER opens
                // TeacherYorkActivity, with STUDENT it opens NewProjectYorkActiviity, and a value
                // matching none of the listed roles opens nothing.
                if (adaminid == 3) {
                    if (classIdentify==RoleType.TEACHER.getValue()||classIdentify==RoleType.ALLSHOW2.getValue()) {
                        TeacherYorkActivity.startAction((BaseActivity) mContext);
                        LoadingDialog.cancelDialogForLoading();
                    } else {
                        if (classIdentify==RoleType.STUDENT.getValue()||classIdentify==RoleType.MANAGER.getValue()||classIdentify==RoleType.PROJECT.getValue()||classIdentify==RoleType.ALLSHOW.getValue()||classIdentify==RoleType.ALLSHOW3.getValue()) {
                            NewProjectYorkActiviity.startAction((BaseActivity) mContext);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    }
                } else {
                    // Without adaminid 3, student, manager, project and ALLSHOW go to the project
                    // screen and every other value falls through to TeacherYorkActivity, so this
                    // branch always opens a screen.
                    if (classIdentify==RoleType.STUDENT.getValue()||classIdentify==RoleType.MANAGER.getValue()||classIdentify==RoleType.PROJECT.getValue()||classIdentify==RoleType.ALLSHOW.getValue()) {
                        NewProjectYorkActiviity.startAction((BaseActivity) mContext);
                        LoadingDialog.cancelDialogForLoading();
                    } else {
                        TeacherYorkActivity.startAction((BaseActivity) mContext);
                        LoadingDialog.cancelDialogForLoading();
                    }
                }
                break;
            case R.id.ll_money:
                // 经费
                ivMoneyPoiont.setVisibility(View.GONE);
                // Same admin rule as the course row, with mode 1 for the funds list.
                if (adaminid == 3) {
                    TeacherNameListActivity.startAction((BaseActivity) mContext, 1);
                    LoadingDialog.cancelDialogForLoading();
                } else {
                    MyMoneyActivity.startAction((BaseActivity) mContext);
                    LoadingDialog.cancelDialogForLoading();
                }
                break;
            case R.id.ll_approve:
                // 审批
                ivApprovePoiont.setVisibility(View.GONE);
                // spApprove is null until init or changeView runs logged in. commit writes synchronously, so the
                // emptied "approve" file is on disk before ApproverActivity starts.
                if (spApprove != null) {
                    spApprove.edit().clear().commit();
                }
                ApproverActivity.startAction((BaseActivity) mContext);
                break;
            case R.id.ll_tea_res:
                // 老师资源
                TeacherResActivity.startAction((BaseActivity) mContext);
                break;
            case R.id.ll_system_msg:
                // 系统消息
                ivSystemtMsgPoiont.setVisibility(View.GONE);
                SystemMsgActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_my_order:
                // 我的订单
                MyOrderActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.ll_contact_servicer:
                // 点击联系客服进入登录联接
                uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
                CookieWebViewActivity.startAction((BaseActivity) mContext, "https://app.next.example/course/web/service?isApp=android",uuId,"联系客服");
                LoadingDialog.cancelDialogForLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the identity of the given type, then fetches the login info again and shows the
     * items that fit the user's roles.
     */
    private void changeType(boolean type) {

        // 切换身份
        Api.getDefault(ApiType.LIULINAGBANG).changeType(uuId, type).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                // The identity payload is applied only for status 200 with a body and a value;
                // other statuses and failures change nothing and show no message.
                if (response.code() == 200 && response.body() != null && response.body().getValue() != null) {
                    UserInfoBean.ValueBean value = response.body().getValue();
                    // Session.user and Session.fenbevanUser get the same object; classIdentify
                    // keeps its previous value when the response carries no such user.
                    if (value.getFenbevanUser() != null) {
                        Session.newInstance().user = value.getFenbevanUser();
                        Session.newInstance().fenbevanUser = value.getFenbevanUser();
                        classIdentify = value.getFenbevanUser().getClassIdentify();
                    }
                    if (value.getUser() != null) {
                        Session.newInstance().student = value.getUser();
                    }
                    // The server's type goes to Session and the "type" preference but not to the
                    // type field, so the fragment's own flag catches up at the next changeView.
                    Session.newInstance().type = value.isType();
                    fenbevan = value.isType();
                    SharedPreferencesUtil.put(mContext, "type", value.isType());
                    SharedPreferencesUtil.put(mContext, "fenbevan", fenbevan);
                    // classIdentify is stored on every applied response, even when this response
                    // left it unchanged.
                    SharedPreferencesUtil.put(mContext, "classIdentify", classIdentify);
                }
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
            }
        });

        // 自动登录账号
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId, uniqueId).enqueue(new Callback<LoginInfoBean>() {
            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                // Only status 200 is handled; other statuses and network failures leave the header
                // and rows as they were.
                if (response.code() == 200) {
                    // A 200 body that is not successful, or that has no value, shows the server's
                    // message as a short toast instead.
                    if (response.body().isSuccess()) {
                        if (response.body().getValue()!=null){
                            SharedPreferencesUtil.put(mContext, "isFirstapproval", response.body().getValue().getIsFirstapproval());
                            SharedPreferencesUtil.put(mContext, "isLastApproval", response.body().getValue().getIsLastapproval());
                            valueBean = response.body().getValue();
                            // Order matters: showUserItem hides all role rows first, then the
                            // teacher and admincce checks below show theirs again; calling them in
                            // another order would hide rows that were just shown.
                            if (valueBean != null) {
                                showUserItem();
                                account = valueBean.getNickname();
                                compressimg = valueBean.getHeadimgurl();
                                tvMeName.setText(valueBean.getNickname());
                                tvWorkPlace.setText(valueBean.getInfo().getCompany());
                                tvClassName.setText(valueBean.getInfo().getSociety());
                                ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, valueBean.getHeadimgurl());
                            }

                            if (response.body().getValue().getTeacher() != null) {
                                showOrHideItem();
                            }

                            // Reset before the check so a login without admincce falls back to the
                            // plain-user click paths; otherwise an earlier value of 3 would keep
                            // routing rows to TeacherNameListActivity.
                            adaminid = 0;
                            if (response.body().getValue().getAdmincce() != null) {
                                // Example: admincce id 9 stores 9 under "cceUserId" and "wxpId"
                                // and shows the management rows, but not the three extra rows that
                                // id 3 gets.
                                adaminid = response.body().getValue().getAdmincce().getId();
                                SharedPreferencesUtil.put(mContext, "cceUserId", adaminid);
                                showCCEItem();
                                // "isAdmin" is stored as 5 for any admincce, whatever its id.
                                SharedPreferencesUtil.put(mContext, "isAdmin", 5);
                                if (response.body().getValue().getAdmincce().getId() == 9) {
                                    SharedPreferencesUtil.put(mContext, "wxpId", 9);
                                }

                            }
                        }else {
                            ToastUtil.showShort(response.body().getMessage());
                        }
                    } else {
                        ToastUtil.showShort(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {
            }
        });

    }

    private void showFenbevanData(LoginInfoBean.ValueBean fenbevanUser) {
    }


}
