/*
 * Connects the four @Bind fields of MessageNoticeFragment to views in its layout. bind looks up
 * each view by id in the source and casts it into the matching target field. unbind sets the same
 * four fields back to null, so the fragment no longer holds its views.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class MessageNoticeFragment$$ViewBinder<T extends MessageNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field name, when the layout has no view with this
    // id, so every binding here is mandatory.
    view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.id_swipe_ly, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.lv_approval, "field 'lvApproval'");
    target.lvApproval = finder.castView(view, R.id.lv_approval, "field 'lvApproval'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
  }

  @Override
  public void unbind(T target) {
    target.idSwipeLy = null;
    target.lvApproval = null;
    target.ivNull = null;
    target.llSearch = null;
  }
}
