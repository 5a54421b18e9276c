/*
 * Shows first-level class categories as one-line rows; NameListAdapter handles inflation and
 * recycling, and this subclass supplies each category's name.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.ClassBean1;

import java.util.List;

/**
 * 班级分类第一级列表
 */
public class ListViewAdapter2 extends NameListAdapter<ClassBean1.BodyBean.ClassBean> {

    public ListViewAdapter2(Context mContext, List<ClassBean1.BodyBean.ClassBean> classX) {
        super(mContext, classX);
    }

    @Override
    protected CharSequence getItemText(ClassBean1.BodyBean.ClassBean item) {
        return item.getName();
    }
}
