/*
 * Lists PayBean items as item_pay rows in a RecyclerView.
 */
package com.fenbevan.app.ui.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.PayBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.finance.holder.PayHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 待支付课程列表
 */
public class PayAdapter extends BaseRecyclerAdapter<PayBean> {

    public PayAdapter(Context context, List<PayBean> list) {
        super(context, list);
    }

    /**
     * 创建viewHolder
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder from the base adapter is reused when non-null. Otherwise a pay row is inflated
        // with this adapter as its click listener and wrapped in a PayHolder.
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (null == viewHolder) {
            View view = mLayoutInflater.inflate(R.layout.item_pay, parent, false);
            view.setOnClickListener(this);

            return new PayHolder(view);
        }

        return viewHolder;
    }
}
