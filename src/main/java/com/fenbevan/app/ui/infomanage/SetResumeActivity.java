/*
 * Edits the user's resume text. A TextWatcher keeps a count label showing the current length
 * against a 500-character limit and trims input past that limit. The UserBody from the intent
 * prefills the text. saveResume checks the text and sends the updated body through the student or
 * teacher edit call. On success the screen returns RESULT_OK and closes; on failure it shows the
 * callback's message.
 */
package com.fenbevan.app.ui.infomanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.FormatUtil;
import com.fenbevan.app.util.Session;

public class SetResumeActivity extends BaseActivity {

    @Bind(R.id.edt_set_resume)
    EditText edtResume;
    @Bind(R.id.tv_set_count)
    TextView tvSetCount;

    @BindString(R.string.title_resetresume)
    String strTitle;

    private UserBody body;

    /**
     * The body must be non-null under the "body" key, because init dereferences it. The caller
     * gets the outcome with request code 0.
     */
    public static void startAction(BaseActivity activity, UserBody body) {
        Intent intent = new Intent(activity, SetResumeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("body", body);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_resume;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        //初始化标题栏
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        body = (UserBody) getIntent().getExtras().getSerializable("body");
        // The watcher must be attached before setView runs, so that the prefilled text also
        // updates the counter.
        edtResume.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  //变化后的文本
            private int editStart;      //光标开始位置
            private int editEnd;        //光标结束位置
            // saveResume repeats this limit as a literal 500, so the two values must change
            // together.
            private final int charMaxNum = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged for the same edit, so temp holds the
                // new text by the time afterTextChanged reads it.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against the limit. For example, 120 characters gives
                // FormatUtil.addTxtCount(120, 500).
                if (temp.length() <= 0) {
                    tvSetCount.setText(FormatUtil.addTxtCount(0, charMaxNum));
                } else {
                    tvSetCount.setText(FormatUtil.addTxtCount(temp.length(), charMaxNum));
                }
                editStart = edtResume.getSelectionStart();
                editEnd = edtResume.getSelectionEnd();
                // When the text runs past the limit, the character just before the cursor, or the
                // selection plus one character before it, is removed. For example, 501 characters
                // with the cursor at the end leads to delete(500, 501), which leaves 500. setText
                // fires this watcher again with the shortened text, and that second pass only
                // refreshes the counter.
                if (temp.length() > charMaxNum) {
                    showShortToast("你输入的字数已经超过了限制！");
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    edtResume.setText(s);
                    edtResume.setSelection(tempSelection);
                }
            }
        });
        setView();
    }

    private void setView() {
        // Only a non-empty resume is copied in, so the counter starts from the watcher's first
        // change.
        if (!TextUtils.isEmpty(body.getResume())) {
            edtResume.setText(body.getResume());
        }
    }

    @OnClick(R.id.btn_set_resume)
    public void saveResume() {
        // Empty text shows the empty-resume error, and more than 500 characters shows the limit
        // toast. Only text that passes both checks is written into the body and sent.
        if (TextUtils.isEmpty(getResume())) {
            showShortToast(BaseApplication.getAppResources().getString(R.string.error_resume_empty));
        } else if (getResume().length() > 500) {
            showShortToast(R.string.toast_resume_limit);
        } else {
            body.setResume(getResume());
            CallbackAdapter callback = new CallbackAdapter(new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... obj) {
                    SetResumeActivity.this.setResult(Activity.RESULT_OK, null);
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public void hrbFailure(Object... obj) {
                    // The failure callback is expected to pass the error message as a String in
                    // its first argument.
                    showShortToast((String) obj[0]);
                }
            });

            // Students are saved through edit and every other role through editTch.
            if (Session.newInstance().user.getClassIdentify() == RoleType.STUDENT.getValue()) {
                Api.getDefault(ApiType.DOMAIN).edit(body.getBodyMap()).enqueue(callback);
            } else {
                Api.getDefault(ApiType.DOMAIN).editTch(body.getBodyMap()).enqueue(callback);
            }
        }
    }

    /**
     * Reads the input afresh on each call, so each check sees the current text.
     */
    private String getResume() {
        return edtResume.getText().toString();
    }
}
