/*
 * Wraps an existing search title bar inside an activity or a view. The constructor finds the bar
 * and its back area, back icon, text field and right-hand label, and each setter changes one of
 * them and returns the builder so calls can be chained. The text field itself is handed out for
 * callers that need to read or watch what is typed.
 */
package com.fenbevan.app.ui.view;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;

public class SeachTitleBuilder {

    private View viewTitle;
    private static final int DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT;
    private LinearLayout lyLeft;
    private ImageView ivRight;
    private EditText etSearchTitle;
    private ImageView imgLeft;
    private TextView tvRight;
    /**
     * Mirrors the field's input type; it starts as plain text, which both constructors apply right
     * away.
     */
    private int inputtype = DEFAULT_INPUT_TYPE;

    /**
     * Both constructors do the same lookups under the bar id: this one searches the activity's
     * content, the other searches the given view. That layout must contain the bar and each of its
     * child ids.
     */
    public SeachTitleBuilder(Activity context) {
        viewTitle = context.findViewById(R.id.rl_titlebar);// 顶层view
        lyLeft = (LinearLayout) viewTitle.findViewById(R.id.ly_search_back);// 返回键部分
        etSearchTitle = (EditText) viewTitle.findViewById(R.id.edt_search);// 文本输入部分
        imgLeft = (ImageView) viewTitle.findViewById(R.id.img_search_back);// 返回键小图标
        tvRight = (TextView) viewTitle.findViewById(R.id.tv_search_search);// 搜索键部分
        etSearchTitle.setInputType(inputtype);
    }

    public SeachTitleBuilder(View context) {
        viewTitle = context.findViewById(R.id.rl_titlebar);
        lyLeft = (LinearLayout) viewTitle.findViewById(R.id.ly_search_back);
        etSearchTitle = (EditText) viewTitle.findViewById(R.id.edt_search);
        imgLeft = (ImageView) viewTitle.findViewById(R.id.img_search_back);
        tvRight = (TextView) viewTitle.findViewById(R.id.tv_search_search);
        etSearchTitle.setInputType(inputtype);
    }

    public SeachTitleBuilder setTitleBgRes(int resid) {
        viewTitle.setBackgroundResource(resid);
        return this;
    }

    public SeachTitleBuilder setLeftImage(int resId) {
        // A positive id shows the icon and loads it; zero or a negative id hides it. For example,
        // setLeftImage(0) leaves the icon GONE.
        imgLeft.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        imgLeft.setImageResource(resId);
        return this;
    }

    public SeachTitleBuilder setLeftOnClickListener(OnClickListener listener) {
        // The listener goes on the back area layout, not on the icon view.
        lyLeft.setOnClickListener(listener);
        return this;
    }

    public SeachTitleBuilder setRightOnClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    public SeachTitleBuilder setRightText(String text) {
        // Null or empty text hides the label, so passing "" takes the search label out of view.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvRight.setText(text);
        return this;
    }

    public EditText getEditTextView() {
        return etSearchTitle;
    }

    public SeachTitleBuilder setInputType(int inputType) {
        this.inputtype = inputType;
        etSearchTitle.setInputType(this.inputtype);
        return this;
    }

}
