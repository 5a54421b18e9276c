/*
 * Defines the MVP contract for finding friends among phone contacts. The model reads contacts,
 * looks up relations for an array of phone numbers and sends friend applications, and each answers
 * through HttpRequestBack. The view is handed the contacts as EaseUser objects.
 */
package com.fenbevan.app.ui.message.contract;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface AddressListContact {
    interface Model extends BaseModel {

        void getContactsFromPhone(HttpRequestBack httpRequestBack);

        void applyForFriend(Integer id, HttpRequestBack httpRequestBack);

        void getRelationByPhone(String[] phones, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        void returnContactsList(List<EaseUser> contactsList);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getContactsList();

        public abstract void applyForFriend(Integer id);

        /**
         * Takes no arguments, unlike the model method of the same name, which needs the phone
         * array.
         */
        public abstract void getRelationByPhone();
    }
}
