/*
 * Binds the activity's recycler view by id and loads the new-friend title string into strTitle.
 * Unbinding clears only the view field, because the string holds no view reference.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ApplyMsgActivity$$ViewBinder<T extends ApplyMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_new_friend);
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
