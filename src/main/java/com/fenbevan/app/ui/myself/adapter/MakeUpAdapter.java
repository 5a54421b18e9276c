/*
 * Shows CwClassBean items in a recycler list, one item_makeup row each showing the item's gname,
 * with the placeholder status set to NODATA at construction.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CwClassBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

public class MakeUpAdapter extends BaseRecyclerAdapter<CwClassBean> {

    public MakeUpAdapter(Context context, List<CwClassBean> datas) {
        super(context, datas);
        status = PlaceHolderType.NODATA;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter gets the first chance to supply a holder. Only when it returns null is
        // an item row inflated, with the adapter itself as its click listener.
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (null == holder) {
            View view = mLayoutInflater.inflate(R.layout.item_makeup, parent, false);
            view.setOnClickListener(this);
            holder = new MakeUpHolder(view);
        }
        return holder;
    }

    public class MakeUpHolder extends IViewHolder<CwClassBean> {

        public MakeUpHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(CwClassBean data) {
            // Runs the base setData first, then fills tv_classname.
            super.setData(data);
            setText(R.id.tv_classname, data.getGname());
        }
    }

}
