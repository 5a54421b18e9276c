/*
 * Lists a course's playback entries and reports a tapped entry by sending a "play" broadcast
 * through ReceiverUtils. init only wires the views and listeners and sends no request itself. The
 * first request goes out when onHiddenChanged reports the fragment becoming visible, guarded by
 * isFirst. Pull-to-refresh sends the same request again. Each successful, non-empty response
 * installs a new MuluAdapter over the returned list.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.live.adapter.MuluAdapter;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseMuLulFragment extends BaseFragment {

    private int ccrId;
    private Bundle arguments;
    private ListView mListView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * True until the first show triggers a load. Before that, only a hide-then-show transition or
     * a pull-to-refresh fills the list.
     */
    private boolean isFirst = true;
    private MuluAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_mulu;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads only on the first transition to visible; later shows keep the current list.
        if (!hidden && isFirst) {
            initData(ccrId);
            isFirst = false;
        }
    }

    @Override
    protected void init(View view) {
        arguments = getArguments();
        ccrId = arguments.getInt("ccrid");
        mListView = view.findViewById(R.id.lv_mulu);
        mSmartRefreshLayout = view.findViewById(R.id.fresh);
        //下拉刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner stops when the response or failure arrives in initData.
                initData(ccrId);
            }
        });

        //设置点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list has no header rows, so position is the index into the playback list
                // from the last successful response.
                Intent mIntent = new Intent("play");
                mIntent.putExtra("index", position);
                ReceiverUtils.sendBroadcast(mContext, mIntent);
            }
        });
    }

    private void initData(int ccrid) {
        Api.getDefault(ApiType.DOMAIN).getCoursePlayDetail(ccrid).enqueue(new Callback<LookBackDetail>() {
            private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;

            @Override
            public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                // The spinner is stopped first on both paths, so it ends even when the body is
                // unusable.
                mSmartRefreshLayout.finishRefresh();
                if (response.code() == 200 && response.body() != null) {
                    lookBackDetail = response.body().getBody().getLookBackDetail();
                    // A missing or empty list leaves the previous adapter and rows in place.
                    if (lookBackDetail != null && lookBackDetail.size() > 0) {
                        setCourseInfo(lookBackDetail);
                    }
                }
            }

            @Override
            public void onFailure(Call<LookBackDetail> call, Throwable t) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtil.showErrorToast();
            }
        });
    }

    //通过数据填充适配器
    private void setCourseInfo(List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail) {
        // Each response gets a new adapter instead of updating the old one.
        adapter = new MuluAdapter(mContext, lookBackDetail);
        mListView.setAdapter(adapter);
    }

}
