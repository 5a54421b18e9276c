/*
 * Declares the MVP pieces for a video playback screen. The Model carries praise, collect, click,
 * visit-logging, recommendation and detail requests, and each one reports through HttpRequestBack.
 * The View supplies the ccrid, receives course and look-back lists, and holds the current position
 * through a getter and a setter. The Presenter's praise and collect take the tapped
 * CheckableIconView with its CourseBean.
 */
package com.fenbevan.app.ui.live.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.widget.CheckableIconView;

import java.util.List;

public interface VideoContract {

    interface Model extends BaseModel {
        void setPraise(Integer ccrid, HttpRequestBack httpRequestBack);

        void setCollect(Integer ccrid, HttpRequestBack httpRequestBack);

        void onClick(Integer ccrid, HttpRequestBack httpRequestBack);

        /**
         * Takes primitive ints, unlike the boxed Integer ids of the other requests, so callers
         * cannot pass null here.
         */
        void logUserCWVisit(int ccrid,int cwid,int type, HttpRequestBack httpRequestBack);

        void getRecommendCWList(int width, HttpRequestBack httpRequestBack);

        void getdetail(Integer ccrid, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        int getCcrid();

        void returnCourseDatas(List<CourseBean> courseBeans);

        void returnLookBackDatas(List<LookBackDetail> datas);

        int getCurrentPosition();

        void setCurrentPosition(int currentPosition);

        void showToastWithImgAndSuc(String s);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void praise(CheckableIconView praise, CourseBean bean);

        public abstract void collect(CheckableIconView collect, CourseBean bean);

        public abstract void onClick();

        public abstract void logUserCWVisit(int ccrid,int cwid,int type);
    }
}
