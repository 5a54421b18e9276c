/*
 * Connects the fields of ShowMesAdaper.ViewHolder to the views of one inflated list row, and
 * releases them again. bind looks up each of the six ids under the source view through the Finder,
 * then casts each view to its field's type. A missing id fails at once rather than leaving a null
 * field. unbind nulls the same six fields, so the holder stops referencing the row's views; bind
 * must run before any field is read.
 */
package com.fenbevan.app.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

public class ShowMesAdaper$ViewHolder$$ViewBinder<T extends ShowMesAdaper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in the error raised when the item layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_eva_content, "field 'tvEvaContent'");
    target.tvEvaContent = finder.castView(view, R.id.tv_eva_content, "field 'tvEvaContent'");
    view = finder.findRequiredView(source, R.id.tv_eva_time, "field 'tvEvaTime'");
    target.tvEvaTime = finder.castView(view, R.id.tv_eva_time, "field 'tvEvaTime'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvClassName = null;
    target.tvEvaContent = null;
    target.tvEvaTime = null;
    target.ivImage = null;
  }
}
