/*
 * Lists incoming friend applications in a refreshable recycler view fed by a presenter. init sets
 * up the title bar and the adapter over mDatas. onResume and pull-to-refresh both ask the
 * presenter for the list. The presenter answers through the view contract: returnMessagesList
 * replaces the rows, showError sets a placeholder, stopLoading ends the refresh and showMeaasge
 * shows a toast.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyMsgBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.ui.message.adapter.ApplyMsgAdapter;
import com.fenbevan.app.ui.message.contract.ApplyMsgContract;
import com.fenbevan.app.ui.message.model.ApplyMsgModel;
import com.fenbevan.app.ui.message.presenter.ApplyMsgPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class ApplyMsgActivity extends BaseActivity<ApplyMsgPresenter, ApplyMsgModel>
        implements ApplyMsgContract.View,BaseRecyclerAdapter.OnRecyclerViewItemClickListener,OnRefreshListener {

    private ApplyMsgAdapter mAdapter;
    /**
     * The backing list handed to the adapter; its contents change only through the adapter's clear
     * and addList.
     */
    private List<ApplyMsgBean> mDatas = new ArrayList<>();

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ApplyMsgActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back icon closes the current activity through the shared AppManager.
                        AppManager.getAppManager().finishActivity();
                    }
                });
        mAdapter = new ApplyMsgAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(this);
        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list whenever the screen returns to the front.
        mPresenter.getMessageList();
    }

    @Override
    public void returnMessagesList(List<ApplyMsgBean> datas) {
        // Rows are replaced rather than appended. For an empty result, the NO_NEW_FRIEND
        // placeholder is set before an empty list is added, so the placeholder is what shows.
        mAdapter.clear();
        if (datas.size() == 0) {
            mAdapter.setErrorType(PlaceHolderType.NO_NEW_FRIEND);
        }
        mAdapter.addList(datas);
    }

    @BindString(R.string.title_new_friend)
    String strTitle;

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {
        // Ends the pull-to-refresh indicator once the presenter finishes a request.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        // Errors appear as an adapter placeholder of the given type instead of a dialog.
        mAdapter.setErrorType(type);
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {
        mPresenter.getMessageList();
    }
}
