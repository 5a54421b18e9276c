package com.fenbevan.app.irecyclerview;

/**
 * Callbacks a header view implements to follow one pull-to-refresh gesture, from dragging (onMove)
 * through release and refreshing to onComplete and onReset.
 */
public interface RefreshTrigger {
    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     */
    void onReset();

    /**
     * When the user is still moving this site to refresh the control, this method will be called.
     *
     * @param y                Scroll height
     */
    void onMove(boolean isInit, boolean isTargetReadyReturn, int y);
    /**
     * When the refresh event is triggered, the method is called.
     */
    void onRefresh();

    /**
     * When the control loosen finger, this method is called.
     */
    void onRelease();

    /**
     * When refreshing the event into the start position, the method is called.
     */
    void onStart(boolean automatic, int headHeight, int extraHeight);

    /**
     * When refresh event is complete, this method will be called.
     */
    void onComplete();
}
