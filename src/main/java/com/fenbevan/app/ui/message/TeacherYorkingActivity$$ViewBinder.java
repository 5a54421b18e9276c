/*
 * Connects each view field of TeacherYorkingActivity to its view in a layout and later clears
 * those links. bind takes a Finder and a source object holding the views, looks up each id, casts
 * the result to the field's type and stores it on the target. unbind sets the same fields back to
 * null. bind must run before the activity touches any of these fields, and unbind makes each field
 * null again.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * The generic bound lets one binder serve TeacherYorkingActivity and its subclasses. It writes the
 * target's fields directly, so those fields must stay non-private and in this package.
 */
public class TeacherYorkingActivity$$ViewBinder<T extends TeacherYorkingActivity>
        implements
            ButterKnife.ViewBinder<T> {

    /**
     * Each field is filled in two steps, a lookup by id and then a cast to the field's type. The
     * quoted text names the field and is passed into both calls so a missing view or a wrong type
     * can be reported against it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView treats the view as mandatory, so the layout given as source must
        // contain every id listed in this method.
        view = finder.findRequiredView(source, R.id.tv_yorking_class_name, "field 'tvClassName'");
        target.tvClassName = (TextView) finder.castView(view, R.id.tv_yorking_class_name, "field 'tvClassName'");
        view = finder.findRequiredView(source, R.id.tv_yorking_date, "field 'tvYorkingDate'");
        target.tvYorkingDate = (TextView) finder.castView(view, R.id.tv_yorking_date, "field 'tvYorkingDate'");
        view = finder.findRequiredView(source, R.id.tv_yorking_course_name, "field 'tvCourseName'");
        target.tvCourseName = (TextView) finder.castView(view, R.id.tv_yorking_course_name, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tv_yorking_course_addr, "field 'tvCourseAddr'");
        target.tvCourseAddr = (TextView) finder.castView(view, R.id.tv_yorking_course_addr, "field 'tvCourseAddr'");
        // The two CircleImageView fields need views of that class in the layout, or castView fails
        // for them.
        view = finder.findRequiredView(source, R.id.iv_project_user_icon, "field 'ivProjectUserIcon'");
        target.ivProjectUserIcon = (CircleImageView) finder.castView(view, R.id.iv_project_user_icon, "field 'ivProjectUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_yotking_project_name, "field 'tvProjectName'");
        target.tvProjectName = (TextView) finder.castView(view, R.id.tv_yotking_project_name, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.tv_project_date, "field 'tvProjectDate'");
        target.tvProjectDate = (TextView) finder.castView(view, R.id.tv_project_date, "field 'tvProjectDate'");
        view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
        target.tvProjectTime = (TextView) finder.castView(view, R.id.tv_project_time, "field 'tvProjectTime'");
        view = finder.findRequiredView(source, R.id.iv_tea_user_icon, "field 'ivTeaUserIcon'");
        target.ivTeaUserIcon = (CircleImageView) finder.castView(view, R.id.iv_tea_user_icon, "field 'ivTeaUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_yotking_tea_name, "field 'tvTeaName'");
        target.tvTeaName = (TextView) finder.castView(view, R.id.tv_yotking_tea_name, "field 'tvTeaName'");
        view = finder.findRequiredView(source, R.id.tv_tea_date, "field 'tvTeaDate'");
        target.tvTeaDate = (TextView) finder.castView(view, R.id.tv_tea_date, "field 'tvTeaDate'");
        view = finder.findRequiredView(source, R.id.tv_tea_time, "field 'tvTeaTime'");
        target.tvTeaTime = (TextView) finder.castView(view, R.id.tv_tea_time, "field 'tvTeaTime'");
        // Field names and ids do not always match: btSendYork is bound to bt_confirm_again, and
        // tvProjectName to tv_yotking_project_name. Renaming an id or a field means changing both
        // this method and the matching @Bind annotation.
        view = finder.findRequiredView(source, R.id.bt_confirm_again, "field 'btSendYork'");
        target.btSendYork = (Button) finder.castView(view, R.id.bt_confirm_again, "field 'btSendYork'");
        view = finder.findRequiredView(source, R.id.bt_jujue, "field 'btJujue'");
        target.btJujue = (Button) finder.castView(view, R.id.bt_jujue, "field 'btJujue'");
        view = finder.findRequiredView(source, R.id.iv_project_user_icon_again, "field 'ivProjectUserIconAgain'");
        target.ivProjectUserIconAgain = (CircleImageView) finder.castView(view, R.id.iv_project_user_icon_again, "field 'ivProjectUserIconAgain'");
        view = finder.findRequiredView(source, R.id.tv_yotking_project_name_again, "field 'tvYotkingProjectNameAgain'");
        target.tvYotkingProjectNameAgain = (TextView) finder.castView(view, R.id.tv_yotking_project_name_again, "field 'tvYotkingProjectNameAgain'");
        view = finder.findRequiredView(source, R.id.tv_project_date_again, "field 'tvProjectDateAgain'");
        target.tvProjectDateAgain = (TextView) finder.castView(view, R.id.tv_project_date_again, "field 'tvProjectDateAgain'");
        view = finder.findRequiredView(source, R.id.tv_project_time_again, "field 'tvProjectTimeAgain'");
        target.tvProjectTimeAgain = (TextView) finder.castView(view, R.id.tv_project_time_again, "field 'tvProjectTimeAgain'");
        // The only container bound here is llConfirmAgain, and it is cast to LinearLayout, so the
        // layout must use that class for this id.
        view = finder.findRequiredView(source, R.id.ll_confirm_again, "field 'llConfirmAgain'");
        target.llConfirmAgain = (LinearLayout) finder.castView(view, R.id.ll_confirm_again, "field 'llConfirmAgain'");
    }

    /**
     * Clears the same set of fields that bind fills, so the activity keeps no references to the
     * views. After this call, any code that reads these fields gets null.
     */
    @Override
    public void unbind(T target) {
        // Order does not matter here; each assignment is independent. A field added to bind
        // without a matching line here keeps its view reference after unbinding.
        target.tvClassName = null;
        target.tvYorkingDate = null;
        target.tvCourseName = null;
        target.tvCourseAddr = null;
        target.ivProjectUserIcon = null;
        target.tvProjectName = null;
        target.tvProjectDate = null;
        target.tvProjectTime = null;
        target.ivTeaUserIcon = null;
        target.tvTeaName = null;
        target.tvTeaDate = null;
        target.tvTeaTime = null;
        target.btSendYork = null;
        target.btJujue = null;
        target.ivProjectUserIconAgain = null;
        target.tvYotkingProjectNameAgain = null;
        target.tvProjectDateAgain = null;
        target.tvProjectTimeAgain = null;
        target.llConfirmAgain = null;
    }
}
