/*
 * Shows an anonymous question form for a class's course and submits the answers. init reads
 * classId and courseId, starts the list request and wires up the commit button. The list response
 * keeps every question for the adapter and copies the type-1 ones into choiceList, whose size is
 * the number of choice answers required. On commit, the adapter's choice and text answers are
 * joined into one string and sent with the ids; a 200 reply broadcasts "success" and finishes the
 * screen.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.EvaluateBean;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.EvaluateAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluationTeacherActivity extends BaseActivity {
    private List<EvaluateBean.BodyBean.CourseEvalBean> courseEval;
    private EvaluateAdapter evaluateAdapter;
    private ListView mListView;
    private TextView tvHead;
    private View headView;
    /**
     * Reused on each commit and cleared before it is filled.
     */
    private StringBuilder sbAnswer = new StringBuilder();
    private int courseId;
    /**
     * Holds the questions of type 1; a commit needs one choice answer for each entry.
     */
    private List<EvaluateBean.BodyBean.CourseEvalBean> choiceList;
    private Button btCommit;
    private int classId;
    private Intent intent;
    /**
     * Nothing here assigns it from the intent, so getEvaluateList receives its int default, 0.
     */
    private int isEval;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        choiceList = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.lv_evaluate1);
        btCommit = (Button) findViewById(R.id.bt_commit);
        intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
        classId = intent.getIntExtra("classId", 0);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("匿名评价")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The request starts before the listener is set, and until its response builds
        // evaluateAdapter the commit button does nothing.
        initData(courseId);
        btCommit.setOnClickListener(new View.OnClickListener() {
            private Map<Integer, String> choiceAnswer;
            private Map<Integer, String> evaAnswer;

            @Override
            public void onClick(View view) {
                if (evaluateAdapter!=null) {
                    choiceAnswer = evaluateAdapter.getChoiceAnswer();
                    evaAnswer = evaluateAdapter.getEvaAnswer();

                    //如果选择题没有全选，提示
                    if (choiceAnswer.size() != choiceList.size()) {
                        ToastUtil.showToastWithImg("选择题必填", R.mipmap.general_icon_place);
                    } else {
                        // Clearing first stops a resubmit after a failure from duplicating
                        // answers. Each entry becomes id, answer and a comma: choices 12→"A" and
                        // 15→"B" plus text 20→"ok" give "12A,15B,20ok,", in the maps' iteration
                        // order.
                        sbAnswer.setLength(0);
                        for (Map.Entry<Integer, String> entry : choiceAnswer.entrySet()) {
                            sbAnswer.append(entry.getKey() + entry.getValue() + ",");

                        }
                        // Text answers are optional; a null or empty map adds nothing.
                        if (evaAnswer != null && evaAnswer.size() > 0) {
                            for (Map.Entry<Integer, String> entry : evaAnswer.entrySet()) {
                                sbAnswer.append(entry.getKey() + entry.getValue() + ",");
                            }
                        }
                        commit(sbAnswer, classId, courseId);
                    }
                }

            }
        });
    }

    //提交答案
    private void commit(StringBuilder sbAnswer, int classId, int courseId) {
        // The loading dialog covers the request, and each callback branch cancels it.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).TeacherCommitEvaluate(sbAnswer.toString(), classId, courseId).enqueue(new Callback<InterestBean>() {
            @Override
            public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                // Only HTTP 200 broadcasts "success" and finishes the screen.
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showToastWithImgAndSuc("提交成功");
                    intent = new Intent("success");
                    sendBroadcast(intent);
                    AppManager.getAppManager().finishActivity();
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<InterestBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    //初始化数据
    private void initData(int courseId) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getEvaluateList(classId, courseId, isEval).enqueue(new Callback<EvaluateBean>() {
            @Override
            public void onResponse(Call<EvaluateBean> call, Response<EvaluateBean> response) {
                // A 200 whose body part is null only hides the loading dialog, with no toast.
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    if(response.body().getBody()!=null){
                        courseEval = response.body().getBody().getCourseEval();
                        if (courseEval!=null&&courseEval.size()>0) {
                            // Type 1 marks choice questions. Other types still show in the list
                            // but are not counted as required.
                            for (int i = 0; i < courseEval.size(); i++) {
                                if (courseEval.get(i).getQuestionType() == 1) {
                                    choiceList.add(courseEval.get(i));
                                }
                            }
                            // The adapter gets the full list and keeps the answer maps that the
                            // commit button later reads.
                            evaluateAdapter = new EvaluateAdapter(mContext, courseEval);
                            mListView.setAdapter(evaluateAdapter);
                        }else{
                            ToastUtil.showToastWithImg("暂无内容",R.mipmap.general_icon_place);
                        }
                    }
                } else {
                    LoadingDialog.cancelDialogForLoading();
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
