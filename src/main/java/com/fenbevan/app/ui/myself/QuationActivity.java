/*
 * Shows a list of question results that the caller hands over rather than one fetched from the
 * network. startAction stores the list as a Serializable extra and opens the screen with
 * startActivityByLeft. init reads the list back, sets an adapter on the ExpandableListView and
 * opens the first group. From then on, opening any group collapses the rest, so one group is open
 * at a time. Refreshing re-runs init with the same intent data, rebuilding everything from the
 * list already held.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.EvaResultBean;
import com.fenbevan.app.ui.myself.adapter.QuestionAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class QuationActivity extends BaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private ExpandableListView Ex_listview;
    private QuestionAdapter adapter;
    private List<EvaResultBean.BodyBean.QuestionCountBean> mList;

    /**
     * The list is cast to Serializable for putExtra, so at runtime it must be a Serializable list
     * type.
     */
    public static void startAction(BaseActivity activity, List<EvaResultBean.BodyBean
            .QuestionCountBean> mList, int page) {
        Intent intent = new Intent(activity, QuationActivity.class);
        intent.putExtra("list", (Serializable) mList);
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
        // This unchecked cast reads back the list that startAction stored under the "list" key.
        mList = (List<EvaResultBean.BodyBean.QuestionCountBean>) getIntent().getSerializableExtra("list");
        //设置标题
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("调研统计")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-runs the whole setup: the views are looked up again, the title bar is
                // rebuilt, a new adapter is set and the listeners are registered again. This
                // returns the list to only group 0 open.
                init();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        adapter = new QuestionAdapter(mContext, mList);
        Ex_listview.setAdapter(adapter);
        // This runs before the expand listener is set, so the call triggers no collapsing. It
        // expects the list to have at least one group.
        Ex_listview.expandGroup(0);
        Ex_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Opening group k collapses every other index. For example, with 4 groups and k =
                // 2, groups 0, 1 and 3 are collapsed.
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
