/*
 * Shows the evaluation summary for one class and course, and offers an export that opens
 * ShareDialog with a prepared link. init reads the stored user id and the seven intent values, and
 * builds the export URL from them. It puts that URL into an IntrolBean, sets up the title bar and
 * calls showEvaResult. showEvaResult fetches the summary through Retrofit and adds an inflated
 * view as the list footer. It shows counts through EvaResultAdapter and makes that view open
 * QuationActivity with the question counts. For class types other than 1, date2TimeStamp holds the
 * export back until the course's end time has passed.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.EvaResultBean;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.EvaResultAdapter;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherEvaSummaryActivity extends BaseActivity {

    @Bind(R.id.lv_eva_result)
    ListView lvEvaResult;
    private Intent mIntent;
    private int classId, courseId, classType;
    /**
     * url stays null unless classType is 1 or 2; once set, it becomes the share link carried by
     * bean.
     */
    private String courseName, successTime, className, address, url;
    /**
     * This inflated row is attached below the list as a footer in showEvaResult, despite the head
     * names; llHead is its clickable part.
     */
    private View headView;
    private LinearLayout llHead;
    private TextView tvHead;
    /**
     * The share payload for ShareDialog is filled once in init, so it reflects the intent values
     * as they were at launch.
     */
    private IntrolBean bean = new IntrolBean();

    public static void startAction(BaseActivity activity, int classId, int courseId, String courseName, int classType, String successTime, String className, String address) {
        Intent intent = new Intent(activity, TeacherEvaSummaryActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("classType", classType);
        intent.putExtra("successTime", successTime);
        intent.putExtra("className", className);
        intent.putExtra("address", address);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_eva_summary;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The get call is given an Integer default and its result is cast to Integer, so a stored
        // userId must be an int. The value is 0 when none is stored.
        int userId = (Integer) SharedPreferencesUtil.get(mContext, "userId", 0);
        // Inflated with a null parent because the ListView attaches it later through
        // addFooterView.
        headView = LayoutInflater.from(mContext).inflate(R.layout.item_eva_result2, null);
        llHead = (LinearLayout) headView.findViewById(R.id.ll_item_eva_result2);
        tvHead = (TextView) headView.findViewById(R.id.tv_eva_result2_content);

        mIntent = getIntent();
        classId = mIntent.getIntExtra("classId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        classType = mIntent.getIntExtra("classType", 0);
        courseName = mIntent.getStringExtra("courseName");
        successTime = mIntent.getStringExtra("successTime");
        address = mIntent.getStringExtra("address");
        className = mIntent.getStringExtra("className");
        // Type 1 links also carry the time, class, course and address, each passed through
        // Uri.encode so spaces, ampersands and non-ASCII text cannot break the query. Type 2 links
        // carry only the class id, the type and the user id.
        if (classType == 1) {
            url = "http://admin.edu-portal.example/back/group/GroupCourseController/evalExcelClass0530.do?classId=" + classId +
                    "&classType=" + classType + "&courseId=" + courseId + "&successTime=" + Uri.encode(successTime) + "&className=" + Uri.encode(className) + "&courseName=" + Uri.encode(courseName) + "&address=" + Uri.encode(address) + "&userId=" + userId;
        } else if (classType == 2) {
            url = "http://admin.edu-portal.example/back/group/GroupCourseController/evalExcelClass0530.do?classId=" + classId +
                    "&classType=" + classType + "&userId=" + userId;
        }
        bean.setHtmlUrl(url);
        bean.setInstro("评价表");
        bean.setTitle(courseName);
        bean.setId(0);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(courseName)
                .setRightTextBg("导出评价")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 exports open at once; other types first check that the course end
                        // time has passed.
                        if (classType == 1) {
                            new ShareDialog(mContext, bean, 0).show();
                            return;
                        }
                        // successTime plus a fixed time suffix is parsed into epoch milliseconds.
                        // A blank or unparsable value gives 0, which is earlier than now, so the
                        // dialog opens.
                        if (date2TimeStamp(successTime + " 24:59:59") > System.currentTimeMillis()) {
                            ToastUtil.showToastWithImg("课程未结束", R.mipmap.general_icon_place);
                        } else {
                            new ShareDialog(mContext, bean, 0).show();
                        }
                    }
                })
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        showEvaResult(classId, courseId);
    }

    /**
     * 将字符串转为时间戳
     */
    public static long date2TimeStamp(String date_str) {
        // Parses with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone. Null or
        // blank input returns 0 without parsing, and a ParseException is printed and also yields
        // 0.
        long time = 0;
        if (date_str == null || date_str.trim().equals("")) {
            return time;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = format.parse(date_str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Shows the loading dialog and requests the summary for the class and course; every reply and
     * every failure cancels the dialog.
     */
    private void showEvaResult(int classId, int courseId) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getTeacherEvaSum(classId, courseId).enqueue(new Callback<EvaResultBean>() {
            private List<EvaResultBean.BodyBean.EvalCountBeanX> evalCount;
            private List<EvaResultBean.BodyBean.QuestionCountBean> questionCount;

            @Override
            public void onResponse(Call<EvaResultBean> call, Response<EvaResultBean> response) {
                // Only HTTP 200 counts as success; any other code cancels the dialog and shows the
                // generic error toast.
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    if (response.body().getBody() != null) {
                        evalCount = response.body().getBody().getEvalCount();
                        questionCount = response.body().getBody().getQuestionCount();

                        // The footer is added before setAdapter, which older ListView versions
                        // require. It is added whenever a body arrives, even if no adapter
                        // follows.
                        lvEvaResult.addFooterView(headView);
                        if (evalCount != null && evalCount.size() > 0) {
                            lvEvaResult.setAdapter(new EvaResultAdapter(mContext, evalCount, response.body().getBody().getClassCount()));
                            if (evalCount.size() == 0) {
                                llHead.setVisibility(View.GONE);
                            } else {
                                llHead.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToastWithImg("未做出评价", R.mipmap.general_icon_place);
                        }
                        // The listener reads this callback's questionCount when clicked. A
                        // non-empty list opens QuationActivity with it and 0; otherwise a toast is
                        // shown.
                        llHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (questionCount.size() != 0) {
                                    QuationActivity.startAction((BaseActivity) mContext, questionCount, 0);
                                } else {
                                    ToastUtil.showToastWithImg("没有主观题", R.mipmap.general_icon_place);
                                }
                            }
                        });
                    }
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<EvaResultBean> call, Throwable t) {
                // Network errors and conversion failures cancel the dialog and show the same error
                // toast as a non-200 reply.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }
}
