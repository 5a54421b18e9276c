/*
 * Lists the pinned home articles by passing the item_is_top layout and its title view id to
 * NameListAdapter. It supplies each item's title as the row text.
 */
package com.fenbevan.app.ui.home.adapter;

import android.content.Context;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewHomeFragmentBean;
import com.fenbevan.app.ui.message.adapter.NameListAdapter;

import java.util.List;

/**
 * 首页置顶文章列表，每行显示标题
 */
public class IsTopAdapter extends NameListAdapter<NewHomeFragmentBean.ValueBean.IsTopsBean> {

    public IsTopAdapter(Context mContext, List<NewHomeFragmentBean.ValueBean.IsTopsBean> isTopBeen) {
        super(mContext, isTopBeen, R.layout.item_is_top, R.id.item_tv_title);
    }

    @Override
    protected CharSequence getItemText(NewHomeFragmentBean.ValueBean.IsTopsBean item) {
        return item.getTitle();
    }
}
