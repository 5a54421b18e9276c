/*
 * Binds the view of SetCityActivity through ButterKnife: bind finds the required rv_city view and
 * casts it into mRecyclerView, and unbind clears that field so the activity stops holding the
 * view.
 */
package com.fenbevan.app.ui.infomanage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class SetCityActivity$$ViewBinder<T extends SetCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_city, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_city, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
