/*
 * Shows teacher evaluation results for one class and course in a ListView. startAction packs seven
 * values into the intent. init reads them back and builds a title bar whose right button forwards
 * the same seven values to TeacherEvaSummaryActivity, then calls initData. initData shows a
 * loading dialog and requests the evaluation list through a Retrofit call. On a successful reply
 * with entries, it attaches an adapter over the course evaluations.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.EvaluateBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.TeacherEvaResultAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherEvaResultActivity extends BaseActivity {

    @Bind(R.id.lv_teacher_eva_result)
    ListView lvTeacherEvaResult;
    private Intent mIntent;
    /**
     * These are copied from the intent in init and reused both for the request and for opening the
     * summary screen.
     */
    private int classId, courseId, classType;
    private String courseName, successTime, className, address;

    public static void startAction(BaseActivity activity, int classId, int courseId, String courseName, int classType, String successTime, String className, String address) {
        Intent intent = new Intent(activity, TeacherEvaResultActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("classType", classType);
        intent.putExtra("successTime", successTime);
        intent.putExtra("className", className);
        intent.putExtra("address", address);
        // This uses plain startActivity, whereas SignInActivity and SignUpActivity are opened with
        // startActivityByLeft.
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_eva_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // Absent int extras fall back to 0. Absent strings come back null and are passed on
        // unchanged to the summary screen.
        classId = mIntent.getIntExtra("classId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        classType = mIntent.getIntExtra("classType", 0);
        courseName = mIntent.getStringExtra("courseName");
        successTime = mIntent.getStringExtra("successTime");
        address = mIntent.getStringExtra("address");
        className = mIntent.getStringExtra("className");

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("评价结果")
                .setRightTextBg("评价汇总")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TeacherEvaSummaryActivity.startAction((BaseActivity) mContext, classId, courseId, courseName, classType, successTime, className, address);
                    }
                })
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData(classId, courseId);
    }

    private void initData(int classId, int courseId) {
        // Both callbacks cancel the dialog in every branch, so either a reply or a failure closes
        // it.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getEvaluateList(classId, courseId, 0).enqueue(new Callback<EvaluateBean>() {
            // Holds the evaluation list from the latest reply to this request.
            private List<EvaluateBean.BodyBean.CourseEvalBean> courseEval;

            @Override
            public void onResponse(Call<EvaluateBean> call, Response<EvaluateBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Only HTTP 200 counts as success; any other code shows the generic error toast.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        courseEval = response.body().getBody().getCourseEval();
                        // A null body, or a null or empty list, leaves the ListView without an
                        // adapter and shows no message.
                        if (courseEval != null && courseEval.size() > 0) {
                            // Each successful reply builds a new adapter over the returned list.
                            TeacherEvaResultAdapter adapter = new TeacherEvaResultAdapter(mContext, courseEval);
                            lvTeacherEvaResult.setAdapter(adapter);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<EvaluateBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                // Network errors and failures to convert the reply end up here, with the same
                // error toast as a non-200 reply.
                ToastUtil.showErrorToast();
            }
        });
    }
}
