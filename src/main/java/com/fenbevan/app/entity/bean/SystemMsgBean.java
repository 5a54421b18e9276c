package com.fenbevan.app.entity.bean;

/**
 * 系统消息列表项(只用作列表类型)
 */
public class SystemMsgBean {
}
