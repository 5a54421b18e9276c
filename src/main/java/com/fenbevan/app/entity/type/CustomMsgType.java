/*
 * Assigns the Integer codes 1 through 7 to seven custom message kinds, one per constant, returned
 * by getValue; no method maps a code back to its constant.
 */
package com.fenbevan.app.entity.type;

public enum CustomMsgType {
    /**
     * 名片
     */
    CARD(1),

    /**
     * 我的收藏
     */
    COLLECT(2),

    /**
     * 我的直播
     */
    LIVE(3),

    /**
     * 我的课程
     */
    COURSE(4),

    /**
     * 我的培训
     */
    TRAIN(5),

    /**
     * 我的签到
     */
    SIGNIN(6),

    /**
     * 图片
     */
    IMAGE(7),
    ;

    private final Integer value;

    CustomMsgType(Integer val){
        this.value = val;
    }

    public Integer getValue() {
        return value;
    }
}
