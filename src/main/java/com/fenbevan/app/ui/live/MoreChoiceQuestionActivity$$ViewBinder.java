/*
 * Binds MoreChoiceQuestionActivity's question text, six checkboxes and two plain views to views
 * found by resource id, and clears all nine fields on unbind. The text and checkbox fields each
 * get a required lookup plus a cast; the two plain views are stored straight from the lookup
 * because their fields are typed View.
 */
package com.fenbevan.app.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class MoreChoiceQuestionActivity$$ViewBinder<T extends MoreChoiceQuestionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if any of the nine ids is missing, so the layout must include the
     * fifth and sixth boxes and their views even when the question has only four options; the
     * activity only changes their visibility.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_more_choice_question, "field 'tvMoreChoiceQuestion'");
        target.tvMoreChoiceQuestion = (TextView) finder.castView(view, R.id.tv_more_choice_question, "field 'tvMoreChoiceQuestion'");
        view = (View) finder.findRequiredView(source, R.id.cb1_more_choice_question, "field 'cb1MoreChoiceQuestion'");
        target.cb1MoreChoiceQuestion = (CheckBox) finder.castView(view, R.id.cb1_more_choice_question, "field 'cb1MoreChoiceQuestion'");
        view = (View) finder.findRequiredView(source, R.id.cb2_more_choice_question, "field 'cb2MoreChoiceQuestion'");
        target.cb2MoreChoiceQuestion = (CheckBox) finder.castView(view, R.id.cb2_more_choice_question, "field 'cb2MoreChoiceQuestion'");
        view = (View) finder.findRequiredView(source, R.id.cb3_more_choice_question, "field 'cb3MoreChoiceQuestion'");
        target.cb3MoreChoiceQuestion = (CheckBox) finder.castView(view, R.id.cb3_more_choice_question, "field 'cb3MoreChoiceQuestion'");
        view = (View) finder.findRequiredView(source, R.id.cb4_more_choice_question, "field 'cb4MoreChoiceQuestion'");
        target.cb4MoreChoiceQuestion = (CheckBox) finder.castView(view, R.id.cb4_more_choice_question, "field 'cb4MoreChoiceQuestion'");
        view = (View) finder.findRequiredView(source, R.id.cb5_more_choice_question, "field 'cb5MoreChoiceQuestion'");
        target.cb5MoreChoiceQuestion = (CheckBox) finder.castView(view, R.id.cb5_more_choice_question, "field 'cb5MoreChoiceQuestion'");
        view = (View) finder.findRequiredView(source, R.id.cb6_more_choice_question, "field 'cb6MoreChoiceQuestion'");
        target.cb6MoreChoiceQuestion = (CheckBox) finder.castView(view, R.id.cb6_more_choice_question, "field 'cb6MoreChoiceQuestion'");
        target.view5MoreChoiceQuestion = (View) finder.findRequiredView(source, R.id.view5_more_choice_question, "field 'view5MoreChoiceQuestion'");
        target.view6MoreChoiceQuestion = (View) finder.findRequiredView(source, R.id.view6_more_choice_question, "field 'view6MoreChoiceQuestion'");
    }

    /**
     * Nulls every bound field so the activity stops holding its views after teardown.
     */
    public void unbind(T target) {
        target.tvMoreChoiceQuestion = null;
        target.cb1MoreChoiceQuestion = null;
        target.cb2MoreChoiceQuestion = null;
        target.cb3MoreChoiceQuestion = null;
        target.cb4MoreChoiceQuestion = null;
        target.cb5MoreChoiceQuestion = null;
        target.cb6MoreChoiceQuestion = null;
        target.view5MoreChoiceQuestion = null;
        target.view6MoreChoiceQuestion = null;
    }
}
