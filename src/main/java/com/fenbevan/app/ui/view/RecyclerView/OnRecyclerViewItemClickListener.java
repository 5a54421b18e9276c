/*
 * Callback for a tapped list row, receiving the tapped view and its position.
 */
package com.fenbevan.app.ui.view.RecyclerView;

import android.view.View;

public interface OnRecyclerViewItemClickListener{
    void onItemClick(View view , int postion);
}
