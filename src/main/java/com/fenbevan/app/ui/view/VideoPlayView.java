/*
 * Plays one video inside a black frame, with a text button at the bottom right that toggles a
 * full-screen label. The caller gives the address with setUrl and then calls openVideo. Taps on
 * the picture pause or resume playback. The button's state and any playback error are reported
 * through the MediaPlayerImpl listener, which decides what full screen means. stop ends playback
 * and puts the button back to its first label.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 列表里的视频播放控件：setUrl 后 openVideo 开始播放，点画面暂停/继续，
 * 右下角按钮切换全屏（通过 MediaPlayerImpl 交给页面处理横竖屏）
 */
public class VideoPlayView extends FrameLayout {

    private final VideoView videoView;
    private final TextView tvExpand;
    private String url;
    private boolean expanded = false;
    private MediaPlayerImpl mediaPlayerImpl;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // 10dp converted to pixels for this screen and used as padding on all four sides, so the
        // tappable area reaches past the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tvExpand = new TextView(context);
        tvExpand.setTextColor(Color.WHITE);
        tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvExpand.setPadding(padding, padding, padding, padding);
        tvExpand.setText("全屏");
        addView(tvExpand, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        tvExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the label flip even when no listener is set; only the callback is
                // skipped.
                expanded = !expanded;
                tvExpand.setText(expanded ? "退出全屏" : "全屏");
                if (mediaPlayerImpl != null) {
                    if (expanded) {
                        mediaPlayerImpl.onExpend();
                    } else {
                        mediaPlayerImpl.onShrik();
                    }
                }
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mediaPlayerImpl != null) {
                    mediaPlayerImpl.onError();
                }
                // Returning true marks the error as handled, so VideoView does not show its own
                // error dialog; this holds even when no listener is set.
                return true;
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMediaPlayerListenr(MediaPlayerImpl mediaPlayerImpl) {
        this.mediaPlayerImpl = mediaPlayerImpl;
    }

    /**
     * Uses the address from the last setUrl call. start may come before the video is prepared;
     * VideoView begins playing once preparation finishes.
     */
    public void openVideo() {
        videoView.setVideoPath(url);
        videoView.start();
    }

    /**
     * Resets the flag and the label without calling the listener.
     */
    public void stop() {
        videoView.stopPlayback();
        expanded = false;
        tvExpand.setText("全屏");
    }

    /**
     * 播放出错、进入全屏、退出全屏
     */
    public interface MediaPlayerImpl {
        void onError();

        void onExpend();

        void onShrik();
    }
}
