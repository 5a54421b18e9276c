/*
 * Shows an array of image strings in an AdapterView, one item_imageview row per entry. getView
 * inflates a row only for a new view, binds its RoundImageView through the ButterKnife ViewHolder
 * and stores that holder as the tag. It then passes the string at the position to
 * ImageLoaderUtils.displayWithoutCrop.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.RoundImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class EvaluationImageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private LinearLayout.LayoutParams params;
    private int height;
    private  boolean isClickAble = true;
    private  boolean isRoundedCorner = true;
    String[] strings;

    public EvaluationImageAdapter(String[] strings, Context context,boolean isClickAble,boolean isRoundedCorner) {
        this.isClickAble = isClickAble;
        this.isRoundedCorner = isRoundedCorner;
        this.strings = strings;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return strings.length > 0 ? strings.length :0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the image string at index i.
        return strings[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder hoder;
        if(view == null){
            view = mInflater.inflate(R.layout.item_imageview,null);
            hoder = new ViewHolder(view);
            view.setTag(hoder);
        }else {
            hoder = (ViewHolder) view.getTag();
        }
         // Runs on every call, so a recycled row shows the image for its current position.
         ImageLoaderUtils.displayWithoutCrop(context, hoder.idItemImage, strings[i]);
        return view;
    }

    class ViewHolder {
        @Bind(R.id.id_item_image)
        RoundImageView idItemImage;
        ViewHolder(View view){
            // ButterKnife fills idItemImage through the generated ViewHolder binder; the inflated
            // view must contain id_item_image.
            ButterKnife.bind(this, view);
        }
    }
}
