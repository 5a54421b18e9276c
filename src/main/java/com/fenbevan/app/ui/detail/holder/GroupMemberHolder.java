/*
 * Binds one group member to a grid cell, showing the name and square avatar, or a blank name with
 * a plus icon for a placeholder entry.
 */
package com.fenbevan.app.ui.detail.holder;

import android.view.View;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IViewHolder;

public class GroupMemberHolder extends IViewHolder<EaseUser>{

    public GroupMemberHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(EaseUser data) {
        super.setData(data);
        // An entry with no usrid, no id and no extragid is treated as the add slot, so it gets an
        // empty name and the plus image instead of an avatar.
        if(data.getUsrid() == null && data.getId()==null && data.getExtragid()==null){
            setText(R.id.tv_item_name, "")
                    .setImageResource(R.id.img_item_avatar, R.mipmap.news_btn_plus);

        }else {
            setText(R.id.tv_item_name, data.getName())
                    .setSquareAvatar(R.id.img_item_avatar, data.getCompressimg(), data.getName(), mContext);
        }
    }
}
