/*
 * Footer row built entirely in code: a centred horizontal row holding a small spinner and a status
 * label. setStatus is the only way to change what it shows, and the constructor starts it at GONE.
 */
package com.fenbevan.app.irecyclerview.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载更多的底部视图：GONE 时不占高度，LOADING 显示进度和“正在加载...”，THE_END 显示“没有更多了”
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status mStatus;
    private LinearLayout lyContent;
    private ProgressBar pbLoading;
    private TextView tvStatus;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp, e.g. 36 px at density 3. It is the top and bottom padding, and half of it, 18 px
        // there, is the gap before the label.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        lyContent = new LinearLayout(context);
        lyContent.setOrientation(LinearLayout.HORIZONTAL);
        lyContent.setGravity(Gravity.CENTER);
        lyContent.setPadding(0, padding, 0, padding);
        pbLoading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        tvStatus = new TextView(context);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvStatus.setTextColor(0xff999999);
        tvStatus.setPadding(padding / 2, 0, 0, 0);
        lyContent.addView(pbLoading);
        lyContent.addView(tvStatus);
        // The content fills the width and wraps its height, so the footer's height follows the
        // content's visibility.
        addView(lyContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        // Stored first, so getStatus matches the views; IRecyclerView reads it to skip load-more
        // while LOADING.
        mStatus = status;
        switch (status) {
            case LOADING:
                lyContent.setVisibility(View.VISIBLE);
                // The spinner must be shown again here because THE_END hides it.
                pbLoading.setVisibility(View.VISIBLE);
                tvStatus.setText("正在加载...");
                break;
            case THE_END:
                lyContent.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
                tvStatus.setText("没有更多了");
                break;
            default:
                // 内容隐藏后 wrap_content 的高度为 0
                lyContent.setVisibility(View.GONE);
                break;
        }
    }
}
