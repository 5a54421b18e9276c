/*
 * Lists chat rooms in a recycler view with pull-to-refresh and load-more, and opens a chat for the
 * tapped room. Loading runs through ChatRoomPresenter and ChatRoomModel, which initPresenter
 * links. The activity forwards refresh and load-more gestures to the presenter. The presenter
 * calls back returnChatRoomsList with data, stopLoading when a request ends, and showMeaasge or
 * showError on problems. Its isRefresh and hasMore flags decide whether results replace or extend
 * the list and what the footer shows.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.message.adapter.ChatRoomAdapter;
import com.fenbevan.app.ui.message.contract.ChatRoomContract;
import com.fenbevan.app.ui.message.model.ChatRoomModel;
import com.fenbevan.app.ui.message.presenter.ChatRoomPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomListActivity extends BaseActivity<ChatRoomPresenter, ChatRoomModel> implements
        BaseRecyclerAdapter.OnRecyclerViewItemClickListener,
        ChatRoomContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Passes an empty string, so customMsg is "" rather than null.
     */
    public static void startAction(BaseActivity mContext) {
        startAction(mContext, "");
    }

    public static void startAction(BaseActivity mContext, String customMsg) {
        Intent intent = new Intent(mContext, ChatRoomListActivity.class);
        intent.putExtra("customMsg", customMsg);
        mContext.startActivity(intent);
    }

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @BindString(R.string.title_chat_room)
    String strTitle;
    private List<GroupBean> mDatas = new ArrayList<>();
    private ChatRoomAdapter mAdapter;
    private String customMsg = "";
    private LoadMoreFooterView loadMoreFooterView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chatroom_list;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and the model it loads through.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void init() {

        // Replaces the "" default; getStringExtra returns null when the activity starts without
        // the "customMsg" extra.
        customMsg = getIntent().getStringExtra("customMsg");
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // The adapter receives mDatas, the same list that onItemClick and onLoadMore read.
        mAdapter = new ChatRoomAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(this);

        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        // Kept so the callbacks below can switch the footer between hidden, loading and end
        // states.
        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped room's extra rid, the fixed arguments 2 and 0, and this screen's
        // customMsg.
        ChatActivity.startAction(this, mDatas.get(position).getExtraRid(), 2, customMsg,0);
    }

    @Override
    public void returnChatRoomsList(List<GroupBean> datas) {
        // A refresh replaces the list, so the adapter is cleared before the new page is added; a
        // load-more page is simply appended.
        if (mPresenter.isRefresh()) {
            mAdapter.clear();
        }
        mAdapter.addList(datas);
    }


    @Override
    public void startLoading() {

    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void stopLoading() {
        // Only a refresh shows the pull spinner, so only then is it stopped. When hasMore is false
        // after the last page, the footer turns into THE_END.
        if (mPresenter.isRefresh()) {
            mRecyclerView.setRefreshing(false);
        }
        if (mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // The list is emptied so that only the error state set by setErrorType remains.
        mAdapter.clear();
        mAdapter.setErrorType(type);
    }

    @Override
    public void onLoadMore() {
        // No request is made while the list is empty or the presenter has no more pages. This
        // prevents a load-more from running before the first load or past the end.
        if (mDatas.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }
}
