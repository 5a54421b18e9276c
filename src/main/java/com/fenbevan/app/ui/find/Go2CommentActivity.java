/*
 * Posts a comment for the item ccrid. init reads ccrid and type from the intent built by
 * startAction, and the title bar's right button triggers sendComment. sendComment picks the live
 * or the course endpoint by type and enqueues the call. On HTTP 200 it shows a toast, broadcasts
 * and finishes; any other result shows an error toast and keeps the screen open for another try.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发表评论：type 1 为直播（回看），2 为课程。发表成功后广播 "refresh"，评论列表随之刷新
 */
public class Go2CommentActivity extends BaseActivity {

    /**
     * Only type 1 uses the live endpoint; any other value, including the default 0 when the extra
     * is missing, posts a course comment.
     */
    private static final int LIVE = 1;

    private EditText etComment;
    private int ccrid;
    private int type;

    public static void startAction(BaseActivity activity, int ccrid, int type) {
        Intent intent = new Intent(activity, Go2CommentActivity.class);
        intent.putExtra("ccrid", ccrid);
        intent.putExtra("type", type);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_go2_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Missing extras read as 0.
        ccrid = getIntent().getIntExtra("ccrid", 0);
        type = getIntent().getIntExtra("type", 0);
        etComment = (EditText) findViewById(R.id.et_comment);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("发表评论")
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightText("发表")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendComment();
                    }
                });
    }

    private void sendComment() {
        String content = etComment.getText().toString();
        // Blank or whitespace-only text is rejected before any request; non-blank text is sent
        // untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.showNorToast("评论内容不能为空");
            return;
        }
        // Both callbacks stop the dialog, so it closes whether the request gets a response or
        // fails.
        startProgressDialog();
        Call<InterestBean> call = type == LIVE
                ? Api.getDefault(ApiType.DOMAIN).commitComment(ccrid, content)
                : Api.getDefault(ApiType.DOMAIN).setCwComment(ccrid, content);
        call.enqueue(new Callback<InterestBean>() {
            @Override
            public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                stopProgressDialog();
                // Only exactly 200 counts as success and the body is not inspected; another code,
                // such as 201, shows the error toast.
                if (response.code() == 200) {
                    ToastUtil.showNorToast("评论成功");
                    ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                    // The screen finishes only after the broadcast has been sent, so the comment
                    // list is told to refresh first.
                    AppManager.getAppManager().finishActivity();
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<InterestBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }
}
