/*
 * Builds row holders for friend search results on top of BaseRecyclerAdapter, which keeps the
 * list; its placeholder status is set to the search type at construction.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.holder.FriendHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 文件名：FriendAdapter
 * 描    述：搜索好友结果Adapter
 */
public class FriendAdapter extends BaseRecyclerAdapter<EaseUser> {

    public FriendAdapter(Context context, List<EaseUser> list) {
        super(context, list);
        status = PlaceHolderType.PLACE_SEARCH;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class gets the first chance to supply a holder; only a null result inflates
        // item_friend and wraps it in a FriendHolder, with row clicks routed to this adapter.
        IViewHolder iViewHolder = super.onCreateViewHolder(parent, viewType);
        if (iViewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_friend, parent, false);
            view.setOnClickListener(this);
            iViewHolder = new FriendHolder(view);
        }
        return iViewHolder;
    }
}
