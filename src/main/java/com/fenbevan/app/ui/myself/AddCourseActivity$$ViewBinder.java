/*
 * Wires AddCourseActivity's views. The recycler view and four text fields are found by id and cast
 * to their field types, the cancel and save buttons forward to onCancel and onSave, and strTitle
 * is read from the string resources. unbind clears only the five view fields; strTitle keeps its
 * value and the click listeners stay on their views.
 */
package com.fenbevan.app.ui.myself;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.widget.EditTextWithDelete;

public class AddCourseActivity$$ViewBinder<T extends AddCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field or method in the error raised when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.rv_course, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_course, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.edt_add_course_name, "field 'edtName'");
        target.edtName = finder.castView(view, R.id.edt_add_course_name, "field 'edtName'");
        view = finder.findRequiredView(source, R.id.edt_add_course_address, "field 'edtAddress'");
        target.edtAddress = finder.castView(view, R.id.edt_add_course_address, "field 'edtAddress'");
        view = finder.findRequiredView(source, R.id.edt_add_course_group, "field 'edtGroup'");
        target.edtGroup = finder.castView(view, R.id.edt_add_course_group, "field 'edtGroup'");
        view = finder.findRequiredView(source, R.id.edt_add_course_note, "field 'edtNote'");
        target.edtNote = finder.castView(view, R.id.edt_add_course_note, "field 'edtNote'");
        view = finder.findRequiredView(source, R.id.btn_course_cancel, "method 'onCancel'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // done, so a double tap does not run onCancel or onSave twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_course_save, "method 'onSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        // The string is resolved through the context of source, so strTitle holds the title text
        // once binding has run.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.title_add_course_detail);
    }

    @Override
    public void unbind(T target) {
        // Only the view references are cleared here.
        target.mRecyclerView = null;
        target.edtName = null;
        target.edtAddress = null;
        target.edtGroup = null;
        target.edtNote = null;
    }
}
