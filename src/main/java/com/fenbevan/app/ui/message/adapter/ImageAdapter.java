/*
 * Keeps its own copy of the chosen image paths and shows them as grid cells, followed by one add
 * cell while fewer than nine are held.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenbevan.app.R;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态的图片网格：已选图片之后是一个“添加”格（已满 9 张时不显示），
 * 点击位置等于图片数时即为添加格
 */
public class ImageAdapter extends BaseAdapter {
    private static final int MAX_COUNT = 9;

    private Context context;
    private LayoutInflater mInflater;
    private List<String> mList = new ArrayList<>();

    public ImageAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        setList(imagePaths);
    }

    /**
     * 复制一份图片路径并刷新
     */
    public void setList(List<String> list) {
        // A fresh list is made on every call, so later changes to the caller's list do not reach
        // the grid until setList is called again; null gives an empty grid with only the add cell.
        mList = new ArrayList<>();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With 3 images this gives 4 cells, the last being the add cell; with 9 or more it gives
        // exactly the image count.
        return mList.size() < MAX_COUNT ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // The add cell has no item and returns null.
        return i < mList.size() ? mList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_imageview, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.id_item_image);
        if (position < mList.size()) {
            ImageLoaderUtils.display(context, imageView, mList.get(position));
        } else {
            imageView.setImageResource(R.mipmap.news_btn_plus);
        }
        return view;
    }
}
