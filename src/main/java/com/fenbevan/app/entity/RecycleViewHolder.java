/*
 * Wraps the IViewHolder setters so that each one returns this same RecycleViewHolder, which lets
 * callers chain text, avatar and click bindings for one row in a single expression.
 */
package com.fenbevan.app.entity;

import android.view.View;

import com.fenbevan.app.irecyclerview.IViewHolder;

/**
 * CommonRecyclViewAdapter 的行 ViewHolder，赋值方法可链式调用
 */
public class RecycleViewHolder extends IViewHolder<Object> {

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The override narrows the return type, so later calls in the chain still see this class's
     * methods.
     */
    @Override
    public RecycleViewHolder setText(int viewId, CharSequence text) {
        super.setText(viewId, text);
        return this;
    }

    /**
     * 圆形头像，没有图片时用名字生成占位图
     */
    public RecycleViewHolder setCirleImageLoder(int viewId, String url, String name) {
        // The url, the name and the inherited mContext pass straight to setCircleAvatar, so avatar
        // behaviour is decided in the base class.
        setCircleAvatar(viewId, url, name, mContext);
        return this;
    }

    @Override
    public RecycleViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        super.setOnClickListener(viewId, listener);
        return this;
    }
}
