/*
 * Lists orders as one-line rows; NameListAdapter inflates and recycles each row, and this subclass
 * supplies each order's title.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.MyOrderBean;

import java.util.List;

/**
 * 我的订单列表，每行显示订单标题
 */
public class MyOrderAdapter extends NameListAdapter<MyOrderBean.ValueBean.ListBean> {

    public MyOrderAdapter(Context mContext, List<MyOrderBean.ValueBean.ListBean> orders) {
        super(mContext, orders);
    }

    @Override
    protected CharSequence getItemText(MyOrderBean.ValueBean.ListBean item) {
        return item.getTitle();
    }
}
