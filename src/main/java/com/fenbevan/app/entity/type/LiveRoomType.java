/*
 * Codes live room states as 1, 2 and 4, and getStatus turns a code into a display label.
 */
package com.fenbevan.app.entity.type;

public enum LiveRoomType {
    /**
     * 直播
     */
    LINE(1),
    /**
     * 结束
     */
    END(2),
    /**
     * 未开始
     */
    NOSTART(4);


    private final int value;

    LiveRoomType(int val){
        this.value = val;
    }

    public int getValue() { return value; }

    public static String getStatus(Integer type){
        // Stays empty for any unmatched code, such as 3.
        String string = "";
        // type is unboxed here, so a null argument throws NullPointerException.
        if(type == LINE.getValue()){
            string  = "正在直播";
        }else if(type == END.getValue()){
            string = "过期已直播";
        }else if(type == NOSTART.getValue()){
            string = "未开始";
        }
        return string;
    }
}
