/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout without attaching it,
 * binds views to the fragment, and builds the presenter and model from the generic arguments via
 * BaseActivity.newTypeArgument. It then calls initPresenter and init with the new view. The host
 * activity serves as the context.
 */
package com.fenbevan.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Fragment基类：加载布局、绑定控件、按泛型参数创建Presenter和Model
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    public P mPresenter;
    public M mModel;
    public Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Uses BaseFragment as the stop class, so the walk finds the subclass that supplies the
        // fragment's type arguments.
        mPresenter = BaseActivity.newTypeArgument(this, BaseFragment.class, 0);
        mModel = BaseActivity.newTypeArgument(this, BaseFragment.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = mContext;
        }
        initPresenter();
        init(view);
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 连接Presenter与View、Model
     */
    public abstract void initPresenter();

    /**
     * 初始化界面
     */
    protected abstract void init(View view);

    /**
     * 刷新界面（如登录状态改变后），子类按需重写
     */
    public void update() {
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(getActivity(), msg);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void showShortToast(String text) {
        ToastUtil.showShort(text);
    }

    public void showToastWithImg(String text, int res) {
        ToastUtil.showToastWithImg(text, res);
    }
}
