package com.fenbevan.app.base;

/**
 * Model层标记接口
 */
public interface BaseModel {
}
