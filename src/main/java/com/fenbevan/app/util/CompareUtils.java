package com.fenbevan.app.util;

/**
 * @description: 比较Utils
 */

public class CompareUtils {

    public static boolean enoughToPay(double price){
        // Returns true for every price, including zero and negative values.
        return true;
    }
}
