/*
 * Shows interest-group members for the @-mention picker as one-line rows: NameListAdapter inflates
 * and recycles each row, and this subclass only supplies each member's name as its text.
 */
package com.fenbevan.app.ui.message;

import android.content.Context;

import com.fenbevan.app.entity.bean.AtContactsBean;
import com.fenbevan.app.ui.message.adapter.NameListAdapter;

import java.util.List;

/**
 * @ 好友选择：兴趣群成员姓名列表
 */
public class GroupSingleAdapter extends NameListAdapter<AtContactsBean.GroupSingleBean> {

    public GroupSingleAdapter(Context mContext, List<AtContactsBean.GroupSingleBean> groupSingle) {
        super(mContext, groupSingle);
    }

    @Override
    protected CharSequence getItemText(AtContactsBean.GroupSingleBean item) {
        return item.getName();
    }
}
