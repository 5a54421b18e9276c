/*
 * Loads the user's purchase history one page at a time into the view's RecyclerView. onStart
 * creates a PageListHelper on that list and registers pageListListener, and from then on the
 * helper asks for pages through getDatas, which calls getPurchaseList. Each response's "record"
 * object is parsed into a PageBean of PurchaseBean and handed to the helper. On a refresh the
 * adapter is cleared first, then either the empty placeholder or the page's rows reach the view.
 */
package com.fenbevan.app.ui.finance.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.bean.PurchaseBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.contract.PurchaseContract;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.util.pagelist.PageListHelper;
import com.fenbevan.app.util.pagelist.PageListListener;

public class PurchasePresenter extends PurchaseContract.Presenter {

    private PageBean pageBean;
    private boolean isRefresh = false;

    private PageListHelper helper;

    @Override
    public void onStart() {
        super.onStart();
        // helper must exist before any response arrives, because every callback calls
        // helper.stopLoading. onStart therefore has to run before the first getPurchaseList.
        helper = new PageListHelper(mView.getRecyclerView());
        helper.setPageListListener(pageListListener);
    }

    /**
     * 获取购物记录列表
     *
     */
    public void getPurchaseList(final int page) {
        mModel.getPurchaseList(page, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null){
                    Gson gson = new Gson();
                    JsonObject result = (JsonObject) objects[0];
                    // A null body shows the server-error placeholder, and loading is still stopped
                    // so the helper is not left waiting.
                    if (result == null) {
                        mView.showError(PlaceHolderType.SERVER_ERROR);
                        helper.stopLoading();
                    }else{
                        pageBean = gson.fromJson(result.get("record"),new TypeToken<PageBean<PurchaseBean>>(){}.getType());
                        // The helper receives the page information parsed from this response.
                        helper.setPageBean(pageBean);
                        helper.stopLoading();
                        // On a refresh the old rows are cleared before returnPurchaseList adds new
                        // ones, so reloading replaces the list instead of appending to it.
                        if (helper.isRefresh()){
                            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mView.getRecyclerView().getIAdapter();
                            adapter.clear();
                        }
                        // A total of 0 shows the empty-purchase placeholder in place of rows; any
                        // other total delivers this page's result list.
                        if (pageBean.getTotal() == 0){
                            mView.showError(PlaceHolderType.EMPTY_PURCHASE_RECORD);
                        }else{
                            mView.returnPurchaseList(pageBean.getResult());
                        }
                    }

                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null){
                    // Loading is stopped on failure too, and the first payload element is shown as
                    // a String message.
                    helper.stopLoading();
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    /**
     * This listener turns the helper's page requests into getPurchaseList calls. It is a field
     * initializer, so it already exists when onStart registers it.
     */
    PageListListener pageListListener = new PageListListener() {
        @Override
        public void getDatas(Integer page) {
            getPurchaseList(page);
        }
    };
}
