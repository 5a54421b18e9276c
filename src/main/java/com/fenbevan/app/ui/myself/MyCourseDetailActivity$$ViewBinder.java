/*
 * Binds the five TextViews of MyCourseDetailActivity. Each id is looked up with findRequiredView,
 * which fails with the quoted field description if it is missing, then cast to the field's type
 * and stored. unbind sets every field back to null.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

// Generated code from Butter Knife. Do not modify!
public class MyCourseDetailActivity$$ViewBinder<T extends MyCourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids and field names follow a money-detail pattern. The course detail screen fills them
    // with a date, an address, before and after amounts, and a status.
    view = finder.findRequiredView(source, R.id.tv_my_money_detail_date, "field 'tvMyMoneyDetailDate'");
    target.tvMyMoneyDetailDate = finder.castView(view, R.id.tv_my_money_detail_date, "field 'tvMyMoneyDetailDate'");
    view = finder.findRequiredView(source, R.id.tv_my_money_detail_addr, "field 'tvMyMoneyDetailAddr'");
    target.tvMyMoneyDetailAddr = finder.castView(view, R.id.tv_my_money_detail_addr, "field 'tvMyMoneyDetailAddr'");
    view = finder.findRequiredView(source, R.id.tv_my_money_detail_before, "field 'tvMyMoneyDetailBefore'");
    target.tvMyMoneyDetailBefore = finder.castView(view, R.id.tv_my_money_detail_before, "field 'tvMyMoneyDetailBefore'");
    view = finder.findRequiredView(source, R.id.tv_my_money_detail_after, "field 'tvMyMoneyDetailAfter'");
    target.tvMyMoneyDetailAfter = finder.castView(view, R.id.tv_my_money_detail_after, "field 'tvMyMoneyDetailAfter'");
    view = finder.findRequiredView(source, R.id.tv_my_money_detail_status, "field 'tvMyMoneyDetailStatus'");
    target.tvMyMoneyDetailStatus = finder.castView(view, R.id.tv_my_money_detail_status, "field 'tvMyMoneyDetailStatus'");
  }

  @Override public void unbind(T target) {
    target.tvMyMoneyDetailDate = null;
    target.tvMyMoneyDetailAddr = null;
    target.tvMyMoneyDetailBefore = null;
    target.tvMyMoneyDetailAfter = null;
    target.tvMyMoneyDetailStatus = null;
  }
}
