/*
 * Runs the purchase payment screen, paying for one item either from the wallet balance or through
 * Alipay. pay() asks CompareUtils whether the balance covers the view's fee. If it does, buy(true)
 * buys directly. If not, the view starts Alipay: createorder gets a trade number, the private pay
 * signs the order and hands it to the view, and the view's later checkAlipayPay call ends in
 * buy(false). Callbacks that touch the view check mView first, so a view that is cleared before a
 * response arrives gets no calls.
 */
package com.fenbevan.app.ui.finance.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.core.AliPay.util.OrderInfoUtil2_0;
import com.fenbevan.app.entity.bean.TradeBean;
import com.fenbevan.app.entity.type.PayType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.PayViewActivity;
import com.fenbevan.app.ui.finance.contract.PayViewContract;
import com.fenbevan.app.util.CompareUtils;
import com.fenbevan.app.util.MoneyUtils;
import com.fenbevan.app.util.Session;

import java.util.Map;

public class PayViewPersenter extends PayViewContract.Presenter {

    /**
     * 执行购买
     *
     */
    @Override
    public void buy(final boolean isByWallet) {
        // The purchase is keyed by the view's getCcrid value. On success PayViewActivity is closed
        // through AppManager, so the screen leaves only after the server confirms the purchase.
        mModel.buy(mView.getCcrid(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView != null){
                    mView.showMeaasge("购买成功");
                    if (isByWallet){
                        double deposit = Session.newInstance().user.getAndDeposit();
                        double fee = mView.getFee();
                        Session.newInstance().user.getAndDeposit();
                    }
                    AppManager.getAppManager().finishActivity(PayViewActivity.class);
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null){
                    mView.showMeaasge("购买失败,余额已存至零钱包");
                }
            }
        });
    }

    /**
     * 支付
     *
     */
    @Override
    public void pay() {
        // A balance that covers the fee skips Alipay entirely. Otherwise control returns here only
        // through createorder, then the view, then checkAlipayPay.
        if (CompareUtils.enoughToPay(mView.getFee())){
            buy(true);
        }else{
            mView.payFromAli();
        }
    }

    /**
     * 创建订单
     */
    @Override
    public void createorder() {
        // The order is created with the ALIPAY pay type. Its trade number, parsed from the result
        // as a TradeBean, becomes the order id that pay signs. A failed order shows nothing to the
        // user.
        mModel.createorder(mView.getFee(), PayType.ALIPAY.getValue(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    Gson gson = new Gson();
                    JsonObject result = (JsonObject) objects[0];
                    TradeBean tradeBean = gson.fromJson(result,TradeBean.class);
                    pay(tradeBean.getTrade_no());
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

            }
        });
    }

    /**
     * 校验阿里支付
     */
    @Override
    public void checkAlipayPay(String orderContent, String sign, String orderId, String fee) {
        // The server verifies the order string, signature, id and fee the view reports. Only after
        // that succeeds does buy run, with false because the money came from Alipay rather than
        // the wallet.
        mModel.checkAlipayPay(orderContent, sign, orderId, fee, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    buy(false);
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

            }
        });
    }

    private void pay(String tradeno){
        // The same formatted fee string goes into the signed parameters and into returnPayInfo, so
        // the amount the view reports back matches what was signed.
        Map<String,String> params = OrderInfoUtil2_0.buildOrderParamMap(mView.getOrderName(),mView.getOrderContent(),MoneyUtils.MoneyFomatWithTwoPoint(mView.getFee()),tradeno);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String privateKey = "YOUR_ALIPAY_PRIVATE_KEY";

        // The parameter map is signed with the key, and the view receives both the encoded order
        // string and this signature.
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, false);

        mView.returnPayInfo(orderParam,sign,tradeno,MoneyUtils.MoneyFomatWithTwoPoint(mView.getFee()));
    }
}
