package com.fenbevan.app.entity.bean;

/**
 * 群类型（getGroupType 的返回，调用方未读取字段）
 */
public class GroupTypeBean {
}
