/*
 * Builds a confirmation dialog entirely in code. The chained setters only store the title, the
 * four info lines, the single-button flag and the listener. onCreate turns them into views once,
 * so the setters must be called before the dialog is first shown. Each button only forwards its
 * click to the listener; nothing in the class dismisses the dialog, so the listener has to.
 */
package com.fenbevan.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用确认对话框：标题、四行信息（讲师、班级、课程、日期）和底部按钮
 * setSingle(true) 时只显示“确定”按钮
 */
public class CommonDialog extends Dialog {

    private String title;
    private String[] messages;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    /**
     * The labels follow setMessage's order. messages always holds exactly these four entries, so
     * indexing LABELS by the message index stays in range.
     */
    private static final String[] LABELS = {"讲师：", "班级：", "课程：", "日期："};

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView());
        if (getWindow() != null) {
            // A transparent window background means only the rounded white root shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: at density 2.75, dp(46) is 126.5 and becomes 126.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private View buildView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(0xff333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
        // A null title hides the header row but keeps it in the view tree.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        root.addView(tvTitle);

        if (messages != null) {
            for (int i = 0; i < messages.length; i++) {
                TextView tv = new TextView(context);
                // A null entry still shows its label, with nothing after it.
                tv.setText(LABELS[i] + (messages[i] == null ? "" : messages[i]));
                tv.setTextColor(0xff666666);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setPadding(dp(20), dp(4), dp(20), dp(4));
                root.addView(tv);
            }
        }

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        // The line is one pixel high regardless of density.
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineLp.topMargin = dp(12);
        root.addView(line, lineLp);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        // With two buttons, each gets weight 1 on a zero width, so they share the row equally
        // around a 1-pixel divider. In single mode the positive button alone takes the whole row.
        if (!isSingle) {
            TextView negative = buildButton("取消", 0xff999999);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBottomListener != null) {
                        onClickBottomListener.onNegtiveClick();
                    }
                }
            });
            bottom.addView(negative, new LinearLayout.LayoutParams(0, dp(46), 1));
            View divider = new View(context);
            divider.setBackgroundColor(0xffe5e5e5);
            bottom.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView positive = buildButton("确定", 0xffc11920);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        bottom.addView(positive, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(bottom);
        return root;
    }

    private TextView buildButton(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Overloads Dialog's setTitle(CharSequence). A String argument selects this version, which
     * only stores the text for buildView and does not set the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 依次为讲师、班级、课程、日期
     */
    public CommonDialog setMessage(String teacher, String className, String course, String date) {
        this.messages = new String[]{teacher, className, course, date};
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Callbacks for the two buttons. onNegtiveClick can only fire if the dialog was created while
     * setSingle was false.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
