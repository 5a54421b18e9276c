/*
 * Scales a view's X and Y together in one AnimatorSet, so the grow and the shrink back share the
 * given duration.
 */
package com.fenbevan.app.util.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 脉冲动画：放大到 1.1 倍再恢复
 */
public class PulseAnimator {

    /**
     * 在 target 上按给定时长播放
     */
    public void animate(View target, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.1f, 1f));
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
