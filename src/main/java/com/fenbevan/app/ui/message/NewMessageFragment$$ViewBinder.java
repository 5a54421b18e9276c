/*
 * Wires a NewMessageFragment to its view. bind finds each view by id and stores it in the matching
 * field; on four of them it also installs a click listener that forwards to onViewClicked. Those
 * listeners are DebouncingOnClickListener instances, which filter out repeat clicks. unbind nulls
 * every bound field so the fragment stops holding its views, but it leaves the click listeners set
 * on the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class NewMessageFragment$$ViewBinder<T extends NewMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_msg_login, "field 'btnMsgLogin' and method 'onViewClicked'");
    target.btnMsgLogin = finder.castView(view, R.id.btn_msg_login, "field 'btnMsgLogin'");
    // Passes the clicked view itself on to onViewClicked, which tells the four clickable views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_msg_unlogin, "field 'lyUnLogin'");
    target.lyUnLogin = finder.castView(view, R.id.ly_msg_unlogin, "field 'lyUnLogin'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_seach, "field 'etSeach'");
    target.etSeach = finder.castView(view, R.id.et_seach, "field 'etSeach'");
    // The ll_send view is stored in the ivTitleRightimg field, which the fragment declares as a
    // LinearLayout, so castView yields that type.
    view = finder.findRequiredView(source, R.id.ll_send, "field 'ivTitleRightimg' and method 'onViewClicked'");
    target.ivTitleRightimg = finder.castView(view, R.id.ll_send, "field 'ivTitleRightimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alumnus, "field 'tvAlumnus' and method 'onViewClicked'");
    target.tvAlumnus = finder.castView(view, R.id.tv_alumnus, "field 'tvAlumnus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.tongxunlu, "field 'tongxunlu' and method 'onViewClicked'");
    target.tongxunlu = finder.castView(view, R.id.tongxunlu, "field 'tongxunlu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = finder.castView(view, R.id.tv_line2, "field 'tvLine2'");
    view = finder.findRequiredView(source, R.id.vp_find, "field 'vpFind'");
    target.vpFind = finder.castView(view, R.id.vp_find, "field 'vpFind'");
    view = finder.findRequiredView(source, R.id.ly_msg_login, "field 'lyLogin'");
    target.lyLogin = finder.castView(view, R.id.ly_msg_login, "field 'lyLogin'");
  }

  @Override
  public void unbind(T target) {
    target.btnMsgLogin = null;
    target.lyUnLogin = null;
    target.ivSearch = null;
    target.etSeach = null;
    target.ivTitleRightimg = null;
    target.tvAlumnus = null;
    target.tvLine = null;
    target.tongxunlu = null;
    target.tvLine2 = null;
    target.vpFind = null;
    target.lyLogin = null;
  }
}
