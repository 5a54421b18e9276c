/*
 * Binds the approval-message fragment's views to its fields and wires the search button's click to
 * the fragment's handler. Unbinding nulls the same fields so the fragment holds no views
 * afterwards.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ApprovalMessageFragment$$ViewBinder<T extends ApprovalMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so each
    // bound id must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.yet_fresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.yet_fresh, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_yet_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_yet_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.lv_yet_approve_parent, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_yet_approve_parent, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_search_class, "field 'tvSearchClass' and method 'onViewClicked'");
    target.tvSearchClass = finder.castView(view, R.id.tv_search_class, "field 'tvSearchClass'");
    // The debouncing listener drops repeated taps that land in quick succession, so one quick
    // double tap runs onViewClicked only once.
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
    target.mSmartRefreshLayout = null;
    target.ivNull = null;
    target.mListview = null;
    target.editText = null;
    target.tvSearchClass = null;
    target.llSearch = null;
  }
}
