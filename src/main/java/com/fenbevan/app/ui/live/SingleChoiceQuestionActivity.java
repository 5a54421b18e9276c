/*
 * Shows one quiz question with up to four options taken from the intent extras "content", "option"
 * and "answer". A radio-group listener records in flag whether the checked option is the one whose
 * number equals answer. The title bar's submit button reads flag: a correct answer shows a success
 * toast and closes the screen, while a wrong one shows a retry toast and keeps it open.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

public class SingleChoiceQuestionActivity extends BaseActivity {
    private static final String TAG = SingleChoiceQuestionActivity.class.getName();
    @Bind(R.id.single_choice_question)
    TextView singleChoiceQuestion;
    @Bind(R.id.single_choice_option1)
    RadioButton singleChoiceOption1;
    @Bind(R.id.single_choice_option2)
    RadioButton singleChoiceOption2;
    @Bind(R.id.single_choice_option3)
    RadioButton singleChoiceOption3;
    @Bind(R.id.single_choice_option4)
    RadioButton singleChoiceOption4;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    private Intent intent;
    private String[] split;
    private int selectId;
    /**
     * True while the correct option is the one checked.
     */
    private boolean flag=false;
    private String content;
    /**
     * Expected to be the option number as text, "1" to "4"; any other value never sets flag, so
     * every submit shows the wrong-answer toast.
     */
    private String answer;
    /**
     * Option texts separated by commas, in the order of the four radio buttons.
     */
    private String option;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_choice_question;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Keeps the screen on while the question is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        intent = getIntent();
        content = intent.getStringExtra("content");
        answer = intent.getStringExtra("answer");
        option = intent.getStringExtra("option");
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText("知识问答").setLeftImage(R.mipmap.back_red_icon).setRightText("提交答案").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag changes only on a check event, so submitting before choosing an option
                // shows the wrong-answer toast.
                if (flag){
                    ToastUtil.showToastWithImgAndSuc("恭喜您,回答正确");
                    AppManager.getAppManager().finishActivity();
                }else {
                    ToastUtil.showShort("回答错误,请重新作答");
                }
            }
        }).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        setData();
    }

    private void setData() {
        singleChoiceQuestion.setText(content);
        if (option!=null) {
            split = option.split(",");
            // Needs at least three parts. For example, "A,B" sets no option text; "A,B,C" fills
            // the first three buttons and leaves the fourth with its layout text; any parts after
            // the fourth are ignored.
            if (split.length>=3) {
                singleChoiceOption1.setText(split[0]);
                singleChoiceOption2.setText(split[1]);
                singleChoiceOption3.setText(split[2]);
                if (split.length>=4) {
                    singleChoiceOption4.setText(split[3]);
                }
            }
        }
        // Attached after the texts are set, so only user checks from here on update flag.
        radiogroup.setOnCheckedChangeListener(mChangeRadio);
    }

    private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reset first so that moving off the right option clears flag. Example with answer
            // "2": checking option 2 sets it true, and then checking option 3 sets it false.
            flag = false;
            if ("1".equals(answer)) {
                if (singleChoiceOption1.getId() == checkedId) {
                    flag=true;
                }
            } else if ("2".equals(answer)) {
                if (singleChoiceOption2.getId() == checkedId) {
                    flag=true;
                }
            } else if ("3".equals(answer)) {
                if (singleChoiceOption3.getId() == checkedId) {
                    flag=true;
                }
            } else if ("4".equals(answer)) {
                if (singleChoiceOption4.getId() == checkedId) {
                    flag=true;
                }
            }
        }
    };
}
