/*
 * Gives each verification code purpose an int code from 1 to 4, in declaration order, read through
 * getValue.
 */
package com.fenbevan.app.entity.type;

public enum VerCodeType {
    /**
     * 登陆
     */
    LOGIN(1),
    /**
     * 注册
     */
    REGISTER(2),
    /**
     * 忘记密码
     */
    MODIFYPSW(3),
    /**
     * 忘记手机
     */
    MODIFYPHONE(4);

    private final int value;

    VerCodeType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
