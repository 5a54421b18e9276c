/*
 * Shows a dialog-style screen with a message and one action button, set up from the type and msg
 * extras that startAction puts in. init reads both extras, shows msg, and relabels the button for
 * type 10. A button click opens a different screen for types 1, 8 and 10 and then calls
 * AppManager's finishActivity; for any other type the button does nothing. The close icon only
 * calls finishActivity.
 */
package com.fenbevan.app.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.message.TeacherYorkActivity;
import com.fenbevan.app.ui.myself.MyCourseTableActivity;
import com.fenbevan.app.ui.myself.MyMoneyActivity;

public class DialogActivity extends BaseActivity {
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.iv_dialog_cancle)
    ImageView ivDialogCancle;
    @Bind(R.id.tv_text)
    TextView tvText;
    private int type;
    private String msg;
    private Intent mIntent;

    public static void startAction(BaseActivity activity, int type, String msg) {
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msg", msg);
        // startActivityByLeft is BaseActivity's own way of starting the intent.
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_york;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // A missing type extra becomes 0, which matches no branch in onViewClicked, so the button
        // then has no action.
        type = mIntent.getIntExtra("type", 0);
        msg = mIntent.getStringExtra("msg");
        tvText.setText(msg);
        // Only type 10 changes the button label; every other type keeps the layout's text.
        if (type == 10) {
            button.setText("去评价");
        }
    }

    @OnClick({R.id.button, R.id.iv_dialog_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                if (type == 1) {
                    // mContext is cast to BaseActivity because each target's startAction takes
                    // one.
                    TeacherYorkActivity.startAction((BaseActivity) mContext);
                    AppManager.getAppManager().finishActivity();
                } else if (type == 8) {
                    MyMoneyActivity.startAction((BaseActivity) mContext);
                    AppManager.getAppManager().finishActivity();
                } else if (type == 10) {
                    MyCourseTableActivity.startAction((BaseActivity) mContext);
                    AppManager.getAppManager().finishActivity();
                }

                break;
            case R.id.iv_dialog_cancle:
                // The close icon ends the screen whatever the type.
                AppManager.getAppManager().finishActivity();

                break;
        }
    }
}
