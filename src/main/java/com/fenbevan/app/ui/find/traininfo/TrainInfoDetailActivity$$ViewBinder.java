/*
 * Wires the views of TrainInfoDetailActivity's layout into its fields and sends its clicks to its
 * onClick method. bind looks up each required view by id in source, casts it into the matching
 * field of target, gives the two entry layouts and the confirm button a DebouncingOnClickListener
 * that calls target.onClick, and reads the title string from resources. unbind clears only the
 * view fields that bind set, so it belongs after bind; strTitle and the listeners are left in
 * place.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class TrainInfoDetailActivity$$ViewBinder<T extends TrainInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is not in
    // source, so a layout missing any of these views breaks binding at once rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_classname, "field 'tvInfoDetailClassname'");
    target.tvInfoDetailClassname = finder.castView(view, R.id.tv_info_detail_classname, "field 'tvInfoDetailClassname'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_classname2, "field 'tvInfoDetailClassname2'");
    target.tvInfoDetailClassname2 = finder.castView(view, R.id.tv_info_detail_classname2, "field 'tvInfoDetailClassname2'");
    view = finder.findRequiredView(source, R.id.iv_info_detail, "field 'ivInfoDetail'");
    target.ivInfoDetail = finder.castView(view, R.id.iv_info_detail, "field 'ivInfoDetail'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_people_count, "field 'tvInfoDetailPeopleCount'");
    target.tvInfoDetailPeopleCount = finder.castView(view, R.id.tv_info_detail_people_count, "field 'tvInfoDetailPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_people_addr, "field 'tvInfoDetailPeopleAdd'");
    target.tvInfoDetailPeopleAdd = finder.castView(view, R.id.tv_info_detail_people_addr, "field 'tvInfoDetailPeopleAdd'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_fee, "field 'tvInfoDetailFee'");
    target.tvInfoDetailFee = finder.castView(view, R.id.tv_info_detail_fee, "field 'tvInfoDetailFee'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_time, "field 'tvInfoDetailTime'");
    target.tvInfoDetailTime = finder.castView(view, R.id.tv_info_detail_time, "field 'tvInfoDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_address, "field 'tvInfoDetailAddress'");
    target.tvInfoDetailAddress = finder.castView(view, R.id.tv_info_detail_address, "field 'tvInfoDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_info_detail_intro, "field 'tvInfoDetailIntro'");
    target.tvInfoDetailIntro = finder.castView(view, R.id.tv_info_detail_intro, "field 'tvInfoDetailIntro'");
    // This layout is both a field and a click source, so the view is cast into the field first and
    // then given the listener.
    view = finder.findRequiredView(source, R.id.ll_left_doc, "field 'll_left_doc' and method 'onClick'");
    target.ll_left_doc = finder.castView(view, R.id.ll_left_doc, "field 'll_left_doc'");
    // DebouncingOnClickListener drops taps that follow one another too quickly, so one quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right_table, "field 'll_right_table' and method 'onClick'");
    target.ll_right_table = finder.castView(view, R.id.ll_right_table, "field 'll_right_table'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The confirm button is looked up only to attach its listener; no field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_info_detail_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // strTitle is a resource string, not a view; TrainInfoDetailActivity.init may replace it
    // afterwards when type is 3.
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_train_info);
  }

  /**
   * Nulls the view fields in the same set that bind filled, so target no longer holds views of a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.tv_left = null;
    target.tvInfoDetailClassname = null;
    target.tvInfoDetailClassname2 = null;
    target.ivInfoDetail = null;
    target.tvInfoDetailPeopleCount = null;
    target.tvInfoDetailPeopleAdd = null;
    target.tvInfoDetailFee = null;
    target.tvInfoDetailTime = null;
    target.tvInfoDetailAddress = null;
    target.tvInfoDetailIntro = null;
    target.ll_left_doc = null;
    target.ll_right_table = null;
  }
}
