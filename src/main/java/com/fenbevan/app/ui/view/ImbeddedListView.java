/*
 * Measures the same way as CustomExpandableListView, against a huge AT_MOST height so every row is
 * laid out. It also adds a loading flag that the caller sets and clears around page requests.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView里的分页ListView：显示全部行，不自己滚动；
 * startLoading/loadComplete 记录是否正在加载下一页，避免重复请求
 */
public class ImbeddedListView extends ListView {

    /**
     * Changed only by startLoading and loadComplete. If loadComplete is never called, for instance
     * after a failed request, isLoading stays true.
     */
    private boolean isLoading = false;

    public ImbeddedListView(Context context) {
        super(context);
    }

    public ImbeddedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImbeddedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void startLoading() {
        isLoading = true;
    }

    public void loadComplete() {
        isLoading = false;
    }
}
