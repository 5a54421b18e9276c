/*
 * Lists classrooms as one-line rows; NameListAdapter does the inflating and recycling, and this
 * subclass supplies each classroom's course address as the text.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.fenbevan.app.entity.bean.ClassRoom;

import java.util.List;

/**
 * 教室选择列表，每行显示教室地址
 */
public class ClassRoomAdapter extends NameListAdapter<ClassRoom.BodyBean.ClassRoomBean> {

    public ClassRoomAdapter(Context mContext, List<ClassRoom.BodyBean.ClassRoomBean> classRoom) {
        super(mContext, classRoom);
    }

    @Override
    protected CharSequence getItemText(ClassRoom.BodyBean.ClassRoomBean item) {
        return item.getCourseAddr();
    }
}
