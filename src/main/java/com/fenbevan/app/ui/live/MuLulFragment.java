/*
 * Lists the replay entries for one course id, taken from the "ccrid" argument, and turns a tap
 * into a "play" broadcast carrying the tapped position. Data is fetched through initData the first
 * time onHiddenChanged reports the fragment as shown, and again on every pull to refresh.
 * LookBackDetailCallback ends the refresh and, for a non-empty result, installs a new MuluAdapter.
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

public class MuLulFragment extends BaseFragment {
    private MuluAdapter adapter;
    private Bundle arguments;
    private int ccrId;
    /**
     * Ensures the onHiddenChanged path loads data once; later reloads come only from pull to
     * refresh.
     */
    private boolean isFirst = true;
    private ListView mListView;
    private SmartRefreshLayout mSmartRefreshLayout;

    class RefreshListener implements OnRefreshListener {
        RefreshListener() {
        }

        public void onRefresh(RefreshLayout refreshlayout) {
            // The spinner stops when the response or failure arrives in LookBackDetailCallback.
            MuLulFragment.this.initData(MuLulFragment.this.ccrId);
        }
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        ItemClickListener() {
        }

        /**
         * position is the index within the adapter's list and is sent under the key "index"; the
         * fragment itself does nothing else on a tap.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent mIntent = new Intent("play");
            mIntent.putExtra("index", position);
            ReceiverUtils.sendBroadcast(MuLulFragment.this.mContext, mIntent);
        }
    }

    class LookBackDetailCallback implements Callback<LookBackDetail> {
        private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;

        LookBackDetailCallback() {
        }

        /**
         * finishRefresh runs first so the spinner stops whether or not the reply is usable.
         */
        public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
            MuLulFragment.this.mSmartRefreshLayout.finishRefresh();
            // A non-200 status, a null body or an empty list leaves the current adapter and rows
            // in place.
            if (response.code() == 200 && response.body() != null) {
                this.lookBackDetail = response.body().getBody().getLookBackDetail();
                if (this.lookBackDetail != null && this.lookBackDetail.size() > 0) {
                    MuLulFragment.this.setCourseInfo(this.lookBackDetail);
                }
            }
        }

        public void onFailure(Call<LookBackDetail> call, Throwable t) {
            MuLulFragment.this.mSmartRefreshLayout.finishRefresh();
            ToastUtil.showErrorToast();
        }
    }

    protected int getLayoutId() {
        return R.layout.item_course_mulu;
    }

    public void initPresenter() {
    }

    /**
     * Only a change to visible triggers the load, and only while isFirst is still true.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && this.isFirst) {
            initData(this.ccrId);
            this.isFirst = false;
        }
    }

    /**
     * ccrid is read once here and reused by every later load.
     */
    protected void init(View view) {
        this.arguments = getArguments();
        this.ccrId = this.arguments.getInt("ccrid");
        this.mListView = (ListView) view.findViewById(R.id.lv_mulu);
        this.mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.fresh);
        this.mSmartRefreshLayout.setEnableRefresh(true);
        this.mSmartRefreshLayout.setOnRefreshListener(new RefreshListener());
        this.mListView.setOnItemClickListener(new ItemClickListener());
    }

    private void initData(int ccrid) {
        Api.getDefault(ApiType.DOMAIN).getLookBackDetail(ccrid).enqueue(new LookBackDetailCallback());
    }

    /**
     * Each successful load builds a new adapter rather than updating the old one, so the whole
     * list is replaced.
     */
    private void setCourseInfo(List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail) {
        this.adapter = new MuluAdapter(this.mContext, lookBackDetail);
        this.mListView.setAdapter(this.adapter);
    }
}
