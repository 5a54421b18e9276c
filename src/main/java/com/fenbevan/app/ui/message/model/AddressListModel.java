/*
 * Supplies data for the address-list screen. One method reads the device's phone contacts
 * synchronously, and the other two enqueue asynchronous requests to the DOMAIN API. Every result
 * goes to the HttpRequestBack passed in, which is wrapped in a CallbackAdapter for the network
 * calls.
 */
package com.fenbevan.app.ui.message.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.AddressListContact;
import com.fenbevan.app.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressListModel implements AddressListContact.Model {

    @Override
    public void getContactsFromPhone(HttpRequestBack httpRequestBack) {
        Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        // Rows are sorted by display name with the locale's collation, ascending, so the list
        // comes back alphabetical for the user's language.
        String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC";
        Cursor cursor = BaseApplication.getAppContext().getContentResolver().query(phoneUri, projection, null, null, sortOrder);
        List<EaseUser> datas = new ArrayList<>();
        // Each phone row becomes one EaseUser holding the name and the number passed through
        // FormatUtil.phone. A contact with several numbers has several rows, and so yields several
        // entries.
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNum = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            EaseUser bean = new EaseUser(name, FormatUtil.phone(phoneNum));
            datas.add(bean);
        }
        cursor.close();
        // The cursor is closed before the callback runs. Success is reported synchronously on the
        // calling thread, with an empty list when there are no contacts.
        httpRequestBack.hrbSuccess(datas);
    }

    @Override
    public void getRelationByPhone(String [] friendMobile, HttpRequestBack httpRequestBack) {
        // All the phone numbers go out in one request. The callback fires later, when the enqueued
        // call completes.
        Api.getDefault(ApiType.DOMAIN).getRelationByPhone(friendMobile).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void applyForFriend(Integer friendid, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).applyForFriend(friendid).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
