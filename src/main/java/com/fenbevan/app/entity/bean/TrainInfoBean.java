package com.fenbevan.app.entity.bean;

/**
 * 培训资讯列表项(只用作列表类型)
 */
public class TrainInfoBean {
}
