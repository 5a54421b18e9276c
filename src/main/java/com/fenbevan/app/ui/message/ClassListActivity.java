/*
 * Shows a searchable, paged list of classes, with a presenter and model doing the loading and
 * calling back into this view. Tapping the search bar swaps the hint text for the edit field and
 * opens the keyboard. Pressing Enter closes the keyboard and asks the presenter to refresh, and
 * the presenter can read the query through getSearchContent. Results come back through
 * returnClassList, and stopLoading sets the footer from hasMore. Scrolling to the end asks for
 * another page only when rows exist and more pages remain.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.message.adapter.ClassAdapter;
import com.fenbevan.app.ui.message.contract.ClassListContract;
import com.fenbevan.app.ui.message.model.ClassListModel;
import com.fenbevan.app.ui.message.presenter.ClassListPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EditTextWithDelete;
import com.fenbevan.app.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends BaseActivity<ClassListPresenter, ClassListModel>
        implements ClassListContract.View, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, OnLoadMoreListener {


    @Bind(R.id.edt_search_bar)
    EditTextWithDelete edtSearch;

    @Bind(R.id.tv_search_bar)
    TextView tvSearch;

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;

    @BindString(R.string.title_class)
    String tvTitle;

    private ClassAdapter mAdapter;
    private List<ClassBean> mDatas;

    private LoadMoreFooterView loadMoreFooterView;


    public ClassListActivity() {
        // The list is created before init, so the adapter built there receives an existing list.
        mDatas = new ArrayList<>();
    }

    /**
     * Activity跳转
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ClassListActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model it loads from.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(tvTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppManager.getAppManager().finishActivity();
                            }
                        });

        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down event triggers a search. Returning false lets the key
                // event go on to other handlers.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (KeyEvent.ACTION_DOWN == event.getAction())) {
                    KeyBoardUtil.closeKeybord(edtSearch, ClassListActivity.this);
                    mPresenter.onRefresh();
                }
                return false;
            }
        });

        mAdapter = new ClassAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(this);

        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);

        // The footer is taken after RecyclerViewInit has set up the view, and it is kept so the
        // other callbacks can change its status.
        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnLoadMoreListener(this);
    }


    @OnClick(R.id.ly_search_bar)
    protected void doSearch() {
        tvSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        KeyBoardUtil.openKeybord(edtSearch, this);
    }

    @Override
    public String getSearchContent() {
        return edtSearch.getText().toString();
    }

    @Override
    public void returnClassList(List<ClassBean> datas) {
        // A refresh clears the old rows before adding; a further page is appended to them.
        if (mPresenter.isRefresh())
            mAdapter.clear();

        mAdapter.addList(datas);

        //空数据占位页
        if (datas.size() == 0)
            mAdapter.setErrorType(PlaceHolderType.NODATA);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {
        // The pull-to-refresh indicator is stopped only after a refresh, not after a page load.
        if (mPresenter.isRefresh()) {
            mRecyclerView.setRefreshing(false);
        }

        // The footer is hidden while more pages remain and shows the end state once none do.
        if(mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        // Hides the footer so a failed page load does not leave it showing loading, then shows the
        // message.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        // Clears all rows, hides the footer and shows the placeholder type that was passed in.
        mAdapter.clear();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        mAdapter.setErrorType(type);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onLoadMore() {
        // No further page is asked for on an empty list or after the last page. The footer shows
        // loading before the presenter's request starts.
        if(mDatas.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }
}
