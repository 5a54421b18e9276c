/*
 * Binds the choose-time screen's list view and its two buttons onto the activity's fields, looking
 * each one up by id in the source. Both buttons send their clicks through debouncing listeners to
 * the same onViewClicked handler, which tells them apart by view id. unbind clears the three
 * fields so the activity stops holding the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ChooseTimeActvitity$$ViewBinder<T extends ChooseTimeActvitity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_choose_time, "field 'lvChooseTime'");
    target.lvChooseTime = finder.castView(view, R.id.lv_choose_time, "field 'lvChooseTime'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The same view is both stored as btnOk and given the click listener, so the OK and No buttons
    // share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lvChooseTime = null;
    target.btnOk = null;
    target.btnNo = null;
  }
}
