/*
 * Holds four double balances, cash and uncash plus their frozen counterparts, each starting at 0.0
 * and set independently. No method adds, moves or checks amounts, and UserBean creates one of
 * these by default.
 */
package com.fenbevan.app.entity.bean;

public class WalletBean {

    private double cash;
    private double uncash;
    private double cashfrozen;
    private double uncashfrozen;


    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getUncash() {
        return uncash;
    }

    public void setUncash(double uncash) {
        this.uncash = uncash;
    }

    public double getCashfrozen() {
        return cashfrozen;
    }

    public void setCashfrozen(double cashfrozen) {
        this.cashfrozen = cashfrozen;
    }

    public double getUncashfrozen() {
        return uncashfrozen;
    }

    public void setUncashfrozen(double uncashfrozen) {
        this.uncashfrozen = uncashfrozen;
    }
}
