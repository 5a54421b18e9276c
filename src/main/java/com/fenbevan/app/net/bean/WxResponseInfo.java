package com.fenbevan.app.net.bean;

/**
 * 微信 access_token 接口返回
 */
public class WxResponseInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
