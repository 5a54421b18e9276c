/*
 * Wires the two annotated views of the alumnus comment screen. bind looks up each required view by
 * id in the source and casts it into the target's field. unbind sets both fields to null so the
 * target no longer holds the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleAlummnusActivity$$ViewBinder<T extends SingleAlummnusActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_alumnus, "field 'rlAlumnus'");
		target.rlAlumnus = finder.castView(view, R.id.rl_alumnus, "field 'rlAlumnus'");
		view = finder.findRequiredView(source, R.id.fresh, "field 'mSmartRefreshLayout'");
		target.mSmartRefreshLayout = finder.castView(view, R.id.fresh, "field 'mSmartRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		target.rlAlumnus = null;
		target.mSmartRefreshLayout = null;
	}
}
