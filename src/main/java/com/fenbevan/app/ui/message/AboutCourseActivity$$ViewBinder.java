/*
 * Looks up the progress bar, list and swipe-refresh views of an AboutCourseActivity by id, casts
 * them into its fields, and reads its title from string resources. unbind later clears only the
 * three view fields.
 */
package com.fenbevan.app.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class AboutCourseActivity$$ViewBinder<T extends AboutCourseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required view whose id is absent from the layout fails here, and the quoted field name
        // is given in the error.
        view = finder.findRequiredView(source, R.id.pb_activity_york_invite_teacher, "field 'pbActivityYorkInviteTeacher'");
        target.pbActivityYorkInviteTeacher = finder.castView(view, R.id.pb_activity_york_invite_teacher, "field 'pbActivityYorkInviteTeacher'");
        view = finder.findRequiredView(source, R.id.lv_activity_york_invite_teacher, "field 'lvActivityYorkInviteTeacher'");
        target.lvActivityYorkInviteTeacher = finder.castView(view, R.id.lv_activity_york_invite_teacher, "field 'lvActivityYorkInviteTeacher'");
        view = finder.findRequiredView(source, R.id.srl_activity_york_invite_teacher, "field 'srlActivityYorkInviteTeacher'");
        target.srlActivityYorkInviteTeacher = finder.castView(view, R.id.srl_activity_york_invite_teacher, "field 'srlActivityYorkInviteTeacher'");
        // The title comes from the context's resources, not from a view, so it needs no id lookup.
        target.strTitle = finder.getContext(source).getResources().getString(R.string.title_about_course);
    }

    @Override
    public void unbind(T target) {
        // strTitle is not cleared here because it holds a string, not a view.
        target.pbActivityYorkInviteTeacher = null;
        target.lvActivityYorkInviteTeacher = null;
        target.srlActivityYorkInviteTeacher = null;
    }
}
