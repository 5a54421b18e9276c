/*
 * Connects ShowAllMesActivity's annotated fields to views in its layout. bind looks up each id in
 * source, casts the view to the field's declared type and stores it on the target; unbind clears
 * the same nine fields. The show_detail and apply_add_friend views also get click listeners that
 * forward to target.onViewClicked, where the clicked view's id decides the action. bind must run
 * before the activity reads any of these fields.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.CustomExpandableListView;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShowAllMesActivity$$ViewBinder<T extends ShowAllMesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so every id looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.show_detail, "field 'showDetail' and method 'onViewClicked'");
    target.showDetail = finder.castView(view, R.id.show_detail, "field 'showDetail'");
    // Both buttons share one onViewClicked handler, and the debouncing listener drops rapid repeat
    // taps, so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_add_friend, "field 'applyAddFriend' and method 'onViewClicked'");
    target.applyAddFriend = finder.castView(view, R.id.apply_add_friend, "field 'applyAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dongtai, "field 'dongtai'");
    target.dongtai = finder.castView(view, R.id.dongtai, "field 'dongtai'");
    view = finder.findRequiredView(source, R.id.rl_alumnus, "field 'rlAlumnus'");
    target.rlAlumnus = finder.castView(view, R.id.rl_alumnus, "field 'rlAlumnus'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.fresh, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_background, "field 'llBacground'");
    target.llBacground = finder.castView(view, R.id.ll_background, "field 'llBacground'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity holds no references to its views, and any use of these fields sees
    // null.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvClassName = null;
    target.showDetail = null;
    target.applyAddFriend = null;
    target.dongtai = null;
    target.rlAlumnus = null;
    target.mSmartRefreshLayout = null;
    target.llBacground = null;
  }
}
