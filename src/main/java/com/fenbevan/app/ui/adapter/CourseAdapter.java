package com.fenbevan.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.entity.bean.TeacherResourceBean;

import java.util.List;

/**
 * 老师详情的课程列表：每行一个课程名
 */
public class CourseAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<TeacherResourceBean.ValueBean.PdfBean> mList;

    public CourseAdapter(Context context, List<TeacherResourceBean.ValueBean.PdfBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mList.get(position).getName());
        return convertView;
    }
}
