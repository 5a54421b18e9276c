/*
 * Binds the choose-time screen's views by resource id. bind looks up the list, the two buttons and
 * the start and end text views, stores each in the target's fields, and gives the four clickable
 * views listeners that all call the target's onViewClicked with the clicked view; unbind clears
 * the same five fields.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ProjectChooseTimeActivity$$ViewBinder<T extends ProjectChooseTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed id surfaces when the screen opens.
    view = finder.findRequiredView(source, R.id.lv_choose_time, "field 'lvChooseTime'");
    target.lvChooseTime = finder.castView(view, R.id.lv_choose_time, "field 'lvChooseTime'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The debouncing listener drops a click that arrives right after an earlier one, so a double
    // tap reaches onViewClicked once; the switch in onViewClicked tells the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.start, "field 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = finder.castView(view, R.id.end, "field 'tvEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.lvChooseTime = null;
    target.btnOk = null;
    target.btnNo = null;
    target.tvStart = null;
    target.tvEnd = null;
  }
}
