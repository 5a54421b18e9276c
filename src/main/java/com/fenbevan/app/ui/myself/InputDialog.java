/*
 * Shows a full-screen dialog with one text field and cancel and confirm buttons, and hands the
 * typed text to a caller's callback. Each constructor stores one kind of listener plus optional
 * flags, then builds the view, so those flags shape the field. On confirm, the text goes to every
 * listener that is set, as a string or, for the number listener, as a parsed double, and the
 * dialog then closes.
 */
package com.fenbevan.app.ui.myself;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.fenbevan.app.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    private OnTitleBackListener mOnTitleBackListener;
    private OnAddBackListener mOnAddBackListener;
    private OnNumBackListener mOnNumBackListener;
    private OnMoneyBackListener mOnMoneyBackListener;
    private EditText etLocationContent;
    /**
     * When true, inputContent becomes the field's hint; only the constructor taking isCancle sets
     * it.
     */
    private boolean cancle;
    private String inputContent;
    private String mHine;
    /**
     * When true, the field asks for a digit keyboard; only the constructors taking isNum set it.
     */
    private boolean mNum;

    public interface OnTitleBackListener {
        void onTitleBack(String title);
    }

    public interface OnAddBackListener {
        void onAddressBack(String address);
    }

    public interface OnNumBackListener {
        void onNumBack(double num);
    }
    public interface OnMoneyBackListener {
        void onMoneyBack(String money);
    }
    public InputDialog(Context context, OnTitleBackListener onTitleBackListener) {
        super(context, R.style.DialogFullScreen);
        this.mOnTitleBackListener = onTitleBackListener;
        initView();
    }

    public InputDialog(Context context, OnAddBackListener OnAddBackListener) {
        super(context, R.style.DialogFullScreen);
        this.mOnAddBackListener = OnAddBackListener;
        initView();
    }

    public InputDialog(Context context, OnNumBackListener onNumBackListener, boolean isNum) {
        super(context, R.style.DialogFullScreen);
        this.mOnNumBackListener = onNumBackListener;
        this.mNum = isNum;
        initView();
    }

    public InputDialog(Context context, OnMoneyBackListener onMoneyBackListener, boolean isNum) {
        super(context, R.style.DialogFullScreen);
        this.mOnMoneyBackListener= onMoneyBackListener;
        this.mNum = isNum;
        initView();
    }
    /**
     * Works like the money constructor above, but hine also becomes the field's hint.
     */
    public InputDialog(Context context, OnMoneyBackListener onMoneyBackListener, String hine, boolean isNum) {
        super(context, R.style.DialogFullScreen);
        this.mOnMoneyBackListener= onMoneyBackListener;
        this.mHine = hine;
        this.mNum = isNum;
        initView();

    }



    /**
     * 带修改的输入对话框
     *
     * @param isCancle
     * @param content
     */
    public InputDialog(boolean isCancle, String content, Context mContext, OnAddBackListener OnAddBackListener) {
        // content appears as a hint, not as text in the field, so confirming without typing
        // returns an empty string.
        super(mContext, R.style.DialogFullScreen);
        this.mOnAddBackListener = OnAddBackListener;
        this.cancle = isCancle;
        this.inputContent = content;
        initView();
    }

    /**
     * Reads mNum, cancle, inputContent and mHine, so every constructor must assign them before
     * calling this method; assigning them afterwards would lose the input type and the hint.
     */
    private void initView() {
        setContentView(R.layout.dialog_input_location);
        etLocationContent = (EditText) findViewById(R.id.etLocationContent);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        if (mNum) {
            etLocationContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (cancle) {
            etLocationContent.setHint(inputContent);
        }
        // Runs after the cancle branch, so a non-null mHine replaces inputContent as the hint.
        if (mHine!=null){
            etLocationContent.setHint(mHine);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the dialog without calling any listener.
            case R.id.tvCancel:
                dismiss();
                break;
            // Each constructor sets only one listener, so one callback fires, with the text as it
            // stands at the tap.
            case R.id.tvConfirm:
                if (mOnTitleBackListener != null) {
                    mOnTitleBackListener.onTitleBack(etLocationContent.getText().toString());
                }
                if (mOnAddBackListener != null) {
                    mOnAddBackListener.onAddressBack(etLocationContent.getText().toString());
                }
                if (mOnNumBackListener!=null){
                    // Text that is not a number, such as an empty field, leaves the dialog open.
                    double num;
                    try {
                        // For example, the text 250 parses to 250.0.
                        num = Double.parseDouble(etLocationContent.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    mOnNumBackListener.onNumBack(num);
                }
                if (mOnMoneyBackListener!=null){
                    // The money value is passed as raw text, not parsed or checked.
                    mOnMoneyBackListener.onMoneyBack(etLocationContent.getText().toString());
                }
                dismiss();
                break;
        }
    }
}
