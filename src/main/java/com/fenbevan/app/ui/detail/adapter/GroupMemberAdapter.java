/*
 * Shows chat members as item_group_member rows, one EaseUser per item, and allows one more entry
 * to be appended.
 */
package com.fenbevan.app.ui.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.detail.holder.GroupMemberHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 聊天详情成员网格
 */
public class GroupMemberAdapter extends BaseRecyclerAdapter<EaseUser> {

    public GroupMemberAdapter(Context context, List<EaseUser> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A member row is inflated only when the base adapter returns no holder, and that row's
        // clicks go to this adapter.
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_group_member, parent, false);
            view.setOnClickListener(this);
            return new GroupMemberHolder(view);
        }
        return viewHolder;
    }

    /**
     * 末尾追加一项（群聊详情里的“添加成员”占位项）
     */
    public void addData(EaseUser data) {
        // Appends to the base list and redraws every item; a null or duplicate user is added
        // as-is.
        list.add(data);
        notifyDataSetChanged();
    }
}
