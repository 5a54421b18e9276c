package com.fenbevan.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.model.CwCateModel;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.holder.CateTwoHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 分类选择右栏：每个一级分类一组，组内是它的子分类标签，点标签回调分类 id
 */
public class AdapterPopCateTwo extends BaseRecyclerAdapter<CwCateModel> {

    private clickLisenter mClickListener;

    public AdapterPopCateTwo(Context context, List<CwCateModel> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_pop_cate_two, parent, false);
            CateTwoHolder holder = new CateTwoHolder(view);
            holder.setPopItemClidkListener(new CateTwoHolder.popItemClidkListener() {
                @Override
                public void onItemClick(Integer itemId) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(itemId);
                    }
                }
            });
            return holder;
        }
        return viewHolder;
    }

    public void setClickListener(clickLisenter listener) {
        this.mClickListener = listener;
    }

    //  标签点击监听
    public interface clickLisenter {
        void onItemClick(Integer id);
    }
}
