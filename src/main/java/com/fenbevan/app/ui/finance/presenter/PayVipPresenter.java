/*
 * Runs the VIP membership screen. onStart loads the purchasable VIP options and labels them by
 * position before giving them to the view. payForVip makes the same wallet-or-Alipay choice as the
 * item payment screen. The Alipay path runs createorder, then pay, then the view, then
 * checkAlipayPay, which calls buy(false). A successful buy does not close the screen itself. It
 * calls getDetail, which refreshes the logged-in user's profile in Session and then closes
 * PayVipActivity whether or not the refresh worked.
 */
package com.fenbevan.app.ui.finance.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.core.AliPay.util.OrderInfoUtil2_0;
import com.fenbevan.app.entity.bean.TradeBean;
import com.fenbevan.app.entity.model.BuyVip;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.model.UserDetail;
import com.fenbevan.app.entity.type.PayType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.PayVipActivity;
import com.fenbevan.app.ui.finance.contract.PayVipContract;
import com.fenbevan.app.util.CompareUtils;
import com.fenbevan.app.util.MoneyUtils;
import com.fenbevan.app.util.Session;

import java.util.Map;

public class PayVipPresenter extends PayVipContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // The option list is requested as soon as the presenter starts, so the view needs no
        // separate call to fill it.
        getVipInfo();
    }

    /**
     * 获取VIP列表
     *
     */
    @Override
    public void getVipInfo() {
        mModel.getVipInfo(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    // Loading stops in both callbacks, so the spinner ends whether the request
                    // succeeds or fails.
                    mView.stopLoading();
                    Gson gson = new Gson();
                    JsonObject result = (JsonObject) objects[0];
                    BuyVip buyVip = gson.fromJson(result,BuyVip.class);
                    // Labels depend only on position. Entry 0 gets "1个月", 1 gets "3个月", 2 gets
                    // "6个月" and 3 gets "1年", while any entry from index 4 on keeps whatever limit
                    // string it already had. The order of the server's list therefore decides
                    // which label each option shows.
                    for (int i = 0 ; i < buyVip.getInfo().size();i++) {
                        if (i == 0){
                            buyVip.getInfo().get(i).setLimitStr("1个月");
                        }else if (i == 1){
                            buyVip.getInfo().get(i).setLimitStr("3个月");
                        }else if (i == 2){
                            buyVip.getInfo().get(i).setLimitStr("6个月");
                        }else if (i == 3){
                            buyVip.getInfo().get(i).setLimitStr("1年");
                        }
                    }
                    mView.returnVipInfo(buyVip.getInfo());
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null){
                    mView.stopLoading();
                    // On failure the first payload element is cast to String and shown as the
                    // message.
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    /**
     * Vip充值
     *
     */
    @Override
    public void payForVip() {
        if (mView != null){
            // Wallet payment is chosen when the balance covers the fee; otherwise the Alipay flow
            // starts in the view.
            if (CompareUtils.enoughToPay(mView.getFee())){
                //执行购买
                buy(true);
            }else{
                //支付宝充值页
                mView.payFromAli();
            }
        }
    }

    /**
     * 创建订单
     *
     */
    @Override
    public void createorder() {
        // Same order creation as the item screen: the ALIPAY type, and a trade number parsed from
        // TradeBean that feeds the signed order. Failures are silent.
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

    @Override
    public void buy(final Boolean isByWallet) {
        // The VIP purchase is keyed by the view's getViid value. Success shows a message and goes
        // on to getDetail instead of finishing the screen here.
        mModel.buy(mView.getViid(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    Gson gson = new Gson();
                    JsonObject result = (JsonObject) objects[0];
                    mView.showMeaasge("购买成功");
                    if (isByWallet){
                        double fee = mView.getFee();
                    }
                    // The screen closes only after getDetail's request returns, either way, so the
                    // profile refresh is attempted before leaving.
                    getDetail();

                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                mView.showMeaasge("购买失败，余额已存至零钱包");

            }
        });
    }

    /**
     * 支付宝支付成功
     */
    @Override
    public void checkAlipayPay(String orderContent, String sign, String orderId, String fee) {
        mModel.checkAlipayPay(orderContent, sign, orderId, fee, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    // A verified Alipay payment completes the purchase as a non-wallet buy.
                    buy(false);
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

            }
        });
    }

    @Override
    public void getDetail() {
        mView.startLoading();
        // The details requested are those of the current Session user's id.
        mModel.getDetail(Session.newInstance().user.getUserId(), 0, new HttpRequestBack() {
                    @Override
                    public void hrbSuccess(Object... objects) {
                        JsonObject result = (JsonObject) objects[0];
                        // A null result shows the server error string but still reaches the
                        // finishActivity below.
                        if (result == null){
                            mView.showMeaasge(mContext.getString(R.string.error_server));
                        }else{
                            // Head image, compressed image and name are copied into the Session
                            // user, with the body's name stored as the account, so later reads of
                            // Session.user see the refreshed values.
                            UserDetail userDetail = gson.fromJson(result, UserDetail.class);
                            UserBody userBody = userDetail.getDetail();
                            Session.newInstance().user.setHeadimg(userBody.getHeadimg());
                            Session.newInstance().user.setCompressimg(userBody.getCompressimg());
                            Session.newInstance().user.setAccount(userBody.getName());
                        }
                        AppManager.getAppManager().finishActivity(PayVipActivity.class);
                    }

                    @Override
                    public void hrbFailure(Object... objects) {
                        // The failure message goes to handleFailMsg, and the screen is closed
                        // anyway.
                        handleFailMsg((String)objects[0]);
                        AppManager.getAppManager().finishActivity(PayVipActivity.class);
                    }
                });
    }

    private void pay(String tradeno){
        // As in the item screen, one formatted fee string is used for both signing and
        // returnPayInfo so they agree.
        Map<String,String> params = OrderInfoUtil2_0.buildOrderParamMap(mView.getOrderName(),mView.getOrderContent(),MoneyUtils.MoneyFomatWithTwoPoint(mView.getFee()),tradeno);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String privateKey = "YOUR_ALIPAY_PRIVATE_KEY";

        String sign = OrderInfoUtil2_0.getSign(params, privateKey, false);

        mView.returnPayInfo(orderParam,sign,tradeno,MoneyUtils.MoneyFomatWithTwoPoint(mView.getFee()));
    }
}
