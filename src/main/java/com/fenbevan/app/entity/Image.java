/*
 * Plain holder pairing a title string with an image string.
 */
package com.fenbevan.app.entity;

/**
 * 首页滚动图片实体类
 */
public class Image {
    public  String title;
    public  String image;
}
