/*
 * Runs one multiple-choice question whose text, comma-separated options and comma-separated
 * correct answer arrive as Intent extras. init joins the answer parts into one string, reveals the
 * fifth and sixth checkboxes when there are enough options, and labels the boxes. Every checkbox
 * change rebuilds the list of checked positions. Submitting removes duplicates, then sorts and
 * concatenates those positions and compares the result with the joined answer; a match finishes
 * the activity, and a mismatch clears the selection state and shows a toast.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreChoiceQuestionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = MoreChoiceQuestionActivity.class.getName();
    private String answer;
    private String[] answerSplit;
    @Bind(R.id.cb1_more_choice_question)
    CheckBox cb1MoreChoiceQuestion;
    @Bind(R.id.cb2_more_choice_question)
    CheckBox cb2MoreChoiceQuestion;
    @Bind(R.id.cb3_more_choice_question)
    CheckBox cb3MoreChoiceQuestion;
    @Bind(R.id.cb4_more_choice_question)
    CheckBox cb4MoreChoiceQuestion;
    @Bind(R.id.cb5_more_choice_question)
    CheckBox cb5MoreChoiceQuestion;
    @Bind(R.id.cb6_more_choice_question)
    CheckBox cb6MoreChoiceQuestion;
    private String content;
    private boolean flag;
    private Intent intent;
    /**
     * Positions of the checked boxes as the strings "1" to "6", rebuilt on every checkbox change.
     */
    private List<String> list = new ArrayList();
    /**
     * Correct answer with its commas removed, compared against newOption on submit.
     */
    private String newAnswer = "";
    /**
     * Submitted selection built by concatenation in SubmitClickListener; it is reset to empty
     * after a wrong answer.
     */
    private String newOption = "";
    private String option;
    private String[] optionSplit;
    @Bind(R.id.tv_more_choice_question)
    TextView tvMoreChoiceQuestion;
    @Bind(R.id.view5_more_choice_question)
    View view5MoreChoiceQuestion;
    @Bind(R.id.view6_more_choice_question)
    View view6MoreChoiceQuestion;

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View p1) {
            AppManager.getAppManager().finishActivity();
        }
    }

    class SubmitClickListener implements View.OnClickListener {
        SubmitClickListener() {
        }

        public void onClick(View v) {
            // Drops duplicate positions so each checked box counts once.
            List<String> tempList = new ArrayList();
            tempList.clear();
            for (String num : MoreChoiceQuestionActivity.this.list) {
                if (!tempList.contains(num)) {
                    tempList.add(num);
                }
            }
            // This is a plain string sort, but positions are single digits, so it matches numeric
            // order: checked boxes 3 and 1 give "13".
            Collections.sort(tempList);
            for (int i = 0; i < tempList.size(); i++) {
                MoreChoiceQuestionActivity.this.newOption = MoreChoiceQuestionActivity.this.newOption + tempList.get(i);
            }
            // The comparison is exact, so the answer extra must list positions in ascending order:
            // answer "1,3" becomes "13" and matches boxes 1 and 3, while "3,1" becomes "31" and no
            // selection can match it.
            if (MoreChoiceQuestionActivity.this.newOption.equals(MoreChoiceQuestionActivity.this.newAnswer)) {
                ToastUtil.showToastWithImgAndSuc("\u606d\u559c\u60a8,\u56de\u7b54\u6b63\u786e");
                AppManager.getAppManager().finishActivity();
                return;
            }
            // A wrong answer resets newOption so the next submit does not append to the old
            // string.
            MoreChoiceQuestionActivity.this.newOption = "";
            MoreChoiceQuestionActivity.this.list.clear();
            ToastUtil.showNorToast("\u56de\u7b54\u9519\u8bef,\u8bf7\u91cd\u65b0\u4f5c\u7b54");
        }
    }

    public int getLayoutId() {
        return R.layout.activity_more_choice_question;
    }

    public void initPresenter() {
    }

    protected void init() {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the screen on while
        // this activity is visible.
        getWindow().setFlags(128, 128);
        this.intent = getIntent();
        this.content = this.intent.getStringExtra("content");
        this.answer = this.intent.getStringExtra("answer");
        this.option = this.intent.getStringExtra("option");
        // A null answer or option extra makes the split throw.
        this.answerSplit = this.answer.split(",");
        int i = 0;
        while (i < this.answerSplit.length) {
            this.newAnswer += this.answerSplit[i];
            i++;
        }
        new TitleBarBuilder(this).setBackgroudColor(0).setTitleText("\u77e5\u8bc6\u95ee\u7b54").setLeftImage(R.mipmap.back_red_icon).setRightText("\u63d0\u4ea4\u7b54\u6848").setRightOnClickListener(new SubmitClickListener()).setLeftOnClickListener(new BackClickListener());
        // setData reads indexes 0 to 3 without checks, so option needs at least four
        // comma-separated parts; a fifth and sixth part are also shown, and any beyond six are
        // ignored.
        this.optionSplit = this.option.split(",");
        this.cb1MoreChoiceQuestion.setOnCheckedChangeListener(this);
        this.cb2MoreChoiceQuestion.setOnCheckedChangeListener(this);
        this.cb3MoreChoiceQuestion.setOnCheckedChangeListener(this);
        this.cb4MoreChoiceQuestion.setOnCheckedChangeListener(this);
        this.cb5MoreChoiceQuestion.setOnCheckedChangeListener(this);
        this.cb6MoreChoiceQuestion.setOnCheckedChangeListener(this);
        // 0 is View.VISIBLE. Box 5 is shown for five or more options, box 6 for six.
        if (this.optionSplit.length >= 5) {
            this.cb5MoreChoiceQuestion.setVisibility(0);
            this.view5MoreChoiceQuestion.setVisibility(0);
        }
        if (this.optionSplit.length == 6) {
            this.cb6MoreChoiceQuestion.setVisibility(0);
            this.view6MoreChoiceQuestion.setVisibility(0);
        }
        setData();
    }

    /**
     * With four options, boxes five and six keep the text and visibility the layout gives them.
     */
    private void setData() {
        this.tvMoreChoiceQuestion.setText(this.content);
        this.cb1MoreChoiceQuestion.setText(this.optionSplit[0]);
        this.cb2MoreChoiceQuestion.setText(this.optionSplit[1]);
        this.cb3MoreChoiceQuestion.setText(this.optionSplit[2]);
        this.cb4MoreChoiceQuestion.setText(this.optionSplit[3]);
        if (this.optionSplit.length == 5) {
            this.cb5MoreChoiceQuestion.setText(this.optionSplit[4]);
        }
        if (this.optionSplit.length == 6) {
            this.cb5MoreChoiceQuestion.setText(this.optionSplit[4]);
            this.cb6MoreChoiceQuestion.setText(this.optionSplit[5]);
        }
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Rebuild the selected option numbers from the current checkbox states
        this.list.clear();
        // Boxes are checked in order 1 to 6, so the list is already ascending before the submit
        // sort.
        if (this.cb1MoreChoiceQuestion.isChecked()) {
            this.list.add("1");
        } else if (!this.cb1MoreChoiceQuestion.isChecked()) {
            this.list.remove("1");
        }
        if (this.cb2MoreChoiceQuestion.isChecked()) {
            this.list.add("2");
        } else if (!this.cb2MoreChoiceQuestion.isChecked()) {
            this.list.remove("2");
        }
        if (this.cb3MoreChoiceQuestion.isChecked()) {
            this.list.add("3");
        } else if (!this.cb3MoreChoiceQuestion.isChecked()) {
            this.list.remove("3");
        }
        if (this.cb4MoreChoiceQuestion.isChecked()) {
            this.list.add("4");
        } else if (!this.cb4MoreChoiceQuestion.isChecked()) {
            this.list.remove("4");
        }
        if (this.cb5MoreChoiceQuestion.isChecked()) {
            this.list.add("5");
        } else if (!this.cb5MoreChoiceQuestion.isChecked()) {
            this.list.remove("5");
        }
        if (this.cb6MoreChoiceQuestion.isChecked()) {
            this.list.add("6");
        } else if (!this.cb6MoreChoiceQuestion.isChecked()) {
            this.list.remove("6");
        }
    }
}
