/*
 * Shows a paged list of course bookings for the role id stored under "classIdentify", with search,
 * pull-to-refresh and scroll-to-bottom paging. onResume, pull-to-refresh and clearing the search
 * box each empty allList and call getList for the first page. When scrolling stops with the footer
 * in view, loadMore waits 200 ms and requests the page after lastId, which loadMoreDate appends to
 * allList. setDate stores the row count in MaxDateNum and either builds the adapter over allList
 * or refreshes it. A search replaces the list's adapter with one over its own results. Tapping a
 * row opens YorkTableActivity with that row's courseId and joinAppoint.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.YorkConditionBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YorkConditionActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = YorkConditionActivity.class.getName();

    @Bind(R.id.lv_york_condition)
    ListView lvYorkCondition;
    @Bind(R.id.et_seach)
    EditText etSeach;
    @Bind(R.id.bt_search)
    Button btSearch;
    @Bind(R.id.pb)
    ProgressBar pb;
    /**
     * Holds allList by reference, so rows appended to allList appear after notifyDataSetChanged
     * without building a new adapter.
     */
    private YorkConditionAdapter yorkConditionAdapter;
    private Handler handler = new Handler();
    /**
     * Set in onScroll; onScrollStateChanged compares it with the footer's position to detect that
     * the bottom was reached.
     */
    private int visibleLastIndex = 0;   //最后的可视项索引
    private int visibleItemCount;       // 当前窗口可见项总数
    private View loadMoreView;//底部view
    /**
     * Most recent page returned by getList or loadMoreDate.
     */
    private List<YorkConditionBean.BodyBean.PagelistBean> result = new ArrayList<>();
    /**
     * Rows gathered across all loaded pages; every first-page load clears it before getList
     * appends.
     */
    private List<YorkConditionBean.BodyBean.PagelistBean> allList = new ArrayList<>();
    private String serchText;
    private Button loadMoreButton;
    private ProgressBar moreProgressBar;
    /**
     * Role id read from shared preferences in init, defaulting to 0; it is sent with every list,
     * search and paging request.
     */
    private int classIdentify;
    /**
     * Row count of allList after the last setDate call. Paging continues only while this is
     * a positive multiple of 20.
     */
    private int MaxDateNum;
    /**
     * Never assigned, so it stays false, and loadMoreDate's setDate call always takes the notify
     * branch.
     */
    private boolean isFirstInit;
    /**
     * Set by loadMore and cleared when the paging call responds or fails, so a second scroll to
     * the bottom cannot start another request while one is pending.
     */
    private boolean isLoadingMore;
    // 最后一条数据的rownum，加载下一页时使用
    private int lastId;
    @Bind(R.id.srl_york_condition)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_null_york_condition)
    ImageView ivNull;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, YorkConditionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_york_condition;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The stored value is cast to int, so it must have been saved as an Integer.
        classIdentify = (int) SharedPreferencesUtil.get(mContext, "classIdentify", 0);

        // The footer is added here, before setDate first calls setAdapter, so the ListView wraps
        // every adapter in a HeaderViewListAdapter, which onItemClick unwraps.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        moreProgressBar = (ProgressBar) loadMoreView.findViewById(R.id.pg);
        lvYorkCondition.addFooterView(loadMoreView);//设置列表底部视图
        lvYorkCondition.setOnScrollListener(this); //添加滚动监听
        // ivNull is shown in place of the list while the adapter has no rows, for example after an
        // empty search.
        lvYorkCondition.setEmptyView(ivNull);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.srl_red, R.color.srl_blue, R.color.srl_green);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("约课情况")
                .setRightText("我的约课")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //mine project list
                        ShowProjectYorkListActivity.startAction((BaseActivity) mContext, classIdentify);
                    }
                })
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Emptying the search box reloads the full first page, which undoes a previous search.
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() == 0) {
                    allList.clear();
                    getList();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs each time the screen returns to the front, for example back from YorkTableActivity.
        // Since the adapter shares allList, the notify shows an empty list until getList responds.
        allList.clear();
        if (yorkConditionAdapter != null) {
            yorkConditionAdapter.notifyDataSetChanged();
        }
        getList();
        super.onResume();
    }

    /**
     * Loads the first page for classIdentify. A non-200 code only shows a toast. A network failure
     * hides pb and shows the same toast.
     */
    private void getList() {
        // The inline progress is shown and the footer spinner is hidden while the first page
        // loads.
        pb.setVisibility(View.VISIBLE);
        moreProgressBar.setVisibility(View.GONE);
        Api.getDefault(ApiType.DOMAIN)
                .getYorkConditionList(classIdentify)
                .enqueue(new Callback<YorkConditionBean>() {

                    @Override
                    public void onResponse(Call<YorkConditionBean> call, Response<YorkConditionBean> response) {
                        pb.setVisibility(View.GONE);
                        moreProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            // Every caller clears allList first, so the appended page becomes the
                            // whole list.
                            result = response.body().getBody().getPagelist();
                            if (result != null) {
                                allList.addAll(result);
                                // The loop leaves lastId at the rownum of allList's final row,
                                // which loadMore later sends as the cursor for the next page.
                                for (int i = 0; i < allList.size(); i++) {
                                    lastId = allList.get(allList.size() - 1).getRownum();
                                }
                                // A first page shorter than 20 rows means there is nothing more,
                                // so the footer shows the end text at once.
                                if (allList.size() < 20) {
                                    loadMoreButton.setText("已经到底了...");
                                }
                                // Passing true builds a fresh adapter over allList and sets it on
                                // the list, replacing any adapter a search put there.
                                setDate(allList, true);
                            }


                        } else {
                            ToastUtil.showLong("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<YorkConditionBean> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                        pb.setVisibility(View.GONE);
                        ToastUtil.showLong("暂无数据");


                    }
                });


    }

    /**
     * Example: 20 rows gives MaxDateNum 20; 20 % 20 == 0, so a later scroll to the bottom pages. A
     * list of 27 rows stops paging.
     */
    private void setDate(List<YorkConditionBean.BodyBean.PagelistBean> allList, boolean isFirstInit) {
        MaxDateNum = allList.size();
        moreProgressBar.setVisibility(View.GONE);
        if (isFirstInit) {
            // The adapter keeps the passed list by reference, which is allList at both call sites.
            yorkConditionAdapter = new YorkConditionAdapter(allList);
            lvYorkCondition.setAdapter(yorkConditionAdapter);
            lvYorkCondition.setOnItemClickListener(this);
        } else {
            yorkConditionAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(mContext, YorkTableActivity.class);
        // 底部loadMoreView的位置不对应任何数据
        List<YorkConditionBean.BodyBean.PagelistBean> shown =
                ((YorkConditionAdapter) ((HeaderViewListAdapter) adapterView.getAdapter()).getWrappedAdapter()).list;
        if (position < shown.size()) {
            intent.putExtra("courseId", shown.get(position).getCourseId());
            intent.putExtra("joinAppoint", shown.get(position).getJoinAppoint());
            startActivity(intent);

        }
    }

    /**
     * Caches the four TextViews of a row, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView yorkItemDate, yorkItemStatus, yorkItemClassname, yorkItemTeacher;
    }

    private class YorkConditionAdapter extends BaseAdapter {
        List<YorkConditionBean.BodyBean.PagelistBean> list;

        public YorkConditionAdapter(List<YorkConditionBean.BodyBean.PagelistBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int positon, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(YorkConditionActivity.this).inflate(R.layout.york_item, null);
                holder = new ViewHolder();
                holder.yorkItemClassname = (TextView) convertView.findViewById(R.id.york_item_classname);
                holder.yorkItemDate = (TextView) convertView.findViewById(R.id.york_item_date);
                holder.yorkItemTeacher = (TextView) convertView.findViewById(R.id.york_item_teacher);
                holder.yorkItemStatus = (TextView) convertView.findViewById(R.id.york_item_status);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.yorkItemDate.setText(list.get(positon).getStartTime());
            holder.yorkItemStatus.setText(list.get(positon).getStatus());
            holder.yorkItemClassname.setText(list.get(positon).getClassName());
            holder.yorkItemTeacher.setText(list.get(positon).getHeadName());
            return convertView;

        }
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked() {
        pb.setVisibility(View.VISIBLE);
        serchText = etSeach.getText().toString();
        searchList(serchText);
    }

    private void searchList(String serchText) {
        // The search adapter is separate, and yorkConditionAdapter still points at allList, so
        // paging checks during a search use allList's count and MaxDateNum.
        Api.getDefault(ApiType.DOMAIN)
                .searchYorkConditionList(classIdentify, serchText)
                .enqueue(new Callback<YorkConditionBean>() {
                    private List<YorkConditionBean.BodyBean.PagelistBean> result;

                    @Override
                    public void onResponse(Call<YorkConditionBean> call, Response<YorkConditionBean> response) {
                        // pb is hidden on any HTTP response; non-200 codes leave the current list
                        // unchanged.
                        pb.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            result = response.body().getBody().getPagelist();
                            // A missing page becomes an empty list, so the empty view ivNull is
                            // shown instead of stale rows.
                            if (result == null) {
                                result = new ArrayList<>();
                            }
                            lvYorkCondition.setAdapter(new YorkConditionAdapter(result));
                            lvYorkCondition.setOnItemClickListener(YorkConditionActivity.this);

                        }
                    }

                    @Override
                    public void onFailure(Call<YorkConditionBean> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);


                    }
                });

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The footer sits right after the data rows, so its position equals the row count.
        // Example: 20 rows put the footer at 20; when scrolling stops with visibleLastIndex 20 and
        // MaxDateNum 20, loadMore runs.
        int itemsLastIndex = yorkConditionAdapter.getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;                //加上底部的loadMoreView项
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex && !isLoadingMore) {
            // A positive multiple of 20 means every page loaded so far was full.
            if (MaxDateNum > 0 && MaxDateNum % 20 == 0) {
                Log.i("LOADMORE", "loading...");
                loadMore(classIdentify, lastId);
            } else {
                loadMoreButton.setText("已经到底了...");
            }
        }

    }

    /**
     * The parameters capture classIdentify and lastId at call time; the delayed request uses those
     * values.
     */
    private void loadMore(final int classIdentify, final int lastId) {
        isLoadingMore = true;
        loadMoreButton.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreDate(classIdentify, lastId);
                //listview显示到上次最后一条数据的位置
                lvYorkCondition.setSelection(visibleLastIndex - visibleItemCount + 1);
                // This runs right after the request is enqueued, before it responds; loadMoreDate
                // may then replace the text with the end text.
                loadMoreButton.setText("滑动加载更多");
                loadMoreButton.setVisibility(View.VISIBLE);
            }
        }, 200);


    }

    private void loadMoreDate(final int classIdentify, final int lastId) {
        Api.getDefault(ApiType.DOMAIN)
                .getNextYorkConditionList(classIdentify, lastId)
                .enqueue(new Callback<YorkConditionBean>() {


                    @Override
                    public void onResponse(Call<YorkConditionBean> call, Response<YorkConditionBean> response) {
                        isLoadingMore = false;
                        // Any response with a body is processed, whatever its HTTP code.
                        if (response != null && response.body() != null) {
                            Log.e(TAG, "loadMoreDate: " + response.body().getMsg());
                            result = response.body().getBody().getPagelist();
                            if (result != null) {
                                allList.addAll(result);
                                if (!allList.isEmpty()) {
                                    // The outer field is named explicitly because the parameter
                                    // lastId shadows it; this moves the paging cursor to the
                                    // newest last row.
                                    YorkConditionActivity.this.lastId = allList.get(allList.size() - 1).getRownum();
                                }
                            }
                            // A page shorter than 20 rows marks the end. Example: 20 + 7 = 27 rows
                            // makes MaxDateNum % 20 non-zero, so scrolling stops paging.
                            if (result == null || result.size() < 20) {
                                loadMoreButton.setText("已经到底了....");
                            }

                            setDate(allList, isFirstInit);
                        }

                    }

                    @Override
                    public void onFailure(Call<YorkConditionBean> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                        isLoadingMore = false;

                    }
                });


    }

    /**
     * 滚动时一直调用，直到停止滚动才停止调用
     *
     * @param absListView             当前视图
     * @param firstVisibleItem        当前第一个可见的item的位置
     * @param visibleItemCount        当前屏幕可见Item的总数
     * @param totalItemCount,当前视图的Item总数
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called repeatedly while the list scrolls; loadMore uses the stored count to restore the
        // scroll position.
        this.visibleItemCount = visibleItemCount;
        // 可见的最后一个item的位置
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onRefresh() {
        // After 2 s the list is cleared and reloaded. The spinner is stopped right after the
        // request is enqueued, not when it responds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allList.clear();
                getList();
                if (yorkConditionAdapter != null) {
                    yorkConditionAdapter.notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);

            }
        }, 2000);

    }
}
