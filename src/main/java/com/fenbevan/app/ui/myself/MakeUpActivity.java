/*
 * Lists CwClassBean classes in a pull-to-refresh IRecyclerView and opens SignInActivity with the
 * tapped class's gid and gname. init builds the title bar, wires the adapter to the datas list,
 * and forwards each pull-to-refresh to the presenter, which initPresenter gave this view and the
 * model. Results come in through the MakeUpContract.View overrides: returnClassList refills datas,
 * stopLoading ends the refresh spinner, and showError hands a placeholder type to the adapter.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CwClassBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.ui.myself.adapter.MakeUpAdapter;
import com.fenbevan.app.ui.myself.contract.MakeUpContract;
import com.fenbevan.app.ui.myself.model.MakeUpModel;
import com.fenbevan.app.ui.myself.presenter.MakeUpPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述	    ＭMakeUpActivity  补签第一步
 */
public class MakeUpActivity extends BaseActivity<MakeUpPresenter, MakeUpModel> implements MakeUpContract.View {

    @Bind(R.id.irv_classes)
    IRecyclerView mIRecyclerView;

    /**
     * Backing list handed to mMakeUpAdapter. It is only changed in place in returnClassList, so
     * the position given to the item click indexes the same entries the adapter was built on.
     */
    private List<CwClassBean> datas = new ArrayList<>();
    private MakeUpAdapter mMakeUpAdapter;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, MakeUpActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_up;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and mModel, so its results can come back through the
        // overrides below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setLeftImage(R.mipmap.back_red_icon).setTitleText(R.string.key_myself_signin);

        mMakeUpAdapter = new MakeUpAdapter(this, datas);
        RecyclerViewInit.init(this, mIRecyclerView, mMakeUpAdapter);

        mIRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.onRefresh();
            }
        });

        //item点击事件处理
        mMakeUpAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //填写签到信息
                SignInActivity.startAction(((BaseActivity)mContext),null,datas.get(position).getGid(),datas.get(position).getGname());
            }
        });

    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
        mIRecyclerView.setRefreshing(false);
    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {
        mMakeUpAdapter.setErrorType(type);
    }

    @Override
    public void returnClassList(List<CwClassBean> datas) {
        // The parameter shadows the field. The code clears and refills the existing list instead
        // of assigning the new one, so the list object passed to the adapter stays the one being
        // changed before notifyDataSetChanged.
        this.datas.clear();
        this.datas.addAll(datas);
        mMakeUpAdapter.notifyDataSetChanged();
    }
}
