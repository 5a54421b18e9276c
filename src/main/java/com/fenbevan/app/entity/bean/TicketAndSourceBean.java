/*
 * Shared result shape for the balance-and-coupon query, order placement and VIP activation: a
 * message plus a body with the balance, a coupon list and payment-order info. Any body field left
 * unfilled reads as null, so code for one flow must not rely on another flow's fields.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 余额和优惠券 / 下单 / 开通vip 的返回
 */
public class TicketAndSourceBean {

    private String msg;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * The balance is a string here, while UserInfoBean's andDeposit is a double.
         */
        private String andDeposit;//余额
        private List<DiscountBean> discount;//优惠券
        private String alipay;//支付宝订单信息

        public String getAndDeposit() {
            return andDeposit;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public String getAlipay() {
            return alipay;
        }

        /**
         * 优惠券
         */
        public static class DiscountBean implements Serializable {

            private int discountId;
            private String derate;//优惠金额
            private String endTime;//有效期
            /**
             * Starts false on every coupon, and setChecked is the only mutator in these classes.
             * Being non-transient, it travels with the coupon when serialized.
             */
            private boolean checked;//是否选中(本地)

            public int getDiscountId() {
                return discountId;
            }

            public String getDerate() {
                return derate;
            }

            public String getEndTime() {
                return endTime;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
