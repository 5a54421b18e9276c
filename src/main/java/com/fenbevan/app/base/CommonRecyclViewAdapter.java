/*
 * Adapter over a caller-owned list that renders each item with one layout through the subclass's
 * convert. When the list is empty, it instead shows a single placeholder row whose look comes from
 * status. View type, item count and binding all key off mDatas.isEmpty, so the two modes never mix
 * within one list. setErrorType and addAll change state and then refresh the whole list.
 */
package com.fenbevan.app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.RecycleViewHolder;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.view.RecyclerView.EmptyHolder;

import java.util.List;

/**
 * RecyclerView通用适配器：每行由layoutId布局，交给convert填充；列表为空时显示一行占位图（status）
 */
public abstract class CommonRecyclViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected List<T> mDatas;
    protected int mLayoutId;
    protected PlaceHolderType status = PlaceHolderType.NODATA;

    public CommonRecyclViewAdapter(Context context, RecyclerView recyclerView, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        // The list is kept by reference, so changes the caller makes appear after a notify call,
        // and addAll writes into the caller's own list.
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, T t, int position);

    @Override
    public int getItemViewType(int position) {
        // The type depends only on emptiness, not on position. An empty list gives one TYPE_EMPTY
        // row at position 0, while a list of 3 gives TYPE_ITEM for positions 0 to 2.
        return mDatas.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_error, parent, false);
            return new EmptyHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).setErrorType(status);
        } else {
            convert(mContext, holder, mDatas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // 空列表时保留一行占位
        return mDatas.isEmpty() ? 1 : mDatas.size();
    }

    /**
     * 设置占位图类型（列表为空时显示）
     */
    public void setErrorType(PlaceHolderType type) {
        this.status = type;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addAll(List<T> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
