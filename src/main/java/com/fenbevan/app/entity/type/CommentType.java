/*
 * Gives two comment states the fixed int codes 1 and 2, returned by getValue, with no reverse
 * lookup.
 */
package com.fenbevan.app.entity.type;

public enum  CommentType {
    /**
     * 普通
     * 1
     */
    COMMON(1),
    /**
     * 黑名单
     * 2
     */
    BAN(2);

    private final int value;

    CommentType(int val){
        value = val;
    }

    public int getValue() {
        return value;
    }
}
