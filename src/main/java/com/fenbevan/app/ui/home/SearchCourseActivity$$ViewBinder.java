/*
 * Binds SearchCourseActivity: each of the eight view fields is looked up by id as a required view
 * and cast to its field type, and the cancel text and the delete icon also get click listeners.
 * unbind clears all eight fields so the activity no longer holds the views.
 */
package com.fenbevan.app.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SearchCourseActivity$$ViewBinder<T extends SearchCourseActivity>
    implements ButterKnife.ViewBinder<T> {
@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding if the id is missing from the layout; the description string
    // names the field and the method in that error.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // A debouncing listener ignores clicks that come too close together. Both clickable views
    // forward to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // hotLabels, hisLabels and etContent get their listeners in the activity's init.
    view = finder.findRequiredView(source, R.id.hot_labels, "field 'hotLabels'");
    target.hotLabels = finder.castView(view, R.id.hot_labels, "field 'hotLabels'");

    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.his_labels, "field 'hisLabels'");
    target.hisLabels = finder.castView(view, R.id.his_labels, "field 'hisLabels'");

    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");

    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");

    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");

    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
}

@Override
public void unbind(T target) {
    target.tvCancle = null;
    target.hotLabels = null;
    target.ivDelete = null;
    target.hisLabels = null;
    target.etContent = null;
    target.tvHistory = null;
    target.ivSearch = null;
    target.tvHint = null;
}
}
