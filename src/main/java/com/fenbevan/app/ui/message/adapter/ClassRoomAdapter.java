package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ClassRoom;


import java.util.List;

/**
 * 教室选择列表，每行显示教室地址
 */
public class ClassRoomAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ClassRoom.BodyBean.ClassRoomBean> mList;

    public ClassRoomAdapter(Context mContext, List<ClassRoom.BodyBean.ClassRoomBean> classRoom) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = classRoom;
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
        holder.tvName.setText(mList.get(position).getCourseAddr());
        return view;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
