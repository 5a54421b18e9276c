/*
 * Enumerates backend endpoints, each pairing a numeric id with a base URL string. Array() builds a
 * new array on every call holding DOMAIN, WECHAT, LIULINAGBANG and UPLOAD in that order, and
 * leaves out UPDATE.
 */
package com.fenbevan.app.net.api;

public enum ApiType {

    DOMAIN(0, "https://api.service.example/api/"),
    LIULINAGBANG(3, "https://api.service.example/api/"),
    WECHAT(1, "https://api.weixin.qq.com/"),
    UPDATE(2, "http://update.service.example/"),
    UPLOAD(4, "https://files.service.example:443/");


    private final int id;
    private final String url;

    ApiType(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 获取数组
     */
    public static ApiType[] Array() {
        return new ApiType[]{DOMAIN, WECHAT, LIULINAGBANG, UPLOAD};
    }

}
