/*
 * Connects the activity's sixteen group-title and label fields and its save button to views in the
 * inflated layout, and detaches them again. bind looks up each id in the source through
 * ButterKnife's Finder, casts the view to the field's type and stores it on the target. It also
 * gives the button a click listener that calls the target's onViewClicked. unbind only nulls the
 * fields and is meant to follow bind.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;

public class IntereastActivity$$ViewBinder<T extends IntereastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is scratch space reused by each lookup; each find and cast pair must use the same id,
    // so that the cast and its error text refer to the view just found.
    View view;
    // findRequiredView throws with the quoted description when the id is not in the source, and
    // castView throws when the view is not of the field's type. A layout missing any one of these
    // ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_group_name0, "field 'tvGroupName0'");
    target.tvGroupName0 = (TextView) finder.castView(view, R.id.tv_group_name0, "field 'tvGroupName0'");
    view = finder.findRequiredView(source, R.id.label0, "field 'label0'");
    target.label0 = (LabelsView) finder.castView(view, R.id.label0, "field 'label0'");
    view = finder.findRequiredView(source, R.id.tv_group_name1, "field 'tvGroupName1'");
    target.tvGroupName1 = (TextView) finder.castView(view, R.id.tv_group_name1, "field 'tvGroupName1'");
    view = finder.findRequiredView(source, R.id.label1, "field 'label1'");
    target.label1 = (LabelsView) finder.castView(view, R.id.label1, "field 'label1'");
    view = finder.findRequiredView(source, R.id.tv_group_name2, "field 'tvGroupName2'");
    target.tvGroupName2 = (TextView) finder.castView(view, R.id.tv_group_name2, "field 'tvGroupName2'");
    view = finder.findRequiredView(source, R.id.label2, "field 'label2'");
    target.label2 = (LabelsView) finder.castView(view, R.id.label2, "field 'label2'");
    view = finder.findRequiredView(source, R.id.tv_group_name3, "field 'tvGroupName3'");
    target.tvGroupName3 = (TextView) finder.castView(view, R.id.tv_group_name3, "field 'tvGroupName3'");
    view = finder.findRequiredView(source, R.id.label3, "field 'label3'");
    target.label3 = (LabelsView) finder.castView(view, R.id.label3, "field 'label3'");
    view = finder.findRequiredView(source, R.id.tv_group_name4, "field 'tvGroupName4'");
    target.tvGroupName4 = (TextView) finder.castView(view, R.id.tv_group_name4, "field 'tvGroupName4'");
    view = finder.findRequiredView(source, R.id.label4, "field 'label4'");
    target.label4 = (LabelsView) finder.castView(view, R.id.label4, "field 'label4'");
    view = finder.findRequiredView(source, R.id.tv_group_name5, "field 'tvGroupName5'");
    target.tvGroupName5 = (TextView) finder.castView(view, R.id.tv_group_name5, "field 'tvGroupName5'");
    view = finder.findRequiredView(source, R.id.label5, "field 'label5'");
    target.label5 = (LabelsView) finder.castView(view, R.id.label5, "field 'label5'");
    view = finder.findRequiredView(source, R.id.tv_group_name6, "field 'tvGroupName6'");
    target.tvGroupName6 = (TextView) finder.castView(view, R.id.tv_group_name6, "field 'tvGroupName6'");
    view = finder.findRequiredView(source, R.id.label6, "field 'label6'");
    target.label6 = (LabelsView) finder.castView(view, R.id.label6, "field 'label6'");
    view = finder.findRequiredView(source, R.id.tv_group_name7, "field 'tvGroupName7'");
    target.tvGroupName7 = (TextView) finder.castView(view, R.id.tv_group_name7, "field 'tvGroupName7'");
    view = finder.findRequiredView(source, R.id.label7, "field 'label7'");
    target.label7 = (LabelsView) finder.castView(view, R.id.label7, "field 'label7'");
    // The description names both the field and the click method because this single lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.bt_save_intreast, "field 'btSaveIntreast' and method 'onViewClicked'");
    target.btSaveIntreast = (Button) finder.castView(view, R.id.bt_save_intreast, "field 'btSaveIntreast'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap on save reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the click goes straight to the
        // activity's handler, which starts the save.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views; the click listener set on
    // the button in bind stays on the view itself.
    target.tvGroupName0 = null;
    target.label0 = null;
    target.tvGroupName1 = null;
    target.label1 = null;
    target.tvGroupName2 = null;
    target.label2 = null;
    target.tvGroupName3 = null;
    target.label3 = null;
    target.tvGroupName4 = null;
    target.label4 = null;
    target.tvGroupName5 = null;
    target.label5 = null;
    target.tvGroupName6 = null;
    target.label6 = null;
    target.tvGroupName7 = null;
    target.label7 = null;
    target.btSaveIntreast = null;
  }
}
