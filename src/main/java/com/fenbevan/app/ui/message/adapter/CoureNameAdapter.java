/*
 * Lists courses as one-line rows; NameListAdapter inflates and recycles each row, and this
 * subclass supplies the course name as its text.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.CourseName;

import java.util.List;

/**
 * 课程选择列表，每行显示课程名称
 */
public class CoureNameAdapter extends NameListAdapter<CourseName.BodyBean.CourseListBean> {

    public CoureNameAdapter(Context mContext, List<CourseName.BodyBean.CourseListBean> courseList) {
        super(mContext, courseList);
    }

    @Override
    protected CharSequence getItemText(CourseName.BodyBean.CourseListBean item) {
        return item.getCourseName();
    }
}
