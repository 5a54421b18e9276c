/*
 * Shows course rows fetched from the server for the role stored under classIdentify. The manager,
 * project and three ALLSHOW roles get a project layout and a compact row; every other role gets a
 * fuller row. Each onResume clears allList, and initData fetches the first page, after which
 * setData attaches a YorkInviteAdapter that reads allList directly. onScroll records the last
 * visible index; when the list stops on the load-more footer and every page so far held 20 rows,
 * loadMore waits 200 ms and loadMoreDate requests the rows after lastId and appends them.
 * Pull-to-refresh clears the list and refetches after 3 seconds.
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

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.YorkInviteBean;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own item-click, scroll and refresh listener. init registers the scroll and
 * refresh listeners, and setData registers the click listener.
 */
public class YorkInviteActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = YorkInviteActivity.class.getName();


    /**
     * Both views are bound in init from one of two id sets, matching the layout that getLayoutId
     * chose for the role.
     */
    ListView lvYorkInvite;
    SwipeRefreshLayout swipeRefreshLayout;
    // Read as the screen is built, before onCreate sets mContext; MyselfFragment stores it as an int.
    private int classIdentify = (int) SharedPreferencesUtil.get(BaseApplication.getAppContext(), "classIdentify", 0);
    /**
     * Stays null until a first-page response with a non-null list reaches setData.
     */
    private YorkInviteAdapter yorkInviteAdapter;
    /**
     * Holds the rows of the latest first-page response and is read only inside initData's
     * callback.
     */
    private List<YorkInviteBean.BodyBean.ControllertimeBean> addGroupCourseForm;
    /**
     * Nothing in this class assigns this field, so it stays false and loadMoreDate's call to
     * setData only notifies the existing adapter.
     */
    private boolean isFirstInit;
    /**
     * The one backing list: the adapter holds this same instance and onItemClick indexes it.
     * onResume and onRefresh clear it; both response handlers append to it.
     */
    private List<YorkInviteBean.BodyBean.ControllertimeBean> allList = new ArrayList<>();

    /**
     * Becomes the list's empty view only when a first-page response carries a null list.
     */
    private ImageView ivNull;
//下拉加载更多

    /**
     * 加载更多
     */
    private Button loadMoreButton;
    /**
     * Inflated once in init and added as the list's only footer, so its position is always one
     * past the last row.
     */
    private View loadMoreView;
    /**
     * Runs loadMore's delayed work on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Set by onScroll and read by onScrollStateChanged and loadMore.
     */
    private int visibleItemCount;
    private int visibleLastIndex = 0;   //最后的可视项索引
    private int MaxDateNum;
    /**
     * Rownum of the last loaded row, sent as the cursor for the next page request.
     */
    private int lastId;
    private ProgressBar moreProgressBar;

    /**
     * Puts no extras in the intent; the new screen reads its role from shared preferences.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, YorkInviteActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The same five-role test appears in init and getView, and all three must agree: init
        // looks up ids that exist only in the chosen layout.
        if(classIdentify == RoleType.MANAGER.getValue() || classIdentify == RoleType.PROJECT.getValue() || classIdentify == RoleType.ALLSHOW.getValue() || classIdentify == RoleType.ALLSHOW2.getValue() || classIdentify == RoleType.ALLSHOW3.getValue()){
            return R.layout.activity_york_invite_project;
        }else{
            return R.layout.activity_york_invite;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        moreProgressBar = (ProgressBar) loadMoreView.findViewById(R.id.pg);

        if(classIdentify == RoleType.MANAGER.getValue() || classIdentify == RoleType.PROJECT.getValue() || classIdentify == RoleType.ALLSHOW.getValue() || classIdentify == RoleType.ALLSHOW2.getValue() || classIdentify == RoleType.ALLSHOW3.getValue()){
            lvYorkInvite = (ListView) findViewById(R.id.lv_york_invite_project);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_project);

            ivNull = (ImageView) findViewById(R.id.iv_null_project);
        }else{
            lvYorkInvite = (ListView) findViewById(R.id.lv_york_invite);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl);
            ivNull = (ImageView) findViewById(R.id.iv_null);
        }

        // The footer is added before any adapter is set, and it stays after the rows when adapters
        // are replaced.
        lvYorkInvite.addFooterView(loadMoreView);
        lvYorkInvite.setOnScrollListener(this);


        new TitleBarBuilder(this).setBackgroudColor(0).setTitleText("约课互动")
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image finishes the current activity through AppManager rather than
                // calling finish directly.
                AppManager.getAppManager().finishActivity();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.srl_red, R.color.srl_blue, R.color.srl_green);

    }

    @Override
    public void onResume() {
        //每次刷新界面都去加载最新的数据。清空一次，再设置
        allList.clear();
        // The adapter is null on the first resume. Later resumes notify it so it does not keep
        // showing rows that were just cleared while the new request is in flight.
        if (yorkInviteAdapter != null) {
            yorkInviteAdapter.notifyDataSetChanged();
        }
        initData(classIdentify);
        super.onResume();
    }

    private void setData(List<YorkInviteBean.BodyBean.ControllertimeBean> allList, boolean isFirstInit) {
        // MaxDateNum is the total row count. Auto-loading in onScrollStateChanged fires while it
        // is a positive multiple of 20, that is while every page loaded so far was full.
        MaxDateNum = allList.size();
        // Hides the footer's spinner whenever rows are applied.
        moreProgressBar.setVisibility(View.GONE);
        if (isFirstInit) {
            // initData always passes true, so each resume or refresh builds a new adapter and
            // rebinds the click listener.
            yorkInviteAdapter = new YorkInviteAdapter(allList);
            lvYorkInvite.setAdapter(yorkInviteAdapter);
            //设置监听事件
            lvYorkInvite.setOnItemClickListener(this);
        } else {
            yorkInviteAdapter.notifyDataSetChanged();
        }
    }

    private void initData( int classIdentify ) {
        // The dialog stays up until the callback cancels it, on success or failure.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN)
                .controllerCheckTime(classIdentify)
                .enqueue(new Callback<YorkInviteBean>() {
                    @Override
                    public void onResponse(Call<YorkInviteBean> call, Response<YorkInviteBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        // For any other status code, only the dialog closes; allList stays empty
                        // after the clear that preceded the request.
                        if ( response.code() == 200) {

                            moreProgressBar.setVisibility(View.GONE);


                            addGroupCourseForm = response.body().getBody().getControllertime();

                            if(addGroupCourseForm != null){
                                // Each pass assigns the same value, the rownum of the response's
                                // last row. An empty response skips the loop and leaves lastId
                                // unchanged.
                                for (int i = 0; i < addGroupCourseForm.size(); i++) {
                                    lastId = addGroupCourseForm.get(addGroupCourseForm.size() - 1).getRownum();

                                }

                                //把所有的数据都放进去
                                allList.addAll(addGroupCourseForm);
                                // With 12 rows the footer reads as the end, and MaxDateNum 12 is
                                // not a multiple of 20, so no auto-load follows.
                                if(allList.size() < 20){
                                    loadMoreButton.setText("已经到底了...");
                                }

                                setData(allList,true);
                            }else{
                                // Only a null list sets the empty image; an empty but non-null
                                // list goes through setData with zero rows.
                                lvYorkInvite.setEmptyView(ivNull);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<YorkInviteBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    /**
     * Project rows fill only the course, class and teacher fields; the others stay null and that
     * branch never reads them.
     */
    class ViewHolder {
        TextView yorkInviteItemCoursename;//课程名
        TextView yorkInviteItemClassname;//班级名
        TextView yorkInviteItemAddr;//地址
        TextView yorkInviteItemTeacher;//老师
        TextView tvXiaoqu;//校区
        TextView tvShoukerenqun;//受课人群

    }

    private class YorkInviteAdapter extends BaseAdapter {
        List<YorkInviteBean.BodyBean.ControllertimeBean> list;

        public YorkInviteAdapter(List<YorkInviteBean.BodyBean.ControllertimeBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the row, so row data is always read from list or
            // allList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // classIdentify does not change during the activity's life, so a recycled convertView
            // always comes from this same branch and its tag is a holder it built.
            if(classIdentify == RoleType.MANAGER.getValue() || classIdentify == RoleType.PROJECT.getValue() || classIdentify == RoleType.ALLSHOW.getValue() || classIdentify == RoleType.ALLSHOW2.getValue() || classIdentify == RoleType.ALLSHOW3.getValue()){
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.york_invite_item2, null);
                    holder = new ViewHolder();
                    holder.yorkInviteItemCoursename = ((TextView) convertView.findViewById(R.id.york_invite_item2_coursename));
                    holder.yorkInviteItemClassname = ((TextView) convertView.findViewById(R.id.york_invite_item2_classname));
                    holder.yorkInviteItemTeacher = ((TextView) convertView.findViewById(R.id.york_invite_item2_teacher));

                    convertView.setTag(holder);
                } else {
                    holder = ((ViewHolder) convertView.getTag());
                }

                holder.yorkInviteItemCoursename.setText(list.get(position).getCourseName());
                holder.yorkInviteItemClassname.setText(list.get(position).getClassName());
                // Project rows show getTeachName; the other layout fills the same teacher view
                // from getMangerName.
                holder.yorkInviteItemTeacher.setText(list.get(position).getTeachName());


            }else{
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.york_invite_item, null);
                    holder = new ViewHolder();
                    holder.yorkInviteItemCoursename = ((TextView) convertView.findViewById(R.id.york_invite_item_coursename));
                    holder.yorkInviteItemClassname = ((TextView) convertView.findViewById(R.id.york_invite_item_classname));
                    holder.yorkInviteItemAddr = ((TextView) convertView.findViewById(R.id.york_invite_item_addr));
                    holder.yorkInviteItemTeacher = ((TextView) convertView.findViewById(R.id.york_invite_item_teacher));
                    holder.tvXiaoqu = ((TextView) convertView.findViewById(R.id.tv_xiaoqu));
                    holder.tvShoukerenqun = ((TextView) convertView.findViewById(R.id.tv_shoukerenqun));

                    convertView.setTag(holder);
                } else {
                    holder = ((ViewHolder) convertView.getTag());
                }

                // tvXiaoqu and tvShoukerenqun are looked up but never given text, so they keep
                // whatever the layout defines.
                holder.yorkInviteItemAddr.setText(list.get(position).getCourseAddr());
                holder.yorkInviteItemCoursename.setText(list.get(position).getCourseName());
                holder.yorkInviteItemClassname.setText(list.get(position).getClassName());
                holder.yorkInviteItemTeacher.setText(list.get(position).getMangerName());
            }

            return convertView;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into allList because the list has no header views; the
        // load-more footer comes after its last row.
        if (position >= allList.size()) {
            return;
        }
        // Hands the row's joinAppoint and courseId, plus the role, to ChooseTimeActivity.
        ChooseTimeActivity.startAction((BaseActivity) mContext,allList.get(position).getJoinAppoint(),classIdentify,allList.get(position).getCourseId());


    }

    //上面都是与 item_listview 点击事件有关的
    //这是滑动状态改变的监听器,看滑动状态是静止，滑动还是飞速滑动。
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 rows, itemsLastIndex is 19 and lastIndex is 20, the footer's position. If
        // firstVisibleItem is 12 and 9 items are visible, visibleLastIndex is 12 + 9 - 1 = 20, and
        // the check passes once scrolling stops (state 0).
        int itemsLastIndex = yorkInviteAdapter.getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;             //加上底部的loadMoreView项
        if (scrollState == 0 && visibleLastIndex == lastIndex) { //滑到底部后自动加载，判断listview已经停止滚动并且最后可视的条目等于adapter的条目
            // At 20 or 40 rows a load is requested. After a 15-row second page, the total of 35
            // fails the test and the footer shows the end text.
            if (this.MaxDateNum > 0 && this.MaxDateNum % 20 == 0) {//如果数据有 20 条的话就可以自动加载

                Log.i("LOADMORE", "loading...");

                loadMore(classIdentify, lastId);//传入上一页最后一条数据的 rownum
            } else {
                loadMoreButton.setText("已经到底了...");

            }
        }
    }

    /**
     * Hides the button at once so the footer shows no stale prompt during the 200 ms delay.
     */
    private void loadMore(final int classIdentify , final int lastId) {

        //先隐藏掉按钮
        loadMoreButton.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // The request is asynchronous, so the lines below run before its rows arrive.
                loadMoreDate(classIdentify,lastId);

                // visibleLastIndex - visibleItemCount + 1 equals the first visible item, for
                // example 20 - 9 + 1 = 12, which keeps the list where the user stopped.
                lvYorkInvite.setSelection(visibleLastIndex - visibleItemCount + 1); //设置选中项
                loadMoreButton.setText("滑动加载更多");

                loadMoreButton.setVisibility(View.VISIBLE);

            }
        }, 200);
    }

    private void loadMoreDate(int classIdentify, int lastId) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN)
                .controllerCheckTimeNext(classIdentify, lastId)
                .enqueue(new Callback<YorkInviteBean>() {
                    // Holds the latest page of this callback only. The activity's own state is
                    // updated through allList and lastId.
                    private List<YorkInviteBean.BodyBean.ControllertimeBean> controllertime;

                    @Override
                    public void onResponse(Call<YorkInviteBean> call, Response<YorkInviteBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if ( response.code() == 200) {
                            moreProgressBar.setVisibility(View.GONE);

                            controllertime = response.body().getBody().getControllertime();

                            if(controllertime != null){

                                allList.addAll(controllertime);
                                // The cursor is taken from the tail of the whole list, so the next
                                // request continues after the newest appended row.
                                YorkInviteActivity.this.lastId = allList.get(allList.size() - 1).getRownum();

                                // With isFirstInit false, this only notifies the adapter that
                                // initData attached.
                                setData(allList,isFirstInit);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<YorkInviteBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = visibleItemCount;        //记住可视条目的个数
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;   //可视条目的最后一个项的索引
    }



    @Override
    public void onRefresh() {

        /**
         * Handler的postDelayed()方法，延时执行
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //先清空之前的List
                allList.clear();

                //重新获取数据
                initData(classIdentify);

                // An adapter made here is not set on the list; when the response arrives, setData
                // replaces it with one that is.
                if (yorkInviteAdapter == null) {
                    //获取适配器实例
                    yorkInviteAdapter = new YorkInviteAdapter(allList);

                    //刷新ListView上的数据
                    yorkInviteAdapter.notifyDataSetChanged();

                } else {
                    //刷新ListView上的数据
                    yorkInviteAdapter.notifyDataSetChanged();
                }

                //隐藏ProgressBar
                swipeRefreshLayout.setRefreshing(false);

            }
        }, 3000);
    }


}
