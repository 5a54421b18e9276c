/*
 * Shows a paged list of sign-in records in a pull-to-refresh IRecyclerView and acts as the View of
 * SignInContract, while SignInPresenter does the fetching. startAction passes an optional status,
 * gid and class name as intent extras. initPresenter reads status and gid before starting the
 * presenter, and init reads the class name for the title. Refresh and load-more gestures go to the
 * presenter, which answers through returnSignInList, stopLoading, showMeaasge and showError. Its
 * isRefresh and hasMore flags decide whether rows are replaced and which footer state appears.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.SignInBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.myself.adapter.SignInAdapter;
import com.fenbevan.app.ui.myself.contract.SignInContract;
import com.fenbevan.app.ui.myself.model.SignInModel;
import com.fenbevan.app.ui.myself.presenter.SignInPresenter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity<SignInPresenter, SignInModel> implements SignInContract.View{

    @Bind(R.id.irv_signInRecord)
    IRecyclerView mIRecyclerView;

    /**
     * This is the list passed to the adapter in init; returnSignInList clears and fills it in
     * place before notifying, so the field is never reassigned.
     */
    private List<SignInBean> datas = new ArrayList<>();
    private SignInAdapter mSignInAdapter;
    private LoadMoreFooterView mLoadMoreFooterView;

    /**
     * Status and gid hold -1 when startAction received null for them, because a null argument adds
     * no extra.
     */
    private Integer mStatus;
    private Integer mGid;
    private String mClassName;

    /**
     * Null arguments are left out of the intent. For example, startAction(a, null, 5, null) reads
     * back as status -1 and gid 5, with the default title string.
     */
    public static void startAction(BaseActivity activity,Integer status,Integer gid,String className){
        Intent intent=new Intent(activity, SignInActivity.class);
        if (status != null)
            intent.putExtra("status",status);
        if (gid != null)
            intent.putExtra("gid",gid);
        if (className != null)
            intent.putExtra("className",className);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initPresenter() {
        // setVM starts the presenter, which asks getStatus and getGid at once. getIntExtra returns
        // a primitive, so mStatus and mGid are never null and the int getters cannot fail on unboxing.
        mStatus = getIntent().getIntExtra("status", -1);
        mGid = getIntent().getIntExtra("gid", -1);
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mClassName = getIntent().getStringExtra("className");

        new TitleBarBuilder(this)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .setTitleText(mClassName == null ? getString(R.string.key_myself_makeup) : mClassName);

        mSignInAdapter = new SignInAdapter(this ,datas);
        RecyclerViewInit.init(this, mIRecyclerView, mSignInAdapter);
        // The footer is shared by the load-more listener, stopLoading and showMeaasge, which
        // switch it between LOADING, GONE and THE_END.
        mLoadMoreFooterView = (LoadMoreFooterView) mIRecyclerView.getLoadMoreFooterView();

        mIRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.onRefresh();
            }
        });
        mIRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more does nothing until a first page has arrived, or once the presenter
                // reports no further pages. The footer shows LOADING until stopLoading or
                // showMeaasge replaces that state.
                if (datas.size() > 0 && mPresenter.hasMore()) {
                    mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    mPresenter.onLoadMore();
                }
            }
        });
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {
        // The spinner is stopped only for a refresh. The footer is then hidden while more pages
        // remain, and set to THE_END after the last one.
        if (mPresenter.isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        }
        if (mPresenter.hasMore()) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        // Hiding the footer first keeps a LOADING state from staying on screen when a load-more
        // ends in a message.
        mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        mSignInAdapter.setErrorType(type);
    }

    @Override
    public void returnSignInList(List<SignInBean> datas) {
        // Null or empty results keep the current rows. A non-empty refresh result, or a group's
        // whole sign-in list (status -1), replaces the list, while a load-more page is appended to it.
        if (datas != null && datas.size() > 0){
            if (mPresenter.isRefresh() || mStatus == -1) {
                this.datas.clear();
            }
            // this.datas is the field shown by the adapter; the bare name is the incoming page,
            // which shadows the field.
            this.datas.addAll(datas);
            mSignInAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public int getGid() {
        return mGid;
    }
}
