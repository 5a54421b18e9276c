/*
 * Static helpers that set up an IRecyclerView in one call: layout manager, adapter, fixed size and
 * a default item animator. The linear overloads all end in the five-argument version, which also
 * sets orientation and adds a DecorationHelper. The staggered-grid overload adds no decoration.
 */
package com.fenbevan.app.ui.view.RecyclerView;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.fenbevan.app.irecyclerview.IRecyclerView;

public class RecyclerViewInit {

    /**
     * recyclerview初始化
     * @param adapter     IRecyclerView的adapter
     */
    public static void init(Context context, IRecyclerView mRecyclerView, RecyclerView.Adapter adapter, LinearLayoutManager layoutManager) {
        // Keeps the caller's manager but always forces VERTICAL, overriding any orientation it was
        // built with.
        init(context,mRecyclerView,adapter,layoutManager,LinearLayoutManager.VERTICAL);
    }

    /**
     * 默认 竖向设置
     * @param context   上下文
     * @param adapter   IRecyclerView的adapter
     */
    public static void init(Context context, IRecyclerView mRecyclerView, RecyclerView.Adapter adapter) {
        // Builds a fresh LinearLayoutManager from the context, so the caller needs only the
        // adapter.
        init(context,mRecyclerView,adapter,new LinearLayoutManager(context),LinearLayoutManager.VERTICAL);
    }
    /**
     * recyclerview初始化
     * @param context   上下文
     * @param adapter   IRecyclerView的adapter
     * @param PARAMS    设置自定义 layoutManager
     * @param flag 设置RecyclerView为LayoutManager.VERTICAL 或 LayoutManager.HORIZONTAL
     */
    public static void init(Context context,IRecyclerView mRecyclerView, RecyclerView.Adapter adapter, LinearLayoutManager PARAMS, int flag) {
        mRecyclerView.setLayoutManager(PARAMS);
        mRecyclerView.setIAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        PARAMS.setOrientation(flag);
        // Example: flag HORIZONTAL gives 1. VERTICAL, or any other int, gives 0.
        int deciration = flag==LinearLayoutManager.HORIZONTAL? 1:0;
        mRecyclerView.addItemDecoration(new DecorationHelper(context, deciration));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    /**
     * The orientation stays as the staggered manager was built, and no item decoration is added
     * here.
     */
    public static void init(Context context,IRecyclerView mRecyclerView, RecyclerView.Adapter adapter, StaggeredGridLayoutManager PARAMS) {
        mRecyclerView.setLayoutManager(PARAMS);
        mRecyclerView.setIAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
