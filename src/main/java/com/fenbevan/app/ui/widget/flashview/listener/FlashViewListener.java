package com.fenbevan.app.ui.widget.flashview.listener;

public interface FlashViewListener {
    /**
     * Called with the position of the clicked item.
     */
    void onClick(int position);
}
