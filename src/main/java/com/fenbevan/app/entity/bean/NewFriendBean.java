package com.fenbevan.app.entity.bean;

/**
 * NewFriendBean 的返回实体(只用作接口返回类型)
 */
public class NewFriendBean {
}
