/*
 * Shows second-level class categories as one-line rows; NameListAdapter inflates and recycles each
 * row, and this subclass supplies each category's name.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.ClassBean2;

import java.util.List;

/**
 * 班级分类第二级列表
 */
public class ListViewAdapter extends NameListAdapter<ClassBean2.BodyBean.ClassSecondBean> {

    public ListViewAdapter(Context mContext, List<ClassBean2.BodyBean.ClassSecondBean> classSecond) {
        super(mContext, classSecond);
    }

    @Override
    protected CharSequence getItemText(ClassBean2.BodyBean.ClassSecondBean item) {
        return item.getName();
    }
}
