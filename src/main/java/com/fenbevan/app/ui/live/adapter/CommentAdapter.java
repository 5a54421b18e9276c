/*
 * Binds live-stream comment rows into a recycler list. The base adapter gets the first chance to
 * create a holder, and a comment row is inflated only when it returns null. CommentHolder fills
 * the name, time and text, then draws a circular avatar from either of two image fields.
 */
package com.fenbevan.app.ui.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 直播评论
 */

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {

    public CommentAdapter(Context context, List<CommentBean> list) {
        super(context, list);
        // Marks this adapter with the empty-comment placeholder type, which the base adapter
        // stores in its status field.
        status = PlaceHolderType.EMPTY_COMMENT;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A null holder means the base adapter did not create one for this view type, so the
        // comment row is built here.
        if (holder == null) {
            View v = mLayoutInflater.inflate(R.layout.item_list_comment, parent, false);
            // Row clicks go to the adapter itself, which acts as the click listener for every
            // inflated comment row.
            v.setOnClickListener(this);
            holder = new CommentHolder(v);
        }
        return holder;
    }

    protected class CommentHolder extends IViewHolder<CommentBean> {

        public CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(CommentBean data) {
            super.setData(data);
            setText(R.id.tv_comment_name, data.getName())
                    .setText(R.id.tv_comment_time, data.getTime())
                    .setText(R.id.tv_comment_text, data.getText());
            // An empty or null compressurl falls back to compressimg; the commenter's name and
            // context are passed with either source.
            if (!TextUtils.isEmpty(data.getCompressurl())) {
                setCircleAvatar(R.id.img_comment_avatar,data.getCompressurl(), data.getName(),mContext);
            }else{
                setCircleAvatar(R.id.img_comment_avatar, data.getCompressimg(), data.getName(), mContext);
            }

        }
    }
}
