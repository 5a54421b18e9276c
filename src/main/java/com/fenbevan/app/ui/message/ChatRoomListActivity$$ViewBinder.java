/*
 * Binds ChatRoomListActivity's recycler view by id and loads its title text from string resources.
 * unbind clears only the view field and leaves strTitle set.
 */
package com.fenbevan.app.ui.message;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class ChatRoomListActivity$$ViewBinder<T extends ChatRoomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    // The finder supplies a Context for source so the title can be read from the app's resources.
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_chat_room);
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
