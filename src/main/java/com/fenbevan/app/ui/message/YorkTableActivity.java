/*
 * Shows a course's rows as a paged list where each row can be booked. onResume clears the shared
 * row list, and initData fetches the first page into allList, which the adapter reads directly.
 * When scrolling stops on the footer and the row count is a positive multiple of 20, loadMore
 * fetches the page after the last row's rownum and appends it. Tapping a row that is not invited,
 * agreed or final asks the server for the course detail, and ClassTableActivity opens when the
 * server reports success. Pull-to-refresh waits two seconds, then reloads from the first page.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassCourseDetaileBean;
import com.fenbevan.app.entity.bean.YorkTableBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YorkTableActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = YorkTableActivity.class.getName();
    /**
     * courseId comes from the courseId extra (0 if absent) and is sent with every request. lastId
     * is the rownum of the last loaded row and serves as the cursor for the next page.
     */
    private int courseId, lastId;
    /**
     * Holds only the page received most recently, while allList accumulates every page.
     */
    private List<YorkTableBean.BodyBean.GcourseBean> gcourse = new ArrayList<>();
    private YorkTableAdapter yorkTableAdapter;

    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.lv_york_table)
    ListView lvYorkTable;
    @Bind(R.id.srl_york_table)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Every loaded row in display order. The adapter keeps this same list object, so clearing or
     * appending here and then calling notifyDataSetChanged updates the rows shown.
     */
    private List<YorkTableBean.BodyBean.GcourseBean> allList = new ArrayList<>();
    private View loadMoreView;
    private Button loadMoreButton;
    private Handler handler = new Handler();
    private int visibleLastIndex = 0; //最后的可视项索引
    private int visibleItemCount;// 当前窗口可见项总数
    /**
     * Row count at the last setDate call. A positive multiple of 20 is taken to mean another full
     * page may exist.
     */
    private int MaxDateNum;
    /**
     * Never assigned in this class, so it stays false, and load-more results refresh the existing
     * adapter instead of replacing it.
     */
    private boolean isFirstInit;
    private ProgressBar moreProgressBar;
    private int courStatus;
    /**
     * String extra sent along with the course id in every request.
     */
    private String joinAppoint;
    @Bind(R.id.iv_null_york_table)
    ImageView ivNull;


    /**
     * Puts no extras on the intent, so courseId reads as 0 unless a caller adds it.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, YorkTableActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.york_table_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        // The footer is added before any adapter is set, which ListView requires on older Android
        // versions. Its button text shows whether more rows can be loaded.
        loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        moreProgressBar = (ProgressBar) loadMoreView.findViewById(R.id.pg);
        lvYorkTable.addFooterView(loadMoreView); //设置列表底部视图
        lvYorkTable.setOnScrollListener(this);
        lvYorkTable.setEmptyView(ivNull);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.srl_red, R.color.srl_blue, R.color.srl_green);
        // No request is made here because onResume, which follows, loads the first page.
        courseId = getIntent().getIntExtra("courseId", 0);
        joinAppoint = getIntent().getStringExtra("joinAppoint");
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("课程简表")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });


    }

    @Override
    public void onResume() {
        // Runs on first show as well as on each return, so the list is always rebuilt from the
        // first page. Clearing and notifying first removes stale rows while the request runs.
        allList.clear();
        if (yorkTableAdapter != null) {
            yorkTableAdapter.notifyDataSetChanged();
        }
        initData(courseId);
        super.onResume();
    }

    /**
     * Fetches the first page. pb is hidden on every outcome, and a toast is shown when the page
     * can't be loaded.
     */
    private void initData(int courseId) {
        pb.setVisibility(View.VISIBLE);
        moreProgressBar.setVisibility(View.GONE);
        Api.getDefault(ApiType.DOMAIN).getYorkTableList(courseId, joinAppoint).enqueue(new Callback<YorkTableBean>() {
            @Override
            public void onResponse(Call<YorkTableBean> call, Response<YorkTableBean> response) {
                // Only a 200 status is read as data.
                if (response.code() == 200) {
                    moreProgressBar.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                    gcourse = response.body().getBody().getGcourse();
                    if (gcourse != null) {
                        allList.addAll(gcourse);
                        // lastId ends as the rownum of this page's last row, which loadMore later
                        // sends as the cursor.
                        for (int i = 0; i < gcourse.size(); i++) {
                            lastId = gcourse.get(gcourse.size() - 1).getRownum();
                        }
                        // Fewer than 20 rows means the first page was not full, so the footer text
                        // says the end has been reached.
                        if (allList.size() < 20) {
                            loadMoreButton.setText("已经到底了...");
                        }
                        // Passing true makes setDate build a new adapter over allList and register
                        // the item click listener.
                        setDate(allList, true);


                    }
                } else {
                    pb.setVisibility(View.GONE);
                    ToastUtil.showShort("加载失败");
                }
            }

            @Override
            public void onFailure(Call<YorkTableBean> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
                pb.setVisibility(View.GONE);
                ToastUtil.showShort("加载失败");
            }
        });


    }

    /**
     * Records the row count for the load-more check. A first load installs a new adapter on the
     * given list; any later call only notifies the existing adapter, so that adapter must already
     * exist.
     */
    private void setDate(List<YorkTableBean.BodyBean.GcourseBean> allList, boolean isFirstInit) {
        MaxDateNum = allList.size();
        moreProgressBar.setVisibility(View.GONE);
        if (isFirstInit) {
            yorkTableAdapter = new YorkTableAdapter(allList);
            lvYorkTable.setAdapter(yorkTableAdapter);
            lvYorkTable.setOnItemClickListener(this);
        } else {
            yorkTableAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 底部loadMoreView的位置不对应任何数据
        if (i >= allList.size()) {
            return;
        }
        //请求一次后台看否出错
        if (allList.get(i).getCourStatus() == 1 || allList.get(i).getCourStatus() == 4 || allList.get(i).getCourStatus() == 2) {
            ToastUtil.showShort("该状态下不能重复约课");
        } else {
            getSuccess(courseId, allList.get(i).getId(), i, joinAppoint);
        }

    }


    /**
     * A success value of 0 shows the server's message. Any other value opens ClassTableActivity
     * with the course id and the row's id, usrname and course name. poition is used to index
     * allList when the response arrives.
     */
    private void getSuccess(int gid, int id, int poition, String joinAppoint) {
        pb.setVisibility(View.VISIBLE);
        Api.getDefault(ApiType.DOMAIN).getDetailOfClassCourse(gid, id, joinAppoint).enqueue(new Callback<ClassCourseDetaileBean>() {
            private int success;

            @Override
            public void onResponse(Call<ClassCourseDetaileBean> call, Response<ClassCourseDetaileBean> response) {
                if (response.body() != null) {
                    Log.e(TAG, "onResponse: " + response.body().getMsg());
                    pb.setVisibility(View.GONE);
                    success = response.body().getSuccess();
                    if (success == 0) {
                        ToastUtil.showShort(response.body().getMsg());
                    } else {
                        ClassTableActivity.startAction((BaseActivity) mContext, gid, allList.get(poition).getId(), allList.get(poition).getUsrname(), allList.get(poition).getCourseName(), joinAppoint);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassCourseDetaileBean> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // The footer sits at index getCount(), one past the last data row; for example, 20 rows
        // put it at index 20.
        int itemsLastIndex = yorkTableAdapter.getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;                //加上底部的loadMoreView项
        Log.e(TAG, "lastId: " + lastId);
        Log.e(TAG, "lastIndex: " + lastIndex);

        // Acts only when scrolling stops with the footer as the last visible item, using the index
        // computed in onScroll.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && visibleLastIndex == lastIndex) {

            //如果是自动加载,可以在这里放置异步加载数据的代码
            if (MaxDateNum > 0 && MaxDateNum % 20 == 0) {
                Log.i("LOADMORE", "loading...");
                loadMore(courseId, lastId);
            } else {
                loadMoreButton.setText("已经到底了...");
            }
        }
    }

    /**
     * Hides the button and starts the request after 200 ms. setSelection keeps the first visible
     * row in place: visibleLastIndex 19 with 8 visible rows gives 12. The button text is reset
     * right away, before the response arrives, and the response may set the end text again.
     */
    private void loadMore(int gid, int lastId) {
        loadMoreButton.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            public void run() {
                loadMoreDate(gid, lastId, joinAppoint);

                //设置选中项
                lvYorkTable.setSelection(visibleLastIndex - visibleItemCount + 1);
                loadMoreButton.setText("滑动加载更多");
                loadMoreButton.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * The lastId parameter shadows the field, so the cursor update has to go through
     * YorkTableActivity.this.
     */
    private void loadMoreDate(int gid, int lastId, String joinAppoint) {
        pb.setVisibility(View.VISIBLE);
        Api.getDefault(ApiType.DOMAIN).getMoreYorkTableList(gid, lastId, joinAppoint).enqueue(new Callback<YorkTableBean>() {
            @Override
            public void onResponse(Call<YorkTableBean> call, Response<YorkTableBean> response) {
                if (response.body() != null) {
                    Log.e(TAG, "loadMoreDate: " + response.body().getMsg());
                    pb.setVisibility(View.GONE);
                    gcourse = response.body().getBody().getGcourse();
                    if (gcourse != null) {
                        allList.addAll(gcourse);
                        // The new cursor is the rownum of the last row in allList, which is the
                        // last row of the page just added.
                        YorkTableActivity.this.lastId = allList.get(allList.size() - 1).getRownum();
                    }
                    // An empty, missing or short page marks the end in the footer text.
                    if (gcourse == null || gcourse.size() < 20) {
                        loadMoreButton.setText("已经到底了...");
                    }
                    setDate(allList, isFirstInit);
                }
            }

            @Override
            public void onFailure(Call<YorkTableBean> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        this.visibleItemCount = visibleItemCount; // 当前窗口可见项总数

        // Index of the last visible item, counting the footer; for example, first item 12 with 8
        // visible gives 19.
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onRefresh() {

        // After two seconds the list is emptied and the first page is requested. The refresh
        // spinner stops as soon as the request is sent, and pb stays visible until the response
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allList.clear();
                initData(courseId);
                if (yorkTableAdapter != null) {
                    yorkTableAdapter.notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Caches a row's four text views so a recycled row does not need findViewById again.
     */
    class ViewHolder {
        TextView tv_classname;
        TextView tv_num;
        TextView tv_teacher;
        TextView tv_status;


    }

    /**
     * Reads the list it was given, which is allList. getCount leaves out the footer, because
     * ListView adds the footer itself.
     */
    private class YorkTableAdapter extends BaseAdapter {
        public YorkTableAdapter(List<YorkTableBean.BodyBean.GcourseBean> list) {
            this.list = list;


        }

        List<YorkTableBean.BodyBean.GcourseBean> list;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int positon, View convertView, ViewGroup viewGroup) {

            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.york_table_item, null);
                holder = new ViewHolder();
                holder.tv_classname = (TextView) convertView.findViewById(R.id.york_table_item_classname);
                holder.tv_num = (TextView) convertView.findViewById(R.id.york_table_item_num);
                holder.tv_teacher = (TextView) convertView.findViewById(R.id.york_table_item_teacher);
                holder.tv_status = (TextView) convertView.findViewById(R.id.york_table_item_status);

                //使用Tag来记录VG，避免重复inflate
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Rows are numbered from 1.
            holder.tv_num.setText((positon + 1) + ".");
            holder.tv_classname.setText(list.get(positon).getCourseName());
            holder.tv_teacher.setText(list.get(positon).getUsrname());
            // Only status codes 0 to 4 and 7 set a label; any other code sets no text here.
            courStatus = list.get(positon).getCourStatus();
            if (courStatus == 1) {
                holder.tv_status.setText("已邀请");
            } else if (courStatus == 2) {
                holder.tv_status.setText("已同意");
            } else if (courStatus == 3) {
                holder.tv_status.setText("已拒绝");
            } else if (courStatus == 4) {
                holder.tv_status.setText("最终确定");
            } else if (courStatus == 7) {
                holder.tv_status.setText("最终拒绝");
            } else if (courStatus == 0) {
                holder.tv_status.setText("未邀请");
            }

            return convertView;
        }


    }
}
