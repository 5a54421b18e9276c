/*
 * Finds the progress bar, list, swipe-refresh layout and empty-state image that
 * ShowProjectYorkListActivity uses, casts each to its field's type and assigns it; unbind sets the
 * same four fields back to null.
 */
package com.fenbevan.app.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ShowProjectYorkListActivity$$ViewBinder<T extends ShowProjectYorkListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.lv_york_table, "field 'lvYorkTable'");
        target.lvYorkTable = finder.castView(view, R.id.lv_york_table, "field 'lvYorkTable'");
        // The id and the field name differ here; the quoted text uses the field name, which is
        // what a missing-view error reports.
        view = finder.findRequiredView(source, R.id.srl_york_table, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.srl_york_table, "field 'swipeRefreshLayout'");
        // The empty-state image comes from iv_null_york_table, not the iv_null id the message
        // screen binds.
        view = finder.findRequiredView(source, R.id.iv_null_york_table, "field 'ivNull'");
        target.ivNull = finder.castView(view, R.id.iv_null_york_table, "field 'ivNull'");
    }

    @Override
    public void unbind(T target) {
        target.pb = null;
        target.lvYorkTable = null;
        target.swipeRefreshLayout = null;
        target.ivNull = null;
    }

}
