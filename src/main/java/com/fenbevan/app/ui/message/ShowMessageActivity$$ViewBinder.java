/*
 * Finds the three views ShowMessageActivity uses by id, casts each to its field's type and stores
 * it in the target; unbind clears those fields again.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShowMessageActivity$$ViewBinder<T extends ShowMessageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error when the id is absent from the source, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
        target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
        view = finder.findRequiredView(source, R.id.general_list, "field 'gengralList'");
        target.gengralList = finder.castView(view, R.id.general_list, "field 'gengralList'");
        view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
        target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the target's references to the views once unbinding happens.
        target.ivNull = null;
        target.gengralList = null;
        target.fresh = null;
    }

}
