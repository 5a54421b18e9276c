/*
 * WeChat user profile: identifiers, nickname, gender code, location and avatar address, all
 * read-only.
 */
package com.fenbevan.app.entity.bean;

/**
 * 微信用户信息(/sns/userinfo)
 */
public class WeChatUserBean {

    private String openid;
    private String unionid;
    private String nickname;
    /**
     * An int, so an unfilled value reads 0, which matches neither listed code.
     */
    private int sex;//1男 2女
    private String province;
    private String city;
    private String country;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
