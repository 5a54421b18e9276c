/*
 * Shows a paged list of rows for the class given by the classIdentify extra, twenty rows per page.
 * initData loads the first page into allList, the one list the YorkTableAdapter displays, and
 * stores the last row's rownum in lastId. When scrolling stops with the load-more footer as the
 * last visible item and the latest page was full, loadMore waits 200 ms and loadMoreDate fetches
 * the page after lastId and appends it. Pull-to-refresh and onRestart both clear allList and start
 * again with initData; tapping a row opens YorkDetailActivity with that row's fields.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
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
import com.fenbevan.app.entity.bean.ProjectYorkListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowProjectYorkListActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = ShowProjectYorkListActivity.class.getName();
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.lv_york_table)
    ListView lvYorkTable;
    @Bind(R.id.srl_york_table)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_null_york_table)
    ImageView ivNull;
    /**
     * Size of allList at the last setDate.
     */
    private int MaxDateNum;
    //  加载更多View
    private View loadMoreView;
    /**
     * Lives inside loadMoreView, the list footer; its text switches between the end-of-list
     * message and the load-more prompt.
     */
    private Button loadMoreButton;
    //  适配器
    private YorkTableAdapter yorkTableAdapter;
    //    课程id
    private int classIdentify;
    /**
     * Holds only the most recent page received; its size decides whether another page is
     * requested.
     */
    private List<ProjectYorkListBean.BodyBean.ControllertimeBean> gcourse = new ArrayList<>();
    /**
     * Rows from every page so far; the adapter is built on this same list object, so appending
     * then notifying shows new rows, and clearing it empties the display.
     */
    private List<ProjectYorkListBean.BodyBean.ControllertimeBean> allList = new ArrayList<>();
    //    第一次初始化
    private boolean isFirstInit;
    private Handler handler = new Handler();
    /**
     * Rownum of the final row of the latest page, sent as the cursor for the next page.
     */
    private int lastId;
    /**
     * Copied from each onScroll call and read when scrolling stops.
     */
    private int visibleItemCount;
    private int visibleLastIndex = 0;
    /**
     * Set by loadMore and cleared by both loadMoreDate callbacks, so further idle events at the
     * footer send no second request meanwhile.
     */
    private boolean isLoadingMore;

    private int courStatus;
    private String className;
    private String courseName;
    private int successDay;
    private String successTime;
    private String teacherName;

    public static void startAction(BaseActivity activity, int classIdentify) {
        Intent intent = new Intent(activity, ShowProjectYorkListActivity.class);
        intent.putExtra("classIdentify", classIdentify);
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
//        加载更多View
        loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
//        加载更多按钮
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
//        加载更多
        lvYorkTable.addFooterView(loadMoreView);
//        监听事件
        lvYorkTable.setOnScrollListener(this);
        // The footer goes in before any adapter is set, which older ListView versions require.
        lvYorkTable.setEmptyView(ivNull);
//        课程id
        classIdentify = getIntent().getIntExtra("classIdentify", 0);

//        swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.srl_red, R.color.srl_blue, R.color.srl_green);

//        标题栏
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("我的约课")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The first request starts only after the footer, listeners and class id are in place,
        // because its reply calls setDate and edits loadMoreButton.
        initData(classIdentify);
    }

    /*
    * 拉取数据
    * */
    private void initData(int gid) {
//        显示加载进度条
        pb.setVisibility(View.VISIBLE);


        Api.getDefault(ApiType.DOMAIN)
                .getProjectYorkList(gid)
                .enqueue(new Callback<ProjectYorkListBean>() {
                    @Override
                    public void onResponse(Call<ProjectYorkListBean> call, Response<ProjectYorkListBean> response) {
                        // A reply without a body leaves the progress bar and list untouched.
                        if (response != null && response.body() != null) {
                            Log.e(TAG, "onResponse: "+response.body().getMsg() );
//                            隐藏加载进度条
                            pb.setVisibility(View.GONE);
                            gcourse = response.body().getBody().getControllertime();
//                            初始化allList
                            if (gcourse != null) {
                                // Appends rather than replaces; refresh and onRestart clear
                                // allList first so pages are not doubled.
                                allList.addAll(gcourse);
//                                记录最后一条数据的rownum
                                for (int j = 0; j < gcourse.size(); j++) {
                                    // After the loop, lastId is the rownum of the page's last row;
                                    // an empty page leaves it as it was.
                                    lastId = gcourse.get(gcourse.size() - 1).getRownum();
                                }
                                // Fewer than 20 rows in total means there is no second page, e.g.
                                // 13 rows shows the end text at once.
                                if (allList.size() < 20) {
                                    loadMoreButton.setText("已经到底了...");
                                }
                                setDate(allList, true);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ProjectYorkListBean> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                        pb.setVisibility(View.GONE);
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Stores the row count in MaxDateNum; on a first load it builds and attaches a new adapter on
     * the given list, otherwise it tells the existing one its data changed.
     */
    private void setDate(List<ProjectYorkListBean.BodyBean.ControllertimeBean> allList, boolean isFirstInit) {
        MaxDateNum = allList.size();
        if (isFirstInit) {
            yorkTableAdapter = new YorkTableAdapter(allList);
            lvYorkTable.setAdapter(yorkTableAdapter);
            //          设置监听事件
            lvYorkTable.setOnItemClickListener(this);
        } else {
            yorkTableAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Position i maps straight to allList because the list has no header views.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 底部loadMoreView的位置不对应任何数据
        if (i >= allList.size()) {
            return;
        }
//        跳转到约课详情页面
        className = allList.get(i).getClassName();
        courseName = allList.get(i).getCourseName();
        successDay = allList.get(i).getSuccessDay();
        successTime = allList.get(i).getSuccessTime();
        teacherName = allList.get(i).getTeachName();
        YorkDetailActivity.startAction((BaseActivity) mContext, className, courseName, successDay, successTime, teacherName);
    }

    /*
    * 滑动状态变化.
    * */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Example: 20 rows give getCount() 20 and lastIndex 20, the footer's position; with first
        // visible item 12 and 9 visible, visibleLastIndex is 12 + 9 - 1 = 20, so the footer is
        // last and loading is considered.
        int itemsLastIndex = yorkTableAdapter.getCount() - 1;
        int lastIndex = itemsLastIndex + 1;
        Log.e(TAG, "lastId: " + lastId);
        Log.e(TAG, "lastIndex: " + lastIndex);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && visibleLastIndex == lastIndex && !isLoadingMore) {
            // After a full page of 20 rows this requests the next page; any other size
            // shows the end text instead.
            if (gcourse != null && gcourse.size() == 20) {
                Log.i("LOADMORE", "loading...");
                loadMore(classIdentify, lastId);
            } else {
                loadMoreButton.setText("已经到底了...");
            }
        }
    }


    /**
     * The parameters hide the fields of the same names and are captured by the Runnable, so the
     * request uses the values passed here.
     */
    private void loadMore(int classIdentify, int lastId) {
        isLoadingMore = true;
        //        隐藏加载更多按钮
        loadMoreButton.setVisibility(View.GONE);
//            延迟200毫秒显示更多
        handler.postDelayed(new Runnable() {
            // setSelection runs right after the request is queued, not after its reply;
            // visibleLastIndex - visibleItemCount + 1 is the last first-visible position, e.g. 20
            // - 9 + 1 = 12.
            @Override
            public void run() {
//                    请求更多数据
                loadMoreDate(classIdentify, lastId);
//                    设置加载跟多的位置
                lvYorkTable.setSelection(visibleLastIndex - visibleItemCount + 1);
                // The reply is handled after this Runnable ends, so a short page's end text
                // replaces this prompt.
                loadMoreButton.setText("滑动加载更多");
//                    显示加载更多按钮
                loadMoreButton.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * The class id and lastId are sent together, lastId as the cursor for the next page.
     */
    private void loadMoreDate(int classIdentify, final int lastId) {
//        显示加载进度条
        pb.setVisibility(View.VISIBLE);

//            将获取的对象放在集合中
        Api.getDefault(ApiType.DOMAIN)
                .getMoreProjectYorkList(classIdentify, lastId)
                .enqueue(new Callback<ProjectYorkListBean>() {
                    @Override
                    public void onResponse(Call<ProjectYorkListBean> call, Response<ProjectYorkListBean> response) {
                        // Cleared on any reply, even one without a body, so load-more can be tried
                        // again.
                        isLoadingMore = false;
                        //            隐藏加载进度条
                        if (response != null && response.body() != null) {
                            Log.e(TAG, "loadMoreDate: " + response.body().getMsg());
                            pb.setVisibility(View.GONE);
                            gcourse = response.body().getBody().getControllertime();
                            if (gcourse != null) {
                                allList.addAll(gcourse);
                                if (!gcourse.isEmpty()) {
                                    ShowProjectYorkListActivity.this.lastId = gcourse.get(gcourse.size() - 1).getRownum();
                                }
                            }
                            // A missing or short page marks the end; e.g. 7 rows set the end text,
                            // while exactly 20 keep the prompt and allow another load.
                            if (gcourse == null || gcourse.size() < 20) {
                                loadMoreButton.setText("已经到底了...");
                            }
                            // isFirstInit is never set in this class and stays false, so this only
                            // notifies the adapter already built on allList.
                            setDate(allList, isFirstInit);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProjectYorkListBean> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                        // No toast here; gcourse still holds the last full page, so the next idle
                        // scroll at the footer sends the same request again.
                        isLoadingMore = false;
                        pb.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ShowProjectYorkListActivity.this.visibleItemCount = visibleItemCount;
//        计算最后可见条目的索引
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    /*
    * 下拉刷新
    * */
    @Override
    public void onRefresh() {
        // After 2 s it clears allList, notifies so the list empties, starts a fresh first-page
        // load and hides the spinner; rows return when that reply calls setDate with true and a
        // new adapter is built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //        初始化集合
                allList.clear();
//                重新获取数据
                initData(classIdentify);
//                刷新数据
                if (yorkTableAdapter != null) {
                    yorkTableAdapter.notifyDataSetChanged();
                }
//                隐藏刷新内容
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

    }

    @Override
    protected void onRestart() {
        // Each restart clears the rows and refetches the first page, so the list is rebuilt rather
        // than appended to.
        allList.clear();
        if (yorkTableAdapter != null) {
            yorkTableAdapter.notifyDataSetChanged();
        }
        initData(classIdentify);
        super.onRestart();
    }

    /**
     * Keeps the list reference it is given, which is allList, so its count follows that list.
     */
    private class YorkTableAdapter extends BaseAdapter {
        List<ProjectYorkListBean.BodyBean.ControllertimeBean> list;

        public YorkTableAdapter(List<ProjectYorkListBean.BodyBean.ControllertimeBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId both return the position; onItemClick reads rows from allList
            // directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int positon, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row view is inflated and its TextViews cached in a ViewHolder tag only when
            // convertView is null; a recycled view gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.york_table_item, null);
                holder = new ViewHolder();
                holder.tv_classname = (TextView) convertView.findViewById(R.id.york_table_item_classname);
                holder.tv_num = (TextView) convertView.findViewById(R.id.york_table_item_num);
                holder.tv_teacher = (TextView) convertView.findViewById(R.id.york_table_item_teacher);
                holder.tv_status = (TextView) convertView.findViewById(R.id.york_table_item_status);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_num.setText(positon + 1 + ".");
            holder.tv_classname.setText(list.get(positon).getCourseName());
            holder.tv_teacher.setText(list.get(positon).getTeachName());
            courStatus = list.get(positon).getCourseStatus();
            // Only codes 0 to 4 and 7 set a status text; other codes leave tv_status unchanged.
            if (courStatus == 0) {
                holder.tv_status.setText("未约");
            } else if (courStatus == 1) {
                holder.tv_status.setText("已邀请");
            } else if (courStatus == 2) {
                holder.tv_status.setText("老师同意");
            } else if (courStatus == 3) {
                holder.tv_status.setText("老师拒绝");
            } else if (courStatus == 4) {
                holder.tv_status.setText("成功");
            } else if (courStatus == 7) {
                holder.tv_status.setText("你已拒绝");
            }
            return convertView;
        }
    }

    /**
     * Caches the four TextViews of one york_table_item row so getView skips repeated findViewById
     * calls.
     */
    class ViewHolder {
        TextView tv_num;
        TextView tv_classname;
        TextView tv_teacher;
        TextView tv_status;
    }
}
