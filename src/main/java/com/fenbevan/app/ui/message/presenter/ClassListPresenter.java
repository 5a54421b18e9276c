/*
 * Searches classes for the view's current search text, page by page. Each response is merged into
 * one list from three groups: classes already joined, classes matching the search, and a paged
 * list of other classes. Only the other-classes group is paged. Its page object replaces pageBean
 * after each load, so hasNextPage and nextPage on it decide whether, and which, page the next
 * onLoadMore fetches. onRefresh resets to an empty page so the search starts over, and the refresh
 * flag is exposed through isRefresh. applyForGroup sends a join request and reports only failures.
 */
package com.fenbevan.app.ui.message.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.ClassBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.model.Group;
import com.fenbevan.app.entity.type.ClassType;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ClassListContract;

import java.util.ArrayList;
import java.util.List;

public class ClassListPresenter extends ClassListContract.Presenter {

    private PageBean<ClassBean> pageBean;
    //数据是否刷新
    private boolean isRefresh = false;

    @Override
    public void onStart() {
        super.onStart();
        // onStart creates a page before calling onRefresh, which creates one again, so
        // getClassList finds a non-null page on the first call.
        this.pageBean = new PageBean<>();
        onRefresh();
    }

    public void getClassList(String content) {
        // With no next page, no request is made, but the loading indicator is still stopped.
        if (pageBean.hasNextPage()) {
            mModel.searchClassList(content, pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... objects) {

                    if (mView != null) {
                        mView.stopLoading();
                        List<ClassBean> listData = new ArrayList<>();
                        Gson gson = new Gson();
                        JsonObject obj = (JsonObject) objects[0];

                        // A missing or empty response object shows the no-data placeholder instead
                        // of a list.
                        if (obj==null||obj.size()==0){
                            mView.showError(PlaceHolderType.NODATA);
                        }else {
                            Group group = gson.fromJson(obj, Group.class);
                            // Each class is tagged with its group type before merging, so the
                            // single list still records which group each entry came from. Joined
                            // classes come first, then matched classes, then other classes.
                            for (ClassBean classBean : group.getAdded()) {
                                classBean.setType(ClassType.ADDED.getValue());
                            }
                            listData.addAll(group.getAdded());
                            for (ClassBean classBean : group.getMatched()) {
                                classBean.setType(ClassType.MATCH.getValue());
                            }
                            listData.addAll(group.getMatched());

                            // Parsing the other-classes part overwrites pageBean, so the next call
                            // asks for the page after this one.
                            pageBean = gson.fromJson(group.getOther(), new TypeToken<PageBean<ClassBean>>() {
                            }.getType());

                            List<ClassBean> list = pageBean.getResult();
                            listData.addAll(list);
                            mView.returnClassList(listData);
                        }
                    }
                }

                @Override
                public void hrbFailure(Object... objects) {

                    if (mView != null) {
                        mView.stopLoading();
                        handleFailMsg((String) objects[0]);
                    }
                }
            });
        } else {
            if (mView != null) {
                mView.stopLoading();
            }
        }
    }

    @Override
    public void onRefresh() {
        this.pageBean = new PageBean<>();
        isRefresh = true;
        // The search text is read from the view on every refresh and load-more, so a changed
        // search field applies to the next page fetched.
        getClassList(mView.getSearchContent());
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getClassList(mView.getSearchContent());
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }

    @Override
    public void applyForGroup(Integer groupId) {

        mModel.applyForGroup(groupId, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });

    }
}
