/*
 * Drives one video view and its overlay controls. setup wires the media-player callbacks and
 * control clicks and sets the path; play and pause then start or stop the view together with a
 * once-per-second progress task. The mPlaying flag is shared by the click handler, the progress
 * task and the completion and error callbacks, and decides both what the play button does and
 * whether the task reposts itself. Completion, errors and the full-screen button are reported to
 * an optional OnVideoControlProxy.
 */
package com.fenbevan.app.video;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenbevan.app.R;

import java.util.Locale;

/**
 * 回看视频的播放控制：封面、播放/暂停、进度条、时间和全屏按钮（控件见 layout_wyl_video）
 */
public class VideoViewHolderControl {

    /**
     * Milliseconds between progress refreshes while playing.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    private final VideoViewHolder mHolder;
    private final WylVideoView mVideoView;
    private final String mUrl;
    private OnVideoControlProxy mListener;
    /**
     * True while the user drags the seek bar, so refreshes leave the thumb where the finger is.
     */
    private boolean mTracking = false;
    // 调用了 play() 且未暂停、未结束；准备中 isPlaying() 还是 false
    private boolean mPlaying = false;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Completion and error clear mPlaying, so the next run updates once more and then
            // stops reposting.
            if (mPlaying) {
                mVideoView.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoViewHolderControl(VideoViewHolder holder, WylVideoView videoView, String url) {
        mHolder = holder;
        mVideoView = videoView;
        mUrl = url;
    }

    public void setOnVideoControlListener(OnVideoControlProxy listener) {
        mListener = listener;
    }

    /**
     * 设置播放地址和各控件的事件，播放由 play() 开始
     */
    public void setup() {
        mHolder.imgIv.setVisibility(View.VISIBLE);
        mHolder.tvPlay.setText("播放");
        mHolder.seekBar.setProgress(0);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Seek bar units are milliseconds, matching getCurrentPosition and the seekTo
                // value read from the bar.
                mHolder.seekBar.setMax(mVideoView.getDuration());
                updateProgress();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlaying = false;
                mHolder.tvPlay.setText("播放");
                updateProgress();
                if (mListener != null) {
                    mListener.onCompletion();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlaying = false;
                mHolder.tvPlay.setText("播放");
                if (mListener != null) {
                    mListener.onError(what, "视频播放失败");
                }
                // Returning true marks the error as handled, so the MediaPlayer does not go on to
                // call the completion listener.
                return true;
            }
        });
        mHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPlaying, not isPlaying(), picks the action, so a tap while the video is still
                // preparing pauses instead of starting again.
                if (mPlaying) {
                    pause();
                } else {
                    play();
                }
            }
        });
        mHolder.imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover always plays, and play() hides the cover.
                play();
            }
        });
        mHolder.tvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickHalfFullScreen();
                }
            }
        });
        mHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                // Seeks only on release, to the bar's final value in milliseconds, so dragging
                // does not seek over and over.
                mVideoView.seekTo(seekBar.getProgress());
            }
        });
        mVideoView.setVideoPath(mUrl);
    }

    public void play() {
        mPlaying = true;
        mHolder.imgIv.setVisibility(View.GONE);
        mVideoView.start();
        mHolder.tvPlay.setText("暂停");
        // Removing before posting keeps a single progress task queued even when play() is called
        // while already playing.
        mVideoView.removeCallbacks(mProgressTask);
        mVideoView.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    public void pause() {
        mPlaying = false;
        mVideoView.pause();
        mHolder.tvPlay.setText("播放");
        mVideoView.removeCallbacks(mProgressTask);
        // One last refresh shows the exact paused position, since the periodic task was just
        // cancelled.
        updateProgress();
    }

    private void updateProgress() {
        int position = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        if (!mTracking) {
            mHolder.seekBar.setProgress(position);
        }
        // Before preparation the duration can be negative, so it is clamped to 0; position 65000
        // ms with duration 125000 ms shows 01:05/02:05.
        mHolder.tvTime.setText(formatTime(position) + "/" + formatTime(Math.max(duration, 0)));
    }

    private static String formatTime(int ms) {
        // Truncates to whole seconds and leaves minutes unbounded, so 3725000 ms gives 62:05.
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 视频区域的控件：videoRl 视频容器，imgIv 封面，mediaControl 控制条
     */
    public static class VideoViewHolder {
        public View videoRl;
        public ImageView imgIv;
        public View mediaControl;
        TextView tvPlay;
        TextView tvTime;
        TextView tvFull;
        SeekBar seekBar;

        public VideoViewHolder(View view) {
            videoRl = view.findViewById(R.id.video_rl);
            imgIv = (ImageView) view.findViewById(R.id.video_cover);
            mediaControl = view.findViewById(R.id.video_media_control);
            tvPlay = (TextView) view.findViewById(R.id.tv_video_play);
            tvTime = (TextView) view.findViewById(R.id.tv_video_time);
            tvFull = (TextView) view.findViewById(R.id.tv_video_full);
            seekBar = (SeekBar) view.findViewById(R.id.sb_video);
        }
    }

    /**
     * 播放完成、出错和点击全屏按钮的回调
     */
    public interface OnVideoControlProxy {
        void onCompletion();

        void onError(int what, String msg);

        void onClickHalfFullScreen();
    }
}
