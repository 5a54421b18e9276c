/*
 * Shows the evaluation results for one class and course as a list. startAction packs classId,
 * courseId and isEval into the intent. init reads them back with a default of 0 for each, builds
 * the title bar and calls initData. initData requests the evaluation list and sets a
 * TeacherEvaResultAdapter on the bound list view when the list has rows.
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

public class MyCourseTableEvaActivity extends BaseActivity {

    /**
     * Filled by the view binder before init runs, and used by initData as the target of the
     * adapter.
     */
    @Bind(R.id.lv_teacher_eva_result)
    ListView lvTeacherEvaResult;

    private int classId;
    private int courseId;
    private int isEval;
    private Intent mIntent;

    /**
     * Puts the three ints under the same keys that init reads back, so the key strings must match
     * in both places.
     */
    public static void startAction(BaseActivity mContext, int classId, int courseId, int isEval) {
        Intent intent = new Intent(mContext,MyCourseTableEvaActivity.class);
        intent.putExtra("classId",classId);
        intent.putExtra("courseId",courseId);
        intent.putExtra("isEval",isEval);
        mContext.startActivity(intent);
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
        classId = mIntent.getIntExtra("classId",0);
        courseId = mIntent.getIntExtra("courseId",0);
        isEval = mIntent.getIntExtra("isEval", 0);

        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("评价结果")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        initData(classId,courseId);

    }

    /**
     * Takes classId and courseId as parameters but reads isEval from the field, so init must set
     * isEval first. A 200 response with a null body part does nothing. A null or empty evaluation
     * list shows a toast and leaves the list without an adapter. Other status codes and network
     * failures show the error toast.
     */
    private void initData(int classId, int courseId) {
        LoadingDialog.showDialogForLoading(this);

        Api.getDefault(ApiType.DOMAIN).getEvaluateList(classId,courseId,isEval).enqueue(new Callback<EvaluateBean>() {

            // Held on the callback object rather than the activity, so it lasts only as long as
            // this one request.
            private List<EvaluateBean.BodyBean.CourseEvalBean> courseEval;

            @Override
            public void onResponse(Call<EvaluateBean> call, Response<EvaluateBean> response) {

                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        courseEval = response.body().getBody().getCourseEval();
                        if (courseEval != null && courseEval.size() > 0) {
                            TeacherEvaResultAdapter adapter = new TeacherEvaResultAdapter(mContext,courseEval);
                            lvTeacherEvaResult.setAdapter(adapter);
                        } else {
                            ToastUtil.showToastWithImg("暂无数据",R.mipmap.general_icon_place);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }

            }

            @Override
            public void onFailure(Call<EvaluateBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }

        });

    }
}
