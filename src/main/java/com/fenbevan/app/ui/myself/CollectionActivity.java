/*
 * Lists the user's collected courses with pull-to-refresh and paged loading, in one of two modes
 * chosen by the isSelect extra. In browse mode, a tap plays the course video and a long press
 * offers a popup to cancel the collection. In select mode, taps toggle selection and the confirm
 * button returns the chosen courses to the caller. The presenter, given this view and the model in
 * initPresenter, does the loading and reports back through returnCollectionList, stopLoading,
 * showError, showMeaasge and cancelSuc. Click handlers read items from mDatas, the list handed to
 * the adapter.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.CustomCourseBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.find.PlayVideoActivity;
import com.fenbevan.app.ui.myself.adapter.CollectionAdapter;
import com.fenbevan.app.ui.myself.contract.CollectionContract;
import com.fenbevan.app.ui.myself.model.CollectionModel;
import com.fenbevan.app.ui.myself.presenter.CollectionPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionPresenter, CollectionModel> implements CollectionContract.View, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener {

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;

    @BindString(R.string.title_collection_course)
    String strTitle;

    /**
     * Handed to the adapter at creation; item clicks and the cancel popup index into it by adapter
     * position.
     */
    private List<CourseBean> mDatas = new ArrayList<>();
    private TitleBarBuilder mTitle;
    private CollectionAdapter mAdapter;
    private boolean isSelect;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * This starter sets no isSelect extra, so the screen opens in browse mode.
     */
    public static void startAction(BaseActivity context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model it loads through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {

        // Defaults to browse mode when the extra is absent.
        isSelect = getIntent().getBooleanExtra("isSelect",false);

        mTitle = new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        if (isSelect){
            // Only select mode gets a confirm button in the title bar.
            mTitle.setRightText(R.string.btn_confirm)
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each selected course is wrapped in a CustomCourseBean and returned
                            // under the datalist key with RESULT_OK; the cast holds because
                            // ArrayList is Serializable.
                            List<CustomCourseBean> datalist=new ArrayList<>();
                            for (CourseBean courseBean : mAdapter.getSelectedItem()) {
                                CustomCourseBean item =new CustomCourseBean(courseBean);
                                datalist.add(item);
                            }


                            Intent intent = new Intent();
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("datalist", (Serializable) datalist);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
        }

        mAdapter = new CollectionAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);

        // Tells the adapter whether to render selection state.
        mAdapter.setSelectable(isSelect);

        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        // The footer is kept so its status can switch between LOADING and GONE as pages arrive.
        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);


    }

    @Override
    public void onItemClick(View view, int position) {
        // In select mode a tap only flips that item's selection and redraws its row; in browse
        // mode it opens the video by the item's ccrid and name.
        if (isSelect){
            mDatas.get(position).changeSelectStatus();
            mAdapter.notifyItemChanged(position);
        }else {
            PlayVideoActivity.startAction(this, mDatas.get(position).getCcrid(), mDatas.get(position).getName());
        }
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        if (!isSelect){
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_window_delete, null);
            // A background drawable is set so outside touches can dismiss the popup; the later
            // BitmapDrawable replaces the transparent ColorDrawable.
            final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView tvPopClear = (TextView) popView.findViewById(R.id.tv_pop_clear);
            tvPopClear.setText(R.string.btn_cancle_collect);
            ColorDrawable cd = new ColorDrawable(0);
            popupWindow.setBackgroundDrawable(cd);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Zero specs mean UNSPECIFIED, giving the popup content's natural size before it is
            // shown.
            popView.measure(0, 0);
            int popupWidth = popView.getMeasuredWidth();
            int popupHeight = popView.getMeasuredHeight();
            int[] location = new int[2];
            //  location[0]--->X坐标   location[1]--->y坐标
            view.getLocationInWindow(location);
            // Centres the popup horizontally over the item, with its top at the item's top; for
            // example, an item at x 100 with width 300 and a popup 120 wide gives x = 100 + 150 -
            // 60 = 190.
            popupWindow.showAtLocation(view,Gravity.NO_GRAVITY, location[0]+ view.getWidth()/2 - popupWidth / 2, location[1]);

            //点击取消收藏并关闭弹窗
            tvPopClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured by its long-press position; it leaves the list only
                    // when the presenter reports success through cancelSuc.
                    mPresenter.cancelCollect(mDatas.get(position));
                    popupWindow.dismiss();

                }
            });

        }

    }



    @Override
    public void onLoadMore() {
        // Pages only when something is already listed and the presenter reports more; otherwise
        // the call is ignored and the footer is left as is.
        if (mDatas.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every time the screen resumes, first display included; init starts no load
        // itself.
        mPresenter.onRefresh();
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
        // Only the refresh spinner is stopped here; the load-more footer is reset in
        // returnCollectionList, showMeaasge and showError.
        if (mPresenter.isRefresh()) {
            mRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        // Clears the list before the adapter shows the placeholder for this type.
        mAdapter.clear();
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        mAdapter.setErrorType(type);
    }

    @Override
    public void returnCollectionList(List<CourseBean> datas) {
        // A refresh replaces the list, while a load-more page is appended.
        if (mPresenter.isRefresh()) {
            mAdapter.clear();
        }
        mAdapter.addList(datas);
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

    }

    @Override
    public void cancelSuc(CourseBean data) {
        // Removal is skipped when the item is no longer listed, for example after a refresh;
        // contains uses CourseBean's equals.
        if (mDatas.contains(data)) {
            mAdapter.removeData(data);
        }
        showToastWithImgAndSuc(getString(R.string.toast_cancel_success));
    }


}
