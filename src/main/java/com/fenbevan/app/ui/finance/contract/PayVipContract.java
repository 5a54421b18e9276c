/*
 * Declares the roles for buying a membership: the presenter loads the membership options into the
 * view and reads the chosen fee, id and order text back from it. Through the model it creates the
 * order, buys, verifies an Alipay result or fetches a user detail record. Each model call reports
 * later through an HttpRequestBack.
 */
package com.fenbevan.app.ui.finance.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.VipBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface PayVipContract {
    //获取view层接口
    interface View extends BaseView {
        void returnVipInfo(List<VipBean> vipBeans);
        void payFromAli();//阿里支付
        void returnPayInfo(String content, String sign, String order, String fee);

        double getFee();
        String getOrderContent();
        /**
         * Id of the selected membership option, boxed so it can be null, matching the Integer that
         * Model.buy takes.
         */
        Integer getViid();
        String getOrderName();
    }
    //总的需要调用model和view的用present作为中转站
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getVipInfo();
        public abstract void payForVip();
        public abstract void checkAlipayPay(String detail,String sign,String out_trade_no, String total_amount);
        public abstract void buy(Boolean isIos);
        public abstract void createorder();
        public abstract void getDetail();
    }
    /**Model层实现获取数据的接口
     *
     */
    interface Model extends BaseModel {
        void getVipInfo(HttpRequestBack back);
        void createorder(double fee, int type, HttpRequestBack back);
        void checkAlipayPay(String detail, String sign, String out_trade_no, String total_amount, HttpRequestBack back);
        void buy(Integer viid, HttpRequestBack back);
        void getDetail(int usrid, Integer role, HttpRequestBack back);

    }
}
