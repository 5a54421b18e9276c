/*
 * Reuses ContactsAdapter unchanged, so address-book users get the same lettered rows, avatar
 * loading, section index and optional checkboxes.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 手机通讯录中已注册的用户列表，行样式和字母索引与好友列表（ContactsAdapter）相同
 */
public class AddressListAdapter extends ContactsAdapter {

    public AddressListAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
    }
}
