/*
 * Extends RecyclerView with pull-to-refresh and load-more. Dragging down at the top grows
 * mPullOffset. draw shifts the whole list down by that offset and paints a text header in the
 * exposed strip. Touch handling moves mStatus from default to pulling to refreshing, and
 * animateOffsetTo settles the offset. setIAdapter wraps the caller's adapter in WrapperAdapter,
 * which appends one footer row while load-more is enabled. When scrolling stops with the last row
 * attached, the load-more listener fires. The caller ends a refresh with setRefreshing(false).
 */
package com.fenbevan.app.irecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;

import java.util.List;

/**
 * 支持下拉刷新和上拉加载更多的RecyclerView
 * 下拉时列表内容整体下移，露出的区域画刷新头；加载更多的底部视图作为适配器的最后一行
 */
public class IRecyclerView extends RecyclerView {

    /**
     * mStatus values: DEFAULT when idle, PULLING while a finger drags the header, REFRESHING from
     * startRefresh until setRefreshing(false).
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_PULLING = 1;
    private static final int STATUS_REFRESHING = 2;

    private boolean mRefreshEnabled = true;
    /**
     * On by default, so the footer row counts in WrapperAdapter.getItemCount from the start.
     */
    private boolean mLoadMoreEnabled = true;
    /**
     * canPull also requires this listener, so without one a drag never reveals the header.
     */
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * One header and one footer live as long as the view. The header is never added as a child;
     * draw measures and draws it by hand.
     */
    private final RefreshHeaderView mRefreshHeaderView;
    private final LoadMoreFooterView mLoadMoreFooterView;
    /**
     * 60 dp in pixels, e.g. 180 px at density 3. It is both the pull distance that triggers a
     * refresh and the offset held while refreshing.
     */
    private final int mHeaderHeight;

    /**
     * The caller's adapter, kept so getIAdapter returns it; getAdapter would return the wrapper.
     */
    private Adapter mIAdapter;
    private WrapperAdapter mWrapperAdapter;

    private int mStatus = STATUS_DEFAULT;
    // 内容下移的距离
    private int mPullOffset;
    /**
     * Y of the previous touch event, so each move applies only the delta since the last event.
     */
    private float mLastY;
    /**
     * The running offset animation, or null. It is cancelled before any new drag or animation, so
     * only one writer changes mPullOffset at a time.
     */
    private ValueAnimator mAnimator;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mRefreshHeaderView = new RefreshHeaderView(context);
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        // draw() 要画刷新头，不能被跳过
        setWillNotDraw(false);
        // Load-more is checked only when scrolling settles, not on every scroll frame.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    /**
     * Use this instead of setAdapter, which would skip the footer row. Each call builds a new
     * wrapper around the given adapter.
     */
    public void setIAdapter(Adapter adapter) {
        mIAdapter = adapter;
        mWrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(mWrapperAdapter);
    }

    public Adapter getIAdapter() {
        return mIAdapter;
    }

    /**
     * Read by canPull on every touch, so it takes effect on the next gesture. A refresh already
     * running is not stopped.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Returns early when unchanged, so the full rebind below only happens when the footer row
        // really appears or disappears.
        if (mLoadMoreEnabled == enabled) {
            return;
        }
        mLoadMoreEnabled = enabled;
        // The wrapper's item count depends on mLoadMoreEnabled, so it must rebind. Before
        // setIAdapter there is nothing to notify.
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    /**
     * true：显示刷新头并回调刷新监听；false：刷新结束，收起刷新头
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Unlike a drag, this path does not require a refresh listener; it only refuses when
            // refresh is disabled or already running.
            if (!mRefreshEnabled || mStatus == STATUS_REFRESHING) {
                return;
            }
            // onStart stores the header height as the text threshold before startRefresh replaces
            // the text.
            mRefreshHeaderView.onStart(true, mHeaderHeight, 0);
            startRefresh();
        } else if (mStatus != STATUS_DEFAULT || mPullOffset > 0) {
            // Status drops to default before the animation, so touches and load-more work again at
            // once. The completion text shows until the offset reaches 0 and onReset restores the
            // pull prompt.
            mStatus = STATUS_DEFAULT;
            mRefreshHeaderView.onComplete();
            animateOffsetTo(0);
        }
    }

    /**
     * Shared by setRefreshing(true) and a drag released past header height. Status is set before
     * the listener runs, so the listener can call setRefreshing(false) synchronously; that cancels
     * the animation started here and springs back.
     */
    private void startRefresh() {
        mStatus = STATUS_REFRESHING;
        mRefreshHeaderView.onRefresh();
        animateOffsetTo(mHeaderHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * 滑动停止时最后一行可见则加载更多；正在刷新或已在加载时不重复回调
     */
    private void checkLoadMore() {
        // Skipped while pulling or refreshing and while the footer is LOADING. This class never
        // sets the footer status, so the caller must set LOADING through getLoadMoreFooterView to
        // block repeat callbacks.
        if (!mLoadMoreEnabled || mOnLoadMoreListener == null || mStatus != STATUS_DEFAULT
                || mLoadMoreFooterView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int childCount = getChildCount();
        if (layoutManager == null || childCount == 0) {
            return;
        }
        // The layout manager's count includes the footer: with load-more on and 20 items, the
        // footer is position 20 of 21, so load-more fires once the footer row is attached.
        // NO_POSITION covers a child that is being removed.
        int lastPosition = getChildAdapterPosition(getChildAt(childCount - 1));
        if (lastPosition != NO_POSITION && lastPosition == layoutManager.getItemCount() - 1) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /**
     * A drag can reveal the header only when refresh is enabled, a listener is set and no refresh
     * is running; otherwise every touch goes straight to RecyclerView.
     */
    private boolean canPull() {
        return mRefreshEnabled && mOnRefreshListener != null && mStatus != STATUS_REFRESHING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When a child consumed the down event, onTouchEvent never sees it, so Y is also tracked
        // here to give the first move a valid start.
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            mLastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!canPull()) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getY();
                // Whole-pixel delta since the previous event; positive means the finger moved
                // down.
                int dy = (int) (y - mLastY);
                mLastY = y;
                // The pull starts or continues when an offset already exists, or when the finger
                // moves down while the list cannot scroll further up.
                if (mPullOffset > 0 || (dy > 0 && !canScrollVertically(-1))) {
                    if (mStatus != STATUS_PULLING) {
                        mStatus = STATUS_PULLING;
                        // A drag can catch the header mid-animation, for example while it springs
                        // back, so the animator must stop writing the offset.
                        cancelAnimator();
                        mRefreshHeaderView.onStart(false, mHeaderHeight, 0);
                    }
                    // Half the finger distance, clamped at 0: a 30 px move adds 15 px, so reaching
                    // 180 px at density 3 takes about 360 px of drag.
                    setPullOffset(Math.max(0, mPullOffset + dy / 2));
                    // Switches between the pull and release texts by comparing the offset with
                    // header height.
                    mRefreshHeaderView.onMove(false, false, mPullOffset);
                    if (mPullOffset == 0) {
                        // 推回顶部后交还给列表滚动，重新给它一个按下的起点
                        mStatus = STATUS_DEFAULT;
                        MotionEvent down = MotionEvent.obtain(e);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(down);
                        // An event from obtain must be recycled once it has been delivered.
                        down.recycle();
                    }
                    // Consumed so RecyclerView does not also scroll the list while the header
                    // moves.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release that ends a pull is handled here; taps and ordinary scrolls fall
                // through to RecyclerView.
                if (mStatus == STATUS_PULLING) {
                    mRefreshHeaderView.onRelease();
                    // At or past header height it refreshes (180 px at density 3); anything less
                    // springs back to 0.
                    if (mPullOffset >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        mStatus = STATUS_DEFAULT;
                        animateOffsetTo(0);
                    }
                    // RecyclerView gets a cancel instead of this up, so it resets its drag state
                    // without flinging from the pull's velocity.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 刷新中内容画在下移的位置，触摸坐标同样换算回去
        if (mStatus == STATUS_REFRESHING && mPullOffset > 0) {
            // offsetLocation changes the event in place, so it is shifted back after dispatch for
            // any later handler.
            ev.offsetLocation(0, -mPullOffset);
            boolean handled = super.dispatchTouchEvent(ev);
            ev.offsetLocation(0, mPullOffset);
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        // With nothing pulled, it draws normally and skips the header work.
        if (mPullOffset <= 0) {
            super.draw(canvas);
            return;
        }
        // The header is not a child, so each frame it is measured and laid out to the full width
        // and exactly the current offset height, which keeps its centred text in the middle of the
        // strip.
        mRefreshHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mPullOffset, MeasureSpec.EXACTLY));
        mRefreshHeaderView.layout(0, 0, getWidth(), mPullOffset);
        mRefreshHeaderView.draw(canvas);
        canvas.save();
        // Translating the canvas moves all list content below the header without touching scroll
        // position or layout; save and restore keep the shift from leaking.
        canvas.translate(0, mPullOffset);
        super.draw(canvas);
        canvas.restore();
    }

    private void setPullOffset(int offset) {
        mPullOffset = offset;
        // Needed because the offset only affects drawing, not layout.
        invalidate();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Cancels first so only one animator runs. When the offset is already at target, nothing
     * animates, but a target of 0 still resets the header text.
     */
    private void animateOffsetTo(final int target) {
        cancelAnimator();
        if (mPullOffset == target) {
            if (target == 0) {
                mRefreshHeaderView.onReset();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mPullOffset, target);
        // 200 ms. Because of the target check below, onReset fires only on the frame that reaches
        // 0 while springing back.
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPullOffset((Integer) animation.getAnimatedValue());
                // Passing true keeps onMove from replacing the refreshing or completion text while
                // the offset animates.
                mRefreshHeaderView.onMove(false, true, mPullOffset);
                if (target == 0 && mPullOffset == 0) {
                    mRefreshHeaderView.onReset();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * 刷新头：按下拉距离和状态显示文字
     */
    private static class RefreshHeaderView extends TextView implements RefreshTrigger {
        /**
         * Threshold for the release text, refreshed by every onStart call.
         */
        private int mHeadHeight;

        RefreshHeaderView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setTextColor(0xff999999);
        }

        @Override
        public void onStart(boolean automatic, int headHeight, int extraHeight) {
            mHeadHeight = headHeight;
            setText("下拉刷新");
        }

        @Override
        public void onMove(boolean isInit, boolean isTargetReadyReturn, int y) {
            // During animations the text is left alone, so the refreshing and completion texts
            // stay visible.
            if (!isTargetReadyReturn) {
                setText(y >= mHeadHeight ? "释放立即刷新" : "下拉刷新");
            }
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onRefresh() {
            setText("正在刷新...");
        }

        @Override
        public void onComplete() {
            setText("刷新完成");
        }

        @Override
        public void onReset() {
            setText("下拉刷新");
        }
    }

    private static class FooterHolder extends ViewHolder {
        /**
         * Marker type that lets the lifecycle callbacks recognise the footer and keep it away from
         * the caller's adapter.
         */
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 包装调用方的适配器，在末尾加上加载更多的底部视图；位置与原适配器一致
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        /**
         * Placed next to Integer.MIN_VALUE to keep clear of the caller's view types. A caller type
         * equal to this value would be built as the footer.
         */
        private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;
        private final Adapter mAdapter;

        /**
         * Forwards the caller's changes with the same positions, which is valid because its items
         * come first and the footer follows them.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The adapter can only notify single-item moves, so a multi-item move falls back
                // to a full refresh.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Registered for the wrapper's life; onDetachedFromRecyclerView removes it.
            mAdapter.registerAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            // One extra row while load-more is on: 20 items give 21, with the footer at position
            // 20. When load-more is off, the count equals the caller's.
            return mAdapter.getItemCount() + (mLoadMoreEnabled ? 1 : 0);
        }

        private boolean isFooter(int position) {
            // Any position at or past the caller's count is the footer.
            return position >= mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_LOAD_MORE_FOOTER : mAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? NO_ID : mAdapter.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                ViewGroup.LayoutParams lp;
                // Staggered grids need full span set on the footer's own params to stretch across
                // all columns; other managers take plain RecyclerView params.
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams slp = new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    slp.setFullSpan(true);
                    lp = slp;
                } else {
                    lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                mLoadMoreFooterView.setLayoutParams(lp);
                // Wraps the one shared footer view; its content comes from setStatus, not from
                // binding.
                return new FooterHolder(mLoadMoreFooterView);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer needs no binding.
            if (!isFooter(position)) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isFooter(position)) {
                mAdapter.onBindViewHolder(holder, position, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Footer holders never reach the caller's adapter, whose holder type would not match.
            if (!(holder instanceof FooterHolder)) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The previous lookup is wrapped, so the caller's span sizes still apply to every
            // normal row.
            if (layoutManager instanceof GridLayoutManager) {
                // 底部视图占满一行
                final GridLayoutManager grid = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFooter(position) ? grid.getSpanCount() : lookup.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
            // Pairs with the registration in the constructor, so a detached wrapper stops
            // forwarding changes.
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
    }
}
