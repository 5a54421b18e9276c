/*
 * Binds each FriendBean to a RecyclerView row that shows the friend's name and round avatar.
 * Tapping the row's chat button opens a chat with that friend.
 */
package com.fenbevan.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.CommonRecyclViewAdapter;
import com.fenbevan.app.entity.RecycleViewHolder;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.ui.chat.ChatActivity;

import java.util.List;

public class AdapterWatch extends CommonRecyclViewAdapter<FriendBean> {
    public AdapterWatch(Context mContext, RecyclerView mRecyclerView, List<FriendBean> mdatas, int mlayoutid) {
        super(mContext, mRecyclerView, mdatas, mlayoutid);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder mHolder, final FriendBean friendBean, int position) {
        // Only RecycleViewHolder rows are filled; any other holder type is left as it is.
        if (mHolder instanceof RecycleViewHolder) {
            ((RecycleViewHolder) mHolder)
                    .setText(R.id.tv_friend_name, friendBean.getName())
                    .setCirleImageLoder(R.id.img_friend_avatar, friendBean.getHeadimg(), friendBean.getName())
                    .setOnClickListener(R.id.btn_friend_chat, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The context is cast to BaseActivity because startAction requires
                            // one, so the adapter must be built with a BaseActivity context. The
                            // friend's IM account becomes the chat's userId, with chat type 1.
                            ChatActivity.startAction((BaseActivity) mContext, friendBean.getImaccount());
                        }
                    });
        }
    }
}
