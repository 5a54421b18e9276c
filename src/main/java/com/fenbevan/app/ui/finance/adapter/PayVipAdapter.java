/*
 * Adapter for the VIP plan list that keeps one selected position. Binding marks the item at
 * checkPos as checked and every other item as unchecked. It also sends the checked item's fee to
 * PayVipActivity.setMoney, so the adapter must be created with that activity as its context.
 * setCheckPos moves the selection and rebinds every row, and getCheckId returns the selected
 * plan's id.
 */
package com.fenbevan.app.ui.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.VipBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.finance.PayVipActivity;
import com.fenbevan.app.ui.finance.holder.VipHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.EmptyHolder;

import java.util.List;

public class PayVipAdapter extends BaseRecyclerAdapter<VipBean> {

    /**
     * getCheckId reads the list at this index, so it needs a list with at least checkPos + 1
     * items.
     */
    private int checkPos = 0;

    public PayVipAdapter(Context context, List<VipBean> list) {
        super(context, list);
    }

    /**
     * 创建viewHolder
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        // A plan row is inflated only when the base class returns no holder of its own.
        if(viewHolder==null){
            View view = mLayoutInflater.inflate(R.layout.item_pay_vip, parent, false);
            // The adapter itself handles row clicks, and bind stores the row's position as the
            // view tag.
            view.setOnClickListener(this);

            return new VipHolder(view);
        }

        return viewHolder;
    }

    /**
     * 绑定viewHolder
     */
    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {

        // With an empty list the holder is treated as the placeholder, and it gets an error type
        // only when status is set.
        if(list.size() <= 0){
            if(null!= status)
                ((EmptyHolder)holder).setErrorType(status);
        } else {

            //  第一次进来默认选中第一个
            if (position == checkPos){
                list.get(position).setChecked(true);
                ((PayVipActivity)context).setMoney(list.get(position).getFee());
            }

            else {
                list.get(position).setChecked(false);
            }
            holder.itemView.setTag(position);
            holder.setData(list.get(position));
        }
    }

    public void setCheckPos(int pso){
        this.checkPos = pso;
        notifyDataSetChanged();
    }
    public int getCheckId(){
        return list.get(checkPos).getViid();
    }
}
