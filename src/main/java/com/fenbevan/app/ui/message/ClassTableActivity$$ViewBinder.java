/*
 * Connects each view of the class-table layout to its matching field on a ClassTableActivity, and
 * later clears those fields. bind looks up each view by resource ID in the given source, casts it
 * to the field's declared type and stores it on the target. unbind sets the same 17 fields back to
 * null. The IDs and field names here must stay in step with the @Bind annotations on
 * ClassTableActivity, so adding, renaming or retyping a bound field means changing both places.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.CusTomLineEditText;

/**
 * Generic over T so the same binder also accepts subclasses of ClassTableActivity. It assigns the
 * target's package-private fields directly, which only works because it sits in the same package.
 */
public class ClassTableActivity$$ViewBinder<T extends ClassTableActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is consumed by the castView
        // on the next line.
        View view;
        view = finder.findRequiredView(source, R.id.classtable_name, "field 'classtableName'");
        target.classtableName = finder.castView(view, R.id.classtable_name, "field 'classtableName'");
        view = finder.findRequiredView(source, R.id.classtable_people, "field 'classtablePeople'");
        target.classtablePeople = finder.castView(view, R.id.classtable_people, "field 'classtablePeople'");
        view = finder.findRequiredView(source, R.id.classtable_address, "field 'classtableAddress'");
        target.classtableAddress = finder.castView(view, R.id.classtable_address, "field 'classtableAddress'");
        view = finder.findRequiredView(source, R.id.classtable_teacher, "field 'classtableTeacher'");
        target.classtableTeacher = finder.castView(view, R.id.classtable_teacher, "field 'classtableTeacher'");
        view = finder.findRequiredView(source, R.id.class_table_tv_date, "field 'classTableTvDate'");
        target.classTableTvDate = finder.castView(view, R.id.class_table_tv_date, "field 'classTableTvDate'");
        view = finder.findRequiredView(source, R.id.class_table_tv_date2, "field 'classTableTvDate2'");
        target.classTableTvDate2 = finder.castView(view, R.id.class_table_tv_date2, "field 'classTableTvDate2'");
        view = finder.findRequiredView(source, R.id.class_table_et_classroom, "field 'classTableEtClassroom'");
        target.classTableEtClassroom = finder.castView(view, R.id.class_table_et_classroom, "field 'classTableEtClassroom'");
        // Despite the et prefix, classTableEtCourse is declared as a TextView in the activity, and
        // castView's inferred type follows that declaration.
        view = finder.findRequiredView(source, R.id.class_table_et_course, "field 'classTableEtCourse'");
        target.classTableEtCourse = finder.castView(view, R.id.class_table_et_course, "field 'classTableEtCourse'");
        view = finder.findRequiredView(source, R.id.class_table_et_teacher, "field 'classTableEtTeacher'");
        target.classTableEtTeacher = finder.castView(view, R.id.class_table_et_teacher, "field 'classTableEtTeacher'");
        // ClassTableActivity.init sets its click listener on this button, so that code depends on
        // this assignment having already happened.
        view = finder.findRequiredView(source, R.id.class_table_imagebt_search, "field 'classTableImagebtSearch'");
        target.classTableImagebtSearch = finder.castView(view, R.id.class_table_imagebt_search, "field 'classTableImagebtSearch'");
        view = finder.findRequiredView(source, R.id.class_table_et_des, "field 'classTableEtDes'");
        target.classTableEtDes = finder.castView(view, R.id.class_table_et_des, "field 'classTableEtDes'");
        view = finder.findRequiredView(source, R.id.class_table_et_after, "field 'classTableEtAfter'");
        target.classTableEtAfter = finder.castView(view, R.id.class_table_et_after, "field 'classTableEtAfter'");
        view = finder.findRequiredView(source, R.id.class_table_et_befor, "field 'classTableEtBefor'");
        target.classTableEtBefor = finder.castView(view, R.id.class_table_et_befor, "field 'classTableEtBefor'");
        view = finder.findRequiredView(source, R.id.class_table_et_type, "field 'classTableEtType'");
        target.classTableEtType = finder.castView(view, R.id.class_table_et_type, "field 'classTableEtType'");
        view = finder.findRequiredView(source, R.id.class_table_et_id, "field 'classTableEtId'");
        target.classTableEtId = finder.castView(view, R.id.class_table_et_id, "field 'classTableEtId'");
        view = finder.findRequiredView(source, R.id.class_table_et_bank, "field 'classTableEtBank'");
        target.classTableEtBank = finder.castView(view, R.id.class_table_et_bank, "field 'classTableEtBank'");
        view = finder.findRequiredView(source, R.id.class_table_bt_send_york, "field 'classTableBtSendYork'");
        target.classTableBtSendYork = finder.castView(view, R.id.class_table_bt_send_york, "field 'classTableBtSendYork'");
    }

    @Override
    public void unbind(T target) {
        target.classtableName = null;
        target.classtablePeople = null;
        target.classtableAddress = null;
        target.classtableTeacher = null;
        target.classTableTvDate = null;
        target.classTableTvDate2 = null;
        target.classTableEtClassroom = null;
        target.classTableEtCourse = null;
        target.classTableEtTeacher = null;
        target.classTableImagebtSearch = null;
        target.classTableEtDes = null;
        target.classTableEtAfter = null;
        target.classTableEtBefor = null;
        target.classTableEtType = null;
        target.classTableEtId = null;
        target.classTableEtBank = null;
        target.classTableBtSendYork = null;
    }
}
