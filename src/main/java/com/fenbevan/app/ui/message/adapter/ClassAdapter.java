package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ClassBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.holder.ClassHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 文件名：ClassAdapter
 * 描    述：班级Adapter
 */
public class ClassAdapter extends BaseRecyclerAdapter<ClassBean> {

    public ClassAdapter(Context context, List<ClassBean> list) {
        super(context, list);
        status = PlaceHolderType.LOADING;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder iViewHolder = super.onCreateViewHolder(parent, viewType);
        if (iViewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_class, parent, false);
            view.setOnClickListener(this);
            iViewHolder = new ClassHolder(view);
        }
        return iViewHolder;
    }
    @Override
    public void onBindViewHolder(IViewHolder iViewHolder, int pos) {
        // A section title is hidden when an item has the same type as the one before it. For types
        // A, A, B, titles show at 0 and 2. The flag is set on every bind, so rebound items are
        // updated.
        if (list.size() > 0){
            if (pos != 0){
                list.get(pos).setShowTitle(!(list.get(pos).getType() ==  list.get(pos-1).getType()));
            } else {
                list.get(pos).setShowTitle(true);
            }
        }
        // The flag is set before the base bind, so the holder sees it.
        super.onBindViewHolder(iViewHolder, pos);
    }


}
