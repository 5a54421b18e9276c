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
 * 班级分类第三级列表：names 与 ids 下标一一对应，行内显示名称，行 id 为班级 id
 */
public class ListViewAdapter3 extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mList;
    private List<Integer> idList;

    public ListViewAdapter3(Context mContext, List<String> names, List<Integer> ids) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = names;
        this.idList = ids;
    }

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
        // 行 id 即该班级的 id
        return idList.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_message_name, viewGroup, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tv_item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(mList.get(position));
        return view;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
