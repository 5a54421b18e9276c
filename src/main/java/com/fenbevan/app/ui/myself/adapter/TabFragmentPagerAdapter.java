/*
 * Supplies ViewPager pages from a fragment list owned by the caller.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbevan.app.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页序即列表顺序
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mContents;

    public TabFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> contents) {
        super(fm);
        this.mContents = contents;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position. So the instance in the list is what gets added the first time
        // that page is needed.
        return mContents.get(position);
    }

    @Override
    public int getCount() {
        return mContents.size();
    }
}
