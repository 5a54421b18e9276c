/*
 * Declares the roles for topping up a balance: the view supplies the fee, order text and name, and
 * it shows the recharge options and the signed payment data. The presenter has the model create an
 * order and verify an Alipay result, and each model call is answered later through an
 * HttpRequestBack.
 */
package com.fenbevan.app.ui.finance.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.RechargeBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface RechargeContract {
    //获取view层接口
    interface View extends BaseView {
        /**
         * Delivers the list of selectable recharge amounts, each shown in a row by RechargeHolder.
         */
        void returnRechargeInfo(List<RechargeBean> rechargeBeans);
        void returnPayInfo(String content, String sign, String order, String fee);

        double getFee();
        String getOrderContent();
        String getOrderName();

    }
    //总的需要调用model和view的用present作为中转站
    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void createorder();
        public abstract void checkAlipayPay(String detail,String sign,String out_trade_no, String total_amount);

    }
    /**Model层实现获取数据的接口
     *
     */
    interface Model extends BaseModel {
        void createorder(double fee, int type, HttpRequestBack back);
        void checkAlipayPay(String detail, String sign, String out_trade_no, String total_amount, HttpRequestBack back);

    }
}
