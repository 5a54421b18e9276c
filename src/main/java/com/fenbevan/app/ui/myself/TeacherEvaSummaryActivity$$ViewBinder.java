/*
 * Binds the ListView with id lv_eva_result from the given source into
 * TeacherEvaSummaryActivity.lvEvaResult, with findRequiredView failing when that view is absent,
 * and sets the field back to null on unbind.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class TeacherEvaSummaryActivity$$ViewBinder<T extends TeacherEvaSummaryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_eva_result, "field 'lvEvaResult'");
        target.lvEvaResult = finder.castView(view, R.id.lv_eva_result, "field 'lvEvaResult'");
    }

    @Override
    public void unbind(T target) {
        target.lvEvaResult = null;
    }
}
