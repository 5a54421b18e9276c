/*
 * Typed view of the Alipay app-pay result: the nested response with message, amount, trade numbers
 * and timestamp, plus the signature and its type.
 */
package com.fenbevan.app.entity.bean;

/**
 * 支付宝支付结果(result 字段)
 */
public class ResultInfoBean {

    /**
     * Field names use the response's underscore keys verbatim; renaming them to camelCase would
     * leave them null after parsing.
     */
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    private String sign;
    private String sign_type;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public static class AlipayTradeAppPayResponseBean {

        private String msg;
        /**
         * Kept as a String, so parse it before comparing it to an expected amount.
         */
        private String total_amount;
        private String trade_no;
        private String timestamp;
        private String out_trade_no;

        public String getMsg() {
            return msg;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
