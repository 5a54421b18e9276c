/*
 * Binds the four intro TextViews of TeacherIntrActivity by id and routes clicks on
 * ly_title_leftbutton to the target's onClick. bind must run before the fields are read. unbind
 * nulls the four fields but leaves the click listener on the view.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class TeacherIntrActivity$$ViewBinder<T extends TeacherIntrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_intr_exstr, "field 'tvIntrExstr'");
    target.tvIntrExstr = finder.castView(view, R.id.tv_intr_exstr, "field 'tvIntrExstr'");
    view = finder.findRequiredView(source, R.id.tv_intr_goodatstr, "field 'tvIntrGoodatstr'");
    target.tvIntrGoodatstr = finder.castView(view, R.id.tv_intr_goodatstr, "field 'tvIntrGoodatstr'");
    view = finder.findRequiredView(source, R.id.tv_intr_classstr, "field 'tvIntrClassstr'");
    target.tvIntrClassstr = finder.castView(view, R.id.tv_intr_classstr, "field 'tvIntrClassstr'");
    view = finder.findRequiredView(source, R.id.tv_intr_stustr, "field 'tvIntrStustr'");
    target.tvIntrStustr = finder.castView(view, R.id.tv_intr_stustr, "field 'tvIntrStustr'");
    view = finder.findRequiredView(source, R.id.ly_title_leftbutton, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvIntrExstr = null;
    target.tvIntrGoodatstr = null;
    target.tvIntrClassstr = null;
    target.tvIntrStustr = null;
  }
}
