/*
 * Shows third-level class names as one-line rows through NameListAdapter and replaces each row id
 * with the matching entry of a parallel id list.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import java.util.List;

/**
 * 班级分类第三级列表：names 与 ids 下标一一对应，行内显示名称，行 id 为班级 id
 */
public class ListViewAdapter3 extends NameListAdapter<String> {
    /**
     * Kept by reference; it must be at least as long as the name list.
     */
    private List<Integer> idList;

    public ListViewAdapter3(Context mContext, List<String> names, List<Integer> ids) {
        super(mContext, names);
        this.idList = ids;
    }

    @Override
    protected CharSequence getItemText(String item) {
        return item;
    }

    @Override
    public long getItemId(int i) {
        // 行 id 即该班级的 id
        return idList.get(i);
    }
}
