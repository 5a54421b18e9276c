/*
 * Binds UserBean rows in a RecyclerView on top of CommonRecyclViewAdapter, which receives the
 * context, view, list and row layout id; each bound row gets a click listener on its tv_more_add
 * view.
 */
package com.fenbevan.app.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.base.CommonRecyclViewAdapter;
import com.fenbevan.app.entity.RecycleViewHolder;
import com.fenbevan.app.entity.bean.UserBean;
import com.fenbevan.app.entity.type.PlaceHolderType;

import java.util.List;

public class AdapterMore extends CommonRecyclViewAdapter<UserBean> {

    public AdapterMore(final Context context, final RecyclerView recyclerView, List<UserBean> mdatas, final int mlayoutid) {
        super(context, recyclerView, mdatas, mlayoutid);
        // Runs after the base constructor, so the inherited status begins as LOADING.
        status = PlaceHolderType.LOADING;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, UserBean userBean, int position) {

        // Only RecycleViewHolder rows get the listener; any other holder type passes through
        // unchanged.
        if (holder instanceof RecycleViewHolder) {
            ((RecycleViewHolder) holder).setOnClickListener(R.id.tv_more_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }


}
