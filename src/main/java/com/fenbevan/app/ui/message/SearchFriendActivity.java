/*
 * A friend-search screen. The title bar's edit text holds the query, and the right button or the
 * Enter key runs doSearch. doSearch hides the contacts entry row, closes the keyboard, clears the
 * list and asks the presenter to refresh. Results come back through returnContactsList, and
 * stopLoading then sets the refresh indicator and the load-more footer from the presenter's
 * isRefresh and hasMore. Scrolling to the end calls onLoadMore, which asks for the next page only
 * while items exist and more remain. A tapped item opens that user's detail screen.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.detail.UserDetailActivity;
import com.fenbevan.app.ui.message.adapter.FriendAdapter;
import com.fenbevan.app.ui.message.contract.SearchFriendContract;
import com.fenbevan.app.ui.message.model.SearchFriendModel;
import com.fenbevan.app.ui.message.presenter.SearchFriendPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.SeachTitleBuilder;
import com.fenbevan.app.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends BaseActivity<SearchFriendPresenter, SearchFriendModel>
        implements SearchFriendContract.View, OnLoadMoreListener, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Handed to FriendAdapter at construction and never filled directly here. onLoadMore checks
     * its size and onItemClick indexes it by position.
     */
    private List<EaseUser> mDatas = new ArrayList<EaseUser>();
    private FriendAdapter mAdapter;
    private EditText mEditText;
    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @Bind(R.id.tv_contacts_name)
    TextView tvContacts;
    @BindString(R.string.key_phone_contacts) String strContacts;
    private SeachTitleBuilder mSeachTitleBuilder;
    //加载更多
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Opens this screen through the caller's startActivityByLeft.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, SearchFriendActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model instance held by BaseActivity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mSeachTitleBuilder = new SeachTitleBuilder(this)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //执行搜索操作
                        doSearch();
                    }
                });
        mEditText = mSeachTitleBuilder.getEditTextView();
        //添加回车搜索的监听事件
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers a search, so one Enter press runs doSearch once rather
                // than on both down and up. Returning false lets the key event continue to the
                // EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    doSearch();
                }
                return false;
            }
        });
        mAdapter = new FriendAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(this);
        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        // The cast requires the recycler's footer to be a LoadMoreFooterView. The reference is
        // kept so stopLoading, showMeaasge, showError and onLoadMore can switch its status.
        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnLoadMoreListener(this);
        tvContacts.setText(strContacts);
        tvContacts.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layout_item_content)
    protected void getAddressList() {
        //进入通讯录
        AddressListActivity.startAction(this);
    }

    @Override
    public String getSearchContent() {
        return mEditText.getText().toString();
    }

    @Override
    public void doSearch() {
        //隐藏嵌套布局
        findViewById(R.id.layout_item_content).setVisibility(View.GONE);
        //隐藏软键盘
        KeyBoardUtil.closeKeybord(mEditText, mContext);
        // Clearing first matters because returnContactsList only appends. Without it, new results
        // would follow the old ones.
        mAdapter.clear();
        mPresenter.onRefresh();
    }

    @Override
    public void returnContactsList(List<EaseUser> data) {
        // On a refresh this fills a list that doSearch has just cleared. On load-more, the page
        // lands after the existing items.
        mAdapter.addList(data);
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
        // The pull-refresh indicator is cleared only for a refresh. The footer becomes GONE while
        // more pages remain, so the next scroll can set LOADING, and THE_END once hasMore is
        // false.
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
    public void showMeaasge(String message) {
        // Hides the footer so a LOADING status set by onLoadMore does not stay on screen after a
        // message.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(message);
    }

    @Override
    public void showError(PlaceHolderType placeHolderType) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        //有错误也清除RecyclerView的项
        mAdapter.clear();
        mAdapter.setErrorType(placeHolderType);
    }

    @Override
    public void onLoadMore() {
        // Does nothing when the list is empty (before any search, or after showError cleared it)
        // or when the presenter reports no further pages.
        if (mDatas.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks the user up by list position and passes the id as an int. The id must be non-null,
        // because intValue is called on it.
        UserDetailActivity.startAction(this, mDatas.get(position).getId().intValue());
    }
}
