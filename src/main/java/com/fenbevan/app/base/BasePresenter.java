/*
 * Holds the context, model and view that the owning screen wires in. setVM assigns the view and
 * model before calling onStart, so onStart overrides can already use both. Subclasses also get a
 * shared Gson, a failure handler that acts only when a view is attached, and a paging check that
 * treats a null page as having no more pages.
 */
package com.fenbevan.app.base;

import android.content.Context;

import com.google.gson.Gson;
import com.fenbevan.app.entity.bean.PageBean;

/**
 * Presenter基类：持有Model和View，setVM之后调用onStart
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    public Context mContext;
    public M mModel;
    public V mView;
    protected Gson gson = new Gson();
    private int type;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        this.onStart();
    }

    public void onStart() {
    }

    /**
     * 页面销毁时调用
     */
    public void onDestroy() {
    }

    /**
     * 请求失败：结束加载并提示信息
     */
    public void handleFailMsg(String msg) {
        if (mView != null) {
            mView.stopLoading();
            mView.showMeaasge(msg);
        }
    }

    /**
     * 是否还有下一页
     */
    public boolean hasMore(PageBean pageBean) {
        return pageBean != null && pageBean.hasNextPage();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
