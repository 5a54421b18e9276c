/*
 * Lists teachers by name, each with a status label chosen from the element's status code. Unlike
 * the position-cached adapters, it recycles rows through convertView and keeps the child views in
 * a ViewHolder tag.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.YorkingTeacher;

import java.util.List;

public class YorkingTeacherAdapter extends BaseAdapter {
    private Context context;
    private List<YorkingTeacher.BodyBean.TeacherListBean> mList;
    private LayoutInflater mInflater;

    public YorkingTeacherAdapter(Context mContext, List<YorkingTeacher.BodyBean.TeacherListBean> teacherList) {
        super();
        context = mContext;
        mList = teacherList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Equal to the list size; the list must be non-null.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the teacher bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled convertView may still show another teacher, so every field is rewritten below
        // on each call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_yorking_teacher, null);
            viewHolder.tvTeacherName = (TextView) convertView.findViewById(R.id.tv_teacher_name);
            viewHolder.tv_teacher_status = (TextView) convertView.findViewById(R.id.tv_teacher_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTeacherName.setText(mList.get(position).getTchName());
        // Statuses 2, 3, 4 and 7 each get their own label, and the final else gives every other
        // code, such as 0 or 1, the pending label, so the status text is always set.
        if ( mList.get(position).getStatus() == 2) {
//            同意
            viewHolder.tv_teacher_status.setText("老师已同意");
        } else if (mList.get(position).getStatus() == 3) {
//            拒绝
            viewHolder.tv_teacher_status.setText("老师已拒绝");
        }
        else if (mList.get(position).getStatus() == 4) {
            viewHolder.tv_teacher_status.setText("约课成功");
        }
        else if (mList.get(position).getStatus() == 7) {
            viewHolder.tv_teacher_status.setText("我拒绝");
        }
        else
        {  viewHolder.tv_teacher_status.setText("待确认");}
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTeacherName;
        TextView tv_teacher_status;

    }
}
