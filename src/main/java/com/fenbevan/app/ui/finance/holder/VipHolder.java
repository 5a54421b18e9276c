/*
 * Binds one membership option to a list row: its formatted fee, its limit text, and a selection
 * state that both a checkbox and an indicator image show.
 */
package com.fenbevan.app.ui.finance.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.VipBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.MoneyUtils;

/**
 * The type Vip holder.
 */
public class VipHolder extends IViewHolder<VipBean> {

    private CheckBox cbSelected;
    private ImageView imgSelected;
    private TextView tvMoney;
    private TextView tvTime;


    /**
     * Looks up the four child views once, so binding a recycled row only sets values.
     */
    public VipHolder(View itemView) {
        super(itemView);
        cbSelected = (CheckBox) itemView.findViewById(R.id.cb_selected);
        imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);
        tvMoney = (TextView) itemView.findViewById(R.id.tv_pay_money);
        tvTime = (TextView) itemView.findViewById(R.id.tv_pay_time);
    }

    @Override
    public void setData(VipBean data) {
        super.setData(data);

        tvMoney.setText(MoneyUtils.MoneyFomatWithTwoPoint(data.getFee()));
        tvTime.setText(data.getLimitStr());
        cbSelected.setChecked(data.isChecked());
        // Both branches are needed because rows are reused: GONE removes the image from the
        // layout, and an unselected row would otherwise keep a stale indicator.
        if (data.isChecked()) {
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            imgSelected.setVisibility(View.GONE);
        }

    }

}
