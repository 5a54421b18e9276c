package com.fenbevan.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 老师详情的客户服务案例：一行显示全部案例文字，没有文字时不显示
 */
public class CourseAdapter2 extends BaseAdapter {

    private LayoutInflater mInflater;
    private String mCustomer;

    public CourseAdapter2(Context context, String customer) {
        this.mInflater = LayoutInflater.from(context);
        this.mCustomer = customer;
    }

    @Override
    public int getCount() {
        return TextUtils.isEmpty(mCustomer) ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return mCustomer;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mCustomer);
        return convertView;
    }
}
