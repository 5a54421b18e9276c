/*
 * Shows an evaluation summary for one course in one class. The screen has five score rows with
 * counts and percentages, an average, a rank, a sentence about the rank and an expandable list of
 * results. startAction passes courseId and classId as extras, and init reads them, builds the
 * title bar and calls initData. initData requests the detail through Retrofit and writes the reply
 * into the bound fields from the callback, so those fields must already be set when a response
 * arrives. Pull-to-refresh repeats the same request with the same ids.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_PartyPolicy;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.MyEvaContentAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 党课评估
 */
public class PartyPolicyEvaDetailActivity extends BaseActivity {

    @Bind(R.id.tv_my_eva_count1)
    TextView tvMyEvaCount1;
    @Bind(R.id.tv_my_eva_per1)
    TextView tvMyEvaPer1;
    @Bind(R.id.tv_my_eva_count2)
    TextView tvMyEvaCount2;
    @Bind(R.id.tv_my_eva_per2)
    TextView tvMyEvaPer2;
    @Bind(R.id.tv_my_eva_count3)
    TextView tvMyEvaCount3;
    @Bind(R.id.tv_my_eva_per3)
    TextView tvMyEvaPer3;
    @Bind(R.id.tv_my_eva_count4)
    TextView tvMyEvaCount4;
    @Bind(R.id.tv_my_eva_per4)
    TextView tvMyEvaPer4;
    @Bind(R.id.tv_my_eva_count5)
    TextView tvMyEvaCount5;
    @Bind(R.id.tv_my_eva_per5)
    TextView tvMyEvaPer5;
    @Bind(R.id.tv_my_eva_average)
    TextView tvMyEvaAverage;
    @Bind(R.id.tv_my_eva_ranking)
    TextView tvMyEvaRanking;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.lv_my_eva_result)
    ExpandableListView lvMyEvaResult;
    /**
     * courseId and classId are read only from the launching intent, stay fixed for the life of the
     * screen and are reused on each refresh.
     */
    private Intent intent;
    private String courseId;
    private String classId;

    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The extra keys must match the ones init reads, or courseId and classId arrive null.
     */
    public static void startAction(BaseActivity activity, String courseId, String classId) {
        Intent intent = new Intent(activity, PartyPolicyEvaDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluation_result_party_policy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The refresh container is looked up by id here rather than through a bound field.
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        mSmartRefreshLayout.setEnableRefresh(true);
        intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        classId = intent.getStringExtra("classId");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("评估详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The first load runs once here; every later load comes from the refresh listener.
        initData(classId, courseId);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(classId, courseId);
                // finishRefresh runs right after the request is queued, so the pull indicator
                // closes before the reply arrives, while the loading dialog stays up until a
                // callback cancels it.
                mSmartRefreshLayout.finishRefresh();
            }
        });

        // Returning true consumes every group click, so tapping a header never collapses the
        // groups that onResponse expands.
        lvMyEvaResult.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
    }

    /**
     * The parameters come in the order classId then courseId, matching the API call below rather
     * than startAction. Each call shows the loading dialog, and both callback paths cancel it.
     */
    private void initData(String classId, String courseId) {
        LoadingDialog.showDialogForLoading(this);
        // The third argument is the fixed string "1" on every request.
        Call<MyEvaDetailBean_PartyPolicy> myEvaDetailCall = Api.getDefault(ApiType.DOMAIN).getMyEvaDetail_PartyPolicy(classId, courseId, "1");
        myEvaDetailCall.enqueue(new Callback<MyEvaDetailBean_PartyPolicy>() {

            // These are held on the callback instance. Each initData call creates a new callback,
            // so these values never carry over from one load to the next.
            private MyEvaDetailBean_PartyPolicy.BodyBean.EvalCount0709Bean evalCount0709;
            private List<MyEvaDetailBean_PartyPolicy.BodyBean.QuestionCount0709Bean> questionCount0709;

            @Override
            public void onResponse(Call<MyEvaDetailBean_PartyPolicy> call, Response<MyEvaDetailBean_PartyPolicy> response) {
                LoadingDialog.cancelDialogForLoading();
                // Only HTTP 200 updates the screen. Any other code shows the error toast and
                // leaves the previous values in place.
                if (response.code() == 200) {
                    // A 200 reply whose inner body is null changes nothing and shows no toast.
                    if (response.body().getBody() != null) {
                        evalCount0709 = response.body().getBody().getEvalCount0709();
                        questionCount0709 = response.body().getBody().getQuestionCount0709();
                        //评估详情上的数字
                        tvMyEvaCount1.setText(String.valueOf(evalCount0709.getTen()));
                        // Rows map by position: row 1 is ten, row 2 nine, row 3 eight, row 4 six
                        // and row 5 four. Counts pass through String.valueOf, and percentages are
                        // set exactly as returned.
                        tvMyEvaPer1.setText(evalCount0709.getTenPercent());
                        tvMyEvaCount2.setText(String.valueOf(evalCount0709.getNine()));
                        tvMyEvaPer2.setText(evalCount0709.getNinePercent());
                        tvMyEvaCount3.setText(String.valueOf(evalCount0709.getEight()));
                        tvMyEvaPer3.setText(evalCount0709.getEightPercent());
                        tvMyEvaCount4.setText(String.valueOf(evalCount0709.getSix()));
                        tvMyEvaPer4.setText(evalCount0709.getSixPercent());
                        tvMyEvaCount5.setText(String.valueOf(evalCount0709.getFour()));
                        tvMyEvaPer5.setText(evalCount0709.getFourPercent());
                        tvMyEvaAverage.setText(String.valueOf(evalCount0709.getDvgcount()));
                        tvMyEvaRanking.setText(String.valueOf(evalCount0709.getRank()));
                        // The sentence inserts tchcount and then rank. For example, tchcount 12
                        // and rank 3 fill the two slots with 12 and 3.
                        tvDec.setText("您的班级排名是指本班上课老师" + evalCount0709.getTchcount() + "名，你的评估得分位列第" + evalCount0709.getRank() + "位");
                        // A new adapter replaces the old one on each load, which drops any
                        // expansion state. The loop then expands every group again, one index per
                        // entry in questionCount0709.
                        lvMyEvaResult.setAdapter(new MyEvaContentAdapter(mContext, questionCount0709));
                        for (int i = 0; i < questionCount0709.size(); i++) {
                            lvMyEvaResult.expandGroup(i);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            // Covers network or parsing failure: it closes the dialog and shows the same error
            // toast as a non-200 code.
            @Override
            public void onFailure(Call<MyEvaDetailBean_PartyPolicy> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }
}
