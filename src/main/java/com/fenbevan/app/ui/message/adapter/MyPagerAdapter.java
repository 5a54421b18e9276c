/*
 * Pages through an array of image URLs, one zoomable PhotoView per page. Each page is created when
 * the pager asks for it and removed when it is destroyed, and a single tap closes the host
 * activity.
 */
package com.fenbevan.app.ui.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.photoview.OnViewTapListener;
import com.fenbevan.app.photoview.PhotoView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

/**
 * 查看大图：每页一张可缩放的图片，单击关闭页面
 */
public class MyPagerAdapter extends PagerAdapter {
    private Context context;
    private String[] urls;

    public MyPagerAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(context);
        ImageLoaderUtils.displayWithoutCrop(context, imageView, urls[position]);
        imageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Only an Activity context can be finished; with any other context the tap does
                // nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the PhotoView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
