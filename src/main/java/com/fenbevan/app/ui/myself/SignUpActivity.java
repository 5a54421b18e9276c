/*
 * Shows sign-up records as a pull-to-refresh, load-more list and serves as the View of
 * SignUpContract for SignUpPresenter. init wires up the title bar, the adapter and both gestures,
 * and each gesture calls the presenter. The presenter reports back through returnSignUpList,
 * stopLoading, showMeaasge and showError. Its isRefresh and hasMore flags decide whether new rows
 * replace or extend the list, and which footer state appears.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.SignUpBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.myself.adapter.SignUpAdapter;
import com.fenbevan.app.ui.myself.contract.SignUpContract;
import com.fenbevan.app.ui.myself.model.SignUpModel;
import com.fenbevan.app.ui.myself.presenter.SignUpPresenter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class SignUpActivity extends BaseActivity<SignUpPresenter, SignUpModel> implements SignUpContract.View {
    @Bind(R.id.irv_signUpRecord)
    IRecyclerView mIRecyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private SignUpAdapter mSignUpAdapter;
    /**
     * This is the adapter's list; returnSignUpList changes it only in place, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<SignUpBean> datas = new ArrayList<>();

    /**
     * The intent carries no extras; only the target activity is set.
     */
    public static void startAcition(BaseActivity activity) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setTitleText(R.string.key_muself_signup_record)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        // This footer is switched between LOADING, GONE and THE_END by the load-more listener,
        // stopLoading and showMeaasge.
        loadMoreFooterView = (LoadMoreFooterView) mIRecyclerView.getLoadMoreFooterView();
        mSignUpAdapter = new SignUpAdapter(this, datas);
        RecyclerViewInit.init(this, mIRecyclerView, mSignUpAdapter, new LinearLayoutManager(this));
        mIRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.onRefresh();
            }
        });
        mIRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored until a first page exists, and after the presenter reports
                // no more pages. The footer shows LOADING until stopLoading or showMeaasge
                // replaces it.
                if (datas.size() > 0 && mPresenter.hasMore()) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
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
        // The spinner is stopped only for a refresh. Afterwards the footer hides while more pages
        // remain, or shows THE_END after the last one.
        if (mPresenter.isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        }
        if (mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        // Hiding the footer keeps a LOADING state from lingering when a load ends in a message.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        mSignUpAdapter.setErrorType(type);
    }

    @Override
    public void returnSignUpList(List<SignUpBean> datas) {
        // Null or empty results leave the current rows unchanged. A non-empty result replaces the
        // list on a refresh and is appended to it on a load-more.
        if (datas != null && datas.size() > 0) {
            if (mPresenter.isRefresh()) {
                this.datas.clear();
            }
            // this.datas is the field; the bare datas is the incoming page, which shadows it.
            this.datas.addAll(datas);
            mSignUpAdapter.notifyDataSetChanged();
        }
    }
}
