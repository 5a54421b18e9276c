/*
 * Feeds a list widget with one row per teacher. Each row reuses the item_teacher_name layout with
 * its letter heading hidden, and shows the teacher's name and a round head image loaded through
 * Glide. The adapter reads the list it was given directly, so row positions and item ids are
 * indices into that same list.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.TeacherListBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.List;

/**
 * 同学页老师列表：老师姓名和头像，行序与 ClassmateFragment 点击时取的 teachNameList 相同
 */
public class TeacherAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherListBean.BodyBean.TeachNameListBean> mList;

    public TeacherAdapter(Context context, List<TeacherListBean.BodyBean.TeachNameListBean> teachNameList) {
        this.context = context;
        this.mList = teachNameList;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        // The heading is hidden only when a row is inflated. Rows recycled by the list come from
        // this same adapter, so they keep it hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_name, parent, false);
            convertView.findViewById(R.id.catalog).setVisibility(View.GONE);
        }
        TeacherListBean.BodyBean.TeachNameListBean teacher = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_name)).setText(teacher.getTchName());
        CircleImageView head = (CircleImageView) convertView.findViewById(R.id.iv_item_head);
        // A null or empty compressimg loads the default user_icon2 instead. This also replaces any
        // head image left in a recycled row.
        if (!TextUtils.isEmpty(teacher.getCompressimg())) {
            Glide.with(context).load(teacher.getCompressimg()).into(head);
        } else {
            Glide.with(context).load(R.mipmap.user_icon2).into(head);
        }
        return convertView;
    }
}
