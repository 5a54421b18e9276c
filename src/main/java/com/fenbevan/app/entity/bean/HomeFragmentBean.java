package com.fenbevan.app.entity.bean;

/**
 * 点击/分享计数的返回（调用方未读取字段）
 */
public class HomeFragmentBean {
}
