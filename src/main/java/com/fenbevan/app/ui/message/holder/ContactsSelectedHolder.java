/*
 * Shows a selected contact as just a rounded avatar, loaded from the user's head image and passed
 * a placeholder drawable built from the user's name.
 */
package com.fenbevan.app.ui.message.holder;

import android.view.View;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

public class ContactsSelectedHolder extends IViewHolder<EaseUser> {
    private ImageView imgAvatar;

    public ContactsSelectedHolder(View itemView) {
        super(itemView);
        // This avatar is the only view the holder binds.
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
    }

    @Override
    public void setData(EaseUser data) {
        super.setData(data);
        ImageLoaderUtils.displayRoundedCornersAvatar(mContext, imgAvatar,
                data.getHeadimg(),
                PlaceHolder.createDrawable(mContext, data.getName()));
    }
}
