/*
 * Shows the approval messages list in a pull-to-refresh, load-more ListView fed by the ApprovalMsg
 * request. initData asks for page 1 and rebuilds the adapter. loadMore appends later pages to the
 * same list and advances pageId. Tapping a row posts a read mark and reloads page 1. For most
 * statuses the tap also opens a detail screen, and the stored isLastApproval flag picks which one.
 * A "refresh" broadcast also reloads page 1; the receiver is registered in init and removed in
 * onDestroy.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ApprovalMsgBean;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.ApproverDetailActivity;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;
import com.fenbevan.app.ui.myself.adapter.ApprovalMesAdapter;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审批消息
 */

public class MessageNoticeFragment extends BaseFragment {

	/**
	 * These four fields are filled by MessageNoticeFragment$$ViewBinder when the view is bound and
	 * nulled again on unbind.
	 */
	@Bind(R.id.id_swipe_ly)
	SmartRefreshLayout idSwipeLy;
	@Bind(R.id.lv_approval)
	ListView lvApproval;
	@Bind(R.id.iv_null)
	ImageView ivNull;
	@Bind(R.id.ll_search)
	LinearLayout llSearch;
	/**
	 * Rows shown by the adapter: initData replaces this with page 1's list, loadMore appends to
	 * it, and item clicks index into it by list position.
	 */
	private List<ApprovalMsgBean.ValueBean.ListBean> pushmessage;
	/**
	 * Next page to request: after a non-empty first page initData leaves it at 2, and each
	 * non-empty loadMore reply adds one.
	 */
	private Integer pageId = 1;
	/**
	 * Row count reported by the server, updated by every successful reply; load-more stops once
	 * pushmessage holds this many rows.
	 */
	private int total = 0;
	/**
	 * Read once in init; true opens LastApproverDetailActivity on a row tap, false opens
	 * ApproverDetailActivity.
	 */
	private boolean lastApproval;
	private String uuid;
	private static final int PROJECT = 1;
	private static final int CANNOTCANCLE = 2;
	private ApprovalMesAdapter adapter;
	private boolean isBuShui = true;
	private boolean isShow = true;
	private boolean mHaveLoadData;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message_notice;
	}


	@Override
	public void initPresenter() {

	}

	@Override
	protected void init(View view) {
		// ivNull shows whenever the list has no adapter or an empty one, which is what initData
		// relies on when page 1 comes back empty.
		lvApproval.setEmptyView(ivNull);
		// The stored "uuid" preference is read once here and sent with every request this fragment
		// makes.
		uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
		// The receiver field is set when the fragment is constructed, so it already exists when it
		// is registered here; onDestroy unregisters it.
		ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
		lastApproval = (boolean) SharedPreferencesUtil.get(mContext, "isLastApproval", false);
		idSwipeLy.setEnableRefresh(true);
		idSwipeLy.setEnableLoadMore(true);
		llSearch.setVisibility(View.GONE);
		// initData only enqueues the request; its reply is delivered later, after initListener
		// below has attached the listeners.
		initData();
		initListener();
	}

	private void initListener() {

		idSwipeLy.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				initData();
				// finishRefresh runs right after the request is enqueued, so the refresh indicator
				// closes before the new rows arrive.
				idSwipeLy.finishRefresh();
			}
		});
		idSwipeLy.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// More pages are fetched only while fewer rows are shown than the server-reported
				// total; otherwise the user is told there is no more data.
				if (pushmessage != null && pushmessage.size() < total) {
					loadMore(pageId);
				} else {
					ToastUtil.showShort("没有更多数据了...");
				}
				// As with refresh, the load-more indicator closes at once, whether a page was
				// requested or the toast was shown.
				idSwipeLy.finishLoadMore();
			}
		});
		lvApproval.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// className stays empty and is passed as is to whichever detail screen opens.
				String className = "";
				int courseId = pushmessage.get(position).getCourseid();
				int id = pushmessage.get(position).getId();
				// 标记为已读
				Api.getDefault(ApiType.DOMAIN).getRead(uuid, id).enqueue(new Callback<SendVerCodeBean>() {
					@Override
					public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
						if (response.code() == 200 && response.body().isSuccess()) {
						}
					}

					@Override
					public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
						ToastUtil.showErrorToast();
					}
				});
				// Statuses 0, 1, 2 and 4 each reload page 1 and open a detail screen. The row's
				// status is read before initData's reply can replace pushmessage, because that
				// reply is delivered only after this handler returns.
				switch (pushmessage.get(position).getStatus()) {
					case 0:
						initData();
						if (lastApproval) {
							LastApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, isShow, isBuShui, pushmessage.get(position).getStatus());
						} else {
							ApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, CANNOTCANCLE, pushmessage.get(position).getStatus());
						}
						break;
					case 1:
						initData();
						if (lastApproval) {
							LastApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, isShow, isBuShui, pushmessage.get(position).getStatus());
						} else {
							ApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, CANNOTCANCLE, pushmessage.get(position).getStatus());
						}
						break;
					case 2:
						initData();
						if (lastApproval) {
							LastApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, isShow, isBuShui, pushmessage.get(position).getStatus());
						} else {
							ApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, CANNOTCANCLE, pushmessage.get(position).getStatus());
						}
						break;
					// Status 3 reloads the list but opens no detail screen.
					case 3:
						initData();
						break;
					case 4:
						initData();
						if (lastApproval) {
							LastApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, isShow, isBuShui, pushmessage.get(position).getStatus());
						} else {
							ApproverDetailActivity.startAction((BaseActivity) mContext, className, courseId, CANNOTCANCLE, pushmessage.get(position).getStatus());
						}
						break;
					default:
						break;
				}
			}
		});

	}

	private void changeMsg(Integer pushId) {
		startProgressDialog();
		Api.getDefault(ApiType.DOMAIN).ChangelMsg(pushId).enqueue(new Callback<ApprovalMsgBean>() {
			@Override
			public void onResponse(Call<ApprovalMsgBean> call, Response<ApprovalMsgBean> response) {
				if (response.code() == 200) {
					stopProgressDialog();
					if (response.body() != null) {
					}
				}
			}

			@Override
			public void onFailure(Call<ApprovalMsgBean> call, Throwable t) {
				stopProgressDialog();
				ToastUtil.showErrorToast();
			}
		});
	}

	/**
	 * Requests page lastId (the current pageId) and appends its rows to pushmessage. The existing
	 * adapter already shows that list, so notifyDataSetChanged redraws it without a new adapter.
	 */
	private void loadMore(final Integer lastId) {
		Api.getDefault(ApiType.DOMAIN).ApprovalMsg(uuid, lastId).enqueue(new Callback<ApprovalMsgBean>() {
			@Override
			public void onResponse(Call<ApprovalMsgBean> call, Response<ApprovalMsgBean> response) {
				if (response.code() == 200 && response.body() != null) {
					pushmessage.addAll(response.body().getValue().getList());
					total = response.body().getValue().getTotal();
					if (pushmessage != null && pushmessage.size() > 0) {
						// pageId advances only after rows were added, so a failed request does not
						// skip a page.
						pageId++;
						adapter.notifyDataSetChanged();
					}

				}
			}

			@Override
			public void onFailure(Call<ApprovalMsgBean> call, Throwable t) {
				ToastUtil.showErrorToast();
			}
		});
	}

	/**
	 * Always asks for page 1 and, on a successful reply, starts the list over. A non-empty page
	 * gets a fresh adapter; an empty one removes the adapter so ivNull shows.
	 */
	private void initData() {
		Api.getDefault(ApiType.DOMAIN).ApprovalMsg(uuid, 1).enqueue(new Callback<ApprovalMsgBean>() {
			@Override
			public void onResponse(Call<ApprovalMsgBean> call, Response<ApprovalMsgBean> response) {
				if (response.body() != null && response.body().isSuccess()) {
					if (response.body().getValue() != null) {
						pushmessage = response.body().getValue().getList();
						total = response.body().getValue().getTotal();
						if (pushmessage != null && pushmessage.size() > 0) {
							// Setting 1 and then raising it leaves 2, the page the first load-more
							// asks for.
							pageId = 1;
							pageId++;
							adapter = new ApprovalMesAdapter(mContext, pushmessage);
							lvApproval.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						} else {
							lvApproval.setAdapter(null);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ApprovalMsgBean> call, Throwable t) {
				ToastUtil.showErrorToast();
			}
		});
	}

	/**
	 * Reloads page 1 whenever an intent with the "refresh" action reaches this receiver, while it
	 * is registered.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("refresh".equals(action)) {
				initData();
			}
		}
	};


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in init, so the receiver does not outlive the fragment.
		ReceiverUtils.unregisterReceiver(mContext, receiver);
	}
}
