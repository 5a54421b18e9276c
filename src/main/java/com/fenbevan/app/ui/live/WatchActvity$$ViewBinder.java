/*
 * Assigns the view with ID iRecyclerView to the activity's ircWatch field, failing if the layout
 * lacks it, and sets the field back to null on unbind.
 */
package com.fenbevan.app.ui.live;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class WatchActvity$$ViewBinder<T extends  com.fenbevan.app.ui.live.WatchActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'ircWatch'");
    target.ircWatch = finder.castView(view, R.id.iRecyclerView, "field 'ircWatch'");
  }

  @Override
  public void unbind(T target) {
    target.ircWatch = null;
  }
}
