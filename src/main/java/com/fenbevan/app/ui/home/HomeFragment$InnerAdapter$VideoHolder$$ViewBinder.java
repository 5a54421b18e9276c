/*
 * Copies the six views of a video row into a VideoHolder. These are the title, the VideoPlayView
 * that plays the clip, the play button, the cover image, the author text and show_layout.
 * show_layout is the overlay that HomeFragment hides once playback starts. unbind clears the same
 * six fields. The holder is built once for each inflated row and then reused through the view tag.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.VideoPlayView;

public class HomeFragment$InnerAdapter$VideoHolder$$ViewBinder<T extends HomeFragment.InnerAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = finder.findRequiredView(source, R.id.video_play_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_play_view, "field 'mVideoView'");
    // The field ivState is filled from the play_btn id, so code that reads ivState on a video row
    // is working with the play button.
    view = finder.findRequiredView(source, R.id.play_btn, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.play_btn, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.item_tv_author, "field 'itemTvAuthor'");
    target.itemTvAuthor = finder.castView(view, R.id.item_tv_author, "field 'itemTvAuthor'");
    view = finder.findRequiredView(source, R.id.show_layout, "field 'show_layout'");
    target.show_layout = finder.castView(view, R.id.show_layout, "field 'show_layout'");
  }

  @Override
  public void unbind(T target) {
    target.itemTvTitle = null;
    target.mVideoView = null;
    target.ivState = null;
    target.ivBg = null;
    target.itemTvAuthor = null;
    target.show_layout = null;
  }
}
