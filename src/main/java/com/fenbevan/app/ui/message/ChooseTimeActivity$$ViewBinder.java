/*
 * Binds the activity's list view and its two buttons from the view source; findRequiredView fails
 * with the given description when a view is absent. Both buttons send clicks through debouncing
 * listeners to the one onViewClicked handler, which tells them apart by view id. unbind nulls the
 * three view fields but leaves the click listeners set on the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ChooseTimeActivity$$ViewBinder<T extends com.fenbevan.app.ui.message.ChooseTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_choose_time, "field 'lvChooseTime'");
    target.lvChooseTime = finder.castView(view, R.id.lv_choose_time, "field 'lvChooseTime'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvChooseTime = null;
    target.btnOk = null;
    target.btnNo = null;
  }
}
