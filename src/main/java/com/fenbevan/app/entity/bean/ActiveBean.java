package com.fenbevan.app.entity.bean;

/**
 * 活动信息（getActiveInfo 的返回，调用方未读取字段）
 */
public class ActiveBean {
}
