package com.fenbevan.app.entity.bean;

/**
 * 签到位置（location 的返回，调用方未读取字段）
 */
public class LocationBean {
}
