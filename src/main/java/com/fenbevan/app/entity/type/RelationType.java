/*
 * Gives the friend and stranger relations the int codes 1 and 2, exposed by getValue.
 */
package com.fenbevan.app.entity.type;

public enum RelationType {
    /**
     * 朋友
     */
    FRIEND(1),
    /**
     * 陌生人
     */
    STRANGER(2);

    private final int value;

    RelationType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
