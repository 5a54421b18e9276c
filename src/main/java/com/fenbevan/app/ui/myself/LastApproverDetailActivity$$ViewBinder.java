/*
 * Connects the activity's view fields and click handling to the inflated layout. bind looks up ten
 * views by id in source and stores them in the target's package-visible fields; five of them also
 * get a click listener that forwards to the target's onViewClicked. unbind sets the same ten
 * fields back to null, so bind must run before the activity touches its views and unbind after it
 * is done with them.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class LastApproverDetailActivity$$ViewBinder<T extends LastApproverDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every bound view must exist in it.
    view = finder.findRequiredView(source, R.id.lv_course_detail, "field 'lvCourseDetail'");
    target.lvCourseDetail = finder.castView(view, R.id.lv_course_detail, "field 'lvCourseDetail'");
    view = finder.findRequiredView(source, R.id.lv_approva_detail, "field 'lvApprovaDetail'");
    target.lvApprovaDetail = finder.castView(view, R.id.lv_approva_detail, "field 'lvApprovaDetail'");
    // The three divider views are stored as plain View, so no cast step is needed for them.
    view = finder.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'v3'");
    target.v3 = view;
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once; all five listeners route to that one method, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = finder.castView(view, R.id.tv_disagree, "field 'tvDisagree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views that no longer belong to a live
    // layout.
    target.lvCourseDetail = null;
    target.lvApprovaDetail = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.tvAgree = null;
    target.tvDisagree = null;
    target.tvComment = null;
    target.tvMoney = null;
    target.tvCancle = null;
  }
}
