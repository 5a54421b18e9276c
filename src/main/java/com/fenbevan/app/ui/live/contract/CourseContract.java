/*
 * Declares the MVP pieces for a course detail screen. The View supplies the ccrid and receives the
 * CourseBean through setCourse, plus success messages through two toast methods. The Model carries
 * the detail, praise, collect and click requests through callbacks. The Presenter's praise and
 * collect take the tapped CheckableIconView together with its CourseBean.
 */
package com.fenbevan.app.ui.live.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.widget.CheckableIconView;

public interface CourseContract {

    interface Model extends BaseModel {
        void getdetail(Integer ccrid, HttpRequestBack httpRequestBack);

        void setPraise(Integer ccrid, HttpRequestBack httpRequestBack);

        void setCollect(Integer ccrid, HttpRequestBack httpRequestBack);

        void onClick(Integer ccrid, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        int getCcrid();

        void setCourse(CourseBean courseBean);

        void showToastWithImgAndSuc(String s);

        void showSuccess(String s);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getdetail();

        public abstract void praise(CheckableIconView praise, CourseBean bean);

        public abstract void collect(CheckableIconView collect, CourseBean bean);

        public abstract void onClick();
    }

}
