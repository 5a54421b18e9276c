package com.fenbevan.app.ui.view.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;

import java.util.List;

/**
 * RecyclerView适配器基类：列表为空时显示一行占位图（EmptyHolder），
 * 有数据时由子类创建行；行的位置存在itemView的tag里，用于点击回调
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<IViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * 占位行的类型
     */
    protected static final int TYPE_PLACEHOLDER = -1;

    protected Context context;
    protected List<T> list;
    protected PlaceHolderType status;
    protected LayoutInflater mLayoutInflater;
    protected OnRecyclerViewItemClickListener listener;
    protected OnRecyclerViewItemLongClickListener longClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 占位行返回EmptyHolder，其余返回null，由子类创建
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PLACEHOLDER) {
            return new EmptyHolder(mLayoutInflater.inflate(R.layout.fragment_error, parent, false));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (list.size() <= 0) {
            if (null != status) {
                ((EmptyHolder) holder).setErrorType(status);
            }
        } else {
            holder.itemView.setTag(position);
            holder.setData(list.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.size() <= 0 ? TYPE_PLACEHOLDER : super.getItemViewType(position);
    }

    /**
     * 列表为空时有一行占位
     */
    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 1;
    }

    public void setErrorType(PlaceHolderType status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public void addList(List<T> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void removeData(T data) {
        list.remove(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v.getTag() instanceof Integer) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null && v.getTag() instanceof Integer) {
            longClickListener.onItemLongClick(v, (Integer) v.getTag());
            return true;
        }
        return false;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
