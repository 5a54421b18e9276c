/*
 * Static URL strings; classListUrl is built once at class load by appending a path to testUrl.
 */
package com.fenbevan.app.net.api;

public class NewApi {
    public static String testUrl = "http://192.168.2.8:8080";
    public static String classListUrl = testUrl + "/mobile/pub/group/search1026.do";


}
