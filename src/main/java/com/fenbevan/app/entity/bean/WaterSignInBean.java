package com.fenbevan.app.entity.bean;

/**
 * WaterSignInBean 的返回实体(只用作接口返回类型)
 */
public class WaterSignInBean {
}
