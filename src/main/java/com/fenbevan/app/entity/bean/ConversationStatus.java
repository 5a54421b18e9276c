/*
 * Stores an account's stick and mask flags as Integers, where only 1 reads as true.
 */
package com.fenbevan.app.entity.bean;

public class ConversationStatus {

    private String account;
    /**
     * Starts at 0 so isStick reads false by default; it must stay non-null since isStick unboxes
     * it, and a value such as 2 also reads false.
     */
    private Integer stick = 0;
    private Integer mask = 0;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getStick() {
        return stick;
    }

    public void setStick(Integer stick) {
        this.stick = stick;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public boolean isStick() {
        return stick == 1;
    }

    public boolean isMask() {
        return mask == 1;
    }
}
