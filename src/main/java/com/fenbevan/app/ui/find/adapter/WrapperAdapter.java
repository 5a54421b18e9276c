/*
 * Lets an adapter that wraps a RecyclerView adapter expose the inner one.
 */
package com.fenbevan.app.ui.find.adapter;

import android.support.v7.widget.RecyclerView;

public interface WrapperAdapter {
    RecyclerView.Adapter getWrappedAdapter();
}
