/*
 * Binds a group to a list row. Its name and avatar are looked up through GroupUtils with the
 * group's getExtraRid value rather than read from fields of the GroupBean itself.
 */
package com.fenbevan.app.ui.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.utils.GroupUtils;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.irecyclerview.IViewHolder;

public class ChatRoomHolder extends IViewHolder<GroupBean> {
    private TextView tvName;
    private ImageView imgAvatar;

    public ChatRoomHolder(View itemView) {
        super(itemView);
        // The views are looked up once here and reused on each bind.
        tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_item_avatar);

    }

    @Override
    public void setData(GroupBean data) {
        super.setData(data);
        GroupUtils.setGroupName(data.getExtraRid(), tvName);
        GroupUtils.setGroupAvatar(mContext, data.getExtraRid(), imgAvatar);
    }
}
