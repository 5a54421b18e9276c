/*
 * Builds row holders for the conversation list on top of BaseRecyclerAdapter, which holds the
 * EMConversation list.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;
import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.holder.MessageHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 文件名：MessageAdapter
 * 描    述：会话列表Adapter
 */
public class MessageAdapter extends BaseRecyclerAdapter<EMConversation> {

    public MessageAdapter(Context context, List<EMConversation> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class may supply a holder first; only when it returns null is item_message
        // inflated and wrapped in a MessageHolder, so a holder from the base skips the listeners
        // set below.
        IViewHolder iViewHolder = super.onCreateViewHolder(parent, viewType);
        if (iViewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_message, parent, false);
            // 点击和长按都交给本 adapter 分发
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            iViewHolder = new MessageHolder(view);
        }
        return iViewHolder;
    }
}
