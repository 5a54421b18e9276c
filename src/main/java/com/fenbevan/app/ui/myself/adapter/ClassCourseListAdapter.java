/*
 * Lists a class's courses, each row showing the course name and a date line built from the day
 * text plus a time-of-day label. getView recycles rows through a ViewHolder stored in the view tag
 * and picks the label from the course's getInvalTime code. The course list is used as passed in,
 * and a null list shows no rows.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ClassCourseListBean;

import java.util.List;

public class ClassCourseListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Read directly at each position in getView, so it must not shrink without the adapter being
     * told to refresh.
     */
    private List<ClassCourseListBean.BodyBean.CourseListBean> mList;

    public ClassCourseListAdapter(Context mContext, List<ClassCourseListBean.BodyBean.CourseListBean> courses) {
        this.context = mContext;
        this.mList = courses;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index, not the course bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the item root's layout params are not applied.
            convertView = mInflater.inflate(R.layout.item_activity_party_policy_class_course_list, null);
            holder = new ViewHolder();
            holder.tvCourseName = convertView.findViewById(R.id.party_policy_class_course_list_name);
            holder.tvDate = convertView.findViewById(R.id.party_policy_class_course_list_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //1, 上午2，下午3，晚上4，全天
        if (mList.get(position).getInvalTime() == 1) {
            // The label is appended straight after the day text with no separator; code 1 gives
            // the day text followed by "上午".
            holder.tvDate.setText(mList.get(position).getDayTime() + "上午");
        } else if (mList.get(position).getInvalTime() == 2) {
            holder.tvDate.setText(mList.get(position).getDayTime() + "下午");
        } else if (mList.get(position).getInvalTime() == 3) {
            holder.tvDate.setText(mList.get(position).getDayTime() + "晚上");
        } else {
            // Catch-all branch: code 4 and any code outside 1 to 3, such as 0, get the "全天" label.
            holder.tvDate.setText(mList.get(position).getDayTime() + "全天");
        }
        // Set after the date so both views of a recycled row are overwritten on every bind.
        holder.tvCourseName.setText(mList.get(position).getCourseName());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvCourseName;
        TextView tvDate;
    }
}
