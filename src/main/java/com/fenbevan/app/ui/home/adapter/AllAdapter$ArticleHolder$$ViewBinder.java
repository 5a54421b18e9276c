/*
 * ButterKnife binder for AllAdapter.ArticleHolder: bind looks up the four article views by id in
 * the inflated row and casts each into its holder field, and unbind clears the same fields so the
 * holder stops referencing the views.
 */
package com.fenbevan.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class AllAdapter$ArticleHolder$$ViewBinder<T extends AllAdapter.ArticleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the row layout;
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.item_tv_author, "field 'itemTvAuthor'");
    target.itemTvAuthor = finder.castView(view, R.id.item_tv_author, "field 'itemTvAuthor'");
    view = finder.findRequiredView(source, R.id.item_tv_type, "field 'itemTvType'");
    target.itemTvType = finder.castView(view, R.id.item_tv_type, "field 'itemTvType'");
    view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = finder.findRequiredView(source, R.id.item_iv_picture, "field 'itemIvPicture'");
    target.itemIvPicture = finder.castView(view, R.id.item_iv_picture, "field 'itemIvPicture'");
  }

  @Override public void unbind(T target) {
    target.itemTvAuthor = null;
    target.itemTvType = null;
    target.itemTvTitle = null;
    target.itemIvPicture = null;
  }
}
