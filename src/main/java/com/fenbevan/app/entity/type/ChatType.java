/*
 * Pairs each chat kind with an Integer code; the codes skip 3, running 0, 1, 2 and then 4.
 */
package com.fenbevan.app.entity.type;

public enum ChatType {
    SINGLE(0),      //单聊
    GROUP(1),       //讨论组
    CLASS(2),       //专业
    INTEREST(4);    //兴趣

    private final Integer value;

    ChatType(Integer value){
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
