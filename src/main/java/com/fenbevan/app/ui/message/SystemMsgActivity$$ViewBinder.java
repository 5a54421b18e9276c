/*
 * Binds the system message screen. bind finds the required list view by id and casts it into
 * lvSystemMsg, and reads the title string from the source's context resources into strTitle.
 * unbind clears only the view field.
 */
package com.fenbevan.app.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class SystemMsgActivity$$ViewBinder<T extends SystemMsgActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_system_msg, "field 'lvSystemMsg'");
		target.lvSystemMsg = finder.castView(view, R.id.lv_system_msg, "field 'lvSystemMsg'");
		Context context = finder.getContext(source);
		target.strTitle = context.getResources().getString(R.string.title_system_message);
	}

	@Override
	public void unbind(T target) {
		target.lvSystemMsg = null;
	}
}
