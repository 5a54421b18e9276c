package com.fenbevan.app.ui.infomanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CityBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.infomanage.holder.CityHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 省市区选择列表
 */
public class CityListAdapter extends BaseRecyclerAdapter<CityBean> {

    public CityListAdapter(Context context, List<CityBean> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_city, parent, false);
            view.setOnClickListener(this);
            return new CityHolder(view);
        }
        return viewHolder;
    }
}
