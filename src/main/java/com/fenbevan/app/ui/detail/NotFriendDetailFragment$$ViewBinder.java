/*
 * Binds the five profile views of NotFriendDetailFragment by resource id into its fields, and
 * makes the avatar image call bigAvatar on a debounced click; unbind nulls those same five fields.
 */
package com.fenbevan.app.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class NotFriendDetailFragment$$ViewBinder<T extends NotFriendDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar serves as both field and click target, so one lookup covers both and the
    // description names both for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.img_info_avatar, "field 'imgAvatar' and method 'bigAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_info_avatar, "field 'imgAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_info_name, "field 'tvName'");
    // These text views are only stored; the fragment fills them in setView.
    view = finder.findRequiredView(source, R.id.tv_info_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_info_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_info_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_info_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_info_resume, "field 'tvResume'");
    target.tvResume = finder.castView(view, R.id.tv_info_resume, "field 'tvResume'");
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPosition = null;
    target.tvResume = null;
  }
}
