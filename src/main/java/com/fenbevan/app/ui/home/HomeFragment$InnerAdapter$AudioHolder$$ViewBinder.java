/*
 * Copies the seven views of an audio row into an AudioHolder. These are the author, type and title
 * texts, the current-time and total-time texts, the picture, and ivState. ivState is the
 * play/pause image that HomeFragment's adapter swaps and gives an OnAudioClick. unbind clears the
 * same seven fields. The holder is built once for each inflated row and then reused through the
 * view tag, so this lookup runs only when a new audio row is inflated, not each time a row is
 * redrawn.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class HomeFragment$InnerAdapter$AudioHolder$$ViewBinder<T extends HomeFragment.InnerAdapter.AudioHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv_author, "field 'itemTvAuthor'");
    target.itemTvAuthor = finder.castView(view, R.id.item_tv_author, "field 'itemTvAuthor'");
    view = finder.findRequiredView(source, R.id.item_tv_type, "field 'itemTvType'");
    target.itemTvType = finder.castView(view, R.id.item_tv_type, "field 'itemTvType'");
    view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cur_time, "field 'tvCurTime'");
    target.tvCurTime = finder.castView(view, R.id.tv_cur_time, "field 'tvCurTime'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.item_iv_picture, "field 'itemIvPicture'");
    target.itemIvPicture = finder.castView(view, R.id.item_iv_picture, "field 'itemIvPicture'");
    // The audio layout uses iv_state for the play toggle. The video row fills its field of the
    // same name from play_btn instead.
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
  }

  @Override
  public void unbind(T target) {
    target.itemTvAuthor = null;
    target.itemTvType = null;
    target.itemTvTitle = null;
    target.tvCurTime = null;
    target.tvTotal = null;
    target.itemIvPicture = null;
    target.ivState = null;
  }
}
