/*
 * Binds one FriendBean to a list item that takes one of two forms: a friend card with a name, an
 * avatar and buttons, or a lone "more" image that opens MoreFriendActivity. The form depends only
 * on whether the bean's name is empty.
 */
package com.fenbevan.app.ui.home.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.home.MoreFriendActivity;

public class AddFriendHolder extends IViewHolder<FriendBean> {

    public AddFriendHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(FriendBean data) {
        super.setData(data);
        // A bean with a null or empty name acts as the "more" entry, and MoreFriendHolder appends
        // exactly such a bean after its named ones.
        if (TextUtils.isEmpty(data.getName())) {
            // Each branch sets both visibilities because a recycled view keeps the state of the
            // item it showed before.
            setVisible(R.id.fl_inter, false)
                    .setVisible(R.id.img_more, true)
                    .setOnClickListener(R.id.img_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent=new Intent(mContext,MoreFriendActivity.class);
                            mContext.startActivity(mIntent);
                        }
                    });
        } else {
            setVisible(R.id.fl_inter, true)
                    .setVisible(R.id.img_more, false)
                    .setText(R.id.tv_item_inter_name, data.getName())
                    .setImageLoder(R.id.img_ite_inter_header, data.getCompressimg(), mContext)
                    .setOnClickListener(R.id.img_item_interest_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setOnClickListener(R.id.tv_item_inter_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
    }
}
