/*
 * Shows the evaluation results for one course of a class and lets the user export an evaluation
 * sheet through a share dialog. startAction packs the course and class details into intent extras.
 * init reads them back, builds the export url and share bean, sets up the title bar, then requests
 * the results. The network callback fills the list, appends an inflated header view as a footer,
 * and wires that view's row to open the subjective questions. For any classType other than 1,
 * export is held back until the last second of the success day has passed, computed by
 * date2TimeStamp.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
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
import com.fenbevan.app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ClassCourseTableDetaileActivity extends BaseActivity {

    @Bind(R.id.lv_eva_result)
    ListView mLvEvaResult;
    private Intent intent;
    private int courseId;
    private String courseName;
    private String successTime;
    private int classId;
    private int classType;
    private String className;
    private View headView;
    private LinearLayout llHead;
    private TextView tvHead;
    private IntrolBean bean = new IntrolBean();
    private String url;
    private int joinAppoint;
    private String address;

    /**
     * Extras are keyed by the same strings init reads back; the activity is started without
     * expecting a result.
     */
    public static void startAction(BaseActivity context, int courseId, String courseName, String successTime, int classId, int classType, String className, String address) {
        Intent intent = new Intent(context, ClassCourseTableDetaileActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("successTime", successTime);
        intent.putExtra("classId", classId);
        intent.putExtra("classType", classType);
        intent.putExtra("className", className);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_course_table_detaile;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        intent = getIntent();
        // Missing int extras default to 0 and missing strings to null; classId and courseId feed
        // both the export url and the result request.
        courseId = intent.getIntExtra("courseId", 0);
        courseName = intent.getStringExtra("courseName");
        successTime = intent.getStringExtra("successTime");
        className = intent.getStringExtra("className");
        address = intent.getStringExtra("address");
        classId = intent.getIntExtra("classId", 0);
        classType = intent.getIntExtra("classType", 0);

        // Inflated with no parent, so the root's layout params are not applied; the view is only
        // attached later, as a list footer, once a response arrives.
        headView = LayoutInflater.from(mContext).inflate(R.layout.item_eva_result2, null);
        llHead = (LinearLayout) headView.findViewById(R.id.ll_item_eva_result2);
        tvHead = (TextView) headView.findViewById(R.id.tv_eva_result2_content);

        // For classType 1 the url carries every course detail, for 2 only class id and type; any
        // other value leaves url null, and that null goes into the bean.
        if (classType == 1) {
            // String values are percent-encoded before concatenation; a null extra still appears
            // in the url as the text "null".
            url = "http://admin.app.example/back/group/GroupCourseController/evalExcelClass.do?classId=" + classId + "&classType=" + classType + "&courseId=" + courseId
                    + "&successTime=" + Uri.encode(successTime) + "&className=" + Uri.encode(className) + "&courseName=" + Uri.encode(courseName) + "&address=" + Uri.encode(address);
        } else if (classType == 2) {
            url = "http://admin.app.example/back/group/GroupCourseController/evalExcelClass.do?classId=" + classId + "&classType=" + classType ;
        }

        // The bean is what ShareDialog exports: the url, the course name as its description, a
        // fixed title and id 0.
        bean.setHtmlUrl(url);
        bean.setInstro(courseName);
        bean.setTitle("评价表");
        bean.setId(0);

        new TitleBarBuilder(this).setBackgroudColor(0).setTitleText(courseName)
                .setRightTextBg("导出评价")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (classType == 1) {
                            new ShareDialog(mContext, bean, 0).show();
                        }else {
                            // A missing successTime becomes "null 23:59:59", which fails to parse
                            // and yields 0; that is never later than now, so export is allowed.
                            if (date2TimeStamp(successTime + " 23:59:59") > System.currentTimeMillis()) {
                                ToastUtil.showToastWithImg("课程未结束", R.mipmap.general_icon_place);
                            } else {
                                new ShareDialog(mContext, bean, 0).show();
                            }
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
        // The only load started here; the list and footer are set up in the response callback.
        showEvaResult(classId, courseId);
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the default time zone to epoch milliseconds; null,
     * blank or unparsable input returns 0 and the parse error is only printed.
     */
    public static long date2TimeStamp(String date_str) {
        long l = 0;
        if (date_str != null && !date_str.trim().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(date_str);
                l = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return l;
    }

    /**
     * The loading dialog is cancelled at the start of both callbacks, so it closes on any HTTP
     * code and on failure; Retrofit delivers these callbacks on the main thread on Android, so
     * views are touched directly.
     */
    private void showEvaResult(int classId, int courseId) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getEvaResultList(classId, courseId).enqueue(new retrofit2.Callback<EvaResultBean>() {
            // Kept in the callback object so the row's click listener can still read the question
            // list after onResponse returns.
            private List<EvaResultBean.BodyBean.QuestionCountBean> questionCount;
            private List<EvaResultBean.BodyBean.EvalCountBeanX> evalCount;

            @Override
            public void onResponse(Call<EvaResultBean> call, Response<EvaResultBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Only HTTP 200 with a non-null body payload updates the screen; other codes just
                // close the dialog.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        evalCount = response.body().getBody().getEvalCount();
                        questionCount = response.body().getBody().getQuestionCount();

                        // Added as a footer, so the header row appears below the result rows.
                        mLvEvaResult.addFooterView(headView);

                        // With results, the adapter receives the eval counts and the class count;
                        // with none, only a toast is shown and the list gets no adapter.
                        if (evalCount.size() > 0) {
                            mLvEvaResult.setAdapter(new EvaResultAdapter(mContext, evalCount, response.body().getBody().getClassCount()));
                            if (evalCount.size() == 0) {
                                llHead.setVisibility(View.GONE);
                            } else {
                                llHead.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToastWithImg("未做出评价", R.mipmap.general_icon_place);
                        }

                        // Tapping the row opens QuationActivity with the question list, or shows a
                        // toast when that list is empty.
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
                }
            }

            @Override
            public void onFailure(Call<EvaResultBean> call, Throwable t) {
                // Network failure closes the dialog and shows the generic error toast; the list
                // stays empty.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });

    }
}
