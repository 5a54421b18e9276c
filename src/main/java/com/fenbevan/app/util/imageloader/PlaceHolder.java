/*
 * Builds a placeholder drawable from a name: the upper-cased first character, drawn in white on a
 * filled circle whose colour comes from the name's hash, so a name keeps its colour. The factory
 * picks text, colour and a 48 dp pixel size, and TextCircleDrawable draws within whatever bounds
 * it is given. A null, empty or blank name gives the first colour and no text.
 */
package com.fenbevan.app.util.imageloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 文字头像：彩色圆底上显示名字的第一个字，同一名字颜色固定
 */
public class PlaceHolder {

    private static final int[] COLORS = {0xff5c9ded, 0xff4fc3a1, 0xfff2a541, 0xffe57373,
            0xff9575cd, 0xff4db6ac, 0xfff06292, 0xff7986cb};
    /**
     * 默认尺寸（dp）
     */
    private static final int SIZE_DP = 48;

    public static Drawable createDrawable(Context context, String name) {
        String text = "";
        int color = COLORS[0];
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
            String trimmed = name.trim();
            // offsetByCodePoints keeps a surrogate pair, such as an emoji, whole instead of
            // cutting it in half.
            text = trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)).toUpperCase(Locale.getDefault());
            // Masking the sign bit keeps the index non-negative: a hash of -1 masks to 2147483647,
            // and mod 8 gives 7.
            color = COLORS[(trimmed.hashCode() & 0x7fffffff) % COLORS.length];
        }
        // Rounds to the nearest pixel: at density 2.75, 48 dp gives 132 px.
        int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        return new TextCircleDrawable(text, color, size);
    }

    private static class TextCircleDrawable extends Drawable {
        private final String text;
        private final int size;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TextCircleDrawable(String text, int color, int size) {
            this.text = text;
            this.size = size;
            circlePaint.setColor(color);
            textPaint.setColor(0xffffffff);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // The shorter side keeps the circle inside non-square bounds; exactCenter keeps
            // fractional centres.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            if (text.length() > 0) {
                textPaint.setTextSize(radius);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // ascent is negative and descent positive, so subtracting their average from cy
                // centres the glyphs vertically instead of sitting the baseline on the centre.
                float baseline = cy - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(text, cx, baseline, textPaint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
