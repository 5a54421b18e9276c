/*
 * Holds a VIP-and-deposit reply with body, msg and an int success flag. The body carries two
 * deposit amounts, a completion flag and two VIP time strings. There is no logic, and none of
 * these classes implements Serializable.
 */
package com.fenbevan.app.entity.bean;

/**
 * 查询Vip和保证金bean
 */

public class MoneyAndDiscountBean  {

    private BodyBean body;
    private String msg;
    private int success;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public static class BodyBean {

        /**
         * Deposits are double, which stores most decimal amounts only approximately (0.1 has no
         * exact binary form), so sums and equality checks need rounding.
         */
        private double andDeposit;
        private double iosDeposit;
        /**
         * Flag stored as int, not boolean; an unset value reads 0, and the VIP strings below are
         * never parsed here.
         */
        private int isFinsh;
        private String vipEnd;
        private String vipTime;

        public int getIsFinsh() {
            return isFinsh;
        }

        public void setIsFinsh(int isFinsh) {
            this.isFinsh = isFinsh;
        }

        public double getAndDeposit() {
            return andDeposit;
        }

        public void setAndDeposit(double andDeposit) {
            this.andDeposit = andDeposit;
        }

        public double getIosDeposit() {
            return iosDeposit;
        }

        public void setIosDeposit(double iosDeposit) {
            this.iosDeposit = iosDeposit;
        }

        public String getVipEnd() {
            return vipEnd;
        }

        public void setVipEnd(String vipEnd) {
            this.vipEnd = vipEnd;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }
    }
}
