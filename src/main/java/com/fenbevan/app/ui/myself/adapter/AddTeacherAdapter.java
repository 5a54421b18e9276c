/*
 * Lists the entries of the supplied list as rows that show each entry's name. Each row also shows
 * either the img_right image or a "选择" label, depending on the layer value given to the
 * constructor. Row views are inflated once and then reused through a ViewHolder kept in the view's
 * tag. Every reused row gets its text and visibility set again on each bind.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.AddTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class AddTeacherAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, not copied, so getCount and getView always read the caller's current
     * list. Changes made by the caller appear after the view is told to refresh.
     */
    private List<AddTeacherBean.ValueBean.ListBean> mList;
    /**
     * Starts empty in the constructor. The getter returns this same list instance, not a copy.
     */
    private List<AddTeacherBean.ValueBean.ListBean> chooseList;
    /**
     * Picks the row style in getView. Below 3 shows the image and hides the label, and 3 or more
     * does the reverse. For example, a layer of 2 shows the image, and a layer of 3 shows the
     * label.
     */
    private int layer;
    public List<AddTeacherBean.ValueBean.ListBean> getChooseList() {
        return chooseList;
    }

    public AddTeacherAdapter(Context mContext,List<AddTeacherBean.ValueBean.ListBean> teachApprov,int layer){
        this.mList=teachApprov;
        this.context=mContext;
        this.layer=layer;
        mInflater=LayoutInflater.from(context);
        chooseList=new ArrayList<>();


    }

    @Override
    public int getCount() {
        // Returns the list size, so an empty list gives 0 rows.
        return mList.size()>0?mList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView ==null){
            viewHolder= new ViewHolder();
            convertView=mInflater.inflate(R.layout.item_add_teacher,null);
            viewHolder.tvCourseName=(TextView)convertView.findViewById(R.id.tv_add_class);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.img_right);
            viewHolder.tvChoose = (TextView) convertView.findViewById(R.id.tv_choose);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // The label text is set on every bind because the row view may be a reused one.
        viewHolder.tvChoose.setText("选择");
        // Both branches set both visibilities, so a reused view never keeps the other layer's
        // state.
        if(layer<3){
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.tvChoose.setVisibility(View.GONE);
        }else {
            viewHolder.mImageView.setVisibility(View.GONE);
            viewHolder.tvChoose.setVisibility(View.VISIBLE);
        }
        viewHolder.tvCourseName.setText(mList.get(position).getName());
        return convertView;
    }

    class ViewHolder{
        TextView tvCourseName;
        ImageView mImageView;
        TextView tvChoose;
    }


}
