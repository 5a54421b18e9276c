package com.fenbevan.app.ui.message.adapter;

/**
 * 同学页老师列表的适配器。ClassmateFragment 只声明了这个类型的字段（老师列表的加载在那里是空的），
 * 因此这里没有成员。
 */
public class TeacherAdapter {
}
