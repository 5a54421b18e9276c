/*
 * Copies the four views of an article row into an ArticleHolder: author, type, title and picture.
 * unbind clears the same four fields. The ArticleHolder constructor calls ButterKnife.bind, which
 * reaches this binder. A row layout that lacks any of these ids makes the lookup throw.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class HomeFragment$InnerAdapter$ArticleHolder$$ViewBinder<T extends HomeFragment.InnerAdapter.ArticleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_tv_author, "field 'itemTvAuthor'");
    target.itemTvAuthor = finder.castView(view, R.id.item_tv_author, "field 'itemTvAuthor'");
    view = finder.findRequiredView(source, R.id.item_tv_type, "field 'itemTvType'");
    target.itemTvType = finder.castView(view, R.id.item_tv_type, "field 'itemTvType'");
    view = finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
    target.itemTvTitle = finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
    view = finder.findRequiredView(source, R.id.item_iv_picture, "field 'itemIvPicture'");
    target.itemIvPicture = finder.castView(view, R.id.item_iv_picture, "field 'itemIvPicture'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder drop its references to the row's views.
    target.itemTvAuthor = null;
    target.itemTvType = null;
    target.itemTvTitle = null;
    target.itemIvPicture = null;
  }
}
