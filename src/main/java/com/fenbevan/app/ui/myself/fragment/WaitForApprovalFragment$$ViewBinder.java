/*
 * Wires the approval fragment's annotated view fields to views in its layout by resource id, and
 * sends clicks on the search label to the fragment's onViewClicked handler. unbind clears the same
 * fields once the views are released.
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

public class WaitForApprovalFragment$$ViewBinder<T extends com.fenbevan.app.ui.myself.fragment.WaitForApprovalFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every view listed here must
    // exist in the fragment's layout. The quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.lv_approval, "field 'lvApproval'");
    target.lvApproval = finder.castView(view, R.id.lv_approval, "field 'lvApproval'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    // This one view serves as both a field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_search_class, "field 'tvSearchClass' and method 'onViewClicked'");
    target.tvSearchClass = finder.castView(view, R.id.tv_search_class, "field 'tvSearchClass'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not toggle the search state twice.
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
    // Nulls exactly the six fields that bind assigned. The click listener set in bind stays
    // attached to the view itself.
    target.idSwipeLy = null;
    target.lvApproval = null;
    target.ivNull = null;
    target.editText = null;
    target.tvSearchClass = null;
    target.llSearch = null;
  }
}
