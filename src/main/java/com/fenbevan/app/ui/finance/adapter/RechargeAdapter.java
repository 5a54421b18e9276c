/*
 * Adapter for recharge amounts that keeps one selected position. Binding checks the item at
 * checkPos, unchecks the others and sends the checked item's value to RechargeActivity.setMoney.
 * The context must therefore be a RechargeActivity. setCheckPos moves the selection and rebinds,
 * and getValue reads the selected amount.
 */
package com.fenbevan.app.ui.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.RechargeBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.finance.RechargeActivity;
import com.fenbevan.app.ui.finance.holder.RechargeHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.EmptyHolder;

import java.util.List;

public class RechargeAdapter extends BaseRecyclerAdapter<RechargeBean> {

    /**
     * Defaults to 0, so the first amount is checked, and sets the activity's fee, when its row
     * first binds.
     */
    private int checkPos;

    public RechargeAdapter(Context context, List<RechargeBean> list) {
        super(context, list);

    }

    /**
     * 创建viewHolder
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if(viewHolder==null){
            View view = mLayoutInflater.inflate(R.layout.item_recharge, parent, false);
            view.setOnClickListener(this);

            return new RechargeHolder(view);
        }

        return viewHolder;
    }

    /**
     * 绑定viewHolder
     */
    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {

        // An empty list means the holder is the placeholder, and it gets an error type only when
        // status is set.
        if(list.size() <= 0){
            if(null!= status)
                ((EmptyHolder)holder).setErrorType(status);
        } else {

            //  第一次进来默认选中第一个
            if (position == checkPos){
                list.get(position).setChecked(true);
                ((RechargeActivity)context).setMoney(list.get(position).getValue());
            }

            else list.get(position).setChecked(false);

            holder.itemView.setTag(position);
            holder.setData(list.get(position));
        }
    }

    /**
     * Rebinds every row; e.g. tapping position 2 checks item 2, unchecks the rest, and calls
     * setMoney with item 2's value when that row binds.
     */
    public void setCheckPos(int pso){
        this.checkPos = pso;
        notifyDataSetChanged();
    }

    /**
     * Reads the list at checkPos, so it needs a non-empty list with at least checkPos + 1 items.
     */
    public double getValue(){
        return list.get(checkPos).getValue();
    }

}
