package com.fenbevan.app.entity.bean;

/**
 * 添加日程/提醒的返回（调用方只看 HTTP 状态码）
 */
public class AddScheduleBean {
}
