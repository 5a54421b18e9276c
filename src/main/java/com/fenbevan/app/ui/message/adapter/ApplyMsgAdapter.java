/*
 * Supplies the rows of a RecyclerView list of ApplyMsgBean items on top of BaseRecyclerAdapter.
 * onCreateViewHolder asks the base class for a holder first. Only when that returns null does it
 * inflate an item_message_apply row and wrap it in an ApplyMsgHolder.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ApplyMsgBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.holder.ApplyMsgHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 文件名：ApplyMsgAdapter
 * 描    述：通知Adapter
 */
public class ApplyMsgAdapter extends BaseRecyclerAdapter<ApplyMsgBean> {

    public ApplyMsgAdapter(Context context, List<ApplyMsgBean> list) {
        super(context, list);
        // Starts the inherited status field at PlaceHolderType.LOADING.
        status = PlaceHolderType.LOADING;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder iViewHolder = super.onCreateViewHolder(parent, viewType);
        if (iViewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_message_apply, parent, false);
            // Row clicks go to this adapter, whose click listener comes from the base class.
            view.setOnClickListener(this);
            iViewHolder = new ApplyMsgHolder(view);
        }
        return iViewHolder;
    }
}
