package com.fenbevan.app.util;

/**
 * @description: 比较Utils
 */

public class CompareUtils {

    public static boolean enoughToPay(double price){
        // 余额够付才从余额购买
        return Session.newInstance().user.getAndDeposit() >= price;
    }
}
