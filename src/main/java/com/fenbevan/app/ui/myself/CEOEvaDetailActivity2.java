/*
 * Shows students' answers to subjective questions as an expandable list with only one group open
 * at a time. startAction passes the question list as a Serializable extra, plus a page number, and
 * opens this screen with startActivityByLeft. init reads the list back, builds a QuestionAdapter2
 * over it and expands the first group. A group-expand listener collapses every other group.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_CEO;
import com.fenbevan.app.ui.myself.adapter.QuestionAdapter2;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class CEOEvaDetailActivity2 extends BaseActivity {
    private ExpandableListView Ex_listview;
    private SmartRefreshLayout mSmartRefreshLayout;
    private List<MyEvaDetailBean_CEO.BodyBean.QuestionCountBean> mList;
    private QuestionAdapter2 adapter;

    public static void startAction(BaseActivity activity, List<MyEvaDetailBean_CEO.BodyBean.QuestionCountBean> questionCount,
                                   int page) {
        Intent intent = new Intent(activity, CEOEvaDetailActivity2.class);
        intent.putExtra("list", (Serializable) questionCount);
        intent.putExtra("page", page);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        Ex_listview = (ExpandableListView) findViewById(R.id.lv_class_course_table);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        mSmartRefreshLayout.setEnableRefresh(true);
        // This is an unchecked cast, so the extra must be a List of QuestionCountBean, as
        // startAction writes it.
        mList = (List<MyEvaDetailBean_CEO.BodyBean.QuestionCountBean>) getIntent().getSerializableExtra("list");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("学员评语")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refreshing runs init again, which re-reads the same intent list and rebuilds the
                // title bar, the adapter and the listeners. No new data is fetched, and the
                // refresh indicator is stopped right away.
                init();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        adapter = new QuestionAdapter2(mContext, mList);
        Ex_listview.setAdapter(adapter);
        // This needs at least one group. CEOEvaDetailActivity opens this screen only when
        // questionCount is not empty.
        Ex_listview.expandGroup(0);
        Ex_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = adapter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        Ex_listview.collapseGroup(i);
                    }
                }
            }
        });

    }

}
