/*
 * Shows a paged list of comments for one item and lets the user post a new comment. The item is
 * the integer ccrid from the launching intent. The presenter drives loading: the activity passes
 * pull-to-refresh and load-more gestures to it, and the presenter calls back into
 * returnCommentList, stopLoading, showMeaasge and showError. The presenter's isRefresh() decides
 * whether results replace the list or extend it. Its hasMore() decides what the footer shows.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.live.adapter.CommentAdapter;
import com.fenbevan.app.ui.live.contract.CommentContract;
import com.fenbevan.app.ui.live.model.CommentModel;
import com.fenbevan.app.ui.live.presenter.CommentPresenter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter, CommentModel> implements CommentContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @BindString(R.string.title_comment)
    String strTitle;
    private Integer ccrid;
    private EditText editText;
    private LoadMoreFooterView loadMoreFooterView;
    private CommentAdapter mAdapter;
    private Button btncomment;
    private List<CommentBean> mDatas = new ArrayList<>();


    /**
     * Starts this screen through the caller's startActivityByLeft. ccrid travels under the "ccrid"
     * extra key, which initPresenter reads back.
     */
    public static void startAction(BaseActivity activity, int ccrid) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("ccrid", ccrid);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initPresenter() {
        // the presenter asks for getCcrid() as soon as it is started; a missing extra yields 0
        ccrid = getIntent().getIntExtra("ccrid", 0);
        mPresenter.setVM(this, mModel);
    }


    /**
     * Builds the title bar, whose left arrow finishes the current activity through AppManager. It
     * then binds the input box and send button, and routes the recycler view's refresh and
     * load-more events to this activity. loadMoreFooterView is fetched here and used by
     * onLoadMore, stopLoading, showMeaasge and showError, so those rely on init having run.
     */
    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setTitleColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        editText = (EditText) findViewById(R.id.edt_input_box);
        btncomment = (Button) findViewById(R.id.btn_confirm);
        btncomment.setOnClickListener(this);
        mAdapter = new CommentAdapter(mContext, mDatas);
        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        // Does nothing while mDatas is empty or the presenter reports no further pages. Otherwise
        // the footer shows loading until stopLoading or showMeaasge replaces that status.
        if (mDatas.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }


    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {
        // The refresh spinner is stopped only after a refresh load. Then the footer hides if more
        // pages remain, or shows the end marker if none do.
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
        // Hides the footer so it does not stay in the loading state after a message.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        // Removes all rows and lets the adapter show the placeholder for the given type instead.
        mAdapter.clear();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        mAdapter.setErrorType(type);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The text goes to the presenter as typed, empty or not. The keyboard is then
                // hidden if the input method is active, and the box is cleared straight after the
                // call returns.
                mPresenter.toComment(editText.getText().toString());
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                editText.setText("");
                break;
        }
    }


    @Override
    public void returnCommentList(List<CommentBean> datas) {
        // A refresh result replaces the adapter's rows; any other result is appended after the
        // existing rows.
        if (mPresenter.isRefresh()) {
            mAdapter.clear();
        }
        mAdapter.addList(datas);
    }


    /**
     * Requires initPresenter to have run first: ccrid is an Integer, and unboxing it while still
     * null would throw.
     */
    @Override
    public int getCcrid() {
        return ccrid;
    }


    /**
     * Attached by the view binder to ly_title_leftbutton with debouncing. It finishes this
     * activity directly.
     */
    @OnClick(R.id.ly_title_leftbutton)
    public void onClick() {
        finish();
    }
}
