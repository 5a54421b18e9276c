/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more, and opens a web
 * detail page when a row is tapped. init sets up the title bar, reads the stored uuid, loads the
 * first page through initData, then attaches the listeners. initData always asks for page 1 of 10
 * and replaces the list and adapter; loadMore asks for page start and appends to the same list.
 * Both paths share start: refresh resets it to 1, while load-more raises it first and lowers it
 * again on a failed or non-200 reply.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyOrderBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.find.traininfo.CookieWebViewActivity;
import com.fenbevan.app.ui.message.adapter.MyOrderAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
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

public class MyOrderActivity  extends BaseActivity{
    @Bind(R.id.general_list)
    ListView generalList;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    @BindString(R.string.title_my_order)
    String strTitle;

    private MyOrderAdapter mAdapter;
    /**
     * Backs the adapter. loadMore appends to this same list, so the rows and the adapter stay in
     * step, and item clicks index into it by position.
     */
    private List<MyOrderBean.ValueBean.ListBean> notifies;

    private String uuId;
    /**
     * Page number last requested by loadMore, starting at 1; limit is the page size sent with it.
     */
    private int start=1;
    private int limit=10;

    private  String url = "https://app.example/course/web/detail/";
    @Override
    public int getLayoutId() {
        return R.layout.general_listview;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Takes no extras, because init reads the user id from shared preferences.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        fresh.setEnableLoadMore(true);
        fresh.setEnableRefresh(true);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Empty string when no uuid is stored; it is sent unchanged with each order request.
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        initData();
        initListener();
    }

    private void initListener() {
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset so the next load-more asks for page 2, following the freshly loaded first
                // page.
                start=1;
                initData();
                fresh.finishRefresh();
            }
        });
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so loadMore sends the next page. For example, after a
                // refresh start goes from 1 to 2, and page 2 is requested.
                start++;
                loadMore();
                fresh.finishLoadMore();
            }
        });
        generalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail page at url plus the row id, passing the stored uuid and the
                // row title; i indexes notifies directly.
                CookieWebViewActivity.startAction((BaseActivity) mContext, url + notifies.get(i).getId(), (String) SharedPreferencesUtil.get(mContext,"uuid",""), notifies.get(i).getTitle());
            }
        });
    }

    private void loadMore() {
        Api.getDefault(ApiType.DOMAIN).getMyOrderInfo(uuId, start, limit).enqueue(new Callback<MyOrderBean>() {
            @Override
            public void onResponse(Call<MyOrderBean> call, Response<MyOrderBean> response) {
                if (response.code() == 200) {
                    // A missing or empty page changes nothing here and leaves start at its raised
                    // value.
                    if (response.body()!=null&&response.body().getValue()!=null&&response.body().getValue().getList()!=null&&response.body().getValue().getList().size()>0) {
                        // If initData has not produced a list yet, the loaded page becomes the
                        // list and gets a new adapter.
                        if (notifies == null || mAdapter == null) {
                            notifies = response.body().getValue().getList();
                            mAdapter = new MyOrderAdapter(mContext, notifies);
                            generalList.setAdapter(mAdapter);
                        } else {
                            notifies.addAll(response.body().getValue().getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Undoes the increment, so the same page is requested on the next load-more.
                    start--;
                }
            }

            @Override
            public void onFailure(Call<MyOrderBean> call, Throwable t) {
                start--;
                ToastUtil.showErrorToast();
            }
        });

    }

    private void initData() {
        // Uses a fixed page 1 and size 10 rather than start and limit, so it always reloads the
        // first page.
        Api.getDefault(ApiType.DOMAIN).getMyOrderInfo(uuId, 1, 10).enqueue(new Callback<MyOrderBean>() {
            @Override
            public void onResponse(Call<MyOrderBean> call, Response<MyOrderBean> response) {
                if (response.code() == 200) {
                    if (response.body()!=null&&response.body().getValue()!=null&&response.body().getValue().getList()!=null&&response.body().getValue().getList().size()>0) {
                        // Replaces the list and builds a new adapter, which drops any pages that
                        // loadMore had appended.
                        notifies=response.body().getValue().getList();
                        if (notifies !=null&& notifies.size()>0) {
                            mAdapter = new MyOrderAdapter(mContext, notifies);
                            generalList.setAdapter(mAdapter);
                        }
                    }else {
                        // Only a 200 reply with no rows shows this notice; other response codes
                        // show nothing.
                        ToastUtil.showShort("暂无数据");
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOrderBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });





    }
}
