/*
 * Adapter for purchase records that has no selection state and leaves binding to the base class.
 * The constructor gives empty lists the empty-purchase-record placeholder type. Rows use the
 * item_purchase_record layout in a PurchaseHolder, and the adapter handles their clicks.
 */
package com.fenbevan.app.ui.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.PurchaseBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.finance.holder.PurchaseHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

public class PurchaseAdapter extends BaseRecyclerAdapter<PurchaseBean> {
    public PurchaseAdapter(Context context, List<PurchaseBean> list) {
        super(context, list);

        // Set after super so that the base class's empty placeholder uses this record-specific
        // type.
        status = PlaceHolderType.EMPTY_PURCHASE_RECORD;
    }

    /**
     * 创建viewHolder
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        // A record row is inflated only when the base class returns no holder.
        if(null == viewHolder){
            View view = mLayoutInflater.inflate(R.layout.item_purchase_record, parent, false);
            view.setOnClickListener(this);

            return new PurchaseHolder(view);
        }

        return viewHolder;
    }


}
