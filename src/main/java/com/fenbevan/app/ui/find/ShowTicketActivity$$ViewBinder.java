/*
 * Binds ShowTicketActivity's ID text and background image by required lookup, and unbind clears
 * both fields.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ShowTicketActivity$$ViewBinder<T extends com.fenbevan.app.ui.find.ShowTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either view is missing from the layout, binding stops with an error naming the field.
    view = finder.findRequiredView(source, R.id.tv_ID, "field 'tvID'");
    target.tvID = finder.castView(view, R.id.tv_ID, "field 'tvID'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override
  public void unbind(T target) {
    target.tvID = null;
    target.ivBg = null;
  }
}
