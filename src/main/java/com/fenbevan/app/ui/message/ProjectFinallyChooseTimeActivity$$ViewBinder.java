/*
 * Uses ButterKnife to bind the views and the click handler of ProjectFinallyChooseTimeActivity.
 * bind looks up the list and the button by id and stores them in the target's fields. It routes
 * button clicks to onViewClicked; unbind sets both fields back to null.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ProjectFinallyChooseTimeActivity$$ViewBinder<T extends ProjectFinallyChooseTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sign_detail, "field 'lvSignDetail'");
    target.lvSignDetail = finder.castView(view, R.id.lv_sign_detail, "field 'lvSignDetail'");
    view = finder.findRequiredView(source, R.id.bt_beach_york, "field 'btBeachYork' and method 'onViewClicked'");
    target.btBeachYork = finder.castView(view, R.id.bt_beach_york, "field 'btBeachYork'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvSignDetail = null;
    target.btBeachYork = null;
  }
}
