/*
 * Shows the third-level categories under the id passed in the intent. Names and ids are kept in
 * the parallel lists mList1 and idList, so index i of one matches index i of the other. initDatas
 * fills both lists from getClassList3, and setDatas builds a ListViewAdapter3 on them. Later pages
 * come from getMoreClassList, parsed as ClassBean2 entries whose names and ids are appended to the
 * same lists. The scroll listener starts loadMore when scrolling stops at the footer, the row
 * count is a multiple of 20 and no page is pending. Row clicks open ClassListActivity4.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassBean2;
import com.fenbevan.app.entity.bean.ClassBean3;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ListViewAdapter3;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 三级分类列表界面
 */
public class ClassListActivity3 extends BaseActivity implements AbsListView.OnScrollListener {


    private static final String TAG = ClassListActivity3.class.getName();
    @Bind(R.id.iv_null_classlist1)
    ImageView ivNull;

    private ListView lv2;
    /**
     * Rows of the first page only; later pages go straight into mList1 and idList.
     */
    private List<ClassBean3.BodyBean.ClassThreeBean> classX;
    private ListViewAdapter3 adapter;
    private boolean isFirstInit;
    private View loadMoreView;   //加载更多视图
    private Button loadMoreButton; //加载更多按钮


    private List<String> mList1 = new ArrayList<>();
    private List<Integer> idList = new ArrayList<>();
    private int id;
    private String className;
    private int visibleLastIndex = 0;   //最后的可视条目的索引
    private ProgressBar pg;
    private int MaxDateNum;
    private int lastId;
    /**
     * True from loadMore until the loadData request answers or fails, which blocks a second page
     * request meanwhile.
     */
    private boolean isLoadingMore;
    /**
     * 用于延时执行加载更多
     */
    private Handler handler = new Handler();
    private int visibleItemCount;
    private ClassBean3 body;


    @Override
    public int getLayoutId() {
        return R.layout.classlist1;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        //加载更多按钮、进度条,loadMoreView必须执行该方法之后才能使用
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        pg = (ProgressBar) loadMoreView.findViewById(R.id.pg);
        lv2 = (ListView) findViewById(R.id.lv1);
        // Until an adapter with rows is set, the ListView shows ivNull in its place.
        lv2.setEmptyView(ivNull);
        lv2.addFooterView(loadMoreView);//  在listview底部添加一个按钮View
        lv2.setOnScrollListener(this);
        className = getIntent().getStringExtra("className");
        id = getIntent().getIntExtra("id", 0);


        initDatas(id);

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(className)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

    }

    private void initDatas(int id) {
        Api.getDefault(ApiType.DOMAIN)
                .getClassList3(id)
                .enqueue(new Callback<ClassBean3>() {
                    @Override
                    public void onResponse(Call<ClassBean3> call, Response<ClassBean3> response) {
                        if (response.code() == 200) {
                            // body is kept in a field, and lastId below is read back through it.
                            body = response.body();
                            classX = body.getBody().getClassThree();
                            if (classX != null) {
                                int size = classX.size();
                                // Copies each row's name and id into the parallel lists, keeping
                                // their indexes aligned.
                                for (int i = 0; i < size; i++) {
                                    mList1.add(classX.get(i).getName());
                                    idList.add(classX.get(i).getId());
                                }
                                if (size > 0) {
                                    lastId = body.getBody().getClassThree().get(size - 1).getId();
                                }
                                // A first page under 20 rows, for example 7, sets the end text at
                                // once. Since 7 % 20 is also nonzero, no further page is
                                // requested.
                                if (size < 20) {
                                    loadMoreButton.setText("已经到到底了...");
                                }
                                // Both lists are non-empty only when the page had rows. An empty
                                // page therefore builds no adapter, and scroll handling returns
                                // early.
                                if (mList1.size() > 0 && idList.size() > 0) {
                                    setDatas(mList1, idList, true);
                                }
                            } else {
                                ToastUtil.showNorToast("暂无数据");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ClassBean3> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });

    }

    /**
     * Receives the lists themselves and records their length for the paging check. The first call
     * builds the adapter and click listener, and later calls only notify it of rows appended
     * since.
     */
    private void setDatas(final List<String> mList1, final List<Integer> idList, boolean isFirstInit) {
        pg.setVisibility(View.GONE);
        MaxDateNum = mList1.size();
        if (isFirstInit) {
            adapter = new ListViewAdapter3(this, mList1, idList);
            lv2.setAdapter(adapter);
            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The footer's position equals idList.size(), so its click is ignored.
                    if (i >= idList.size()) {
                        return;
                    }
                    Log.e(TAG, "onItemClick: " + idList.get(i).toString());
                    Intent intent = new Intent(ClassListActivity3.this, ClassListActivity4.class);
                    // The cast selects putExtra's Serializable overload, passing the boxed
                    // Integer.
                    intent.putExtra("id", (Serializable) idList.get(i));
                    intent.putExtra("className", mList1.get(i));
                    startActivity(intent);
                }
            });
        } else {
            if (adapter !=null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = visibleItemCount;
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 数据尚未加载时没有适配器
        if (adapter == null) {
            return;
        }
        int itemsLastIndex = adapter.getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;             //加上底部的loadMoreView项
        //最后一个索引重合且处于静止状态,表示下拉到底,
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && (visibleLastIndex == lastIndex)) {
            // More rows are requested while every page was full, e.g. at 20 or 40; at 19 the end
            // text is shown.
            if (MaxDateNum % 20 == 0) {
                // isLoadingMore blocks a second request while the delayed loadData is pending or
                // its reply has not arrived.
                if (!isLoadingMore) {
                    loadMore(lastId);
                }
            } else {
                loadMoreButton.setText("已经到底了...");
            }
        }
    }

    /**
     * 滑动到底时加载更多数据
     */
    public void loadMore(final int lastId) {
        // Set before the 200 ms delay so that scroll events during it cannot start another load.
        isLoadingMore = true;
        loadMoreButton.setText("滑动加载更多...");
        pg.setVisibility(View.VISIBLE);
        loadMoreButton.setVisibility(View.GONE);

        // loadData only enqueues the request, so the selection, footer reset and
        // notifyDataSetChanged run before the new rows exist. The notify in setDatas then shows
        // them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(lastId);
                // With visibleLastIndex 20 and 8 visible items, the list returns to position 13,
                // the top row when scrolling stopped.
                lv2.setSelection(visibleLastIndex - visibleItemCount + 1);//加载数据之后，焦点应该在滑动停止处，而不是ListView顶部
                loadMoreButton.setText("滑动加载更多");
                pg.setVisibility(View.GONE);
                loadMoreButton.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }, 200);
    }

    private void loadData(int lastId) {
        Api.getDefault(ApiType.DOMAIN)
                .getMoreClassList(id, lastId)
                .enqueue(new Callback<ClassBean2>() {
                    @Override
                    public void onResponse(Call<ClassBean2> call, Response<ClassBean2> response) {
                        // Cleared first so that the early return below still lets a later scroll
                        // retry.
                        isLoadingMore = false;
                        if (response.code() != 200 || response.body().getBody() == null
                                || response.body().getBody().getClassSecond() == null) {
                            return;
                        }
                        // Pages come back as second-level beans, and only their names and ids are
                        // kept.
                        List<ClassBean2.BodyBean.ClassSecondBean> classSecondThree = response.body().getBody().getClassSecond();
                        for (ClassBean2.BodyBean.ClassSecondBean bean : classSecondThree) {
                            mList1.add(bean.getName());
                            idList.add(bean.getId());
                        }
                        // The parameter lastId shadows the field, hence the qualified name. idList
                        // is non-empty because loadMore needs an adapter, and one exists only
                        // after a non-empty first page.
                        ClassListActivity3.this.lastId = idList.get(idList.size() - 1);
                        // isFirstInit is never assigned and stays false, so setDatas only
                        // notifies. With 20 + 20 rows MaxDateNum becomes 40 and paging continues;
                        // with 20 + 13 it becomes 33 and paging stops.
                        setDatas(mList1, idList, isFirstInit);

                    }

                    @Override
                    public void onFailure(Call<ClassBean2> call, Throwable t) {
                        // A failure also clears the flag, so the next idle scroll at the footer
                        // retries.
                        isLoadingMore = false;
                        Log.e(TAG, "onFailure: " + t);
                    }
                });


    }
}
