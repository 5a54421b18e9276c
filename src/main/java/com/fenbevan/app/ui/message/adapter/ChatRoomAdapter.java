/*
 * Supplies the rows of a RecyclerView list of GroupBean items on top of BaseRecyclerAdapter.
 * onCreateViewHolder asks the base class for a holder first. Only when that returns null does it
 * inflate an item_friend row and wrap it in a ChatRoomHolder.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.holder.ChatRoomHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 文件名：ChatRoomAdapter
 * 描    述：群聊Adapter
 */
public class ChatRoomAdapter extends BaseRecyclerAdapter<GroupBean> {

    public ChatRoomAdapter(Context context, List<GroupBean> list) {
        super(context, list);
        // Starts the inherited status field at PlaceHolderType.LOADING.
        status = PlaceHolderType.LOADING;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder iViewHolder = super.onCreateViewHolder(parent, viewType);
        if (iViewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_friend, parent, false);
            // Row clicks go to this adapter, whose click listener comes from the base class.
            view.setOnClickListener(this);
            iViewHolder = new ChatRoomHolder(view);
        }
        return iViewHolder;
    }
}
