/*
 * A RecyclerView adapter for FriendBean items. It inflates item_add_friend rows into
 * AddFriendHolder unless the base adapter already supplies a holder for that view type.
 */
package com.fenbevan.app.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.home.holder.AddFriendHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 推荐好友横向列表，最后一项为“更多”
 */
public class AddFriendAdapter extends BaseRecyclerAdapter<FriendBean> {

    public AddFriendAdapter(Context context, List<FriendBean> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // A null from the base class means an ordinary item row. The adapter itself is the row's
        // click listener, so taps go through the base adapter's click handling.
        if (viewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_add_friend, parent, false);
            view.setOnClickListener(this);
            return new AddFriendHolder(view);
        }
        return viewHolder;
    }
}
