/*
 * Supplies course schedule rows for a RecyclerView, one ScheduleBean per item.
 */
package com.fenbevan.app.ui.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ScheduleBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.detail.holder.CourseHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 课程上课时间列表
 */
public class CourseAdapter extends BaseRecyclerAdapter<ScheduleBean> {

    public CourseAdapter(Context context, List<ScheduleBean> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder returned by the base adapter is used as-is. Only a null result falls through to
        // inflating an item_course_time row wrapped in a CourseHolder.
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_course_time, parent, false);
            // The adapter itself receives taps on every row it inflates.
            view.setOnClickListener(this);
            return new CourseHolder(view);
        }
        return viewHolder;
    }
}
