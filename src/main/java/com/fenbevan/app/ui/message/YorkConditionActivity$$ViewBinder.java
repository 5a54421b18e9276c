/*
 * Binds the views of YorkConditionActivity's layout to its fields and sends taps on the search
 * button to onViewClicked. bind looks up each view by id in source, casts it to the field's type
 * and assigns it. unbind nulls the same six fields, so the activity stops holding the view tree.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class YorkConditionActivity$$ViewBinder<T extends YorkConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the layout lacks the id, so a renamed
    // id shows up as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.lv_york_condition, "field 'lvYorkCondition'");
    target.lvYorkCondition = finder.castView(view, R.id.lv_york_condition, "field 'lvYorkCondition'");
    view = finder.findRequiredView(source, R.id.et_seach, "field 'etSeach'");
    target.etSeach = finder.castView(view, R.id.et_seach, "field 'etSeach'");
    // The description names both the field and the method because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    // ButterKnife's debouncing listener collapses rapid repeat taps into one call, so one burst of
    // taps starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.srl_york_condition, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.srl_york_condition, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_null_york_condition, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null_york_condition, "field 'ivNull'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the button view.
    target.lvYorkCondition = null;
    target.etSeach = null;
    target.btSearch = null;
    target.pb = null;
    target.swipeRefreshLayout = null;
    target.ivNull = null;
  }
}
