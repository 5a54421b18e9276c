/*
 * Lists the user's teaching evaluations from getTeachEval, 20 rows a page, with pull-to-refresh,
 * load-more and a search button. initData and the search reply replace maps with page 1 and set a
 * new adapter. loadMore appends later pages to maps and keeps whatever keyword is current. pages,
 * pageNum and keyword are the shared state that connects these calls. The search button toggles on
 * each click between running a keyword search and cancelling back to the unfiltered list.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.MyEvaluationBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.MyEvaluationAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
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

public class MyEvaluationFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView mListView;
	private SmartRefreshLayout mSmartRefreshLayout;
	private TextView tvSearchClass;
	private EditText searchInfo;
	private boolean showResult = true;
	private String uuid;
	/**
	 * Total reported by the server. It stays null until a response carrying a value arrives, and
	 * onLoadMore compares it against the rows asked for so far (20 a page).
	 */
	private Integer pages;
	/**
	 * Last page requested. onLoadMore raises it before each request; initData and search ask for page
	 * 1 and set this value back to 1 when their reply arrives.
	 */
	private Integer pageNum = 1;
	/** Search text of the list shown, or null for the unfiltered list; loadMore asks with it. */
	private String keyword;
	/**
	 * Backing list of the current adapter; replaced by initData and search, extended by loadMore,
	 * emptied in place by clearMaps.
	 */
	public List<MyEvaluationBean.ValueBean.ListBean> maps;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_evaluation2;
	}

	@Override
	public void initPresenter() {
	}

	@Override
	protected void init(View view) {
		// The stored "uuid" preference is read once and passed to every getTeachEval call.
		uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
		mListView = (ListView) view.findViewById(R.id.lv_course_table);
		mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.fresh);
		tvSearchClass = (TextView) view.findViewById(R.id.tv_search_class);
		searchInfo = (EditText) view.findViewById(R.id.edit_text);
		mSmartRefreshLayout.setEnableRefresh(true);
		mSmartRefreshLayout.setEnableLoadMore(true);
		// initData only enqueues the request, so the listeners attached below are in place before
		// its reply is handled.
		initData();
		tvSearchClass.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				initData();
				// The refresh indicator closes as soon as the request is enqueued, not when the
				// rows arrive.
				mSmartRefreshLayout.finishRefresh();
			}
		});
		mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The next page is fetched only while the pages asked for (20 rows each) hold fewer
				// rows than the reported total. pageNum is raised first, so the first load-more
				// asks for page 2.
				if (pages != null && pageNum * 20 < pages) {
					// With a reported total of 45: the first load-more checks 1*20<45 and asks for
					// page 2; the next checks 40<45 and asks for page 3; then 60<45 fails and the
					// toast shows.
					pageNum++;
					loadMore(pageNum);
				} else {
					ToastUtil.showShort("没有更多数据啦...");
				}
				mSmartRefreshLayout.finishLoadMore();
			}
		});
	}

	private void initData() {
		// The third argument carries the search text, here none; the last two ask for page 1 at 20
		// rows.
		Api.getDefault(ApiType.DOMAIN).getTeachEval(uuid, null, null, 1, 20).enqueue(new Callback<MyEvaluationBean>() {
			@Override
			public void onResponse(Call<MyEvaluationBean> call, Response<MyEvaluationBean> response) {
				if (response.body() != null && response.body().isSuccess()) {
					LoadingDialog.cancelDialogForLoading();
					if (response.body().getValue() != null) {
						maps = response.body().getValue().getList();
						pages = response.body().getValue().getTotal();
						// Resetting pageNum and clearing keyword marks the shown list as the
						// unfiltered first page, so later load-mores page through it without a
						// filter.
						pageNum = 1;
						keyword = null;
						if (maps != null && maps.size() > 0) {
							// When the page is empty, no new adapter is set and only the toast
							// shows.
							mListView.setAdapter(new MyEvaluationAdapter(mContext, maps));
						} else {
							ToastUtil.showShort("暂无数据");
						}
					}
				} else {
					ToastUtil.showShort("暂无数据");
				}
			}

			@Override
			public void onFailure(Call<MyEvaluationBean> call, Throwable t) {
				LoadingDialog.cancelDialogForLoading();
				ToastUtil.showErrorToast();
			}
		});
	}

	private void loadMore(int pageId) {
		// keyword holds the search text of the list on screen, or null for the unfiltered list, so
		// further pages come from the same query.
		Api.getDefault(ApiType.DOMAIN).getTeachEval(uuid, null, keyword, pageId, 20).enqueue(new Callback<MyEvaluationBean>() {
			@Override
			public void onResponse(Call<MyEvaluationBean> call, Response<MyEvaluationBean> response) {
				if (response.body() != null && response.body().isSuccess()) {
					LoadingDialog.cancelDialogForLoading();
					if (response.body().getValue() != null) {
						// The fetched page is added to maps, which the adapter shows, so the
						// list keeps the pages loaded so far.
						List<MyEvaluationBean.ValueBean.ListBean> page = response.body().getValue().getList();
						pages = response.body().getValue().getTotal();
						if (page != null && page.size() > 0) {
							maps.addAll(page);
							((MyEvaluationAdapter) mListView.getAdapter()).notifyDataSetChanged();
						} else {
							ToastUtil.showShort("暂无数据");
						}
					}
				} else {
					ToastUtil.showShort("暂无数据");
				}
			}

			@Override
			public void onFailure(Call<MyEvaluationBean> call, Throwable t) {
				LoadingDialog.cancelDialogForLoading();
				ToastUtil.showErrorToast();
			}
		});
	}

	/**
	 * Empties the current list in place and redraws the adapter that shows it, so old rows
	 * disappear before a new reply replaces the list.
	 */
	private void clearMaps() {
		if (maps != null) {
			maps.clear();
			if (mListView.getAdapter() != null) {
				((MyEvaluationAdapter) mListView.getAdapter()).notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

	}

	@Override
	public void onClick(View view) {
		// showResult true means the button reads as search; false means a search result is on
		// screen and the button cancels it.
		if (showResult) {
			tvSearchClass.setText("取消");
			tvSearchClass.setBackground(null);
			if (!TextUtils.isEmpty(searchInfo.getText().toString())) {
				new TitleBarBuilder(getActivity())
						.setTitleText(searchInfo.getText().toString());
				final String text = searchInfo.getText().toString();
				// The text is captured in a final local so the reply can record it as keyword for
				// later load-mores.
				Api.getDefault(ApiType.DOMAIN).getTeachEval(uuid, null, text, 1, 20).enqueue(new Callback<MyEvaluationBean>() {
					@Override
					public void onResponse(Call<MyEvaluationBean> call, Response<MyEvaluationBean> response) {
						if (response.body() != null && response.body().isSuccess()) {
							// The old rows are cleared only after a successful reply, just before
							// maps is replaced with the search result.
							clearMaps();
							LoadingDialog.cancelDialogForLoading();
							if (response.body().getValue() != null) {
								maps = response.body().getValue().getList();
								pages = response.body().getValue().getTotal();
								pageNum = 1;
								keyword = text;
								if (maps != null && maps.size() > 0) {
									mListView.setAdapter(new MyEvaluationAdapter(mContext, maps));
								} else {
									ToastUtil.showShort("暂无数据");
								}
							}
						} else {
							ToastUtil.showShort("暂无数据");
						}
					}

					@Override
					public void onFailure(Call<MyEvaluationBean> call, Throwable t) {
						LoadingDialog.cancelDialogForLoading();
						ToastUtil.showErrorToast();
					}
				});
			} else {
				LoadingDialog.cancelDialogForLoading();
				ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
			}
		} else {
			// Cancelling clears the rows on screen at once, then reloads the unfiltered first page
			// and restores the button, search box and title bar.
			clearMaps();
			initData();
			tvSearchClass.setText("搜索");
			searchInfo.setText(null);
			tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
			new TitleBarBuilder(getActivity())
					.setBackgroudColor(0)
					.setTitleText(R.string.key_myself_mycourse)
					.setLeftImage(R.mipmap.back_red_icon)
					.setLeftOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppManager.getAppManager().finishActivity();
						}
					});

		}
		// showResult flips on every click, including a search click with empty text, so the next
		// click takes the other branch.
		showResult = !showResult;
	}


}
