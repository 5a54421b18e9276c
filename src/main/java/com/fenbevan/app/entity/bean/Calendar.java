package com.fenbevan.app.entity.bean;

/**
 * 日历数据（getCalendar 的返回，调用方未读取字段）
 */
public class Calendar {
}
