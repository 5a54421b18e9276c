/*
 * Binds eleven views of the shared plan detail screen to the matching fields of the target
 * activity, matching each field to its resource id. The document row and the H5 row also get click
 * listeners that forward to the activity's onViewClicked. Each lookup first fetches the required
 * view, then casts it to the field's declared type. unbind clears the same eleven fields.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ShareTrainDetailActivity$$ViewBinder<T extends com.fenbevan.app.ui.find.traininfo.ShareTrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so it only needs to hold the current view until
    // the cast and any listener setup are done.
    View view;
    // findRequiredView fails at once when the layout lacks this id. The quoted description names
    // the field in that error, so a layout missing this view fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_people_count, "field 'tvShareInfoDetailPeopleCount'");
    target.tvShareInfoDetailPeopleCount = finder.castView(view, R.id.tv_share_info_detail_people_count, "field 'tvShareInfoDetailPeopleCount'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_people_addr, "field 'tvShareInfoDetailPeopleAddr'");
    target.tvShareInfoDetailPeopleAddr = finder.castView(view, R.id.tv_share_info_detail_people_addr, "field 'tvShareInfoDetailPeopleAddr'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_classname, "field 'tvShareInfoDetailClassname'");
    target.tvShareInfoDetailClassname = finder.castView(view, R.id.tv_share_info_detail_classname, "field 'tvShareInfoDetailClassname'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_classname2, "field 'tvShareInfoDetailClassname2'");
    target.tvShareInfoDetailClassname2 = finder.castView(view, R.id.tv_share_info_detail_classname2, "field 'tvShareInfoDetailClassname2'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_phone, "field 'tvShareInfoDetailPhone'");
    target.tvShareInfoDetailPhone = finder.castView(view, R.id.tv_share_info_detail_phone, "field 'tvShareInfoDetailPhone'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_obj, "field 'tvShareInfoDetailObj'");
    target.tvShareInfoDetailObj = finder.castView(view, R.id.tv_share_info_detail_obj, "field 'tvShareInfoDetailObj'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_people, "field 'tvShareInfoDetailPeople'");
    target.tvShareInfoDetailPeople = finder.castView(view, R.id.tv_share_info_detail_people, "field 'tvShareInfoDetailPeople'");
    // The description names both the field and the method because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_doc, "field 'tvShareInfoDetailDoc' and method 'onViewClicked'");
    target.tvShareInfoDetailDoc = finder.castView(view, R.id.tv_share_info_detail_doc, "field 'tvShareInfoDetailDoc'");
    // ButterKnife's debouncing listener drops rapid repeat taps. The clicked view is passed
    // through so onViewClicked can tell the document row from the H5 row by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The H5 row is wired exactly like the document row and reaches the same onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_h5, "field 'tvShareInfoDetailH5' and method 'onViewClicked'");
    target.tvShareInfoDetailH5 = finder.castView(view, R.id.tv_share_info_detail_h5, "field 'tvShareInfoDetailH5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The field name tvInfoDetailTime differs from the id name tv_share_info_detail_time. The
    // binding pairs them as written here and in the activity's @Bind.
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_time, "field 'tvInfoDetailTime'");
    target.tvInfoDetailTime = finder.castView(view, R.id.tv_share_info_detail_time, "field 'tvInfoDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_share_info_detail_fee, "field 'tvInfoDetailFee'");
    target.tvInfoDetailFee = finder.castView(view, R.id.tv_share_info_detail_fee, "field 'tvInfoDetailFee'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every bound field in the same order as bind, so the activity stops referring to
    // these views.
    target.tvShareInfoDetailPeopleCount = null;
    target.tvShareInfoDetailPeopleAddr = null;
    target.tvShareInfoDetailClassname = null;
    target.tvShareInfoDetailClassname2 = null;
    target.tvShareInfoDetailPhone = null;
    target.tvShareInfoDetailObj = null;
    target.tvShareInfoDetailPeople = null;
    target.tvShareInfoDetailDoc = null;
    target.tvShareInfoDetailH5 = null;
    target.tvInfoDetailTime = null;
    target.tvInfoDetailFee = null;
  }
}
