/*
 * Starts WeChat authorization when the fragment's image is tapped. startWXEntryPage first checks
 * that the WeChat client is installed, then creates and registers an API handle with a fixed app
 * id and sends a user-info authorization request; otherwise it shows a toast. initPresenter links
 * the presenter to this view and the model. The loading, message and error callbacks of the view
 * contract do nothing.
 */
package com.fenbevan.app.ui.account;

import android.view.View;

import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.account.contract.WXLoginContract;
import com.fenbevan.app.ui.account.model.WXLoginModel;
import com.fenbevan.app.ui.account.prsenter.WXLoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXLoginFragment extends BaseFragment<WXLoginPresenter, WXLoginModel> implements WXLoginContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wxlogin;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel come from BaseFragment, typed by its generic parameters; setVM
        // must run before the presenter uses either.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init(View view) {

    }



    @OnClick(R.id.img_login_wx)
    public void startWXEntryPage() {
        //向微信注册
        if (isWXAppInstalledAndSupported()) {
            // The progress dialog is opened and closed at once, before the request is sent.
            startProgressDialog("正在登陆");
            stopProgressDialog();
            // The third argument turns on the SDK's signature check for the handle.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
            // 将应用的appid注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat returns this state value with its response.
            req.state = "wechat_sdk_app";
            api.sendReq(req);
        } else {
            showShortToast(getString(R.string.toast_wechat_unavilible));
        }
    }

    //判断微信客户端是否存在
    private boolean isWXAppInstalledAndSupported() {
        // A second handle is created with a null app id and then registered, only to ask whether
        // the client is installed.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled();
        return sIsWXAppInstalledAndSupported;
    }


    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {

    }
}
