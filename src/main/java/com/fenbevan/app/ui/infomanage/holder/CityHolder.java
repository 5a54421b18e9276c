/*
 * Displays one CityBean in a recycler row: setData runs the base implementation first, then puts
 * the city's name in tv_item_name.
 */
package com.fenbevan.app.ui.infomanage.holder;

import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CityBean;
import com.fenbevan.app.irecyclerview.IViewHolder;

public class CityHolder extends IViewHolder<CityBean> {

    public CityHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(CityBean data) {
        super.setData(data);
        setText(R.id.tv_item_name, data.getName());
    }
}
