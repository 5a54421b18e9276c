/*
 * Binds a horizontally scrolling strip of friend cards inside a single list item, with
 * AddFriendAdapter drawing the cards. setData ignores the list it is given and rebuilds friendList
 * from five beans that share a fixed name plus one nameless bean, which AddFriendHolder shows as
 * the "more" button.
 */
package com.fenbevan.app.ui.home.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.home.adapter.AddFriendAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreFriendHolder extends IViewHolder<List<FriendBean>> {

    private RecyclerView rvFriend;
    private List<FriendBean> friendList=new ArrayList<>();
    private AddFriendAdapter mAdapter;
    public MoreFriendHolder(View itemView) {
        super(itemView);
        rvFriend=(RecyclerView) itemView.findViewById(R.id.rcv_item_interest);
    }

    @Override
    public void setData(List<FriendBean> data) {
        super.setData(data);
        // Clearing first stops repeated binds of a recycled holder from growing the list, so each
        // bind ends with exactly six entries.
        friendList.clear();
        for (int i=0;i<5;i++){
            FriendBean friendBean=new FriendBean();
            friendBean.setName("张三");
            friendList.add(friendBean);
        }
        friendList.add(new FriendBean());
        mAdapter=new AddFriendAdapter(mContext,friendList);
        rvFriend.setAdapter(mAdapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向滚动
        rvFriend.setLayoutManager(layoutManager);
    }
}
