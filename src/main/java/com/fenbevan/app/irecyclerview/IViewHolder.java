/*
 * Base ViewHolder that keeps the bound row's data and a cache of looked-up child views. Subclasses
 * call setData, then the chainable setters. Each setter goes through getView, so a found id is
 * searched with findViewById only once. Image setters delegate to ImageLoaderUtils; the avatar
 * setters pass a PlaceHolder drawable built from the name.
 */
package com.fenbevan.app.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

/**
 * RecyclerView的ViewHolder基类：缓存查找过的控件，提供可链式调用的赋值方法
 */
public class IViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    /**
     * 当前行的数据，子类的点击事件里会用到
     */
    protected T data;
    /**
     * Keyed by view id and kept for the holder's life, since a holder keeps the same item view.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public IViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * 记下当前行的数据，子类再把数据填到控件上
     */
    public void setData(T data) {
        this.data = data;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // The ids used must exist in this row's layout. A miss stores null, which reads back
            // as absent, so the lookup repeats on each call.
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * The view must be a TextView, or the cast fails; the same holds for setTextResource.
     */
    public IViewHolder<T> setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public IViewHolder<T> setTextResource(int viewId, int resId) {
        ((TextView) getView(viewId)).setText(resId);
        return this;
    }

    public IViewHolder<T> setVisible(int viewId, boolean visible) {
        // Hidden views use GONE rather than INVISIBLE, so they take no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The view must be an ImageView, as for every image and avatar setter below.
     */
    public IViewHolder<T> setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public IViewHolder<T> setImageLoder(int viewId, String url, Context context) {
        // Uses the context argument rather than mContext.
        ImageLoaderUtils.display(context, (ImageView) getView(viewId), url);
        return this;
    }

    /**
     * 圆角头像，没有图片时用名字生成占位图
     */
    public IViewHolder<T> setSquareAvatar(int viewId, String url, String name, Context context) {
        ImageLoaderUtils.displayRoundedCornersAvatar(context, (ImageView) getView(viewId), url,
                PlaceHolder.createDrawable(context, name));
        return this;
    }

    /**
     * 圆形头像，没有图片时用名字生成占位图
     */
    public IViewHolder<T> setCircleAvatar(int viewId, String url, String name, Context context) {
        ImageLoaderUtils.displayCircleAvatar(context, (ImageView) getView(viewId), url,
                PlaceHolder.createDrawable(context, name));
        return this;
    }

    /**
     * 可勾选的控件设置勾选状态，其他控件设置选中状态
     */
    public IViewHolder<T> setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    /**
     * Returns this so calls chain, like every setter here.
     */
    public IViewHolder<T> setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
