/*
 * Binds the sign-sheet screen's list and refresh layout to their views and fills the title string
 * from resources through the source's context. Unbind nulls the two view fields but leaves the
 * string in place.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QianDaoListActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.fragment.QianDaoListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_qiandao, "field 'lvQiandao'");
    target.lvQiandao = (ListView) finder.castView(view, R.id.lv_qiandao, "field 'lvQiandao'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.fresh, "field 'mSmartRefreshLayout'");
    Context context = finder.getContext(source);
    // The string is resolved through the Context taken from the bind source, so it uses that
    // context's resources.
    target.tvTitle = context.getResources().getString(R.string.key_myself_qiandao);
  }

  @Override
  public void unbind(T target) {
    target.lvQiandao = null;
    target.mSmartRefreshLayout = null;
  }
}
