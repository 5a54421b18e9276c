/*
 * RecyclerView adapter that shows one category name per row from a list of category beans,
 * inflating a catagory_title row for each and reporting taps to an optional OnItemClickListener.
 * The list is held by reference, so a caller that changes it must notify the adapter itself. The
 * listener has to be set before rows are created, because the click handler is attached only
 * inside onCreateViewHolder.
 */
package com.fenbevan.app.ui.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CatagoryTreeBean;

import java.util.ArrayList;
import java.util.List;

public class CatagoryAdapter1 extends RecyclerView.Adapter<CatagoryAdapter1.MyViewHolder> {

    private Context mContext;
    private List<CatagoryTreeBean.BodyBean.CwCataListBean> mDatas;
    private LayoutInflater inflater;
    private List<Boolean> isClick;
    private int firstPosition = 0;
    private int otherPosition = 0;
    private boolean isFirst = true;

    /**
     * Fills isClick with one false entry per item in the list as it is at construction time, so
     * items added later have no matching entry.
     */
    public CatagoryAdapter1(Context mContext, List<CatagoryTreeBean.BodyBean.CwCataListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
        isClick = new ArrayList<>();
        for (int i=0; i < mDatas.size(); i++){
            isClick.add(i, false);
        }
    }
    @Override
    public int getItemCount() {
        // Both branches of the ternary yield the list size, so an empty list simply gives zero
        // rows.
        return mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.tvName.setText(mDatas.get(position).getName());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.catagory_title, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // When no listener is set at this point, the row gets no click handler at all, and setting
        // one later does not add it to this holder.
        if(listener != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The position is read when the click happens rather than captured at
                        // creation, so a recycled holder reports the row it currently shows.
                        int position = holder.getLayoutPosition();
                        listener.onItemClick(holder.itemView,position);
                }
            });
        }
        return holder;
    }

    /**
     * Caches the title TextView once per inflated row, so onBindViewHolder only has to set its
     * text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_catagory_title);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
