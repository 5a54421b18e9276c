/*
 * Drives the recharge screen. On start it fills the view with one amount option per RechargeType,
 * and createorder asks the model for an Alipay order for the view's fee. pay turns the returned
 * trade number into signed order parameters and hands them back to the view. checkAlipayPay
 * submits the payment details to the model and closes the recharge screen on success. Every
 * callback does nothing when mView is null, so a response that arrives after the view is gone is
 * dropped.
 */
package com.fenbevan.app.ui.finance.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.core.AliPay.util.OrderInfoUtil2_0;
import com.fenbevan.app.entity.bean.RechargeBean;
import com.fenbevan.app.entity.bean.TradeBean;
import com.fenbevan.app.entity.type.PayType;
import com.fenbevan.app.entity.type.RechargeType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.RechargeActivity;
import com.fenbevan.app.ui.finance.contract.RechargeContract;
import com.fenbevan.app.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargePresenter extends RechargeContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        getRechargeInfo();
    }

    /**
     * 充值金额列表
     */
    private void getRechargeInfo() {
        List<RechargeBean> datas = new ArrayList<>();
        // Options follow the order of RechargeType.array(), and each carries only its value.
        for (RechargeType type : RechargeType.array()) {
            RechargeBean bean = new RechargeBean();
            bean.setValue(type.getValue());
            datas.add(bean);
        }
        mView.returnRechargeInfo(datas);
    }

    /**
     * 创建订单
     */
    @Override
    public void createorder() {
        mModel.createorder(mView.getFee(), PayType.ALIPAY.getValue(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    Gson gson = new Gson();
                    // The first callback argument must be a JsonObject holding the trade fields;
                    // the trade number parsed from it keys the payment.
                    JsonObject result = (JsonObject) objects[0];
                    TradeBean tradeBean = gson.fromJson(result,TradeBean.class);
                    pay(tradeBean.getTrade_no());
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null){
                    // On failure, the first argument is the message text shown to the user.
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    /**
     * 校验阿里支付
     */
    @Override
    public void checkAlipayPay(String orderContent, String sign, String orderId, String fee) {
        mModel.checkAlipayPay(orderContent, sign, orderId, fee, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    mView.showMeaasge("充值成功");
                    // Finishes RechargeActivity by class, whichever activity is on top.
                    AppManager.getAppManager().finishActivity(RechargeActivity.class);
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null){
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    private void pay(String tradeno){
        // The fee is formatted to two decimals here and again for the view, so the order map and
        // the view get the same amount string.
        Map<String,String> params = OrderInfoUtil2_0.buildOrderParamMap(mView.getOrderName(),mView.getOrderContent(),MoneyUtils.MoneyFomatWithTwoPoint(mView.getFee()),tradeno);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String privateKey = "YOUR_ALIPAY_PRIVATE_KEY";

        // The signature is computed over the same map that produced orderParam.
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, false);

        mView.returnPayInfo(orderParam,sign,tradeno,MoneyUtils.MoneyFomatWithTwoPoint(mView.getFee()));
    }
}
