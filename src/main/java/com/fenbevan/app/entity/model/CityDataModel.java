package com.fenbevan.app.entity.model;

/**
 * 城市数据（Session.getCity 解析，调用方未读取字段）
 */
public class CityDataModel {
}
