package com.fenbevan.app.util;

/**
 * This interface only holds constants, and its fields are implicitly public static final.
 */
public interface Constant {

    String SUCCESS = "0";

    int ADD = 0x00;
    int MINUS = 0x01;

    // 资源Host
    String HOST = "http://10.0.2.2:8080/";

    //主页
    String HOME = "TakeoutService/home";
}
