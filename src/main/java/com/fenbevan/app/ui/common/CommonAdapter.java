/*
 * Recycler adapter for CommonBean rows, built from a context and a list; all of its list handling
 * comes from BaseRecyclerAdapter.
 */
package com.fenbevan.app.ui.common;

import android.content.Context;

import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

public class CommonAdapter extends BaseRecyclerAdapter<CommonBean> {

    public CommonAdapter(Context context, List<CommonBean> list) {
        super(context, list);
    }

}
