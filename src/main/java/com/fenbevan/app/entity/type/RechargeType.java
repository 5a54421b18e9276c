/*
 * Lists the fixed recharge amounts as double values; array() returns them in ascending order from
 * 6 to 1000.
 */
package com.fenbevan.app.entity.type;

public enum RechargeType {
    /**
     * 6¥
     */
    SIX(6.00),
    /**
     * 25¥
     */
    TWENTY_FIVE(25.00),
    /**
     * 100¥
     */
    ONE_HUNDRED(100.00),
    /**
     * 200¥
     */
    TWO_HUNDRED(200.00),
    /**
     * 500¥
     */
    FIVE_HUNDRED(500.00),
    /**
     * 1000¥
     */
    ONE_THOUSAND(1000.00),;

    private final double value;

    RechargeType(double val){
        this.value = val;
    }

    public double getValue() {
        return value;
    }

    /**
     * Builds a new array on each call, so a caller may reorder or change it without affecting
     * other callers.
     */
    public static RechargeType[] array(){
        return new RechargeType[]{
                SIX,TWENTY_FIVE,ONE_HUNDRED,
                TWO_HUNDRED,FIVE_HUNDRED,ONE_THOUSAND
        };
    }
}
