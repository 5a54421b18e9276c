package com.fenbevan.app.entity.bean;

/**
 * 名师列表项(只用作列表类型)
 */
public class PersonBean {
}
