/*
 * Supplies wheel items by index, their count and a maximum length.
 */
package com.fenbevan.app.wheelview;

public interface WheelAdapter {
    String getItem(int index);
    int getItemsCount();
    int getMaximumLength();
}
