/*
 * Binds ContactsListActivity's list and sidebar views and its title string from the layout, as its
 * @Bind and @BindString fields request. Each view lookup is required, so bind only works once the
 * layout holding these ids is set.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.EasySidebar;

public class ContactsListActivity$$ViewBinder<T extends ContactsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contacts_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_contacts_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.es_contacts_list, "field 'easySidebar'");
    target.easySidebar = finder.castView(view, R.id.es_contacts_list, "field 'easySidebar'");
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_contacts);
  }

  /**
   * Clears only the two view references; strTitle is a plain string and stays set.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.easySidebar = null;
  }
}
