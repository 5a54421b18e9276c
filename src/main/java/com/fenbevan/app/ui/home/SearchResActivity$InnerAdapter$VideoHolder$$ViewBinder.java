/*
 * Binds the six views of a video search-result row to a VideoHolder, and clears them on unbind.
 * Lookups go through the finder in source, and each view is cast to its field's type, including
 * the VideoPlayView player and the FrameLayout overlay show_layout.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.VideoPlayView;

public class SearchResActivity$InnerAdapter$VideoHolder$$ViewBinder<T extends SearchResActivity.InnerAdapter.VideoHolder> implements ButterKnife.ViewBinder<T>
	{
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source)
		{
			View view;
			view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
			//noinspection unchecked
			target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
			view = finder.findRequiredView(source, R.id.video_play_view, "field 'mVideoView'");
			//noinspection unchecked
			target.mVideoView = finder.castView(view, R.id.video_play_view, "field 'mVideoView'");
			// The field ivState is filled from the play_btn id, not iv_state as in the audio row,
			// so the two layouts use different ids for their state icon.
			view = finder.findRequiredView(source, R.id.play_btn, "field 'ivState'");
			//noinspection unchecked
			target.ivState = finder.castView(view, R.id.play_btn, "field 'ivState'");
			view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
			//noinspection unchecked
			target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
			view = finder.findRequiredView(source, R.id.item_tv_author, "field 'itemTvAuthor'");
			//noinspection unchecked
			target.itemTvAuthor = finder.castView(view, R.id.item_tv_author, "field 'itemTvAuthor'");
			view = finder.findRequiredView(source, R.id.show_layout, "field 'show_layout'");
			//noinspection unchecked
			target.show_layout = finder.castView(view, R.id.show_layout, "field 'show_layout'");
		}

		/**
		 * Nulls the same six fields that bind set.
		 */
		@Override
		public void unbind(T target)
		{
			target.itemTvTitle = null;
			target.mVideoView = null;
			target.ivState = null;
			target.ivBg = null;
			target.itemTvAuthor = null;
			target.show_layout = null;
		}
	}
