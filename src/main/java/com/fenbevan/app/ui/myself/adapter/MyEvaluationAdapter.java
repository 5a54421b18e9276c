/*
 * Lists the user's evaluated course entries, one row each, with date, time-slot label, short
 * course name, class, room and an average evaluation score. getView recycles rows through the
 * ViewHolder kept in the view's tag and rebinds every field from the entry at that position.
 * Tapping a row's detail area opens the course evaluation result screen for that entry. That call
 * casts the stored context to BaseActivity, so the adapter needs such an activity as its context.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyEvaluationBean;
import com.fenbevan.app.ui.myself.MyCourseEvaResultActivity;

import java.util.List;

public class MyEvaluationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<MyEvaluationBean.ValueBean.ListBean> mList;

    public MyEvaluationAdapter(Context context, List<MyEvaluationBean.ValueBean.ListBean> allList) {
        this.context = context;
        this.mList = allList;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // mList must be non-null because size() is called without a guard; an empty list gives no
        // rows.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Declared stable, and getItemId supplies the row position as each id.
        return true;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_my_eva, null);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_course_date);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_course_time);
            viewHolder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            viewHolder.tvEvaCount = (TextView) convertView.findViewById(R.id.tv_eva_count);
            viewHolder.tvClassName = (TextView) convertView.findViewById(R.id.tv_course_class_name);
            viewHolder.tvAddr = (TextView) convertView.findViewById(R.id.tv_course_addr);
            viewHolder.rlEvaCount = (RelativeLayout) convertView.findViewById(R.id.eva_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDate.setText(mList.get(position).getDate());
        viewHolder.tvCourseName.setText(mList.get(position).getShortname());
        // The average is concatenated in Java's default string form between a score prefix and a
        // points suffix.
        viewHolder.tvEvaCount.setText("评估得分:" + mList.get(position).getAverage() + "分");
        viewHolder.tvClassName.setText(mList.get(position).getClassname());
        viewHolder.tvAddr.setText(mList.get(position).getClassroomname());
        // Uses the same 0..4 slot codes as the course table, but slots 3 and 4 read 一天 and 二天
        // here.
        switch (mList.get(position).getTimeslot()) {
            case 0:
                viewHolder.tvTime.setText("上午");
                break;
            case 1:
                viewHolder.tvTime.setText("下午");
                break;
            case 2:
                viewHolder.tvTime.setText("晚上");
                break;
            case 3:
                viewHolder.tvTime.setText("一天");
                break;
            case 4:
                viewHolder.tvTime.setText("二天");
                break;
        }
        // Rebound on every getView, so a recycled row opens the entry now at its position. The
        // call passes class id, entry id, a fixed 0 and teacher id.
        viewHolder.rlEvaCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCourseEvaResultActivity.startAction((BaseActivity) context, mList.get(position).getClassid(), mList.get(position).getId(), 0, mList.get(position).getTeacherid());
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView tvDate;
        TextView tvTime;
        TextView tvCourseName;
        TextView tvEvaCount;
        RelativeLayout rlEvaCount;
        TextView tvClassName;
        TextView tvAddr;
    }
}
