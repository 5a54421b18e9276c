/*
 * Binds MyCourseTableEvaActivity's views. bind finds the required list view by id, which throws if
 * it is absent, and casts it into lvTeacherEvaResult, and unbind sets that field back to null.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class MyCourseTableEvaActivity$$ViewBinder<T extends MyCourseTableEvaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_teacher_eva_result, "field 'lvTeacherEvaResult'");
        target.lvTeacherEvaResult = (ListView) finder.castView(view, R.id.lv_teacher_eva_result, "field 'lvTeacherEvaResult'");
    }

    @Override
    public void unbind(T target) {
        target.lvTeacherEvaResult = null;
    }
}
