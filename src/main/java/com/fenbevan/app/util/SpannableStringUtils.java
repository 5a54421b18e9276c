/*
 * Builds styled text one segment at a time. The builder holds a pending segment and its style, and
 * each append or create first flushes that segment into the shared SpannableStringBuilder with
 * spans covering only its range. Styles set after append therefore belong to the new segment, and
 * a segment with no style set gets none.
 */
package com.fenbevan.app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：每段文字 append 之后调用的 setXxx 只作用于这一段
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * 本段文字颜色
         */
        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 本段文字点击事件（TextView 需设 LinkMovementMethod）
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * 开始新的一段
         */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return mBuilder;
        }

        /**
         * 把当前段连同样式加入结果，并清空样式
         */
        private void applyLast() {
            if (text == null) {
                return;
            }
            // The span range is this segment's slice: with 4 characters already in the result,
            // appending "abc" gives start 4 and end 7. Exclusive flags keep later appended text
            // out of the span.
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            // 点击样式先加，颜色后加，使指定的颜色覆盖链接颜色
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
            }
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            // Resetting here stops a colour or click from carrying into the next segment, and the
            // null text makes a second create() add nothing.
            text = null;
            hasForegroundColor = false;
            clickSpan = null;
        }
    }
}
