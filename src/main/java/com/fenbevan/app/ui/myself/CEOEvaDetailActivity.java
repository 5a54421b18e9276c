/*
 * Shows one course's evaluation results for one class. startAction passes the course and class ids
 * as strings. init inflates a footer row and fetches the evaluation counts and the
 * subjective-question answers. On success, the count list feeds a CEOEvaResultAdapter and the
 * footer row is attached to the list. Tapping the footer opens CEOEvaDetailActivity2 with the
 * question list, but only when that list is not empty.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_CEO;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.CEOEvaResultAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CEOEvaDetailActivity extends BaseActivity {

    private Intent intent;
    ListView lvMyEvaluationResult;
    private String courseId;
    private String classId;
    private View headView;
    private LinearLayout llHead;

    public static void startAction(BaseActivity activity, String courseId, String classId) {
        Intent intent = new Intent(activity, CEOEvaDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluation_result_ceo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        intent = getIntent();
        lvMyEvaluationResult = (ListView) findViewById(R.id.lv_ceo_eva_result);
        courseId = intent.getStringExtra("courseId");
        classId = intent.getStringExtra("classId");

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("评估详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The row is inflated with a null parent so it can later be handed to the ListView as a
        // footer. llHead is the part of it whose visibility and click handling the callback sets.
        headView = LayoutInflater.from(mContext).inflate(R.layout.item_eva_result2, null);
        llHead = (LinearLayout) headView.findViewById(R.id.ll_item_eva_result2);
        initData(classId, courseId);
    }

    private void initData(String classId, String courseId) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getMyEvaDetail_CEO(classId, courseId, "2")
                .enqueue(new Callback<MyEvaDetailBean_CEO>() {
                    // Both lists are kept as callback fields so the footer's click listener,
                    // created later, can read the lists from this same response.
                    private List<MyEvaDetailBean_CEO.BodyBean.EvalCountBeanX> evalCount;
                    public List<MyEvaDetailBean_CEO.BodyBean.QuestionCountBean> questionCount;
                    @Override
                    public void onResponse(Call<MyEvaDetailBean_CEO> call, Response<MyEvaDetailBean_CEO> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                evalCount = response.body().getBody().getEvalCount();
                                questionCount = response.body().getBody().getQuestionCount();
                                // The footer is added before the empty check, so it is attached
                                // even when evalCount is empty.
                                lvMyEvaluationResult.addFooterView(headView);
                                // When there are no counts, no adapter is set and llHead's
                                // visibility is left unchanged. The toast tells the user that no
                                // evaluation was made.
                                if (evalCount.size() > 0) {
                                    lvMyEvaluationResult.setAdapter(new CEOEvaResultAdapter(mContext, evalCount));
                                    // The footer row is hidden when there are no subjective
                                    // answers. For example, 3 counts and 0 questions give a hidden
                                    // footer.
                                    if (questionCount.size() == 0) {
                                        llHead.setVisibility(View.GONE);
                                    } else {
                                        llHead.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ToastUtil.showToastWithImg("未做出评价", R.mipmap.general_icon_place);
                                }
                                llHead.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The list is checked again at tap time because when
                                        // evalCount is empty the row's visibility is never set, so
                                        // it can be tapped with no questions.
                                        if (questionCount.size() != 0) {
                                            // Passes page 0. The question list travels as a
                                            // Serializable extra.
                                            CEOEvaDetailActivity2.startAction((BaseActivity) mContext, questionCount, 0);
                                        } else {
                                            ToastUtil.showToastWithImg("没有主观题", R.mipmap.general_icon_place);
                                        }
                                    }
                                });

                            }
                        } else {
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyEvaDetailBean_CEO> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
    }
}
