/*
 * Connects TeacherDetailFragment2's view fields to the views of its layout, and releases them
 * again. bind looks up each of the eleven views by resource id in source, casts it to the field's
 * type and assigns it straight to the field, which is why those fields cannot be private. unbind
 * sets the same eleven fields to null, so the fragment holds no view references after its layout
 * is gone.
 */
package com.fenbevan.app.ui.home;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class TeacherDetailFragment2$$ViewBinder<T extends TeacherDetailFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source and puts the field description
        // in its message; castView likewise fails if the view is not of the field's type, so the
        // layout and the fields must agree.
        view = finder.findRequiredView(source, R.id.tv_tea_phone, "field 'tvTeaPhone'");
        target.tvTeaPhone = finder.castView(view, R.id.tv_tea_phone, "field 'tvTeaPhone'");
        view = finder.findRequiredView(source, R.id.tv_tea_emai, "field 'tvTeaEmai'");
        target.tvTeaEmai = finder.castView(view, R.id.tv_tea_emai, "field 'tvTeaEmai'");
        view = finder.findRequiredView(source, R.id.tv_tea_type, "field 'tvTeaType'");
        target.tvTeaType = finder.castView(view, R.id.tv_tea_type, "field 'tvTeaType'");
        view = finder.findRequiredView(source, R.id.tv_tea_idcard, "field 'tvTeaIdcard'");
        target.tvTeaIdcard = finder.castView(view, R.id.tv_tea_idcard, "field 'tvTeaIdcard'");
        view = finder.findRequiredView(source, R.id.tv_tea_money_before, "field 'tvTeaMoneyBefore'");
        target.tvTeaMoneyBefore = finder.castView(view, R.id.tv_tea_money_before, "field 'tvTeaMoneyBefore'");
        view = finder.findRequiredView(source, R.id.tv_tea_money_after, "field 'tvTeaMoneyAfter'");
        target.tvTeaMoneyAfter = finder.castView(view, R.id.tv_tea_money_after, "field 'tvTeaMoneyAfter'");
        view = finder.findRequiredView(source, R.id.tv_tea_bank_num, "field 'tvTeaBankNum'");
        target.tvTeaBankNum = finder.castView(view, R.id.tv_tea_bank_num, "field 'tvTeaBankNum'");
        // cv_tea_info is bound as a CardView; the fragment shows or hides it depending on the
        // stored admin value.
        view = finder.findRequiredView(source, R.id.cv_tea_info, "field 'cvTeaInfo'");
        target.cvTeaInfo = finder.castView(view, R.id.cv_tea_info, "field 'cvTeaInfo'");
        view = finder.findRequiredView(source, R.id.tv_tea_intro, "field 'tvTeaIntro'");
        target.tvTeaIntro = finder.castView(view, R.id.tv_tea_intro, "field 'tvTeaIntro'");
        view = finder.findRequiredView(source, R.id.lv_teacher_course, "field 'lvTeacherCourse'");
        target.lvTeacherCourse = finder.castView(view, R.id.lv_teacher_course, "field 'lvTeacherCourse'");
        view = finder.findRequiredView(source, R.id.lv_teacher_cases, "field 'lvTeacherCases'");
        target.lvTeacherCases = finder.castView(view, R.id.lv_teacher_cases, "field 'lvTeacherCases'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind assigns; a field added to bind needs a matching line
        // here.
        target.tvTeaPhone = null;
        target.tvTeaEmai = null;
        target.tvTeaType = null;
        target.tvTeaIdcard = null;
        target.tvTeaMoneyBefore = null;
        target.tvTeaMoneyAfter = null;
        target.tvTeaBankNum = null;
        target.cvTeaInfo = null;
        target.tvTeaIntro = null;
        target.lvTeacherCourse = null;
        target.lvTeacherCases = null;
    }
}
