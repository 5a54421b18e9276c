/*
 * Fills the view fields of a TrainInfoDetailActivity2, wires its click handlers, and later clears
 * those fields again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Six of the views also get a debounced click listener
 * that forwards to the target's single onViewClicked handler. The one string field, strTitle, is
 * read from resources rather than from the view tree. bind must run before the activity touches
 * any of these fields, and unbind resets the view fields to null.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

/**
 * Assignments write the target's package-private fields directly, so this class must stay in the
 * same package as the activity, and T lets the binding serve subclasses too.
 */
public class TrainInfoDetailActivity2$$ViewBinder<T extends TrainInfoDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order below. A missing view or a view of the wrong type stops binding at
   * that point with an exception whose text includes the quoted field description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the variable is
    // reassigned, so it lands on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_info_detail3, "field 'ivInfoDetail3'");
    // castView returns the view typed as the field expects, here an ImageView, so no explicit cast
    // is written.
    target.ivInfoDetail3 = finder.castView(view, R.id.iv_info_detail3, "field 'ivInfoDetail3'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_name, "field 'tvInfoDetail3Name'");
    target.tvInfoDetail3Name = finder.castView(view, R.id.tv_info_detail3_name, "field 'tvInfoDetail3Name'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_date, "field 'tvInfoDetail3Date'");
    target.tvInfoDetail3Date = finder.castView(view, R.id.tv_info_detail3_date, "field 'tvInfoDetail3Date'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_watch_num, "field 'tvInfoDetail3WatchNum'");
    target.tvInfoDetail3WatchNum = finder.castView(view, R.id.tv_info_detail3_watch_num, "field 'tvInfoDetail3WatchNum'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_share_num, "field 'tvInfoDetail3ShareNum'");
    target.tvInfoDetail3ShareNum = finder.castView(view, R.id.tv_info_detail3_share_num, "field 'tvInfoDetail3ShareNum'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_time, "field 'tvInfoDetail3Time'");
    target.tvInfoDetail3Time = finder.castView(view, R.id.tv_info_detail3_time, "field 'tvInfoDetail3Time'");
    // The description names both the field and onViewClicked, so a missing view also reports that
    // the click handler could not be attached.
    view = finder.findRequiredView(source, R.id.ll_info_detail3_position, "field 'llInfoDetail3Position' and method 'onViewClicked'");
    target.llInfoDetail3Position = finder.castView(view, R.id.ll_info_detail3_position, "field 'llInfoDetail3Position'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view to the same method, and onViewClicked tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_detail3_people_total, "field 'tvInfoDetail3PeopleTotal'");
    target.tvInfoDetail3PeopleTotal = finder.castView(view, R.id.tv_info_detail3_people_total, "field 'tvInfoDetail3PeopleTotal'");
    // The image is both a bound field and a click source, using the same pattern as the position
    // row.
    view = finder.findRequiredView(source, R.id.iv_info_detail3_cce, "field 'ivInfoDetail3Cce' and method 'onViewClicked'");
    target.ivInfoDetail3Cce = finder.castView(view, R.id.iv_info_detail3_cce, "field 'ivInfoDetail3Cce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_detail3_desc, "field 'tvInfoDetail3Desc'");
    target.tvInfoDetail3Desc = finder.castView(view, R.id.tv_info_detail3_desc, "field 'tvInfoDetail3Desc'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_left, "field 'tvInfoDetail3Left'");
    target.tvInfoDetail3Left = finder.castView(view, R.id.tv_info_detail3_left, "field 'tvInfoDetail3Left'");
    view = finder.findRequiredView(source, R.id.ll_info_detail3_left_doc, "field 'llInfoDetail3LeftDoc' and method 'onViewClicked'");
    target.llInfoDetail3LeftDoc = finder.castView(view, R.id.ll_info_detail3_left_doc, "field 'llInfoDetail3LeftDoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info_detail3_right_table, "field 'llInfoDetail3RightTable' and method 'onViewClicked'");
    target.llInfoDetail3RightTable = finder.castView(view, R.id.ll_info_detail3_right_table, "field 'llInfoDetail3RightTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_detail3_stop_time, "field 'tvInfoDetail3StopTime'");
    target.tvInfoDetail3StopTime = finder.castView(view, R.id.tv_info_detail3_stop_time, "field 'tvInfoDetail3StopTime'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_fee, "field 'tvInfoDetail3Fee'");
    target.tvInfoDetail3Fee = finder.castView(view, R.id.tv_info_detail3_fee, "field 'tvInfoDetail3Fee'");
    // Confirm-button clicks go through the same handler, which branches on login state and class
    // type.
    view = finder.findRequiredView(source, R.id.btn_info_detail3_confirm, "field 'btnInfoDetail3Confirm' and method 'onViewClicked'");
    target.btnInfoDetail3Confirm = finder.castView(view, R.id.btn_info_detail3_confirm, "field 'btnInfoDetail3Confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is tvPosition while the id reads tv_info_detail3_positon. Both spellings must
    // match their declarations exactly, or the lookup or the assignment fails.
    view = finder.findRequiredView(source, R.id.tv_info_detail3_positon, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_info_detail3_positon, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_people_count, "field 'tvInfoDetail3PeopleCount'");
    target.tvInfoDetail3PeopleCount = finder.castView(view, R.id.tv_info_detail3_people_count, "field 'tvInfoDetail3PeopleCount'");
    // This is the last of the six clickable views. In the handler, this text opens
    // PeopleCountActivity.
    view = finder.findRequiredView(source, R.id.tv_info_detail3_more_people, "field 'tvInfoDetail3MorePeople' and method 'onViewClicked'");
    target.tvInfoDetail3MorePeople = finder.castView(view, R.id.tv_info_detail3_more_people, "field 'tvInfoDetail3MorePeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four image and text pairs, suffixed One to Foure, receive the first four entries of
    // the portrait list. The activity hides any pair that has no entry.
    view = finder.findRequiredView(source, R.id.iv_info_detail3_one, "field 'ivInfoDetail3One'");
    target.ivInfoDetail3One = finder.castView(view, R.id.iv_info_detail3_one, "field 'ivInfoDetail3One'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_one, "field 'tvInfoDetail3One'");
    target.tvInfoDetail3One = finder.castView(view, R.id.tv_info_detail3_one, "field 'tvInfoDetail3One'");
    view = finder.findRequiredView(source, R.id.iv_info_detail3_two, "field 'ivInfoDetail3Two'");
    target.ivInfoDetail3Two = finder.castView(view, R.id.iv_info_detail3_two, "field 'ivInfoDetail3Two'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_two, "field 'tvInfoDetail3Two'");
    target.tvInfoDetail3Two = finder.castView(view, R.id.tv_info_detail3_two, "field 'tvInfoDetail3Two'");
    view = finder.findRequiredView(source, R.id.iv_info_detail3_three, "field 'ivInfoDetail3Three'");
    target.ivInfoDetail3Three = finder.castView(view, R.id.iv_info_detail3_three, "field 'ivInfoDetail3Three'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_three, "field 'tvInfoDetail3Three'");
    target.tvInfoDetail3Three = finder.castView(view, R.id.tv_info_detail3_three, "field 'tvInfoDetail3Three'");
    view = finder.findRequiredView(source, R.id.iv_info_detail3_foure, "field 'ivInfoDetail3Foure'");
    target.ivInfoDetail3Foure = finder.castView(view, R.id.iv_info_detail3_foure, "field 'ivInfoDetail3Foure'");
    view = finder.findRequiredView(source, R.id.tv_info_detail3_foure, "field 'tvInfoDetail3Foure'");
    target.tvInfoDetail3Foure = finder.castView(view, R.id.tv_info_detail3_foure, "field 'tvInfoDetail3Foure'");
    // This is not a view: the text is fetched once at bind time through the Context of the source,
    // so no view lookup or cast is involved.
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_public_action);
  }

  /**
   * Clears all 27 view fields so the target stops referencing them. strTitle and the listeners
   * already set on the views are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.ivInfoDetail3 = null;
    target.tvInfoDetail3Name = null;
    target.tvInfoDetail3Date = null;
    target.tvInfoDetail3WatchNum = null;
    target.tvInfoDetail3ShareNum = null;
    target.tvInfoDetail3Time = null;
    target.llInfoDetail3Position = null;
    target.tvInfoDetail3PeopleTotal = null;
    target.ivInfoDetail3Cce = null;
    target.tvInfoDetail3Desc = null;
    target.tvInfoDetail3Left = null;
    target.llInfoDetail3LeftDoc = null;
    target.llInfoDetail3RightTable = null;
    target.tvInfoDetail3StopTime = null;
    target.tvInfoDetail3Fee = null;
    target.btnInfoDetail3Confirm = null;
    target.tvPosition = null;
    target.tvInfoDetail3PeopleCount = null;
    target.tvInfoDetail3MorePeople = null;
    target.ivInfoDetail3One = null;
    target.tvInfoDetail3One = null;
    target.ivInfoDetail3Two = null;
    target.tvInfoDetail3Two = null;
    target.ivInfoDetail3Three = null;
    target.tvInfoDetail3Three = null;
    target.ivInfoDetail3Foure = null;
    target.tvInfoDetail3Foure = null;
  }
}
