/*
 * Screen that lists users in an IRecyclerView through AdapterMore, with a presenter and a model
 * wired to it as the MoreContract view. init builds the title bar from the bound strTitle, then
 * attaches a vertical LinearLayoutManager and the adapter and turns on refresh and load-more.
 * Errors reach the adapter as placeholder types, and success messages appear as toasts.
 */
package com.fenbevan.app.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.UserBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.home.adapter.AdapterMore;
import com.fenbevan.app.ui.home.contract.MoreContract;
import com.fenbevan.app.ui.home.model.MoreModel;
import com.fenbevan.app.ui.home.presenter.MorePresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *描述：学生-更多同学
 */

public class MoreFriendActivity extends BaseActivity<MorePresenter,MoreModel> implements MoreContract.View{
    @Bind(R.id.irc_morefriend)
    IRecyclerView ircMorefriend;
    @BindString(R.string.title_more_friend)
    String strTitle;
    private AdapterMore adapterMore;
    /**
     * Starts empty and is the list handed to the adapter.
     */
    private List<UserBean> userBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_morefriend;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, together with the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow closes the screen through AppManager.
                        AppManager.getAppManager().finishActivity();
                    }
                });

        adapterMore = new AdapterMore(this,ircMorefriend,userBeanList,R.layout.item_list_morefriend);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        ircMorefriend.setLayoutManager(linearLayoutManager);
        ircMorefriend.setAdapter(adapterMore);
        ircMorefriend.setRefreshEnabled(true);
        ircMorefriend.setLoadMoreEnabled(true);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {
        // Hands the error kind to the adapter so it can show the matching placeholder.
        adapterMore.setErrorType(type);
    }

    @Override
    public void showSuc(String msg) {
        ToastUtil.show(msg,0);

    }
}
