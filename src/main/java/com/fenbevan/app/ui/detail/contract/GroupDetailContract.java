/*
 * Declares the view, model and presenter roles for a group member screen: the presenter reads ids
 * and a group type from the View, asks the Model to load details or to exit, and reports results
 * back through the View. Model calls answer asynchronously through an HttpRequestBack.
 */
package com.fenbevan.app.ui.detail.contract;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface GroupDetailContract {

    interface View extends BaseView{

         void returnMemberList(List<EaseUser> users);

         Integer getGroupType();

         /**
          * Used to load chat-group and class details and to exit either kind.
          */
         int getGroupId();

         void exitSuccess();

         /**
          * Read only on the interest-group branch of the presenter's getDetail.
          */
         String getExtragid();
    }

    interface Model extends BaseModel{

        void getGroupDetail(int groupid, HttpRequestBack httpRequestBack);

        void getClassDetail(int groupid, HttpRequestBack httpRequestBack);

        void exitFromGroup(int groupid, HttpRequestBack httpRequestBack);

        void exitFromClass(int grpupid, HttpRequestBack httpRequestBack);

        void getInterestDetail(String extragroupid, HttpRequestBack httpRequestBack);

    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void getDetail();

        public abstract void exit();
    }

}
