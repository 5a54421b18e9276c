/*
 * Codes response states 0 to 4 and adds helper checks that work on raw int codes.
 */
package com.fenbevan.app.entity.type;

public enum  ResponseCode {
    /**
     * 否
     */
    NO(0),
    /**
     * 是
     */
    YES(1),
    /**
     * 未登录
     */
    NOTONLINE(2),
    /**
     * 错误
     */
    ERR(3),
    /**
     * 结束
     */
    FIN(4);

    private final int value;

    ResponseCode(int val){
        value = val;
    }

    public int getValue() {
        return value;
    }

    public static boolean isSuccess(int code){
        // Only 1 counts as success; 0, 2, 3 and 4 all return false.
        return code == ResponseCode.YES.getValue();
    }

    /**
     * 是否登录
     */
    public static boolean isLogin(int code) {
        // Treats every code except 2 as logged in, including error codes and unknown ones.
        return code != ResponseCode.NOTONLINE.getValue();
    }
}
