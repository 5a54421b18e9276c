package com.fenbevan.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewHomeFragmentBean;

import java.util.List;

/**
 * 首页置顶文章列表，每行显示标题
 */
public class IsTopAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<NewHomeFragmentBean.ValueBean.IsTopsBean> mList;

    public IsTopAdapter(Context mContext, List<NewHomeFragmentBean.ValueBean.IsTopsBean> isTopBeen) {
        mList = isTopBeen;
        mInflater = LayoutInflater.from(mContext);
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_is_top, viewGroup, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(mList.get(position).getTitle());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTitle;
    }
}
