/*
 * Shows a paged list of course records with status labels, fetched through Retrofit, with
 * pull-to-refresh, and opens a detail screen for a tapped row. On each onResume, and on each
 * refresh after a two-second delay, allList is cleared and the first page is requested; that
 * callback builds a new adapter over the same list. Scrolling to the footer row while the last
 * page had exactly 20 rows requests the next page, passing the rownum of the last row received.
 * That callback appends to allList and notifies the adapter. allList, lastId and MaxDateNum are
 * shared by these callbacks.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.YorkInviteSuccessBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the list's click and scroll listener and as the refresh listener.
 */
public class AboutCourseActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = AboutCourseActivity.class.getName();
    @Bind(R.id.pb_activity_york_invite_teacher)
    ProgressBar pbActivityYorkInviteTeacher;
    @Bind(R.id.lv_activity_york_invite_teacher)
    ListView lvActivityYorkInviteTeacher;
    @Bind(R.id.srl_activity_york_invite_teacher)
    SwipeRefreshLayout srlActivityYorkInviteTeacher;
    @BindString(R.string.title_about_course)
    String strTitle;
    /**
     * The adapter is built over this same list object, so clearing or appending here changes the
     * shown rows once notifyDataSetChanged runs.
     */
    private List<YorkInviteSuccessBean.BodyBean.ControllertimeBean> allList = new ArrayList<>();
    private Button loadMoreButton;
    private AboutCourseAdapter aboutCourseAdapter;
    private View loadMoreView;
    /**
     * Adapter position of the last visible row as of the latest onScroll. The footer counts as a
     * position, one past the last data row.
     */
    private int visibleLastIndex = 0;
    /**
     * Visible row count from the latest onScroll, used to keep the top row in place after a page
     * is appended.
     */
    private int visibleItemCount;
    /**
     * Row count of the last loaded page. Paging continues only while this is exactly 20.
     */
    private int MaxDateNum;
    /**
     * Rownum of the last row in the last loaded page, sent as the cursor for the next page.
     */
    private int lastId;
    private Handler handler = new Handler();
    /**
     * This field and the four below are copied from the tapped row in onItemClick and passed
     * straight to the detail screen.
     */
    private String className;
    private String courseName;
    private int successDay;
    private String successTime;
    private String mangerName;
    /**
     * Nothing in this class assigns it, so it keeps its default false, and every page after the
     * first reaches setDate with false.
     */
    private boolean isFirstInit;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, AboutCourseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_york_invite_teacher;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        //实例化底部布局
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        // The footer follows the data rows, so its position equals allList.size(). The scroll
        // check and the click guard rely on that.
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        //绑定到ListView结尾
        lvActivityYorkInviteTeacher.addFooterView(loadMoreView);
        //设置listview的滚动监听
        lvActivityYorkInviteTeacher.setOnScrollListener(this);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle).setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        srlActivityYorkInviteTeacher.setOnRefreshListener(this);
        srlActivityYorkInviteTeacher.setColorSchemeResources(R.color.srl_red, R.color.srl_blue, R.color.srl_green);
    }

    @Override
    public void onResume() {
        // Clearing before the request makes a return to this screen rebuild from the first page
        // instead of keeping appended pages. Notifying empties the visible rows while the request
        // runs.
        allList.clear();
        if (aboutCourseAdapter != null) {
            aboutCourseAdapter.notifyDataSetChanged();
        }
        initDate();
        super.onResume();
    }

    /**
     * Requests the first page. The list stays empty until the callback runs, and a failure only
     * shows an error toast.
     */
    private void initDate() {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getTeacherYorkInviteList()
                .enqueue(new Callback<YorkInviteSuccessBean>() {
                    private List<YorkInviteSuccessBean.BodyBean.ControllertimeBean> controllertime;

                    @Override
                    public void onResponse(Call<YorkInviteSuccessBean> call, Response<YorkInviteSuccessBean> response) {
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                controllertime = response.body().getBody().getControllertime();
                                // Only the last iteration's value survives, so lastId ends as the
                                // rownum of the final row, the cursor for the next page. An empty
                                // page leaves it unchanged.
                                for (int i = 0; i < controllertime.size(); i++) {
                                    lastId = controllertime.get(i).getRownum();
                                }
                                allList.addAll(controllertime);
                                // allList was cleared before this request, so its size is this
                                // page's row count. Fewer than 20 rows means no further page, and
                                // the footer text says so.
                                if (allList.size() < 20) {
                                    loadMoreButton.setText("已经到底了...");
                                }
                                // true makes setDate build a new adapter over allList and attach
                                // the item listener.
                                setDate(allList, true);
                            }
                        } else {
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<YorkInviteSuccessBean> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Either installs a new adapter over the given list or, when isFirstInit is false, notifies
     * the existing one. In both cases it records the list size in MaxDateNum.
     */
    private void setDate(List<YorkInviteSuccessBean.BodyBean.ControllertimeBean> allList, boolean isFirstInit) {
        // Appended pages replace this with their own row count in loadMoreDate.
        MaxDateNum = allList.size();

        if (isFirstInit) {
            aboutCourseAdapter = new AboutCourseAdapter(allList);
            lvActivityYorkInviteTeacher.setAdapter(aboutCourseAdapter);
            lvActivityYorkInviteTeacher.setOnItemClickListener(this);

        } else {
            aboutCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 底部loadMoreView的位置不对应任何数据
        if (position >= allList.size()) {
            return;
        }
        className = allList.get(position).getClassName();
        courseName = allList.get(position).getCourseName();
        successDay = allList.get(position).getSuccessDay();
        successTime = allList.get(position).getSuccessTime();
        mangerName = allList.get(position).getMangerName();
        mangerName = allList.get(position).getMangerName();
        YorkDetailActivity.startAction((BaseActivity) mContext, className, courseName, successDay, successTime, mangerName);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With count data rows, lastIndex equals count, which is the footer's position. For
        // example, with 20 rows, 13 as the first visible position and 8 rows visible,
        // visibleLastIndex is 20, so a page load starts when scrolling stops.
        int itemsLastIndex = aboutCourseAdapter.getCount() - 1;
        //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;
        //　判断是否滚动到底部
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex) {
            // A page shorter than 20 rows is taken as the last one, so the end-of-list text is
            // shown instead of sending a request.
            if (MaxDateNum == 20) {
                Log.i("LOADMORE", "loading...");
                loadMore(lastId);
            } else {
                loadMoreButton.setText("已经到底了...");
            }
        }
    }

    /**
     * Hides the footer button, then after 200 ms sends the next-page request and restores the
     * footer. The request is asynchronous, so the selection and button text are set before the new
     * rows arrive.
     */
    private void loadMore(final int lastId) {
        loadMoreButton.setVisibility(View.GONE);
        //执行加载
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreDate(lastId);
                //设置新的选中位置，增加项后，原来Item的位置改变
                lvActivityYorkInviteTeacher.setSelection(visibleLastIndex - visibleItemCount + 1);
                loadMoreButton.setText("滑动加载更多");
                loadMoreButton.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Fetches the page after the row whose rownum is lastId. The parameter shadows the field, so
     * the callback updates the field through AboutCourseActivity.this.
     */
    private void loadMoreDate(int lastId) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getTeacherYorkInviteListNext(lastId)
                .enqueue(new Callback<YorkInviteSuccessBean>() {
                    private List<YorkInviteSuccessBean.BodyBean.ControllertimeBean> controllertime;

                    @Override
                    public void onResponse(Call<YorkInviteSuccessBean> call, Response<YorkInviteSuccessBean> response) {
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {

                                controllertime = response.body().getBody().getControllertime();
                                // A null row list leaves allList, MaxDateNum and lastId as they
                                // were, so the next bottom scroll repeats the same request while
                                // MaxDateNum is still 20.
                                if (controllertime != null) {
                                    allList.addAll(controllertime);
                                    setDate(allList, isFirstInit);
                                    MaxDateNum = controllertime.size();
                                    // Moves the cursor to this page's last rownum so the next
                                    // request continues after it.
                                    for (int i = 0; i < controllertime.size(); i++) {
                                        AboutCourseActivity.this.lastId = controllertime.get(i).getRownum();
                                    }

                                }

                            }
                        } else {
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<YorkInviteSuccessBean> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs repeatedly while the list scrolls and only stores the latest window for
        // onScrollStateChanged and loadMore.
        this.visibleItemCount = visibleItemCount;
        //可见的最后一项的索引
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onRefresh() {
        // After two seconds, empties the list and requests the first page again. The notify shows
        // the empty list at once, and the spinner stops before the new page arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allList.clear();
                initDate();
                aboutCourseAdapter.notifyDataSetChanged();
                srlActivityYorkInviteTeacher.setRefreshing(false);
            }
        }, 2000);
    }


    /**
     * Keeps a row's view lookups in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView yorkInviteItemAddr;
        TextView yorkInviteItemCoursename;
        TextView yorkInviteItemClassname;
        TextView yorkInviteItemTeacher;
        TextView tvXiaoqu;
        TextView tvShoukerenqun;
    }

    /**
     * Reads rows directly from the list it was given, which is allList, so its count follows
     * appends and clears made by the activity.
     */
    private class AboutCourseAdapter extends BaseAdapter {
        List<YorkInviteSuccessBean.BodyBean.ControllertimeBean> list;

        public AboutCourseAdapter(List<YorkInviteSuccessBean.BodyBean.ControllertimeBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the row object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A null convertView means no recycled row is available, so the layout is inflated and
            // its views looked up once.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.york_invite_item, null);
                holder = new ViewHolder();
                holder.yorkInviteItemCoursename = (TextView) convertView.findViewById(R.id.york_invite_item_coursename);
                holder.yorkInviteItemClassname = (TextView) convertView.findViewById(R.id.york_invite_item_classname);
                holder.yorkInviteItemAddr = (TextView) convertView.findViewById(R.id.york_invite_item_addr);
                holder.yorkInviteItemTeacher = (TextView) convertView.findViewById(R.id.york_invite_item_teacher);
                holder.tvXiaoqu = (TextView) convertView.findViewById(R.id.tv_xiaoqu);
                holder.tvShoukerenqun = (TextView) convertView.findViewById(R.id.tv_shoukerenqun);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            int courseStatus = list.get(position).getCourseStatus();
            holder.yorkInviteItemAddr.setText(list.get(position).getCourseAddr());
            holder.yorkInviteItemCoursename.setText(list.get(position).getCourseName());
            holder.yorkInviteItemClassname.setText(list.get(position).getClassName());
            // Maps the course status code to a label. Other codes clear the text on this view.
            if (courseStatus == 1) {
                holder.yorkInviteItemTeacher.setText("已被约");
            } else if (courseStatus == 2) {
                holder.yorkInviteItemTeacher.setText("已同意");
            } else if (courseStatus == 3) {
                holder.yorkInviteItemTeacher.setText("已拒绝");
            } else if (courseStatus == 4) {
                holder.yorkInviteItemTeacher.setText("成功");
            } else if (courseStatus == 7) {
                holder.yorkInviteItemTeacher.setText("失败");
            } else {
                holder.yorkInviteItemTeacher.setText("");
            }
            return convertView;
        }
    }
}
