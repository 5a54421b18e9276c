/*
 * Binds the four views of an article search-result row to the matching fields of an ArticleHolder,
 * and clears them again. bind looks up each id in source through the finder and casts the view to
 * the field's type; unbind only nulls the fields.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class SearchResActivity$InnerAdapter$ArticleHolder$$ViewBinder<T extends SearchResActivity.InnerAdapter.ArticleHolder> implements ButterKnife.ViewBinder<T>
	{
		/**
		 * Every lookup is required, so a row layout that lacks any of these ids fails here, and
		 * the message names the field.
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
			view = finder.findRequiredView(source, R.id.item_iv_picture, "field 'itemIvPicture'");
			//noinspection unchecked
			target.itemIvPicture = finder.castView(view, R.id.item_iv_picture, "field 'itemIvPicture'");
		}

		@Override
		public void unbind(T target)
		{
			target.itemTvAuthor = null;
			target.itemTvType = null;
			target.itemTvTitle = null;
			target.itemIvPicture = null;
		}
	}
