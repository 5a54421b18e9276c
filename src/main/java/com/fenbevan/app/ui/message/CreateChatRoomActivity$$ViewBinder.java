/*
 * Binds CreateChatRoomActivity's contact list, sidebar, search box and selected-contacts
 * RecyclerView, plus its title string, from the layout. Each lookup is required, so a layout
 * missing one of these ids fails at bind time rather than later.
 */
package com.fenbevan.app.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.EasySidebar;

public class CreateChatRoomActivity$$ViewBinder<T extends CreateChatRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_addresslist, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_addresslist, "field 'listView'");
    view = finder.findRequiredView(source, R.id.es_addresslist, "field 'easySidebar'");
    target.easySidebar = finder.castView(view, R.id.es_addresslist, "field 'easySidebar'");
    view = finder.findRequiredView(source, R.id.edt_create_room_screen, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_create_room_screen, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.rv_create_chatroom_selected, "field 'rvSelected'");
    target.rvSelected = finder.castView(view, R.id.rv_create_chatroom_selected, "field 'rvSelected'");
    // The title reuses the contacts title string, matching the @BindString on the activity.
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_contacts);
  }

  /**
   * Nulls the four views so the activity stops holding them after unbinding; the title string is
   * left alone.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.easySidebar = null;
    target.edtSearch = null;
    target.rvSelected = null;
  }
}
