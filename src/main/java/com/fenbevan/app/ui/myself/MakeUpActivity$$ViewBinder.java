/*
 * Binds MakeUpActivity's list view: bind looks up R.id.irv_classes, fails with the quoted field
 * description if the layout lacks it, casts it and stores it in mIRecyclerView, and unbind clears
 * that reference.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class MakeUpActivity$$ViewBinder<T extends MakeUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irv_classes, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irv_classes, "field 'mIRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mIRecyclerView = null;
  }
}
