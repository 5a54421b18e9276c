/*
 * Wires `MessageActivity`'s annotated fields. `bind` looks up the required recycler view by id,
 * casts it into `mRecyclerView` and loads `title` from string resources. `unbind` clears only the
 * view reference.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required view that is missing makes ButterKnife throw, and the field description is used
    // in the error message.
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.title = finder.getContext(source).getResources().getString(R.string.title_msg);
  }

  @Override
  public void unbind(T target) {
    // `title` is a plain string and not a view, so it is left in place.
    target.mRecyclerView = null;
  }
}
