/*
 * Shows the currently selected EaseUser contacts in a RecyclerView. Whenever the base adapter
 * supplies no holder, it inflates an item_contacts_selected row, wraps it in a
 * ContactsSelectedHolder and routes the row's clicks to this adapter.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.holder.ContactsSelectedHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 文件名：ContactsSelectedAdapter
 * 描    述：已选中联系人
 */
public class ContactsSelectedAdapter extends BaseRecyclerAdapter<EaseUser> {

    public ContactsSelectedAdapter(Context context, List<EaseUser> list) {
        // No initial status is set here, so the inherited status keeps whatever value the base
        // class gives it.
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder iViewHolder = super.onCreateViewHolder(parent, viewType);
        if (iViewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_contacts_selected, parent, false);
            view.setOnClickListener(this);
            iViewHolder = new ContactsSelectedHolder(view);
        }
        return iViewHolder;
    }
    @Override
    public int getItemCount() {
        // The count is just the list size, or 0 for a null list.
        return list != null ? list.size() : 0;
    }
}
