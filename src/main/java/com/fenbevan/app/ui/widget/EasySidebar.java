/*
 * Draws 26 letters and a trailing # spread evenly down its height. While pressed, it scrolls a
 * ListView to the first entry for the touched letter. setListView must be called first; touches do
 * nothing without it. scrollToLetter maps the touch height to a letter and unwraps a
 * header-wrapping adapter. It then looks the letter up either in the adapter's section list or by
 * scanning for EaseUser items with that initial letter.
 */
package com.fenbevan.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 通讯录右侧字母索引条：按住某个字母时，列表跳到该字母的第一项。
 * 列表的 adapter 实现 SectionIndexer 时按其 getSections() 的首字母跳转，否则按 EaseUser 的首字母查找。
 */
public class EasySidebar extends View {

    /**
     * 27 entries. Each one is drawn in an equal slice of the height, and the touch mapping uses
     * the same slices.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private ListView mListView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = 0xff666666;
    private int mPressedColor = 0x22000000;

    public EasySidebar(Context context) {
        this(context, null);
    }

    public EasySidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(mTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView) {
        this.mListView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = itemHeight * i + itemHeight / 2f;
            // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down and centers the glyph on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(mPressedColor);
                scrollToLetter(event.getY());
                // Returning true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollToLetter(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0x00000000);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 按触摸位置算出字母，让列表跳到该字母的第一项
     */
    private void scrollToLetter(float y) {
        if (mListView == null || getHeight() <= 0) {
            return;
        }
        // Example: a height of 540 and y of 100 give 100 / 540 × 27 = 5.0, which is index 5, "F".
        // Drags above or below the view are clamped to A or #.
        int index = (int) (y / getHeight() * LETTERS.length);
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        ListAdapter adapter = mListView.getAdapter();
        // Headers are added to positions because ListView counts them, while the wrapped adapter
        // does not.
        int headerCount = 0;
        if (adapter instanceof HeaderViewListAdapter) {
            headerCount = ((HeaderViewListAdapter) adapter).getHeadersCount();
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter == null) {
            return;
        }
        if (adapter instanceof SectionIndexer) {
            SectionIndexer indexer = (SectionIndexer) adapter;
            Object[] sections = indexer.getSections();
            if (sections != null) {
                for (int i = 0; i < sections.length; i++) {
                    if (LETTERS[index].equals(String.valueOf(sections[i]))) {
                        mListView.setSelection(indexer.getPositionForSection(i) + headerCount);
                        return;
                    }
                }
            }
            // Returns even when no section matches, so the EaseUser scan runs only for adapters
            // that are not SectionIndexers.
            return;
        }
        // 不是 SectionIndexer 时，按联系人的首字母找第一项
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof EaseUser && LETTERS[index].equals(((EaseUser) item).getInitialLetter())) {
                mListView.setSelection(i + headerCount);
                return;
            }
        }
    }
}
