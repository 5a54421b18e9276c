/*
 * Looks up each required view of the group-detail screen by resource id and casts it into the
 * matching field of the given GroupChatDetailActivity. It also attaches debounced click handlers
 * that call the activity's exit and setGroupName methods. bind must run before the activity
 * touches those fields, and unbind clears the same fields afterwards.
 */
package com.fenbevan.app.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class GroupChatDetailActivity$$ViewBinder<T extends GroupChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.cb_chat_stick, "field 'cbStick'");
    target.cbStick = finder.castView(view, R.id.cb_chat_stick, "field 'cbStick'");
    view = finder.findRequiredView(source, R.id.cb_chat_mask, "field 'cbMask'");
    target.cbMask = finder.castView(view, R.id.cb_chat_mask, "field 'cbMask'");
    // The exit button is both stored in btnExit and given a click listener, so its description
    // names the field and the method for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_group_exit, "field 'btnExit' and method 'exit'");
    target.btnExit = finder.castView(view, R.id.btn_group_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    // The group-name row is looked up only to attach its click handler and is kept in no field,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ly_group_name, "method 'setGroupName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGroupName();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGroupName = null;
    target.cbStick = null;
    target.cbMask = null;
    target.btnExit = null;
    target.mRecyclerView = null;
  }
}
