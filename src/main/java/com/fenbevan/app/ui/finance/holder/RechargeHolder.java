/*
 * Binds one recharge option to a list row, showing its amount with two decimal places, whether it
 * is selected, and a whole-number count in brackets.
 */
package com.fenbevan.app.ui.finance.holder;

import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.RechargeBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.MoneyUtils;

/**
 * The type Recharge holder.
 */
public class RechargeHolder extends IViewHolder<RechargeBean> {

    /**
     * Instantiates a new Recharge holder.
     *
     * @param itemView the item view
     */
    public RechargeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RechargeBean data) {
        super.setData(data);
        setText(R.id.tv_pay_money , MoneyUtils.MoneyFomatWithTwoPoint(data.getValue()))
            .setChecked(R.id.cb_selected, data.isChecked())
            .setText(R.id.tv_pay_money_z, "("+ (int)data.getValue() + " Z点)");

    }

}
