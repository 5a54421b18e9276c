/*
 * Generated ButterKnife binder for JudgeQuestionActivity: bind finds the question text, both
 * option buttons and their radio group in the source and assigns each to its field, and unbind
 * sets the same four fields back to null.
 */
package com.fenbevan.app.ui.live;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class JudgeQuestionActivity$$ViewBinder<T extends JudgeQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.judge_choice_question, "field 'judgeChoiceQuestion'");
    target.judgeChoiceQuestion = finder.castView(view, R.id.judge_choice_question, "field 'judgeChoiceQuestion'");
    view = finder.findRequiredView(source, R.id.judge_choice_option1, "field 'judgeChoiceOption1'");
    target.judgeChoiceOption1 = finder.castView(view, R.id.judge_choice_option1, "field 'judgeChoiceOption1'");
    view = finder.findRequiredView(source, R.id.judge_choice_option2, "field 'judgeChoiceOption2'");
    target.judgeChoiceOption2 = finder.castView(view, R.id.judge_choice_option2, "field 'judgeChoiceOption2'");
    view = finder.findRequiredView(source, R.id.judge_choice_radiogroup, "field 'judgeChoiceRadiogroup'");
    target.judgeChoiceRadiogroup = finder.castView(view, R.id.judge_choice_radiogroup, "field 'judgeChoiceRadiogroup'");
  }

  @Override
  public void unbind(T target) {
    target.judgeChoiceQuestion = null;
    target.judgeChoiceOption1 = null;
    target.judgeChoiceOption2 = null;
    target.judgeChoiceRadiogroup = null;
  }
}
