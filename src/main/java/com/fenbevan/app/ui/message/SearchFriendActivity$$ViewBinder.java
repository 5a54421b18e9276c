/*
 * Binds SearchFriendActivity's views once its layout is inflated. It looks up the recycler and the
 * contacts label by id and wires a debounced click on the contacts row to getAddressList. It also
 * loads the contacts string from resources. unbind clears only the two view fields.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class SearchFriendActivity$$ViewBinder<T extends SearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_contacts_name, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts_name, "field 'tvContacts'");
    // The row view is not stored in a field; only its click listener keeps a reference to the
    // target.
    view = finder.findRequiredView(source, R.id.layout_item_content, "method 'getAddressList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.getAddressList();
      }
    });
    // The string is read through the source's Context, so it is set on every bind even though
    // unbind does not reset it.
    target.strContacts = finder.getContext(source).getResources().getString(R.string.key_phone_contacts);
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.tvContacts = null;
  }
}
