/*
 * Shows the user's purchase history in a refreshable list. init builds the adapter over an
 * initially empty list, hands it to RecyclerViewInit and keeps the load-more footer. Each onResume
 * turns refreshing on. The contract callbacks append rows through returnPurchaseList, while on
 * messages and errors they hide the footer. getRecyclerView gives the contract access to the list
 * widget.
 */
package com.fenbevan.app.ui.finance;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.PurchaseBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.finance.adapter.PurchaseAdapter;
import com.fenbevan.app.ui.finance.contract.PurchaseContract;
import com.fenbevan.app.ui.finance.model.PurchaseModel;
import com.fenbevan.app.ui.finance.presenter.PurchasePresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录
 */
public class PurchaseRecordActivity extends BaseActivity<PurchasePresenter,PurchaseModel>
        implements BaseRecyclerAdapter.OnRecyclerViewItemClickListener,PurchaseContract.View{
    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @BindString(R.string.title_purchase_record)
    String strTitle;
    private PurchaseAdapter mAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Starts empty and is given to the adapter; rows come in later through addList.
     */
    private List<PurchaseBean> mDatas = new ArrayList<>();

    public static void startAction(BaseActivity activity){
        Intent intent = new Intent(activity,PurchaseRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        mAdapter = new PurchaseAdapter(mContext,mDatas);
        mAdapter.setOnItemClickListener(this);
        RecyclerViewInit.init(mContext,mRecyclerView,mAdapter);
        // The cast requires the list's footer to be a LoadMoreFooterView; showMeaasge and
        // showError depend on this field being set here.
        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a refresh every time the screen comes to the foreground, including the first time
        // right after init.
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void returnPurchaseList(List<PurchaseBean> datas) {
        // Appends rather than replaces, so rows build up across calls until showError clears the
        // adapter.
        mAdapter.addList(datas);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void startLoading() {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showMeaasge(String msg) {
        // Hides the footer so its indicator does not stay visible after a message ends the load.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }
    @Override
    public void showError(PlaceHolderType type) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Clears every row before setting the error type, so no earlier rows remain alongside the
        // error state.
        mAdapter.clear();
        mAdapter.setErrorType(type);
    }
}
