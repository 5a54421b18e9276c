package com.fenbevan.app.entity.bean;

/**
 * 课表课程详情（getCourseTableDetail 的返回，调用方未读取字段）
 */
public class CourseDetailBean {
}
