/*
 * A mutable recharge option that pairs an amount with a selected flag for a choice list.
 */
package com.fenbevan.app.entity.bean;

/**
 * 充值金额选项
 */
public class RechargeBean {

    /**
     * A double, so an amount like 0.1 is stored inexactly; format it before display.
     */
    private double value;//金额
    private boolean checked;//是否选中

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
