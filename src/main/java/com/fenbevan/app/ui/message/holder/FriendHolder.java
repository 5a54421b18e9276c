/*
 * Binds one EaseUser to a list row. The constructor looks up the name, avatar and label views
 * once, and setData fills them on every bind from the user's IM account, showing the teacher label
 * only when the role matches the teacher role.
 */
package com.fenbevan.app.ui.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.utils.UserUtils;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.irecyclerview.IViewHolder;

public class FriendHolder extends IViewHolder<EaseUser> {

    private TextView         tvName;
    private ImageView        imgAvatar;
    private TextView        tvTeacherLabel;

    public FriendHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_item_avatar);
        tvTeacherLabel = (TextView) itemView.findViewById(R.id.tv_item_teacher_label);
    }

    @Override
    public void setData(EaseUser easeUser) {
        super.setData(easeUser);
        UserUtils.setUserName(easeUser.getImaccount(), tvName);
        UserUtils.setUserAvatar(mContext, easeUser.getImaccount(), imgAvatar);
        // The role is compared by its int value with RoleType.TEACHER. Any other role hides the
        // label with GONE, so it takes no space. The explicit else also resets a recycled row that
        // last showed a teacher.
        if (easeUser.getRole().intValue() == RoleType.TEACHER.getValue()) {
            tvTeacherLabel.setVisibility(View.VISIBLE);
        }
        else {
            tvTeacherLabel.setVisibility(View.GONE);
        }
    }
}
