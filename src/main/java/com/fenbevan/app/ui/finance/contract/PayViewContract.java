/*
 * Declares the view, presenter and model roles for paying for one item: the presenter reads order
 * details from the view, has the model create, buy or verify an order, and gives the signed
 * payment data back to the view. Model calls answer later through an HttpRequestBack instead of
 * returning values.
 */
package com.fenbevan.app.ui.finance.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface PayViewContract  {
    //获取view层接口
    interface View extends BaseView {

        void payFromAli();//阿里支付

        /**
         * Carries the order content, signature, order number and fee as four strings, the same
         * shape that checkAlipayPay takes.
         */
        void returnPayInfo(String content, String sign, String order, String fee);
        void toRecharge();

        String getOrderContent();
        double getFee();
        Integer getCcrid();
        String getOrderName();

    }
    //总的需要调用model和view的用present作为中转站
    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void pay();
        public abstract void createorder();
        public abstract void checkAlipayPay(String detail,String sign,String out_trade_no, String total_amount);
        public abstract void buy(boolean isIos);

    }
    /**Model层实现获取数据的接口
     *
     */
    interface Model extends BaseModel {
        void buy(Integer ccrid, HttpRequestBack back);
        void createorder(double fee, int type, HttpRequestBack back);
        void checkAlipayPay(String detail, String sign, String out_trade_no, String total_amount, HttpRequestBack back);


    }
}
