/*
 * Wires CollectionLiveActivity's fields to its layout. bind finds each required view by id, casts
 * it into the matching field on the target and reads the title string from the context's
 * resources. unbind clears the three view fields.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class CollectionLiveActivity$$ViewBinder<T extends CollectionLiveActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.iv_null_classlist1, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null_classlist1, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_collection_live);
  }

  @Override
  public void unbind(T target) {
    // strTitle is left as read, since only the view references are cleared here.
    target.lv1 = null;
    target.ivNull = null;
    target.pb = null;
  }
}
