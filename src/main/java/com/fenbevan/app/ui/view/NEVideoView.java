package com.fenbevan.app.ui.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * 网易播放器的视频控件：持有一个 NELivePlayer，设置地址后开始播放；
 * 点击画面显示/隐藏控制条；网络断开时暂停并通过 OnErrorListener 通知
 */
public class NEVideoView extends FrameLayout {

    /**
     * 网络断开时回调 onError 的 what
     */
    public static final int ERROR_NETWORK = -2;

    private NELivePlayer mPlayer;
    private String mPath;
    private String mMediaType = "videoondemand";
    private NEMediaController mMediaController;
    private View mBufferingIndicator;
    private boolean mPauseInBackground = false;
    private Activity mActivity;
    // 用户在控制条上点了暂停
    private boolean mManualPaused = false;
    private boolean mFullScreen = false;

    private NELivePlayer.OnErrorListener mOnErrorListener;
    private NELivePlayer.OnCurrentRealTimeListener mOnCurrentRealTimeListener;
    private PauseListener mPauseListener;
    private PlayNextVideoLister mPlayNextVideoLister;

    private boolean mReceiverRegistered = false;
    private final BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if ((info == null || !info.isConnected()) && isPlaying()) {
                pause();
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(mPlayer, ERROR_NETWORK, 0);
                }
            }
        }
    };

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setMediaController(NEMediaController controller) {
        if (mMediaController != null) {
            removeView(mMediaController);
        }
        mMediaController = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controller.setMediaPlayer(this);
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /**
     * 替身播放器没有缓冲策略可选
     */
    public void setBufferStrategy(int bufferStrategy) {
    }

    /**
     * 替身播放器不解码，没有软硬解之分
     */
    public void setHardwareDecoder(boolean isHardware) {
    }

    /**
     * "livestream" 直播，"videoondemand" 点播
     */
    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    boolean isLiveStream() {
        return "livestream".equals(mMediaType);
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        mPauseInBackground = pauseInBackground;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnErrorListener(NELivePlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
        if (mPlayer != null) {
            mPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnCurrentRealTimeListener(NELivePlayer.OnCurrentRealTimeListener listener) {
        mOnCurrentRealTimeListener = listener;
        if (mPlayer != null) {
            mPlayer.setOnCurrentRealTimeListener(listener);
        }
    }

    public void setPauseListener(PauseListener listener) {
        mPauseListener = listener;
    }

    /**
     * 播完时回调；替身播放器的流不会结束，所以不会触发
     */
    public void setPlayNextVideoLister(PlayNextVideoLister listener) {
        mPlayNextVideoLister = listener;
    }

    /**
     * 设置地址并开始播放
     */
    public void setVideoPath(String path) {
        mPath = path;
        release_resource();
        openVideo();
        start();
    }

    private void openVideo() {
        mPlayer = NELivePlayer.create();
        mPlayer.setOnErrorListener(mOnErrorListener);
        mPlayer.setOnCurrentRealTimeListener(mOnCurrentRealTimeListener);
        mPlayer.setDataSource(mPath);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(VISIBLE);
        }
        if (!mReceiverRegistered) {
            getContext().registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mReceiverRegistered = true;
        }
    }

    public void start() {
        if (mPlayer == null) {
            if (mPath == null) {
                return;
            }
            openVideo();
        }
        mManualPaused = false;
        boolean wasPlaying = mPlayer.isPlaying();
        mPlayer.start();
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(GONE);
        }
        if (!wasPlaying && mMediaController != null) {
            mMediaController.notifyPauseChanged();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mPauseListener != null) {
                mPauseListener.pause();
            }
            if (mMediaController != null) {
                mMediaController.notifyPauseChanged();
            }
        }
    }

    /**
     * 控制条上的暂停：记下是用户暂停的
     */
    void pauseByUser() {
        pause();
        mManualPaused = true;
    }

    public boolean isPaused() {
        return mManualPaused;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void seekTo(long msec) {
        if (mPlayer != null) {
            mPlayer.seekTo(msec);
        }
    }

    long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public void hideController() {
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }

    public void release_resource() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void unRegisterBroadCast() {
        if (mReceiverRegistered) {
            getContext().unregisterReceiver(mNetReceiver);
            mReceiverRegistered = false;
        }
    }

    /**
     * 控制条的全屏按钮：切换横竖屏并通知实现了 ScreenfullListener 的Activity
     */
    void toggleFullScreen() {
        if (mActivity == null) {
            return;
        }
        mFullScreen = !mFullScreen;
        mActivity.setRequestedOrientation(mFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mMediaController != null) {
            mMediaController.setFulling(mFullScreen);
        }
        if (mActivity instanceof ScreenfullListener) {
            ((ScreenfullListener) mActivity).screenfull(mFullScreen);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE && mPauseInBackground) {
            pause();
        }
    }

    public interface ScreenfullListener {
        void screenfull(boolean isfull);
    }

    public interface PauseListener {
        void pause();
    }

    public interface PlayNextVideoLister {
        void playNext();
    }
}
