/*
 * Lists saved courseware items in a RecyclerView, shows an empty-state holder when the list is
 * empty, and supports a selection mode whose chosen items getSelectedItem collects.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.myself.holder.CollectionHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.EmptyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>课件收藏</p>
 */

public class CollectionAdapter extends BaseRecyclerAdapter<CourseBean> {

    /**
     * Passed to each holder when it is bound. Rows already bound keep their old mode until they
     * are bound again.
     */
    private boolean selectable = false;

    public CollectionAdapter(Context context, List<CourseBean> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter is asked first. Only when it returns null is a course row built, with
        // this adapter as its click and long-click listener.
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            View v = mLayoutInflater.inflate(R.layout.item_collection_record, parent, false);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            holder = new CollectionHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (list.size() <= 0) {
            if (null != status) {
                ((EmptyHolder) holder).setErrorType(status);
            }
        } else {
            // The position tag lets the shared listeners, which receive only the view, find their
            // item.
            holder.itemView.setTag(position);
            ((CollectionHolder) holder).setSelectable(selectable);
            holder.setData(list.get(position));
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public List<CourseBean> getSelectedItem() {
        // Returns a new list, in list order, of the items whose isSelected is true. The list is
        // empty when none are selected.
        List<CourseBean> items = new ArrayList<>();
        for (CourseBean item : list) {
            if (item.isSelected()) {
                items.add(item);
            }
        }
        return items;
    }
}
