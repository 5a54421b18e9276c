/*
 * Drives the paged course list and category tree for the course search screen. onStart loads the
 * category tree and then refreshes; onRefresh swaps in a fresh PageBean and sets the refresh flag,
 * while onLoadMore keeps the current one, and both call getDatas with the view's current filters.
 * Each successful reply replaces pageBean with the server's page, so its paging state decides
 * whether and which page is requested next. pageBean stays null until onRefresh runs, so getDatas
 * and hasMore must not be called before it.
 */
package com.fenbevan.app.ui.find.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.CwCataBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.find.contract.FindCourseContract;

import java.util.ArrayList;
import java.util.List;

public class FindCoursePresenter extends FindCourseContract.Presenter {
    private PageBean<CourseBean> pageBean;
    private boolean isRefresh=false;
    /**
     * With no further page the request is skipped and only the loading indicator stops, so
     * load-more at the end finishes quietly.
     */
    public void getDatas(Integer[] arrar,Integer ptypeId,Integer sort) {
        if (pageBean.hasNextPage()) {
            mModel.getdata(pageBean.nextPage(),arrar,ptypeId,sort, new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... args) {
                    if (mView != null) {
                        mView.stopLoading();
                        // A null body becomes a server-error placeholder; stopLoading has already
                        // run, so the indicator stops either way.
                        JsonObject json = (JsonObject)args[0];
                        if (json == null) {
                            mView.showError(PlaceHolderType.SERVER_ERROR);
                            return;
                        }
                        // Only the pagelist member is parsed; the parsed page replaces the old
                        // one, so later hasNextPage, nextPage and hasMore calls see the server's
                        // reply.
                        pageBean =gson.fromJson(json.get("pagelist"),new TypeToken<PageBean<CourseBean>>(){}.getType());
                        // A zero total shows the no-data placeholder instead of delivering an
                        // empty list.
                        if (pageBean.getTotal() == 0) {
                            mView.showError(PlaceHolderType.NODATA);
                        } else{
                            mView.rerurnlistdata(pageBean.getResult());
                        }
                    }
                }
                @Override
                public void hrbFailure(Object... args) {
                    if (mView != null) {
                        handleFailMsg((String) args[0]);
                    }
                }
            });
        } else {
            if (mView != null) {
                mView.stopLoading();
            }
        }
    }
    /**
     * 获取分类栏目
     */
    @Override
    public void getCatagoryTree() {
        mModel.getCatagoryTree(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... args) {
                if (mView != null) {
                    JsonObject json = (JsonObject)args[0];
                    // Each element of cwCataList is re-serialised to a string and parsed into a
                    // CwCataBean, keeping the server's order.
                    JsonArray ja = json.getAsJsonArray("cwCataList");
                    int len = ja.size();
                    List<CwCataBean> list = new ArrayList<CwCataBean>();
                    for(int i=0; i<len; i++) {
                        CwCataBean mCwCataBean = gson.fromJson(ja.get(i).toString(), CwCataBean.class);
                        list.add(mCwCataBean);
                    }
                    mView.returnCate(list);
                }
            }
            @Override
            public void hrbFailure(Object... args) {
                if (mView != null) {
                    handleFailMsg((String) args[0]);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageBean =new PageBean<>();
        isRefresh=true;
        // Filters are read from the view at call time, so changing them and calling onRefresh
        // restarts paging from a fresh PageBean with the new values.
        getDatas(mView.getCateids(),mView.getViptype(),mView.getSort());
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        getDatas(mView.getCateids(),mView.getViptype(),mView.getSort());
    }

    @Override
    public void onStart() {
        super.onStart();
        getCatagoryTree();
        onRefresh();
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

}
