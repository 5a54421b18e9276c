/*
 * Declares the model, view and presenter roles for the paged course search screen. The presenter
 * reads the filters (category ids, VIP type, sort) from the view, passes them with a page number
 * to the model, and returns course lists and the category tree to the view; refresh and load-more
 * drive the paging.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.CwCataBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface FindCourseContract {
    interface Model extends BaseModel {

        /**
         * Results come back asynchronously through the HttpRequestBack callback, not as a return
         * value.
         */
        void getdata(Integer page,Integer[] arrar,Integer ptypeId,Integer sort,HttpRequestBack hrk);
        void getCatagoryTree(HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        void rerurnlistdata(List<CourseBean> list);
        Integer getViptype();
        Integer getSort();
        Integer[] getCateids();
        void showsuccess(String s);
        void returnCate(List<CwCataBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();//刷新
        public abstract void onLoadMore();//加载更多
        public abstract boolean hasMore();
        public abstract boolean isRefresh();
        public abstract void  getCatagoryTree();
    }
}
