package com.fenbevan.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CwCataBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.holder.CateOneHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.EmptyHolder;

import java.util.List;

/**
 * 分类选择左栏：一级分类，当前项高亮
 */
public class AdapterPopCateOne extends BaseRecyclerAdapter<CwCataBean> {

    /**
     * 高亮的位置，默认第一项
     */
    private int checkPos;

    public AdapterPopCateOne(Context context, List<CwCataBean> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_pop_cate_one, parent, false);
            view.setOnClickListener(this);
            return new CateOneHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (list.size() <= 0) {
            if (null != status)
                ((EmptyHolder) holder).setErrorType(status);
        } else {
            list.get(position).setChecked(position == checkPos);
            holder.itemView.setTag(position);
            holder.setData(list.get(position));
        }
    }

    /**
     * 高亮第 pos 项
     */
    public void setCheckPos(int pos) {
        this.checkPos = pos;
        notifyDataSetChanged();
    }
}
