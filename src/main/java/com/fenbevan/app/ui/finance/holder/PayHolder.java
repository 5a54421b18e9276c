/*
 * Binds one purchasable item to a list row: its title, image, formatted fee and teacher name, plus
 * a type label picked from the item's order type.
 */
package com.fenbevan.app.ui.finance.holder;

import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.PayBean;
import com.fenbevan.app.entity.type.ApOrderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.FormatUtil;

/**
 * The type Pay holder.
 */
public class PayHolder extends IViewHolder<PayBean> {

    /**
     * Instantiates a new Pay holder.
     *
     * @param itemView the item view
     */
    public PayHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PayBean data) {
        super.setData(data);
        // Each chained setter returns the holder, so all four calls write into the same row; the
        // fee is turned into a string before FormatUtil.money formats it.
        setText(R.id.tv_item_title, data.getTitle())
            .setImageLoder(R.id.img_item_avatar, data.getImgurl(), mContext)
            .setText(R.id.tv_item_money, FormatUtil.money(data.getFee()+""))
            .setText(R.id.tv_item_teacher, data.getTeacName());
        // Only LIVE gets the live label; any other type value, unknown ones included, falls
        // through to the short-course label.
        if (data.getType() == ApOrderType.LIVE.getValue()) {
            setText(R.id.tv_item_type, "直播");
        } else {
            setText(R.id.tv_item_type, "短课");
        }

    }

}
