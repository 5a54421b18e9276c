/*
 * Binds ShareContactsActivity's contacts ListView and EasySidebar from the layout and sets its
 * title from title_contacts. Both views are found with findRequiredView, so the layout must
 * contain both ids or binding throws.
 */
package com.fenbevan.app.ui.share;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.EasySidebar;

public class ShareContactsActivity$$ViewBinder<T extends ShareContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contacts_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_contacts_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.es_contacts_list, "field 'easySidebar'");
    target.easySidebar = finder.castView(view, R.id.es_contacts_list, "field 'easySidebar'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_contacts);
  }

  /**
   * Clears both view references so the activity stops holding them after unbind; strTitle keeps
   * its value.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.easySidebar = null;
  }
}
