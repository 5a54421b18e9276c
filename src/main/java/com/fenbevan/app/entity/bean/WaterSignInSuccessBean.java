package com.fenbevan.app.entity.bean;

/**
 * WaterSignInSuccessBean 的返回实体(只用作接口返回类型)
 */
public class WaterSignInSuccessBean {
}
