/*
 * Connects six views of the fragment's layout to the matching fields of a YetFragment and routes
 * taps on the search label to its onViewClicked method. bind must run before the fragment touches
 * those fields, and unbind clears them again.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class YetFragment$$ViewBinder<T extends YetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source and fails when it is absent, so each of these six
    // ids must exist in the bound layout.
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
    // The debouncing listener drops a second tap that comes in quickly after the first, so one
    // burst of taps toggles the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
  }

  /**
   * Nulling the fields lets the fragment drop its view references; any use of them after this
   * point would throw.
   */
  @Override public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.ivNull = null;
    target.mListview = null;
    target.editText = null;
    target.tvSearchClass = null;
    target.llSearch = null;
  }
}
