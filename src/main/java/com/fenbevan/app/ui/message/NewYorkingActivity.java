/*
 * Shows one course-appointment record and lets the user act on it. startAction packs classId,
 * courseId, tchId, joinAppoint and status into the Intent, and init reads them back along with
 * stored flags. When the stored "fenbevan" flag is true, init builds the title bar and loads the
 * record through one of two endpoints chosen by classIdentify. Both load callbacks fill the list
 * and call setData, which uses status and classIdentify to pick which card and buttons show, and
 * stores className and url for later. Clicks go through onViewClicked to showNormalDialog, whose
 * numeric flag picks the action once the user confirms.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseTime;
import com.fenbevan.app.entity.bean.ProjectSureTimeBean;
import com.fenbevan.app.entity.bean.YorkingBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.YorkingAdapter;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewYorkingActivity extends BaseActivity {


    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_course)
    TextView tvCourse;
    @Bind(R.id.lv_yorking)
    ListView lvYorking;
    private Intent mIntent;
    private int classId;
    private int courseId;
    /**
     * Sent with every request and passed on to each follow-up screen; it is 0 when the extra is
     * absent.
     */
    private int joinAppoint;
    /**
     * Kept as a string and compared with string literals; the "x".equals(status) form stays false
     * rather than throwing when the extra is missing and status is null.
     */
    private String status;
    private boolean fenbevan;
    private int adamin;
    /**
     * Read from preferences. A value of 6 or 1 switches loading to the teacher endpoint, hides the
     * change-course view and the title-bar cancel action, and makes change-course and
     * tv_show_erweima clicks do nothing.
     */
    private int classIdentify;
    /**
     * Replaced only when a response carries a non-empty list, so an empty or null list leaves the
     * ListView with whatever adapter it already had.
     */
    private YorkingAdapter adapter;
    private int tchId;

    //把需要的参数传过来
    public static void startAction(BaseActivity activity, int classId, int courseId, int joinAppoint, String status, int tchId) {
        // The extra keys must match the ones init reads, because a mismatched key silently yields
        // the default 0 or null there.
        Intent intent = new Intent(activity, NewYorkingActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("tchId", tchId);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_york;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        //获取传过来的参数
        mIntent = getIntent();
        // Missing int extras fall back to 0, which is then sent to the server as-is.
        classId = mIntent.getIntExtra("classId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        joinAppoint = mIntent.getIntExtra("joinAppoint", 0);
        tchId = mIntent.getIntExtra("tchId", 0);
        status = mIntent.getStringExtra("status");
        fenbevan = (boolean) SharedPreferencesUtil.get(mContext, "fenbevan", false);
        adamin = (int) SharedPreferencesUtil.get(mContext, "isAdmin", 0);
        classIdentify = (int) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
        // When fenbevan is false, init only stores these values: it builds no title bar and makes
        // no request, so the views keep their layout defaults.
        if (fenbevan) {
            if (classIdentify == 6 || classIdentify == 1) {
                tvChangeCourse.setVisibility(View.GONE);
            }

            // The right "撤销" action is offered only outside these cases. For example, with
            // classIdentify 0 and status "2" the right button appears, and tapping it leads to
            // flag 1.
            if (classIdentify == 6 || classIdentify == 1 || "9".equals(status) || "5".equals(status) ||  "7".equals(status) ||"3".equals(status) || "10".equals(status)) {
                new TitleBarBuilder(this).setTitleText(R.string.york_ing).setLeftImage(
                        R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
            } else {
                new TitleBarBuilder(this).setTitleText(R.string.york_ing).setRightTextBg(
                        "撤销").setLeftImage(
                        R.mipmap.back_red_icon).setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //那么弹出一个弹框,点击确定就取消并返回上一个页面
                        if ("2".equals(status)) {
                            showNormalDialog(
                                    "对方未回复,你确定要撤销约课邀请吗?", 1);
                        } else {
                            showNormalDialog(
                                    "本次约课已经完成,确定要撤销吗?", 2);
                        }
                    }
                }).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

            }

            // Both loaders fill the screen the same way; they differ in endpoint and in how the
            // ids are sent.
            if (classIdentify == 6 || classIdentify == 1) {
                getTeacherYorkingData();
            } else {
                initData();
            }
        }
    }

    private void getTeacherYorkingData() {
        LoadingDialog.showDialogForLoading(this);
        // The teacher endpoint takes status as an int, so status must be a numeric string here,
        // because Integer.parseInt rejects null or non-digit text.
        Api.getDefault(ApiType.DOMAIN).TeacherYorking(classId, courseId, joinAppoint, Integer.parseInt(status), tchId).enqueue(new Callback<YorkingBean>() {
            // These fields only hold parts of the response for this callback; nothing outside it
            // reads them.
            private List<YorkingBean.BodyBean.YueKeJingChenBean> yueKeJingChen;
            private YorkingBean.BodyBean.CourseListBean courseList;
            private YorkingBean.BodyBean.CourseBean course;

            @Override
            public void onResponse(Call<YorkingBean> call, Response<YorkingBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Only HTTP 200 with a body updates the screen. Other codes and failures just
                // close the loading dialog without any message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        courseList = response.body().getBody().getCourseList();
                        course = response.body().getBody().getCourse();
                        yueKeJingChen = response.body().getBody().getYueKeJingChen();
                        if (yueKeJingChen != null) {
                            if (yueKeJingChen.size() > 0) {
                                adapter = new YorkingAdapter(mContext, yueKeJingChen);
                                lvYorking.setAdapter(adapter);
                            }
                        }

                        // setData runs even when the list part was empty, so the header and
                        // buttons still reflect status.
                        setData(courseList, course);
                    }
                }
            }

            @Override
            public void onFailure(Call<YorkingBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void initData() {
        LoadingDialog.showDialogForLoading(this);
        // Unlike the teacher call, this one sends the ids as strings and status unparsed, so a
        // non-numeric or null status does not fail on this side.
        Api.getDefault(ApiType.DOMAIN).yorking(String.valueOf(classId), String.valueOf(courseId), String.valueOf(joinAppoint),
                status, tchId).enqueue(new Callback<YorkingBean>() {

            private List<YorkingBean.BodyBean.YueKeJingChenBean> yueKeJingChen;
            private YorkingBean.BodyBean.CourseListBean courseList;
            private YorkingBean.BodyBean.CourseBean course;

            @Override
            public void onResponse(Call<YorkingBean> call, Response<YorkingBean> response) {
                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        courseList = response.body().getBody().getCourseList();
                        course = response.body().getBody().getCourse();
                        yueKeJingChen = response.body().getBody().getYueKeJingChen();
                        if (yueKeJingChen != null) {
                            if (yueKeJingChen.size() > 0) {
                                adapter = new YorkingAdapter(mContext, yueKeJingChen);
                                lvYorking.setAdapter(adapter);
                            }
                        }

                        setData(courseList, course);
                    }
                }
            }

            @Override
            public void onFailure(Call<YorkingBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * The branch on status sets which card and buttons are visible. Status values other than 2, 3,
     * 4, 5, 9 and 10 leave visibility as the layout defines it. For example, status "3" with
     * classIdentify 0 hides the card and shows the button row with only the agree button,
     * relabelled "重新发起"; tapping it then leads to flag 6.
     */
    private void setData(YorkingBean.BodyBean.CourseListBean courseList, YorkingBean.BodyBean.CourseBean course) {
        // Stored in a field because flags 5 and 6 pass className on to RefreshYorkActivity after
        // the response is gone.
        className = course.getClassName() == null ? "" : course.getClassName();
        tvClassName.setText(className);
        tvCourse.setText(course.getCourseName() == null ? "" : course.getCourseName());
        if ("2".equals(status)) {
            cardview.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
        } else if ("3".equals(status)) {
            if (classIdentify == 6 || classIdentify == 1) {
                cardview.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else {
                cardview.setVisibility(View.GONE);
                llButton.setVisibility(View.VISIBLE);
                btDisagree.setVisibility(View.GONE);
                btAgree.setText("重新发起");
            }
        } else if ("4".equals(status)) {
            cardview.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.GONE);
            tvClassName2.setText(courseList.getClassName() == null ? "" : courseList.getClassName());
            tvCourseName2.setText(courseList.getCourseName() == null ? "" : courseList.getCourseName());
            tvCourseAddr.setText(courseList.getCourseAddr() == null ? "" : courseList.getCourseAddr());
            tvCourseTime.setText(courseList.getDaytimes() == null ? "" : courseList.getDaytimes());
            tvCreateTime.setText(courseList.getCreateTime() == null ? "" : courseList.getCreateTime());
            url = courseList.getUrl();
        } else if ("5".equals(status)) {
            if (classIdentify == 6 || classIdentify == 1) {
                cardview.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else {
                cardview.setVisibility(View.GONE);
                llButton.setVisibility(View.VISIBLE);
            }
        } else if ("9".equals(status)) {
            cardview.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
        } else if ("10".equals(status)) {
            if (classIdentify == 6 || classIdentify == 1) {
                cardview.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else {
                cardview.setVisibility(View.GONE);
                llButton.setVisibility(View.VISIBLE);
                btDisagree.setVisibility(View.GONE);
                btAgree.setText("重新发起");
            }
        }
    }

    @Bind(R.id.tv_class_name2)
    TextView tvClassName2;
    @Bind(R.id.tv_course_name2)
    TextView tvCourseName2;
    @Bind(R.id.tv_course_time)
    TextView tvCourseTime;
    @Bind(R.id.tv_course_addr)
    TextView tvCourseAddr;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_change_course)
    TextView tvChangeCourse;
    @Bind(R.id.tv_show_erweima)
    TextView tvShowErweima;
    @Bind(R.id.cardview)
    CardView cardview;
    @Bind(R.id.bt_disagree)
    Button btDisagree;
    @Bind(R.id.bt_agree)
    Button btAgree;
    @Bind(R.id.ll_button)
    LinearLayout llButton;
    private String url;
    private String className;

    /**
     * One handler serves all four clickable views, and it branches on view id.
     */
    @OnClick({R.id.tv_show_erweima, R.id.tv_change_course, R.id.bt_disagree, R.id.bt_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_course:
                //点击修改课表
                if (classIdentify != 6 && classIdentify != 1) {
                    showNormalDialog("确定要修改课表吗?", 3);
                }
                break;
            case R.id.bt_disagree:
                showNormalDialog("老师推荐了时间,您确定拒绝吗?", 4);
                break;
            case R.id.bt_agree:
                // Status "3" maps to flag 6 and "10" maps to flag 5. Both reopen the request
                // through RefreshYorkActivity and differ only in the flag passed on. Any other
                // status makes this button do nothing.
                if ("3".equals(status)) {//重新发起约课
                    showNormalDialog("老师拒绝您的约课邀请,要重新发起吗?", 6);
                    //重新发起约课
                } else if ("10".equals(status)) {
                    showNormalDialog("本次课程被撤销或被拒绝,要重新发起吗?", 5);
                    //重新发起约课
                } else if ("5".equals(status)) {
                    //点击的是同意
                    //跳转到选课Activity
                    ProjectFinallyChooseTimeActivity.startAction((BaseActivity) mContext, joinAppoint,
                            courseId, tchId, classId);
                    // This screen closes right after the next one is started, so going back skips
                    // it.
                    AppManager.getAppManager().finishActivity();
                }
                break;
            case R.id.tv_show_erweima://点击显示二维码
                // Same classIdentify guard as change-course. A confirmed dialog passes url, which
                // only status "4" sets.
                if (classIdentify != 6 && classIdentify != 1) {
                    //点击之后弹出确定取消的弹框
                    showNormalDialog("确定要生成二维码吗?", 7);
                }
                break;
        }
    }

    /**
     * Sends the rejection with the value 2 and the reason in result, so result must be set before
     * this call, as the flag 4 input dialog does. Success requires getSuccess() == 1. A null body
     * shows the generic error toast, and any other value shows the server's message and keeps the
     * screen open.
     */
    private void finalNo() {
        Api.getDefault(ApiType.DOMAIN).confirmTime(0, 0,
                null, courseId, null,
                String.valueOf(joinAppoint), null, tchId, null,
                2, result).enqueue(new Callback<CourseTime>() {
            @Override
            public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                if (response.body() == null) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                } else if (response.body().getSuccess() == 1) {
                    LoadingDialog.cancelDialogForLoading();
                    //去刷新页面
                    ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                    AppManager.getAppManager().finishActivity();
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showToastWithImg(response.body().getMsg(), R.mipmap.general_icon_place);
                }
            }

            @Override
            public void onFailure(Call<CourseTime> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Each flag selects the action run on "确定": 1 cancelYork; 2 reason, then cancelCourse; 3
     * YorkSuccessActivity with status "4"; 4 reason, then finalNo; 5 and 6 RefreshYorkActivity and
     * close; 7 ErweimaActivity with url. "取消" only dismisses. Flags outside 1 to 7 make the
     * positive button do nothing.
     */
    private void showNormalDialog(String msg, final int flag) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (flag == 1) {
                            //点击了撤销按钮请求取消预约接口
                            cancelYork();
                        } else if (flag == 2) {
                            //点击了完成之后的撤销按钮请求取消预约接口
                            inputDialog = new InputDialog(true, "请输入原因", mContext, new InputDialog.OnAddBackListener() {
                                        @Override
                                        public void onAddressBack(String text) {
                                            if (!TextUtils.isEmpty(text)) {
                                                if (text.length() <= 15) {
                                                    // The reason is kept in the field as well as passed,
                                                    // matching flag 4, where finalNo reads it from the
                                                    // field.
                                                    result = text;
                                                    cancelCourse(joinAppoint, result, tchId);
                                                } else {
                                                    ToastUtil.showShort("字数过多");
                                                }
                                            } else {
                                                ToastUtil.showShort("内容为空");
                                            }
                                        }
                                    }
                            );
                            inputDialog.show();
                        } else if (flag == 3) {
                            //跳转到修改课表页面
                            YorkSuccessActivity.startAction((BaseActivity) mContext, classId, courseId, joinAppoint, "4", tchId);
                        } else if (flag == 4) {
                            //那么拒绝就去retrofit请求拒绝接口
                            //请求拒绝约课
                            inputDialog = new InputDialog(true, "请输入原因", mContext, new InputDialog.OnAddBackListener() {
                                        @Override
                                        public void onAddressBack(String text) {
                                            if (!TextUtils.isEmpty(text)) {
                                                if (text.length() <= 15) {
                                                    result = text;
                                                    finalNo();
                                                } else {
                                                    ToastUtil.showShort("字数过多");
                                                }
                                            } else {
                                                ToastUtil.showShort("内容为空");
                                            }
                                        }
                                    }
                            );
                            inputDialog.show();
                        } else if (flag == 5) {
                            //重新发起约课
                            RefreshYorkActivity.startAction((BaseActivity) mContext,
                                    classId, courseId, joinAppoint, "0", className, flag);
                            AppManager.getAppManager().finishActivity();
                        } else if (flag == 6) {
                            RefreshYorkActivity.startAction((BaseActivity) mContext,
                                    classId, courseId, joinAppoint, "0", className, flag);
                            AppManager.getAppManager().finishActivity();
                        } else if (flag == 7) {
                            //生成二维码
                            ErweimaActivity.startAction((BaseActivity) mContext, url);
                        }
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    //用于输入原因
    private InputDialog inputDialog;
    //输入的原因
    private String result;

    /**
     * The parameters shadow the fields of the same names; callers pass the field values, so the
     * request uses the current appointment, teacher and reason.
     */
    private void cancelCourse(int joinAppoint, String result, int tchId) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).yorkSuccessCancle(String.valueOf(joinAppoint), result, String.valueOf(tchId)).enqueue(new Callback<ProjectSureTimeBean>() {
            @Override
            public void onResponse(Call<ProjectSureTimeBean> call, Response<ProjectSureTimeBean> response) {
                stopProgressDialog();
                // On HTTP 200 this refreshes other screens, shows the server message and closes.
                // Any other code shows the generic error toast and keeps the screen open.
                if (response.code() == 200) {
                    //去刷新页面
                    ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                    ToastUtil.showShort(response.body().getMsg());
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ProjectSureTimeBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Cancels with only joinAppoint and tchId, without a reason, unlike cancelCourse.
     */
    private void cancelYork() {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).cancleYork(joinAppoint, tchId).enqueue(new Callback<ProjectSureTimeBean>() {
            @Override
            public void onResponse(Call<ProjectSureTimeBean> call, Response<ProjectSureTimeBean> response) {
                stopProgressDialog();
                if (response.code() == 200) {
                    // With HTTP 200 but no body, the progress dialog closes and nothing else
                    // happens, so the screen stays open with no message.
                    if (response.body() != null) {
                        ToastUtil.showShort(response.body().getMsg());
                        ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                        AppManager.getAppManager().finishActivity();
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ProjectSureTimeBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }
}
