/*
 * Base for lists that show one line of text per item: subclasses only implement getItemText. This
 * class inflates the row layout, caches its TextView in the view tag and rewrites the text on each
 * bind.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;

import java.util.List;

/**
 * 单行文字列表：每行一个 TextView，显示子类从数据项取出的文字。
 * 默认行布局为 item_message_name（文字在 tv_item_name）
 */
public abstract class NameListAdapter<T> extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<T> mList;
    private int layoutId;
    private int textId;

    public NameListAdapter(Context mContext, List<T> list) {
        this(mContext, list, R.layout.item_message_name, R.id.tv_item_name);
    }

    /**
     * 指定行布局及其中显示文字的 TextView
     */
    public NameListAdapter(Context mContext, List<T> list, int layoutId, int textId) {
        this.mInflater = LayoutInflater.from(mContext);
        // The list is held by reference, so changes the caller makes show up after
        // notifyDataSetChanged.
        this.mList = list;
        this.layoutId = layoutId;
        this.textId = textId;
    }

    /**
     * 该行显示的文字
     */
    protected abstract CharSequence getItemText(T item);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions; subclasses such as ListViewAdapter3 replace them.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView tvName;
        if (view == null) {
            view = mInflater.inflate(layoutId, viewGroup, false);
            tvName = (TextView) view.findViewById(textId);
            // Caching the TextView in the tag saves a lookup when the row is recycled, so the tag
            // must stay the TextView.
            view.setTag(tvName);
        } else {
            tvName = (TextView) view.getTag();
        }
        tvName.setText(getItemText(mList.get(position)));
        return view;
    }
}
