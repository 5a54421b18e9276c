package com.fenbevan.app.entity.bean;

/**
 * 通用返回(删除校友圈、删除评论)，只看返回码
 */
public class NorBean {
}
