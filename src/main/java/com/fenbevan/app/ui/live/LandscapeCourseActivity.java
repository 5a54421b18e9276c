/*
 * Plays one on-demand course video in full-screen landscape and pauses it at timed quiz points.
 * init reads the course, path, start position and question list from the Intent extras, wires the
 * NEVideoView and NEMediaController listeners, then sets the path and seeks to the saved position.
 * While the video plays, the real-time listener compares the current second with each question's
 * stay time; on a match it opens the matching question activity and pauses. Controller show and
 * hide callbacks toggle the toolbar and system bars, and a no-network overlay appears on a
 * playback error. forFinish releases the player before finishing.
 */
package com.fenbevan.app.ui.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.NEMediaController;
import com.fenbevan.app.ui.view.NEVideoView;
import com.fenbevan.app.util.NetWorkUtils;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.Serializable;
import java.util.List;

/**
 * 播放视频界面
 */
public class LandscapeCourseActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LandscapeCourseActivity.class.getName();
    /**
     * Start offset supplied by the caller; init seeks to it right after setting the path.
     */
    private long mCurrentPosition;
    private FrameLayout ly_nowifi;
    private LinearLayout lyToolBar;
    private CourseBean data;
    private String path;
    private NEMediaController mMediaController;

    @Bind(R.id.nevv_short)
    NEVideoView mVideoView;
    String mMediaType = "videoondemand";
    @Bind(R.id.img_video_bg)
    ImageView imgVideoBg;
    @Bind(R.id.img_lock)
    ImageView imgLock;

    @Bind(R.id.buffering_prompt)
    LinearLayout mLoadView;
    @Bind(R.id.imgbtn_live_play)
    Button imgbtnLivePlay;
    @Bind(R.id.tv_tool_title)
    TextView tvTitle;
    private int mListIndex;
    private int ccrid;
    private List<CourseBean.VodInfoBean.QueListBean> queList;
    private String content;
    private String answer;
    private String option;
    private int questionType;
    /**
     * Last stay time parsed from the question list by the real-time listener; a positive value
     * makes that listener hide the controller.
     */
    private long stayTime;

    //UI适配全面屏设备用
    private View mDecorView;
    private static int REQUESTCODE = 10900;
    private static int RESULTCODE = 123345;


    /**
     * Called by the controller when the pause state changes. It hides the cover image if it is
     * still visible, then shows the large play button exactly when the video is not playing.
     */
    NEMediaController.OnUpdatePauseListener mOnUpdatePauseListener = new NEMediaController.OnUpdatePauseListener() {
        @Override
        public void onUpdatePause() {
            if (imgVideoBg != null && imgVideoBg.getVisibility() == View.VISIBLE)
                imgVideoBg.setVisibility(View.GONE);
            if (mVideoView.isPlaying()) {
                imgbtnLivePlay.setVisibility(View.GONE);
            } else {
                imgbtnLivePlay.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The course goes into a Bundle under "data" and the other values go in as separate extras;
     * init reads all of them back under the same keys. Unlike startActionForResult, this method
     * also passes the list index and question list, and it finishes the calling activity. The cast
     * throws ClassCastException if the List implementation passed in is not Serializable.
     */
    public static void startAction(BaseActivity     activity, CourseBean data, String path, long mCurrentPosition, Integer position, List<CourseBean.VodInfoBean.QueListBean> queList) {
        Intent intent = new Intent(activity, LandscapeCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtra("path", path);
        intent.putExtra("mCurrentPosition", mCurrentPosition);
        intent.putExtra("listIndex", position);
        intent.putExtra("queList", (Serializable) queList);
        intent.putExtras(bundle);
        activity.startActivityByLeft(intent);
        activity.finish();
    }

    public static final int REQUEST_CODE = 0x02;
    public static final int RESULT_CODE = 0X01;

    /**
     * Starts the screen with REQUEST_CODE and passes no question list, so queList reads back as
     * null and the real-time listener skips its checks.
     */
    public static void startActionForResult(BaseActivity activity, CourseBean data, String path, long mCurrentPosition) {
        Intent intent = new Intent(activity, LandscapeCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtra("path", path);
        intent.putExtra("mCurrentPosition", mCurrentPosition);
        intent.putExtras(bundle);
        activity.startActivityForResultByLeft(intent,REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        // Keeps the screen awake during playback and hides the bars before the layout id is
        // returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideSystemUI();
        return R.layout.activity_landscapecourse;
    }

    //UI适配全面屏设备
    private void hideSystemUI() {
        // Applies only above API 19; older devices keep their default bars. The immersive flags
        // hide both the status and navigation bars while laying the content out as if they were
        // absent.
        if (Build.VERSION.SDK_INT > 19) {
            mDecorView = getWindow().getDecorView();
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // getExtras() is null when no extras were supplied, so a launch without extras throws
        // here; both start methods always put "data".
        data = (CourseBean) getIntent().getExtras().getSerializable("data");
        path = getIntent().getStringExtra("path");
        mCurrentPosition = getIntent().getLongExtra("mCurrentPosition", 0);
        mListIndex = getIntent().getIntExtra("listIndex", 0);
        // Defaults to 0 when the launcher did not put "ccrid".
        ccrid = getIntent().getIntExtra("ccrid", 0);
        // Null when the launcher passed no question list.
        queList = (List<CourseBean.VodInfoBean.QueListBean>) getIntent().getSerializableExtra("queList");
        lyToolBar = (LinearLayout) findViewById(R.id.ly_toolbar);
        ly_nowifi = (FrameLayout) findViewById(R.id.layout_nowifi);
        tvTitle.setText(data.getName());
        mMediaController = new NEMediaController(mContext);
        mVideoView.setMediaController(mMediaController);

        mLoadView = (LinearLayout) findViewById(R.id.buffering_prompt);

        mVideoView.setBufferingIndicator(mLoadView);
        mVideoView.setBufferStrategy(0);
        mVideoView.setHardwareDecoder(false);
        mMediaController.setFulling(true);
        mVideoView.requestFocus();
        mVideoView.setMediaType(mMediaType);
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);
        mMediaController.setOnUpdatePauseListener(mOnUpdatePauseListener);
        mVideoView.setPlayNextVideoLister(platNextLister);
        mVideoView.setPauseListener(pauseListener);
        mVideoView.setOnErrorListener(onErrorListener);
        mMediaController.setOnChangedListener(onChangedListener);
        mVideoView.setOnCurrentRealTimeListener(onCurrentRealTimeListener);
        if (stayTime > 0) {
            mMediaController.setVisibility(View.GONE);
        }

        // Tapping the no-network overlay rechecks the connection. Once the user has accepted
        // mobile data (isNetWork3G), any connection hides the overlay. Otherwise state 1 hides it,
        // state 2 asks for confirmation with a dialog whose confirm button calls set3g, and any
        // other state leaves it visible.
        ly_nowifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetWork3G) {
                    if (NetWorkUtils.isNetConnected(LandscapeCourseActivity.this)) {
                        ly_nowifi.setVisibility(View.GONE);
                    }
                } else {
                    int state = NetWorkUtils.returnWifiOr3g(LandscapeCourseActivity.this);
                    if (state == 1) {
                        ly_nowifi.setVisibility(View.GONE);
                    } else if (state == 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LandscapeCourseActivity.this)
                                .setMessage(R.string.dialog_video_network)
                                .setNegativeButton(R.string.btn_cancel,
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .setPositiveButton(R.string.btn_confirm,
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                set3g();
                                            }
                                        });
                        builder.create().show();
                    }
                }
            }
        });
        // The seek follows setVideoPath and uses the position read from the extras, which is 0
        // when that extra is absent.
        mVideoView.setVideoPath(path);
        mVideoView.seekTo(mCurrentPosition);

    }

    NEVideoView.PauseListener pauseListener = new NEVideoView.PauseListener() {

        @Override
        public void pause() {
            // A pause from the video view removes the cover image and shows the play button so the
            // user can resume.
            imgVideoBg.setVisibility(View.GONE);
            imgbtnLivePlay.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 播放下一个视频的监听
     */
    NEVideoView.PlayNextVideoLister platNextLister = new NEVideoView.PlayNextVideoLister() {

        @Override
        public void playNext() {
            // A request from the video view to play the next video is handled as a back press,
            // leaving this screen.
            LandscapeCourseActivity.this.onBackPressed();

        }
    };
    private void showSystemUI() {
        // Above API 15 this keeps the stable full-screen layout flags but drops HIDE_NAVIGATION
        // and FULLSCREEN, so the bars reappear while the layout stays put.
        if (Build.VERSION.SDK_INT > 15) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            // Mirrors mOnShowListener. The bars are hidden again, the toolbar becomes INVISIBLE so
            // it keeps its space, and the lock icon is removed.
            hideSystemUI();
            lyToolBar.setVisibility(View.INVISIBLE);
            imgLock.setVisibility(View.GONE);
        }
    };

    NELivePlayer.OnErrorListener onErrorListener = new NELivePlayer.OnErrorListener() {

        @Override
        public boolean onError(NELivePlayer neLivePlayer, int i, int i1) {
            // The overlay appears only when there is no connection; an error while connected
            // changes nothing visible. Returning true reports the error to the player as handled.
            if (!NetWorkUtils.isNetConnected(LandscapeCourseActivity.this)) {
                ly_nowifi.setVisibility(View.VISIBLE);
            }
            return true;
        }
    };

    /**
     * Set by set3g once the user confirms the mobile-data dialog and never cleared in this class.
     * After that, overlay taps only check for any connection.
     */
    private boolean isNetWork3G = false;

    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            mVideoView.invalidate();
            showSystemUI();
            lyToolBar.setVisibility(View.VISIBLE);
        }
    };

    NEMediaController.OnChangedListener onChangedListener = new NEMediaController.OnChangedListener() {
        @Override
        public void Onchanged() {
            // A controller change ends the screen through forFinish, which releases the player
            // first.
            forFinish();
        }
    };



    private void set3g() {
        isNetWork3G = true;
        ly_nowifi.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        // Releases the player and its broadcast registration before the base class tears down.
        mVideoView.release_resource();
        mVideoView.unRegisterBroadCast();
        super.onDestroy();
    }

    @OnClick(R.id.img_tool_back)
    public void onClick() {
        forFinish();
    }

    @OnClick(R.id.ly_title_leftbutton)
    protected void goBack() {
        forFinish();
    }

    @OnClick(R.id.ly_title_rightbutton)
    protected void share() {
        // Playback pauses while the share dialog is open. Dismissing the dialog by any means hides
        // the play button and resumes playback.
        mVideoView.pause();
        ShareDialog dialog = new ShareDialog(mContext, data);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imgbtnLivePlay.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Handles only the left title button, closing through forFinish; other ids are ignored.
        switch (v.getId()) {
            case R.id.ly_title_leftbutton:
                forFinish();
                break;

            default:
                break;
        }
    }

    private void forFinish(){
        // The player is released and its broadcast unregistered before finish, so playback does
        // not continue while the screen closes.
        mVideoView.release_resource();
        mVideoView.unRegisterBroadCast();
        finish();
    }

    @Override
    public void onPause() {
        // Pauses before super.onPause; onResume restarts playback.
        mVideoView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reapplies the full-screen flag, restarts playback and hides the play button,
        // even if the user had paused before leaving.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mVideoView != null) {
            mVideoView.start();
        }
        imgbtnLivePlay.setVisibility(View.GONE);
    }

    /**
     * Created with the activity on its thread; the real-time listener posts controller hiding
     * through it.
     */
    private final Handler myHandler = new Handler();
    private long currentRealTime;

    NELivePlayer.OnCurrentRealTimeListener onCurrentRealTimeListener = new NELivePlayer.OnCurrentRealTimeListener() {
        @Override
        public void onCurrentRealTime(long l) {
            // l is divided by 1000 here, and each stay time is divided by 1000 below, so both are
            // compared in whole seconds. For example, l = 65400 gives 65, which matches a stay
            // time of 65000 (65000 / 1000 = 65).
            currentRealTime = l / 1000;
            if (queList != null && queList.size() > 0) {
                for (int i = 0; i < queList.size(); i++) {
                    questionType = queList.get(i).getQuestionType();
                    Log.e(TAG, "onCurrentRealTime: " + questionType);
                    content = queList.get(i).getContent();
                    answer = queList.get(i).getAnswer();
                    option = queList.get(i).getQaoption();
                    // A stay time that is null or not a whole number makes parseInt throw
                    // NumberFormatException out of the listener.
                    stayTime = Integer.parseInt(queList.get(i).getStayTime());
                    if (stayTime > 0) {
                        // Every question with a positive stay time hides the controller on each
                        // tick, posted through myHandler.
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mMediaController.hide();
                            }
                        });
                    }
                    // The type picks the question screen: 1 single choice, 2 multiple choice and 3
                    // judge; any other type opens nothing. After a jump, playback seeks to l +
                    // 1000 and pauses. With l = 65400, the next tick reads 66, so this question
                    // does not match again.
                    if (stayTime > 0 && (stayTime / 1000) == currentRealTime) {
                        if (questionType==1){
                            jumpToQuestionActivity(mContext, content, answer, option);
                            mVideoView.seekTo(l+1000);
                            mVideoView.pause();
                        }else if(questionType==2){
                            jumpToMoreChoiceQuestionActivity(mContext, content, answer, option);
                            mVideoView.seekTo(l+1000);
                            mVideoView.pause();
                        }else if(questionType==3){
                            jumpToJudgeQuestionActivity(mContext, content, answer, option);
                            mVideoView.seekTo(l+1000);
                            mVideoView.pause();
                        }

                    }
                }
            }
        }
    };

    /**
     * Each jump method passes the question text, answer and options as string extras under the
     * same keys; they differ only in the target activity.
     */
    private void jumpToMoreChoiceQuestionActivity(Context mContext, String content, String answer, String option) {
        Intent mIntent=new Intent(mContext,MoreChoiceQuestionActivity.class);
        mIntent.putExtra("content",content);
        mIntent.putExtra("answer",answer);
        mIntent.putExtra("option",option);
        mContext.startActivity(mIntent);
    }

    private void jumpToQuestionActivity(Context mContext,String content,String answer,String option) {
        Intent mIntent=new Intent(mContext,SingleChoiceQuestionActivity.class);
        mIntent.putExtra("content",content);
        mIntent.putExtra("answer",answer);
        mIntent.putExtra("option",option);
        mContext.startActivity(mIntent);
    }

    private void jumpToJudgeQuestionActivity(Context mContext,String content,String answer,String option) {
        Intent mIntent=new Intent(mContext,JudgeQuestionActivity.class);
        mIntent.putExtra("content",content);
        mIntent.putExtra("answer",answer);
        mIntent.putExtra("option",option);
        mContext.startActivity(mIntent);
    }
}
