/*
 * Loads the phone's address book through the model and keeps it in memory. It then asks the server
 * which of those numbers belong to users, saves each returned user to the local contact database
 * and hands the list to the view. onStart triggers the phone-contact load, so getRelationByPhone
 * only has numbers to send after that load has succeeded; if it is called earlier it sends an
 * empty array. applyForFriend sends a friend request and reports the outcome as a message. Every
 * callback checks mView first, because the view may be gone when the response arrives.
 */
package com.fenbevan.app.ui.message.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.model.AddressList;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.AddressListContact;

import java.util.ArrayList;
import java.util.List;

public class AddressListPresenter extends AddressListContact.Presenter {

    /**
     * Filled only by a successful phone-contact load. It starts empty, so getRelationByPhone can
     * run before that load without hitting a null list.
     */
    private List<EaseUser> contacts = new ArrayList<>();
    @Override
    public void onStart() {
        super.onStart();
        getContactsList();
    }

    @Override
    public void getContactsList() {

        mModel.getContactsFromPhone(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    // Replaces the list rather than appending to it, so a repeated load keeps only
                    // the latest read of the address book.
                    contacts= (List<EaseUser>) objects[0];

                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    mView.showMeaasge((String) objects[0]);
                }

            }
        });
    }

    @Override
    public void getRelationByPhone() {
        final List<String> friendMobile = new ArrayList<>();
        // Only the first 300 contacts are sent. With 450 contacts, indices 0 to 299 are added and
        // the other 150 are skipped, though the loop still walks all of them.
        for (int i = 0;i <contacts.size();i++){
            if (i<300){
                friendMobile.add(contacts.get(i).getPhone());
            }
        }
        String[] fMobile = friendMobile.toArray(new String[0]);
        mModel.getRelationByPhone(fMobile, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView!=null){
                    mView.stopLoading();
                    Gson gson = new Gson();
                    JsonObject jsonObject = (JsonObject) objects[0];
                    if (jsonObject==null){
                        mView.showError(PlaceHolderType.SERVER_ERROR);
                    }else {
                        AddressList mDatas = gson.fromJson(jsonObject,AddressList.class);
                        if (mDatas != null) {
                            // Each related user is stored in the local contact database before the
                            // view receives the same list.
                            for (EaseUser user : mDatas.getRelation()) {
                                DemoDBManager.getInstance().saveContact(user);
                            }
                            mView.returnContactsList(mDatas.getRelation());
                        }
                    }
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView!=null){
                    mView.stopLoading();
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    @Override
    public void applyForFriend(Integer friendid) {

        mModel.applyForFriend(friendid, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView != null) {
                    // Success shows a fixed string from app resources, not text from the response.
                    mView.showMeaasge(BaseApplication.getAppResources().getString(R.string.toast_apply_friend));
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null) {
                    mView.stopLoading();
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }
}
