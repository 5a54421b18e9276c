/*
 * Pages a ViewPager through a fixed list of ready-made Views: each position's view is attached to
 * the container when instantiated and detached when destroyed, and the view itself serves as the
 * page key.
 */
package com.fenbevan.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成 View 为页面的 ViewPager 适配器
 */
public class ViewpagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public ViewpagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position must be inside the list. A view still attached elsewhere is detached first,
        // because addView rejects a child that already has a parent.
        View view = mViews.get(position);
        // 页面可能仍挂在旧的父布局上
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
