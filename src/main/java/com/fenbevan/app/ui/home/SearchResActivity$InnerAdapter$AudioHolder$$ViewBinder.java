/*
 * Binds the seven views of an audio search-result row to an AudioHolder's fields, and clears them
 * on unbind. Each id is found in source through the finder and cast to the field's declared type.
 * The play-state icon comes from iv_state, and the two time labels come from tv_cur_time and
 * tv_total.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class SearchResActivity$InnerAdapter$AudioHolder$$ViewBinder<T extends SearchResActivity.InnerAdapter.AudioHolder> implements ButterKnife.ViewBinder<T>
	{
		/**
		 * The layout passed as source must contain all seven ids; a missing one makes the required
		 * lookup fail with the quoted field description.
		 */
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source)
		{
			View view;
			view = finder.findRequiredView(source, R.id.item_tv_author, "field 'itemTvAuthor'");
			//noinspection unchecked
			target.itemTvAuthor = finder.castView(view, R.id.item_tv_author, "field 'itemTvAuthor'");
			view = finder.findRequiredView(source, R.id.item_tv_type, "field 'itemTvType'");
			//noinspection unchecked
			target.itemTvType = finder.castView(view, R.id.item_tv_type, "field 'itemTvType'");
			view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
			//noinspection unchecked
			target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
			view = finder.findRequiredView(source, R.id.tv_cur_time, "field 'tvCurTime'");
			//noinspection unchecked
			target.tvCurTime = finder.castView(view, R.id.tv_cur_time, "field 'tvCurTime'");
			view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
			//noinspection unchecked
			target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
			view = finder.findRequiredView(source, R.id.item_iv_picture, "field 'itemIvPicture'");
			//noinspection unchecked
			target.itemIvPicture = finder.castView(view, R.id.item_iv_picture, "field 'itemIvPicture'");
			view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
			//noinspection unchecked
			target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
		}

		/**
		 * Drops the references after unbinding, so the holder no longer keeps the row's views.
		 */
		@Override
		public void unbind(T target)
		{
			target.itemTvAuthor = null;
			target.itemTvType = null;
			target.itemTvTitle = null;
			target.tvCurTime = null;
			target.tvTotal = null;
			target.itemIvPicture = null;
			target.ivState = null;
		}
	}
