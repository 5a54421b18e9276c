package com.fenbevan.app.util;

/**
 * @description: 钱
 */

public class MoneyUtils {
    public static String MoneyFomatWithTwoPoint(double money){
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f",money);
    }

}
