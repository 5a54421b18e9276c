/*
 * Wires FinishApprovalFragment's annotated view fields to the inflated layout and detaches them
 * again. bind looks up each id in source, casts the view to the field's type and stores it. It
 * also hooks the search button's clicks to onViewClicked. unbind nulls the same six fields, so the
 * fragment holds none of these views afterwards.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class FinishApprovalFragment$$ViewBinder<T extends FinishApprovalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the bind fail, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.lv_approval, "field 'lvApproval'");
    target.lvApproval = finder.castView(view, R.id.lv_approval, "field 'lvApproval'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    // One lookup serves both the field and the click binding, so the search button's view is
    // fetched only once.
    view = finder.findRequiredView(source, R.id.tv_search_class, "field 'tvSearchClass' and method 'onViewClicked'");
    target.tvSearchClass = finder.castView(view, R.id.tv_search_class, "field 'tvSearchClass'");
    // The debouncing listener ignores clicks that arrive again before the previous one has been
    // handled, so a quick double tap does not run the search toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
  }

  @Override
  public void unbind(T target) {
    target.idSwipeLy = null;
    target.lvApproval = null;
    target.ivNull = null;
    target.editText = null;
    target.tvSearchClass = null;
    target.llSearch = null;
  }
}
