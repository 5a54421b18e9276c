/*
 * Defines the MVP contract for the contacts screen: the model fetches the contact list through an
 * HttpRequestBack callback, and the view has callbacks for the contacts as EaseUser items and for
 * a pending apply count.
 */
package com.fenbevan.app.ui.message.contract;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface ContactsContract {
    interface View extends BaseView {
        void returnContactsList(List<EaseUser> contactsList);

        void returnApplyCount(int count);
    }

    interface Model extends BaseModel {
        void getContactList(HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getContactsList();

        public abstract void getApplyCount();
    }
}
