/*
 * Supplies class members for the @-mention picker as one-line rows; NameListAdapter handles
 * inflation and recycling, and this subclass returns each member's name.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.AtContactsBean;

import java.util.List;

/**
 * @ 好友选择：班级成员姓名列表
 */
public class AtContactAdapter extends NameListAdapter<AtContactsBean.BodyBean.MembersBean> {

    public AtContactAdapter(Context mContext, List<AtContactsBean.BodyBean.MembersBean> members) {
        super(mContext, members);
    }

    @Override
    protected CharSequence getItemText(AtContactsBean.BodyBean.MembersBean item) {
        return item.getName();
    }
}
