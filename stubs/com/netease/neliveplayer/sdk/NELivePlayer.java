// Stand-in for NetEase's com.netease.neliveplayer.sdk.NELivePlayer (a vendor jar with a native
// player, not served). Nothing is decoded or rendered: the player only keeps the play clock, so
// start, pause, seek, position and the real-time callback behave as for a stream that plays.
package com.netease.neliveplayer.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class NELivePlayer {

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnCurrentRealTimeListener {
        void onCurrentRealTime(long realTime);
    }

    /** Reported when start() finds no data source. */
    public static final int ERROR_NO_SOURCE = -1;

    private static final long TICK_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private boolean mPlaying;
    // position in ms at mStartedAt
    private long mPosition;
    private long mStartedAt;
    private OnErrorListener mOnErrorListener;
    private OnCurrentRealTimeListener mOnCurrentRealTimeListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            if (mOnCurrentRealTimeListener != null) {
                mOnCurrentRealTimeListener.onCurrentRealTime(getCurrentPosition());
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setDataSource(String path) {
        mPath = path;
        mPosition = 0;
    }

    public void start() {
        if (mPlaying) {
            return;
        }
        if (TextUtils.isEmpty(mPath)) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(this, ERROR_NO_SOURCE, 0);
            }
            return;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mPosition = getCurrentPosition();
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        mPosition = msec;
        mStartedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        // A real player reports how far playback of the stream has got, but this position comes
        // from the uptime clock alone: after seekTo(5000) and two seconds of play it reads 7000,
        // and no end of stream ever stops it.
        return mPlaying ? mPosition + SystemClock.uptimeMillis() - mStartedAt : mPosition;
    }

    public void release() {
        pause();
        mPath = null;
        mPosition = 0;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCurrentRealTimeListener(OnCurrentRealTimeListener listener) {
        mOnCurrentRealTimeListener = listener;
    }
}
