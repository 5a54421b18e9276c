/*
 * Shows a teacher's year-end teaching summary: a title bar, then the teacher name, course count,
 * student count and average evaluation fetched from the server. initData sends the request
 * asynchronously. A successful response with a record goes to setData. A successful response
 * without one shows the logged-in account name and a reminder toast instead. Tapping the course or
 * student count opens MyCourseActivity.
 */
package com.fenbevan.app.ui.home;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.YearReportBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.MyCourseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.ToastUtil;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearPortActivity extends BaseActivity {
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_course_count)
    TextView tvCourseCount;
    @Bind(R.id.tv_student_count)
    TextView tvStudentCount;
    @Bind(R.id.tv_eva_content)
    TextView tvEvaContent;

    /**
     * No extras are passed. The report request takes no parameters, so which teacher it covers is
     * decided by the request itself.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, YearPortActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.year_report2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setTitleText("2018教学记录")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData();
    }

    private void initData() {
        Api.getDefault(ApiType.DOMAIN)
                .showYearReport()
                .enqueue(new Callback<YearReportBean>() {
                    // Holds the record parsed from the latest response, which is then passed on to
                    // setData.
                    private YearReportBean.BodyBean.TchRecordOfEndyearBean tchRecordOfEndyear;

                    @Override
                    public void onResponse(Call<YearReportBean> call, Response<YearReportBean> response) {
                        // Only HTTP 200 with a body is handled. Any other code leaves the views as
                        // laid out, with no toast.
                        if (response.code() == 200 && response.body() != null) {
                            tchRecordOfEndyear = response.body().getBody().getTchRecordOfEndyear();
                            // A missing record falls back to the session user's account name, and
                            // the numeric views stay as the layout sets them.
                            if (tchRecordOfEndyear != null) {
                                setData(tchRecordOfEndyear);
                            } else {
                                tvTeacherName.setText(Session.newInstance().user.getAccount());
                                // setFlags replaces every paint flag with the underline flag
                                // alone, so anti-aliasing has to be switched back on right after.
                                tvTeacherName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                                tvTeacherName.getPaint().setAntiAlias(true);//抗锯齿
                                // Toast addressing the account as teacher and urging them to go
                                // teach a class.
                                ToastUtil.showNorToast( Session.newInstance().user.getAccount()+"老师,快去上课吧");
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<YearReportBean> call, Throwable t) {
                        // Network failures only show the generic error toast. The views keep their
                        // layout text.
                        ToastUtil.showErrorToast();
                    }
                });
    }

    private void setData(YearReportBean.BodyBean.TchRecordOfEndyearBean tchRecordOfEndyear) {
        // A null name is shown as an empty string, but it still gets the underline styling below.
        tvTeacherName.setText(tchRecordOfEndyear.getTchName() == null ? "" : tchRecordOfEndyear.getTchName());
        tvTeacherName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvTeacherName.getPaint().setAntiAlias(true);//抗锯齿

        // Concatenating with "" turns the count into its decimal string.
        tvCourseCount.setText("" + tchRecordOfEndyear.getCourseCount());
        // The pattern "0.0" always prints exactly one decimal, for example 4.36 becomes "4.4" and
        // 0 becomes "0.0".
        DecimalFormat df = new DecimalFormat("0.0");
        tvEvaContent.setText(df.format(tchRecordOfEndyear.getAvg()));
        tvStudentCount.setText("" + tchRecordOfEndyear.getStudentCount());
    }

    /**
     * The course and student counts both open the course list and dismiss any loading dialog. The
     * evaluation view is matched but does nothing.
     */
    @OnClick({R.id.tv_course_count, R.id.tv_student_count, R.id.tv_eva_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_count:
                // Relies on mContext being a BaseActivity, because startAction takes one.
                MyCourseActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.tv_student_count:
                MyCourseActivity.startAction((BaseActivity) mContext);
                LoadingDialog.cancelDialogForLoading();
                break;
            case R.id.tv_eva_content:
                break;
        }
    }
}
