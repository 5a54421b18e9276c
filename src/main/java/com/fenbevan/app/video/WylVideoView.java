/*
 * A VideoView subclass with no behaviour of its own: its three constructors pass their arguments
 * straight to VideoView, so it plays, measures and lays out exactly as VideoView does.
 */
package com.fenbevan.app.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 回看视频的播放控件，由 VideoViewHolderControl 控制播放
 */
public class WylVideoView extends VideoView {

    public WylVideoView(Context context) {
        super(context);
    }

    public WylVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WylVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
