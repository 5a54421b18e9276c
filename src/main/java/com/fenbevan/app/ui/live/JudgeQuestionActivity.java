/*
 * Shows a true/false question taken from intent extras and checks the chosen radio button against
 * the expected answer. init keeps the screen on, reads the extras, builds a title bar whose
 * right-hand action submits, shows the question and then registers this activity as the radio
 * group's listener. onCheckedChanged recomputes flag on every selection. Submit finishes the
 * activity only when flag is true and otherwise asks for another try.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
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

/**
 * @description 判断题
 */
public class JudgeQuestionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * True only while the checked button matches answer; it starts false, so submitting with
     * nothing chosen counts as wrong.
     */
    private boolean flag =false;

    @Bind(R.id.judge_choice_question)
    TextView judgeChoiceQuestion;
    @Bind(R.id.judge_choice_option1)
    RadioButton judgeChoiceOption1;
    @Bind(R.id.judge_choice_option2)
    RadioButton judgeChoiceOption2;
    @Bind(R.id.judge_choice_radiogroup)
    RadioGroup judgeChoiceRadiogroup;

    private Intent intent;

    /**
     * answer is expected to be "1" or "2"; any other value, null included, keeps flag false
     * whatever is chosen.
     */
    private String  content,answer;

    private String option;

    @Override
    public int getLayoutId() {
        return R.layout.activity_judge_question;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The screen stays on while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        intent = getIntent();
        content = intent.getStringExtra("content");
        answer = intent.getStringExtra("answer");
        option = intent.getStringExtra("option");

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("知识问答")
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightText("提交答案")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submission only reads flag; it does not check the buttons itself.
                        if (flag){
                            ToastUtil.showToastWithImgAndSuc("恭喜您,回答正确");
                            AppManager.getAppManager().finishActivity();
                        }else{
                            ToastUtil.showNorToast("回答错误,请重新作答");
                        }
                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        setData();
        // The listener is registered last, so flag changes only through selections made after
        // init.
        judgeChoiceRadiogroup.setOnCheckedChangeListener(this);
    }

    private void setData() {
        judgeChoiceQuestion.setText(content);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
            // flag is reset first so that a switch from the right option to the wrong one clears
            // it. For example, with answer "2", checking option2 sets it true, and then checking
            // option1 sets it back to false.
            flag = false;
            if ("1".equals(answer)){
                if (judgeChoiceOption1.getId()== checkedId){
                    flag = true;
                }
            }else if ("2".equals(answer)){
                if (judgeChoiceOption2.getId() == checkedId){
                    flag = true;
                }
            }
    }
}
