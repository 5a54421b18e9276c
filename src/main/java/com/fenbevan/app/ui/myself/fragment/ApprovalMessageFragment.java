/*
 * Shows the user's classes as an expandable list of approval summaries, with search,
 * pull-to-refresh and paged load-more. Pages of parent rows arrive from getApprovalClassList into
 * allApprove, drawn by the inner ApprovalAdapter; tapping a row's arrow expands it and fetches
 * that class's course details into allApproveList, shown by an InnerApprovalAdapter. The send
 * button joins the selected course ids and posts them with the class id through sendOneApprove,
 * whose success broadcasts "refresh" so the receiver reloads the first page. The fields start,
 * name and listNum are shared by initData, the search click and loadMore, so each must leave them
 * consistent for the next page request.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ApprovalClassDetail;
import com.fenbevan.app.entity.bean.ApprovalClassListBean;
import com.fenbevan.app.entity.bean.MessageEvent;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.InnerApprovalAdapter;
import com.fenbevan.app.ui.view.MyListView;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalMessageFragment extends BaseFragment {

    @Bind(R.id.yet_fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.iv_yet_null)
    ImageView ivNull;
    @Bind(R.id.lv_yet_approve_parent)
    ListView mListview;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.tv_search_class)
    TextView tvSearchClass;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Read once in init from the stored "wxpId" preference; getView compares it to decide whether
     * the send panel may show.
     */
    private int wxpid;

    private String oriClassId;
    private String courseId;
    /**
     * Set by getChildData to the id of the row whose details loaded last, and sent with every
     * approval request, whichever row's button is pressed.
     */
    private long classId;

    /**
     * Child course rows of the most recently expanded class; replaced on each getChildData
     * response and shared with InnerApprovalAdapter and the event subscriber.
     */
    private List<ApprovalClassDetail.ValueBean.ListBean> allApproveList;
    private InnerApprovalAdapter mInnerApprovalAdapter;
    private ApprovalAdapter adapter = new ApprovalAdapter();

    /**
     * Parent rows shown by the adapter; initData and a search replace it, loadMore appends to it.
     */
    private List<ApprovalClassListBean.ValueBean.ListBean> allApprove;
    /**
     * Search text passed to loadMore, so paging stays within the current search; null asks for the
     * unfiltered list.
     */
    private String name = null;
    /**
     * Page number the next loadMore will request; each successful page moves it forward by one.
     */
    private int start = 1;
    /**
     * Row count of the last page received; the load-more listener compares it with the page size
     * of 20.
     */
    private int listNum = 0;
    private Integer pageId = 1;
    /**
     * Page requested by the search button; reset to 1 when the search is cancelled.
     */
    private Integer searchPage = 1;
    private Integer total = 0;
    /**
     * True when the search button starts a search, false when it cancels one; flipped on each
     * click.
     */
    private boolean showResult = true;
    /**
     * Scratch value overwritten by getView for each row it draws.
     */
    private String className;
    private LayoutInflater mInflater;
    private String uuid;
    private String attId;
    private String dollar;
    private String joinappiont;
    private SharedPreferences spApprove;
    private String teacherId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yet;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        // EventBus registration is required for getData to receive MessageEvent posts;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        wxpid = (Integer) SharedPreferencesUtil.get(mContext, "wxpId", 0);
        spApprove = getActivity().getSharedPreferences("approve", Context.MODE_PRIVATE);
        // The "refresh" broadcast, sent after a successful approval, makes receiver reload the
        // first page.
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
        mListview.setFocusable(false);
        mListview.setClickable(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mInflater = LayoutInflater.from(mContext);
        // ivNull is shown in place of the list while the adapter reports no rows or none is set.
        mListview.setEmptyView(ivNull);
        initData();
        initListener();
    }

    private void initData() {
        // Requests page 1 of 20 rows with no name filter, replacing whatever list was shown
        // before.
        Api.getDefault(ApiType.DOMAIN).getApprovalClassList(uuid, null, 1, 20).enqueue(new Callback<ApprovalClassListBean>() {
            @Override
            public void onResponse(Call<ApprovalClassListBean> call, Response<ApprovalClassListBean> response) {
                // A 200 response whose body has a value replaces the rows; any other response
                // leaves the current list as it is.
                if (response.code() == 200 && response.body().getValue() != null) {
                    allApprove = response.body().getValue().getList();
                    total = response.body().getValue().getTotal();
                    listNum = response.body().getValue().getList().size();
                    if (allApprove != null && allApprove.size() > 0) {
                        // The adapter is attached only once rows exist, so getCount is never asked
                        // about a list that has not arrived.
                        mListview.setAdapter(adapter);
                        // Page 1 is now loaded, so the next load-more asks for page 2; the search
                        // filter is dropped with it.
                        start = 1;
                        start += 1;
                        name = null;
                    }
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call<ApprovalClassListBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Both listeners finish their spinner right after enqueueing, so the spinner stops before the
     * response arrives.
     */
    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // A full page of 20 suggests more may follow; a shorter last page means the end
                // was reached, so only a toast is shown. Example: a first page of 20 allows
                // loadMore(2); a reply of 7 rows then blocks further requests.
                if (listNum >= 20) {
                    loadMore(start);

                } else {
                    ToastUtil.showNorToast("没有更多数据了...");
                }
                mSmartRefreshLayout.finishLoadMore();

            }


        });

    }

    /**
     * Reloads the first page whenever a "refresh" broadcast arrives, such as the one
     * sendOneApprove sends.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())) {
                initData();
            }
        }
    };

    private void loadMore(int id) {
        // Uses the stored name, so after a search the next page stays within the same search text.
        Api.getDefault(ApiType.DOMAIN).getApprovalClassList(uuid, name, id, 20).enqueue(new Callback<ApprovalClassListBean>() {
            @Override
            public void onResponse(Call<ApprovalClassListBean> call, Response<ApprovalClassListBean> response) {
                if (response.code() == 200 && response.body() != null && response.body().getValue() != null) {
                    // Appends rather than replaces, so rows already shown keep their positions and
                    // the adapter's per-position views still match.
                    allApprove.addAll(response.body().getValue().getList());
                    total = response.body().getValue().getTotal();
                    listNum = response.body().getValue().getList().size();
                    if (allApprove != null && allApprove.size() > 0) {
                        // Advances the page only after a successful append, so a failed request
                        // retries the same page next time.
                        start += 1;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ApprovalClassListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver and EventBus here, matching their registration in init.
        super.onDestroyView();
        ReceiverUtils.unregisterReceiver(mContext, receiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts one approval request for the given comma-separated course ids and class id.
     */
    private void sendOneApprove(String courseId, long classId) {
        Gson gson = new Gson();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("courseids", courseId);
        map.put("classid", classId);

        // Example body: courseId "a,c" and classId 12 serialise to
        // {"courseids":"a,c","classid":12}, in whatever key order the HashMap yields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));

        Api.getDefault(ApiType.DOMAIN).getSendApproval(uuid, requestBody).enqueue(new Callback<SendVerCodeBean>() {
            @Override
            public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {

                if (response.code() == 200 && response.body() != null) {

                    ToastUtil.showNormalDialog(mContext, response.body().getMessage());
                    // The broadcast reaches receiver, which reloads the first page so the row
                    // counts reflect the sent approval.
                    ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));

                }
            }

            @Override
            public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });

    }

    /**
     * Runs on the main thread because it changes adapter data; it relies on getChildData having
     * already set allApproveList and mInnerApprovalAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(MessageEvent messageEvent) {
        // Clears and refills the existing list in place, keeping the same list object the inner
        // adapter already holds.
        allApproveList.clear();
        allApproveList.addAll(messageEvent.getChildList());
        mInnerApprovalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext, receiver);

    }


    @OnClick(R.id.tv_search_class)
    public void onViewClicked() {
        // In search mode the button first turns into the cancel button, then runs the search if
        // text was entered.
        if (showResult) {
            startProgressDialog();
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // Empty text closes the loading dialog and shows a prompt without sending a request.
            if (!editText.getText().toString().isEmpty()) {
                new TitleBarBuilder(getActivity())
                        .setTitleText(editText.getText().toString());
                name = editText.getText().toString();
                // Requests the current searchPage filtered by the entered name; name is kept so
                // loadMore pages through the same results.
                Api.getDefault(ApiType.DOMAIN).getApprovalClassList(uuid, name, searchPage, 20).enqueue(new Callback<ApprovalClassListBean>() {
                    @Override
                    public void onResponse(Call<ApprovalClassListBean> call, Response<ApprovalClassListBean> response) {
                        if (response.code() == 200 && response.body().getValue() != null) {
                            allApprove = response.body().getValue().getList();
                            total = response.body().getValue().getTotal();
                            listNum = response.body().getValue().getList().size();
                            if (allApprove != null && allApprove.size() > 0) {
                                mListview.setAdapter(adapter);
                                // Example: the first search loads page 1, so searchPage and start
                                // both become 2 and the next load-more requests page 2 of the
                                // results.
                                searchPage += 1;
                                start = searchPage;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onFailure(Call<ApprovalClassListBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            } else {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            // Cancelling reloads the unfiltered first page and restores the search button and the
            // default title bar.
            initData();
            searchPage = 1;
            editText.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(getActivity())
                    .setBackgroudColor(Color.TRANSPARENT)
                    .setTitleText(R.string.tea_name)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }

        // Flips on every click, so the next click runs the other branch.
        showResult = !showResult;
    }

    /**
     * Draws one row per parent class with counts and an arrow that expands a child course list, a
     * select-all button and a send panel. Only one row stays open: an open row is closed when
     * another row's arrow is tapped.
     */
    class ApprovalAdapter extends BaseAdapter {
        /**
         * -1 means no row is open or waiting to be toggled.
         */
        private int clickPosition = -1;
        /**
         * Set by an arrow tap and consumed by the first getView call for clickPosition, so one tap
         * toggles that row exactly once.
         */
        private boolean togglePending = false;
        /**
         * Keeps one inflated view per position and ignores convertView, so each row's expanded
         * state and child list survive scrolling and redraws.
         */
        private Map<Integer, View> mHashMap = new HashMap<>();
        private StringBuilder sbClassId = new StringBuilder();
        private StringBuilder sbCourseId = new StringBuilder();

        public ApprovalAdapter() {

        }

        @Override
        public int getCount() {
            // Requires allApprove to be non-null, which holds because the adapter is only attached
            // after rows arrive.
            return allApprove.size() > 0 ? allApprove.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // The first draw of a position inflates its row and caches the holder in the view's
            // tag; later draws reuse that cached view.
            if (mHashMap.get(position) == null) {
                convertView = mInflater.inflate(R.layout.item_approval_parent2, null);
                viewHolder = new ViewHolder();
                viewHolder.tvApprovalClassName = (TextView) convertView.findViewById(R.id.tv_approval_class_name);
                viewHolder.ivRaw = (ImageView) convertView.findViewById(R.id.iv_raw);
                viewHolder.tvNoApprove = (TextView) convertView.findViewById(R.id.tv_no_approve);
                viewHolder.tvApproving = (TextView) convertView.findViewById(R.id.tv_approving);
                viewHolder.tvFinish = (TextView) convertView.findViewById(R.id.tv_finish);
                viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
                viewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
                viewHolder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
                viewHolder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
                viewHolder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
                viewHolder.llApproveInfo = (LinearLayout) convertView.findViewById(R.id.ll_approve_info);
                viewHolder.tvSendApprove = (TextView) convertView.findViewById(R.id.tv_send_approve);
                viewHolder.tvSecondSendApprove = (TextView) convertView.findViewById(R.id.tv_second_send_approve);
                viewHolder.llSendInfo = (LinearLayout) convertView.findViewById(R.id.ll_send_info);

                viewHolder.lvApproveChild = (MyListView) convertView.findViewById(R.id.lv_approve_child);
                viewHolder.llRaw = (LinearLayout) convertView.findViewById(R.id.ll_raw);

                viewHolder.tvChooseAll = (TextView) convertView.findViewById(R.id.tv_choose_all);

                mHashMap.put(position, convertView);
                convertView.setTag(viewHolder);
            } else {
                convertView = mHashMap.get(position);
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The row text and counts are set again on every draw, because a cached view may
            // belong to data that changed after a reload.
            allApprove.get(position).setShow(true);
            className = allApprove.get(position).getName();
            viewHolder.tvApprovalClassName.setText(className == null ? "" : className);
            viewHolder.tvNoApprove.setText(String.valueOf(allApprove.get(position).getNotSend()));
            viewHolder.tvApproving.setText(String.valueOf(allApprove.get(position).getApproval()));
            viewHolder.tvFinish.setText(String.valueOf(allApprove.get(position).getComplete()));
            viewHolder.tvMoney.setText(String.valueOf(allApprove.get(position).getAlready()));

            // A class with no unsent and no in-approval courses is drawn gray with a gray arrow.
            if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0) {
                int gray = mContext.getResources().getColor(R.color.a1);
                viewHolder.tvApprovalClassName.setTextColor(gray);
                viewHolder.tvNoApprove.setTextColor(gray);
                viewHolder.tvApproving.setTextColor(gray);
                viewHolder.tvFinish.setTextColor(gray);
                viewHolder.tvMoney.setTextColor(gray);
                viewHolder.tv1.setTextColor(gray);
                viewHolder.tv2.setTextColor(gray);
                viewHolder.tv3.setTextColor(gray);
                viewHolder.tv4.setTextColor(gray);
                viewHolder.tv2.setTextColor(gray);
                viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_down);
            }

            // A pending tap on this row toggles it; the arrow's selected state records whether the
            // row is currently open.
            if (clickPosition == position && togglePending) {
                togglePending = false;
                // Closing restores the summary, hides the send panel and child list, and clears
                // clickPosition so no row counts as open.
                if (viewHolder.ivRaw.isSelected()) {
                    viewHolder.ivRaw.setSelected(false);
                    if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0) {
                        viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_down);
                    } else {
                        viewHolder.ivRaw.setImageResource(R.mipmap.black_raw_down);
                    }

                    viewHolder.llApproveInfo.setVisibility(View.VISIBLE);
                    viewHolder.llSendInfo.setVisibility(View.GONE);
                    viewHolder.lvApproveChild.setVisibility(View.GONE);
                    clickPosition = -1;
                } else {
                    // Opening shows the send panel only when the class still has unsent or
                    // in-approval courses, and fetches its child courses.
                    if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0) {
                        viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_up);
                        viewHolder.llSendInfo.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivRaw.setImageResource(R.mipmap.black_raw_up);
                        viewHolder.llSendInfo.setVisibility(View.VISIBLE);
                    }


                    viewHolder.llApproveInfo.setVisibility(View.GONE);
                    getChildData(position, allApprove.get(position).getId(), viewHolder.lvApproveChild);
                    viewHolder.lvApproveChild.setVisibility(View.VISIBLE); //展开
                    viewHolder.ivRaw.setSelected(true);
                }
            } else {
                // Another row was tapped, so this row is drawn closed. Example: row 2 open, arrow
                // of row 5 tapped: clickPosition becomes 5, row 2 closes here and row 5 opens
                // above.
                if (clickPosition != -1 && clickPosition != position) {
                    if (allApprove.get(position).getNotSend() == allApprove.get(position).getApproval()) {
                        viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_down);
                    } else {
                        viewHolder.ivRaw.setImageResource(R.mipmap.black_raw_down);
                    }

                    viewHolder.llApproveInfo.setVisibility(View.VISIBLE);
                    viewHolder.llSendInfo.setVisibility(View.GONE);
                    viewHolder.lvApproveChild.setVisibility(View.GONE);
                    viewHolder.ivRaw.setSelected(false);
                }
            }

            // The tap records the row and redraws the list; the actual toggle happens in getView.
            viewHolder.ivRaw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickPosition = position;
                    togglePending = true;
                    notifyDataSetChanged();
                }
            });


            viewHolder.tvChooseAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inverts each child's checked flag one by one, so [checked, unchecked]
                    // becomes [unchecked, checked].
                    for (int i = 0; i < allApproveList.size(); i++) {
                        boolean typeState1 = allApproveList.get(i).isChecked();
                        if (!typeState1) {
                            allApproveList.get(i).setChecked(true);
                        } else {
                            allApproveList.get(i).setChecked(false);
                        }
                    }
                    mInnerApprovalAdapter.notifyDataSetChanged();
                }
            });

            viewHolder.tvSendApprove.setOnClickListener(new View.OnClickListener() {

                private List<Boolean> typeList;
                private List<String> courseIdList;
                private List<Long> classIdList = new ArrayList<>();

                @Override
                public void onClick(View view) {
                    // Empties the lists kept from the previous tap before asking the inner adapter
                    // for fresh ones.
                    if (courseIdList != null && courseIdList.size() > 0) {
                        courseIdList.clear();
                        classIdList.clear();
                        typeList.clear();
                    }
                    courseIdList = mInnerApprovalAdapter.getCourseIdList();
                    typeList = mInnerApprovalAdapter.getType();

                    if (courseIdList != null && courseIdList.size() > 0) {
                        // A single course is sent as it is, without consulting its type flag.
                        if (courseIdList.size() == 1) {
                            courseId = courseIdList.get(0);
                        } else {
                            // With several courses, only those whose type flag is true are joined
                            // with commas. Example: ids a, b, c with flags true, false, true build
                            // "a,c,".
                            sbCourseId.setLength(0);
                            for (int i = 0; i < courseIdList.size(); i++) {
                                if (typeList.get(i)) {
                                    sbCourseId
                                            .append(courseIdList.get(i))
                                            .append(",");
                                }
                            }
                            if (sbCourseId.length() == 0) {
                                ToastUtil.showNormalDialog(mContext, "沒有可审批的课程");
                                return;
                            }
                            // Drops the trailing comma, so "a,c," becomes "a,c".
                            courseId = sbCourseId.substring(0, sbCourseId.length() - 1);
                        }
                        // Sends with the classId field, which getChildData set for the row that
                        // was expanded most recently.
                        sendOneApprove(courseId, classId);

                    } else {
                        ToastUtil.showNormalDialog(mContext, "沒有可审批的课程");
                    }

                }
            });

            // Checked after the expand logic so that, for this wxpid value, the send panel stays
            // hidden even on an open row.
            if (wxpid == 9) {
                viewHolder.llSendInfo.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Fetches the child courses of class id and shows them in this row's nested list,
         * replacing the shared allApproveList and inner adapter.
         */
        private void getChildData(final int parentPos, final int id, final ListView lvApproveChild) {
            final String parentName = allApprove.get(parentPos).getName();
            Api.getDefault(ApiType.DOMAIN).getNotSendApprovalDetail(uuid, id).enqueue(new Callback<ApprovalClassDetail>() {
                @Override
                public void onResponse(Call<ApprovalClassDetail> call, Response<ApprovalClassDetail> response) {
                    if (response.code() == 200 && response.body().getValue() != null) {

                        // Every child starts unchecked, whatever the response said, before the
                        // inner adapter is built.
                        allApproveList = response.body().getValue().getList();
                        if (allApproveList != null && allApproveList.size() > 0) {
                            for (int i = 0; i < allApproveList.size(); i++) {
                                allApproveList.get(i).setChecked(false);
                            }
                            boolean typeState = false;
                            // Recorded here so a send uses the class whose children are on screen.
                            classId = (long) id;
                            mInnerApprovalAdapter = new InnerApprovalAdapter(mContext, allApprove,
                                    allApproveList, parentPos, parentName, typeState, id);
                            lvApproveChild.setAdapter(mInnerApprovalAdapter);
                            // The nested list sits inside a parent row, so its height is set to
                            // fit all its children.
                            SetListViewHight.setListViewHeightBasedOnChildren(lvApproveChild);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ApprovalClassDetail> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }

        /**
         * Caches the row's child views so a redraw need not look them up again.
         */
        class ViewHolder {
            ImageView ivRaw;
            TextView tvApprovalClassName;
            TextView tvNoApprove;
            TextView tvApproving;
            TextView tvFinish;
            TextView tvSecondSendApprove;
            TextView tvMoney;
            TextView tv1;
            TextView tv2;
            TextView tv3;
            TextView tv4;
            TextView tvSendApprove;

            MyListView lvApproveChild;
            LinearLayout llApproveInfo;
            LinearLayout llRaw;
            LinearLayout llSendInfo;
            TextView tvChooseAll;
        }
    }
}
