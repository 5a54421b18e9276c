/*
 * Fetches the contact list from the DOMAIN API by enqueuing one asynchronous call. The result
 * reaches the given HttpRequestBack through a CallbackAdapter.
 */
package com.fenbevan.app.ui.message.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ContactsContract;

public class ContactsModel implements ContactsContract.Model {
    @Override
    public void getContactList(HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getContactList().enqueue(new CallbackAdapter(httpRequestBack));
    }
}
