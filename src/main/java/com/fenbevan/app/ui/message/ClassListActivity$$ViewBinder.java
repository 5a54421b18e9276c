/*
 * Binds the class-list screen's search field, search hint text and recycler view onto the
 * activity. It sends clicks on the search bar layout through a debouncing listener to doSearch. It
 * also fills tvTitle from the title string resource, using the source's context. unbind clears
 * only the three view fields; the title string stays.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.widget.EditTextWithDelete;

public class ClassListActivity$$ViewBinder<T extends ClassListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search_bar, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_bar, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search_bar, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    // The search bar layout gets no field, only the click handler.
    view = finder.findRequiredView(source, R.id.ly_search_bar, "method 'doSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSearch();
      }
    });
    target.tvTitle = finder.getContext(source).getResources().getString(R.string.title_class);
  }

  @Override public void unbind(T target) {
    target.edtSearch = null;
    target.tvSearch = null;
    target.mRecyclerView = null;
  }
}
