/*
 * Binds the views of LableChooseActivity through ButterKnife. bind looks up each required view by
 * ID in the source and assigns it to the matching target field, casting it where the field has a
 * narrower type. unbind nulls those same four fields so the activity no longer holds the views.
 */
package com.fenbevan.app.ui.infomanage;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;

public class LableChooseActivity$$ViewBinder<T extends LableChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.labels, "field 'labels'");
    target.labels = finder.castView(view, R.id.labels, "field 'labels'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.ex_lv_my_lables, "field 'exLvMyLables'");
    target.exLvMyLables = finder.castView(view, R.id.ex_lv_my_lables, "field 'exLvMyLables'");
  }

  @Override
  public void unbind(T target) {
    target.labels = null;
    target.line1 = null;
    target.line2 = null;
    target.exLvMyLables = null;
  }
}
