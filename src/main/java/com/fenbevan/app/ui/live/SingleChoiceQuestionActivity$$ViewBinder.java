/*
 * Looks up the question text, the four option buttons and the radio group by ID in the activity's
 * layout and assigns them to its package-visible fields. bind must run before the activity reads
 * these fields, and unbind sets all six back to null.
 */
package com.fenbevan.app.ui.live;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class SingleChoiceQuestionActivity$$ViewBinder<T extends  com.fenbevan.app.ui.live.SingleChoiceQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent, and castView
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.single_choice_question, "field 'singleChoiceQuestion'");
    target.singleChoiceQuestion = finder.castView(view, R.id.single_choice_question, "field 'singleChoiceQuestion'");
    view = finder.findRequiredView(source, R.id.single_choice_option1, "field 'singleChoiceOption1'");
    target.singleChoiceOption1 = finder.castView(view, R.id.single_choice_option1, "field 'singleChoiceOption1'");
    view = finder.findRequiredView(source, R.id.single_choice_option2, "field 'singleChoiceOption2'");
    target.singleChoiceOption2 = finder.castView(view, R.id.single_choice_option2, "field 'singleChoiceOption2'");
    view = finder.findRequiredView(source, R.id.single_choice_option3, "field 'singleChoiceOption3'");
    target.singleChoiceOption3 = finder.castView(view, R.id.single_choice_option3, "field 'singleChoiceOption3'");
    view = finder.findRequiredView(source, R.id.single_choice_option4, "field 'singleChoiceOption4'");
    target.singleChoiceOption4 = finder.castView(view, R.id.single_choice_option4, "field 'singleChoiceOption4'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
  }

  /**
   * After this the activity's view fields are null, so no code may use them until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.singleChoiceQuestion = null;
    target.singleChoiceOption1 = null;
    target.singleChoiceOption2 = null;
    target.singleChoiceOption3 = null;
    target.singleChoiceOption4 = null;
    target.radiogroup = null;
  }
}
