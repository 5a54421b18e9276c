package com.fenbevan.app.ui.widget.flashview.constants;

/**
 * These are plain int ids from 0 to 7, each distinct. Any other int matches none of these effects.
 */
public class EffectConstants {
    /**
     * 手风琴效果
     */
    public static final int ACCORDTION_EFFECT = 0;

    /**
     * 立方体效果
     */
    public static final int CUBE_EFFECT = 1;

    /**
     * 默认效果
     */
    public static final int DEFAULT_EFFECT = 2;

    /**
     * 深度页面效果
     */
    public static final int DEPTH_PAGE_EFFECT = 3;

    /**
     * 右下角切换效果
     */
    public static final int IN_RIGHT_DOWN_EFFECT = 4;

    /**
     * 右上角切换效果
     */
    public static final int IN_RIGHT_UP_EFFECT = 5;

    /**
     * 旋转效果
     */
    public static final int ROTATE_EFFECT = 6;

    /**
     * 页面切换放大效果
     */
    public static final int ZOOM_OUT_PAGE_EFFECT = 7;
}
