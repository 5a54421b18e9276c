/*
 * Codes free, part-paid and paid content as 1, 2 and 4, skipping 3.
 */
package com.fenbevan.app.entity.type;

public enum VipType {

    /**
     * 免费
     */
    FREE(1),

    /**
     * 部分收费
     */
    PARTFREE(2),

    /**
     * 收费
     */
    CHARGE(4);

    private final int value;

    VipType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
