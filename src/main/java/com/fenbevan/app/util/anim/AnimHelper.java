/*
 * Fluent wrapper that pairs a PulseAnimator with a duration, 1000 ms unless set, and hands both to
 * animate on playOn.
 */
package com.fenbevan.app.util.anim;

import android.view.View;

/**
 * 动画调用入口：AnimHelper.with(animator).duration(ms).playOn(view)
 */
public class AnimHelper {

    private static final long DEFAULT_DURATION = 1000;

    private final PulseAnimator animator;
    private long duration = DEFAULT_DURATION;

    private AnimHelper(PulseAnimator animator) {
        this.animator = animator;
    }

    public static AnimHelper with(PulseAnimator animator) {
        return new AnimHelper(animator);
    }

    /**
     * Affects only later playOn calls on this helper.
     */
    public AnimHelper duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View target) {
        animator.animate(target, duration);
    }
}
