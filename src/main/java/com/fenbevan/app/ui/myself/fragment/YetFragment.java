/*
 * Shows a paged list of approval classes. Each row expands into a nested list of details that are
 * fetched when its arrow is tapped, and a search box narrows the list by name. init loads page 1
 * and wires up the listeners. Pull-to-refresh and a "refresh" broadcast reload page 1, load-more
 * appends the page held in start, and the search button switches between a name query and a reset.
 * The fields allApprove, start, listNum and name are shared by every loader and by the adapter,
 * and each response overwrites them, so the next load-more depends on whichever request finished
 * last.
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

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ApprovalClassDetail;
import com.fenbevan.app.entity.bean.ApprovalClassListBean;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YetFragment extends BaseFragment {

    /**
     * Row data read by ApprovalAdapter. initData and a search replace it, loadMore appends to it,
     * and getCount reads its size, so it must be set before the adapter is queried.
     */
    private List<ApprovalClassListBean.ValueBean.ListBean> allApprove;
    @Bind(R.id.tv_search_class)
    TextView tvSearchClass;
    @Bind(R.id.iv_yet_null)
    ImageView ivNull;
    @Bind(R.id.yet_fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.lv_yet_approve_parent)
    ListView mListview;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Attached to mListview only after a response with a non-empty list, so getCount never runs
     * while allApprove is still null.
     */
    private ApprovalAdapter adapter = new ApprovalAdapter();
    private LayoutInflater mInflater;
    /**
     * Size of the last page received. A full page of 20 allows another load-more. For example, 20
     * leads to a fetch of the next page, while 13 shows the no-more toast.
     */
    private int listNum;
    /**
     * Next page number that load-more asks for. It is 2 after a non-empty first page and goes up
     * by one after each successful append.
     */
    private int start = 1;
    private Integer pageId = 1;
    /**
     * Page counter for a search. After a search with hits it is 2, and that value is copied into
     * start so load-more continues the filtered pages.
     */
    private Integer searchPage = 1;
    private String uuid;
    private String className;
    private String courseId;
    private String joinappiont;
    private String teacherId;
    private String dollar;
    private String classId;
    private String oriClassId;
    private String attId;
    private SharedPreferences spApprove;
    private List<ApprovalClassDetail.ValueBean.ListBean> allApproveList;
    private InnerApprovalAdapter mInnerApprovalAdapter;
    /**
     * Current search text sent by loadMore. Null means unfiltered; initData resets it and
     * onViewClicked sets it.
     */
    private String name = null;
    /**
     * True while the button acts as search and false while it acts as cancel. It flips after every
     * tap, even an empty search, so after an empty search the next tap already takes the reset
     * branch.
     */
    private boolean showResult = true;
    private Integer total = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yet;
    }

    /**
     * Reacts only to the "refresh" action. finishRefresh is called right after the request is
     * enqueued, so the refresh indicator closes before the data arrives.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("refresh".equals(intent.getAction())){
                initData();
                mSmartRefreshLayout.finishRefresh();
            }
        }
    };
    @Override
    public void initPresenter() {
    }



    @Override
    protected void init(View view) {
        // Every request in this class sends this uuid.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        spApprove = getActivity().getSharedPreferences("approve", Context.MODE_PRIVATE);

        // Registered here and unregistered in onDestroyView and onDestroy.
        ReceiverUtils.registerReceiver(mContext,"refresh",receiver);
        mListview.setFocusable(false);
        mListview.setClickable(false);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mInflater = LayoutInflater.from(mContext);
        // ListView shows ivNull whenever it has no adapter or the adapter reports zero rows, so
        // ivNull also shows before the first non-empty response.
        mListview.setEmptyView(ivNull);
        initData();
        initListener();
    }

    private void initData() {
        // Always asks for page 1 of size 20. The null name means this request carries no search
        // text, unlike the one in onViewClicked; load-more then asks for unfiltered pages too.
        name = null;
        Api.getDefault(ApiType.DOMAIN).getYetApprovalClassList(uuid,null, 1, 20).enqueue(new Callback<ApprovalClassListBean>() {
            @Override
            public void onResponse(Call<ApprovalClassListBean> call, Response<ApprovalClassListBean> response) {
                if (response.code() == 200&&response.body()!=null) {
                    // the first page was reloaded, so paging starts over
                    start = 1;
                    // The list is replaced rather than appended, so a reload drops any pages added
                    // by load-more.
                    allApprove = response.body().getValue().getList();
                    total = response.body().getValue().getTotal();
                    listNum = response.body().getValue().getList().size();
                    // Only a non-empty first page advances start to 2. An empty page leaves start
                    // at 1, and the notify below empties an adapter that is already attached, so
                    // ivNull appears.
                    if (allApprove != null && allApprove.size() > 0) {
                        mListview.setAdapter(adapter);
                        start++;
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ApprovalClassListBean> call, Throwable t) {
                // On a network failure the rows already shown are kept.
                ToastUtil.showErrorToast();
            }
        });
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh runs right away instead of in the callback, so the indicator does
                // not wait for the reload.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A last page shorter than 20 is taken to mean no further pages.
                if (listNum >= 20) {
                    loadMore(start);
                }else {
                    ToastUtil.showNorToast("没有更多数据了...");
                }
                // Called right after the request is enqueued, so the footer closes while the page
                // is still loading.
                mSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Fetches page id with the current name filter and appends it. For example, with start 2 and
     * 20 rows returned, the list grows from 20 to 40, start becomes 3 and listNum 20; if only 7
     * rows come back, listNum becomes 7 and the next pull shows the toast.
     */
    private void loadMore(int id) {
        Api.getDefault(ApiType.DOMAIN).getYetApprovalClassList(uuid,name, id, 20).enqueue(new Callback<ApprovalClassListBean>() {
            @Override
            public void onResponse(Call<ApprovalClassListBean> call, Response<ApprovalClassListBean> response) {
                if (response.code() == 200&&response.body()!=null) {
                    // The adapter reads this same list object, so a notify is enough to show the
                    // appended rows.
                    allApprove.addAll(response.body().getValue().getList());
                    total = response.body().getValue().getTotal();
                    listNum = response.body().getValue().getList().size();
                    if (allApprove != null && allApprove.size() > 0) {
                        start++;

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApprovalClassListBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Draws one row per approval class. clickPosition and the arrow's selected state track which
     * row is open, and opening a row fetches its details into a nested list.
     */
    class ApprovalAdapter extends BaseAdapter {

        /**
         * -1 means no row has been tapped, or the open row was just closed. Otherwise it holds the
         * position whose arrow was tapped last.
         */
        private int clickPosition = -1;
        /**
         * Set by an arrow tap and cleared by the next bind of that position, so only the first
         * getView after a tap toggles the row.
         */
        private boolean arrowTapped;
        // item views are kept per position instead of being recycled
        private Map<Integer, View> mHashMap = new HashMap<>();

        @Override
        public int getCount() {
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
            View view;
            ViewHolder viewHolder;
            if (mHashMap.get(position) == null) {
                view = mInflater.inflate(R.layout.item_approval_parent2, null);
                viewHolder = new ViewHolder();

                viewHolder.tvApprovalClassName = (TextView) view.findViewById(R.id.tv_approval_class_name);
                viewHolder.ivRaw = (ImageView) view.findViewById(R.id.iv_raw);
                viewHolder.tvNoApprove = (TextView) view.findViewById(R.id.tv_no_approve);
                viewHolder.tvApproving = (TextView) view.findViewById(R.id.tv_approving);
                viewHolder.tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                viewHolder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
                viewHolder.tv1 = (TextView) view.findViewById(R.id.tv1);
                viewHolder.tv2 = (TextView) view.findViewById(R.id.tv2);
                viewHolder.tv3 = (TextView) view.findViewById(R.id.tv3);
                viewHolder.tv4 = (TextView) view.findViewById(R.id.tv4);
                viewHolder.llApproveInfo = (LinearLayout) view.findViewById(R.id.ll_approve_info);
                viewHolder.tvSendApprove = (TextView) view.findViewById(R.id.tv_send_approve);
                viewHolder.llSendInfo = (LinearLayout) view.findViewById(R.id.ll_send_info);
                viewHolder.lvApproveChild = (MyListView) view.findViewById(R.id.lv_approve_child);
                viewHolder.llRaw = (LinearLayout) view.findViewById(R.id.ll_raw);
                viewHolder.tvChooseAll = (TextView) view.findViewById(R.id.tv_choose_all);


                // The approval info block is always hidden in these rows.
                viewHolder.llApproveInfo.setVisibility(View.GONE);


                mHashMap.put(position, view);
                view.setTag(viewHolder);
            } else {
                view = mHashMap.get(position);
                viewHolder = (ViewHolder) view.getTag();
            }


            allApprove.get(position).setShow(true);

            // className is a fragment field, so after a pass of binding it holds the name of the
            // last row bound.
            className = allApprove.get(position).getName();

            viewHolder.tvApprovalClassName.setText(className == null ? "" : className);
            viewHolder.tvNoApprove.setText(String.valueOf(allApprove.get(position).getNotSend()));
            viewHolder.tvApproving.setText(String.valueOf(allApprove.get(position).getApproval()));
            viewHolder.tvFinish.setText(String.valueOf(allApprove.get(position).getComplete()));
            viewHolder.tvMoney.setText(String.valueOf(allApprove.get(position).getAlready()));

            // Rows with no unsent and no in-approval items are drawn in color a1 with a gray
            // arrow. The other rows keep the colors from the layout.
            if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0){

                int a1Color = mContext.getResources().getColor(R.color.a1);
                viewHolder.tvApprovalClassName.setTextColor(a1Color);
                viewHolder.tvNoApprove.setTextColor(a1Color);
                viewHolder.tvApproving.setTextColor(a1Color);
                viewHolder.tvFinish.setTextColor(a1Color);
                viewHolder.tvMoney.setTextColor(a1Color);

                viewHolder.tv1.setTextColor(a1Color);
                viewHolder.tv2.setTextColor(a1Color);
                viewHolder.tv3.setTextColor(a1Color);
                viewHolder.tv4.setTextColor(a1Color);
                viewHolder.tv2.setTextColor(a1Color);

                viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_down);


            }


            // There are three cases: a rebind of the tapped row that no tap caused, a fresh tap on
            // this row that toggles it, and every other row.
            if (clickPosition == position && !arrowTapped) {
                // a rebind that was not caused by a tap keeps the row as drawn
            } else if (clickPosition == position) {
                arrowTapped = false;
                if (viewHolder.ivRaw.isSelected()) {
                    viewHolder.ivRaw.setSelected(false);
                    if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0) {
                        viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_down);
                    } else {
                        viewHolder.ivRaw.setImageResource(R.mipmap.black_raw_down);
                    }
                    viewHolder.llSendInfo.setVisibility(View.GONE);
                    viewHolder.lvApproveChild.setVisibility(View.GONE);
                    // Clearing clickPosition leaves the other rows untouched on later binds,
                    // because the last branch acts only while some row is tapped.
                    clickPosition = -1;
                } else {
                    // Rows with nothing pending still load and show their child list but keep the
                    // send block hidden.
                    if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0) {
                        viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_up);
                        viewHolder.llSendInfo.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivRaw.setImageResource(R.mipmap.black_raw_up);
                        viewHolder.llSendInfo.setVisibility(View.VISIBLE);
                    }
                    // The request is asynchronous, so the nested list fills in later, when its
                    // callback sets the adapter.
                    getChildData(position, allApprove.get(position).getId(), viewHolder.lvApproveChild);
                    viewHolder.lvApproveChild.setVisibility(View.VISIBLE);
                    viewHolder.ivRaw.setSelected(true);
                }
            } else {
                // Closes every other row while a row is tapped, so only one stays open. For
                // example, with row 2 open, tapping row 5 sets clickPosition to 5, the rebind
                // closes row 2 here and opens row 5 above.
                if (clickPosition != -1) {

                    if (allApprove.get(position).getNotSend() == 0 && allApprove.get(position).getApproval() == 0) {
                        viewHolder.ivRaw.setImageResource(R.mipmap.gray_raw_down);
                    } else {

                        viewHolder.ivRaw.setImageResource(R.mipmap.black_raw_down);
                    }
                    viewHolder.llSendInfo.setVisibility(View.GONE);
                    viewHolder.lvApproveChild.setVisibility(View.GONE);
                    viewHolder.ivRaw.setSelected(false);

                }


            }

            // The listener is attached again on every bind so it captures this position.
            // notifyDataSetChanged then rebinds the visible rows, and that rebind applies the
            // toggle.
            viewHolder.ivRaw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickPosition = position;
                    arrowTapped = true;
                    notifyDataSetChanged();

                }
            });

            return view;
        }

        class ViewHolder {
            TextView tvApprovalClassName, tvNoApprove, tvApproving, tvFinish, tvMoney, tvSendApprove, tvChooseAll, tv1, tv2, tv3, tv4;
            ImageView ivRaw;
            LinearLayout llApproveInfo, llSendInfo, llRaw;
            MyListView lvApproveChild;
        }




        /**
         * Loads the detail list for class id and shows it in the given nested list. Each request
         * overwrites allApproveList and mInnerApprovalAdapter, so these fields hold the details of
         * the row that was opened last.
         */
        private void getChildData(final int parentPos, final int id, final ListView lvApproveChild) {

            Api.getDefault(ApiType.DOMAIN).getApprovalDetail(uuid, id).enqueue(new Callback<ApprovalClassDetail>() {
                @Override
                public void onResponse(Call<ApprovalClassDetail> call, Response<ApprovalClassDetail> response) {
                    // Responses other than 200 are ignored. A 200 without a value shows the
                    // server's message instead.
                    if(response.code() ==200) {
                        if (response.body().getValue()!=null){
                        allApproveList = response.body().getValue().getList();
                        if (allApproveList != null && allApproveList.size() > 0) {
                            for (int i = 0; i < allApproveList.size(); i++) {
                                // Every child item starts unchecked when its row is opened.
                                allApproveList.get(i).setChecked(false);
                            }
                            // The inner adapter gets the whole parent list, the parent position
                            // and name, the class id and a true flag, so it can work with the
                            // parent row as well as its children.
                            mInnerApprovalAdapter= new InnerApprovalAdapter(mContext, allApprove, allApproveList, parentPos, allApprove.get(parentPos).getName(),true,id);
                            lvApproveChild.setAdapter(mInnerApprovalAdapter);
                            SetListViewHight.setListViewHeightBasedOnChildren(lvApproveChild);
                        }
                        }else {
                            ToastUtil.showShort(response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApprovalClassDetail> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver calls initData and mSmartRefreshLayout, so it is removed once the view is
        // torn down.
        ReceiverUtils.unregisterReceiver(mContext,receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext,receiver);
    }

    /**
     * A single button serves two purposes: with showResult true it runs a name search, otherwise
     * it resets to the unfiltered list and restores the title bar.
     */
    @OnClick(R.id.tv_search_class)
    public void onViewClicked() {
        if (showResult){
            // Every path in this branch dismisses the dialog again: the empty-input path and both
            // callbacks.
            startProgressDialog();
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            if (!editText.getText().toString().isEmpty()) {
                new TitleBarBuilder(getActivity()).setTitleText(editText.getText().toString());
                // Saving the text in name makes the following load-more requests keep the same
                // filter.
                name = editText.getText().toString();
                searchPage = 1;
                Api.getDefault(ApiType.DOMAIN).getYetApprovalClassList(uuid, name, searchPage, 20).enqueue(new Callback<ApprovalClassListBean>() {
                    @Override
                    public void onResponse(Call<ApprovalClassListBean> call, Response<ApprovalClassListBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            allApprove = response.body().getValue().getList();
                            total = response.body().getValue().getTotal();
                            listNum = response.body().getValue().getList().size();
                            // For example, 20 hits make searchPage 2 and then start 2. With 0 hits
                            // both stay 1 and the adapter shows an empty list, so ivNull appears
                            // once the adapter is attached.
                            if (allApprove != null && allApprove.size() > 0) {
                                mListview.setAdapter(adapter);
                                searchPage++;
                            }
                            start = searchPage;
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
                // No request is made here, yet showResult still flips below.
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        }else {
            // initData sets name back to null and reloads page 1, so later load-more requests are
            // unfiltered again.
            initData();
            editText.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            // The title bar is rebuilt with the default title and a back button that finishes the
            // current activity.
            new TitleBarBuilder(getActivity()).setBackgroudColor(Color.TRANSPARENT).setTitleText(R.string.tea_name).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity();
                }
            });
        }
        // The flip runs after either branch, so each tap alternates between search and reset.
        showResult = !showResult;
    }
}
