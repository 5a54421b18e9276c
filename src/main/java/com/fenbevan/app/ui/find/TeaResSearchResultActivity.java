/*
 * Shows the list that Api teacherList returns for the text given at launch, and uses that text as
 * the title too. init reads the text and uuid, builds the title bar, asks initData for page 1 and
 * registers the listeners. loadMore appends later pages to the same teachCourses list, and pages
 * holds the total from the latest response. The refresh listener resets pageNum and reruns init.
 * The load-more listener moves pageNum forward while fewer rows are shown than the total, and a
 * tap opens TeacherResDetailActivity for the tapped row.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewTeacherListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.home.TeacherResDetailActivity;
import com.fenbevan.app.ui.myself.adapter.TeaResAdapter;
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

/**
 * 老师搜索结果列表
 */

public class TeaResSearchResultActivity extends BaseActivity {

    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.general_list)
    ListView gengralList;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;

    /**
     * The rows on screen: initData replaces this list, loadMore appends to it and the tap handler
     * indexes into it. It is null until the first 200 response that carries a value.
     */
    private List<NewTeacherListBean.ValueBean.ListBean> teachCourses;
    private TeaResAdapter adapter;
    private String info;
    private String uuid;
    private int lastId;
    /**
     * The page last requested. It starts at 1 to match initData, rises before each loadMore and
     * drops again when that request fails, so a failed page is asked for again on the next
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Holds getTotal() from the latest response. onLoadMore compares it with the rows shown to
     * decide whether to request more.
     */
    private int pages;

    /**
     * 启动入口
     *
     * @param fromActivity
     * @param info
     */
    public static void startAction(BaseActivity fromActivity, String info) {
        // The text goes under the "info" key that init reads back, and it becomes both the title
        // and the fourth argument of teacherList.
        Intent intent = new Intent(fromActivity, TeaResSearchResultActivity.class);
        intent.putExtra("info", info);
        fromActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.general_listview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // init can run more than once because refresh calls it, so info and uuid are read again
        // each time; uuid comes from SharedPreferences under the "uuid" key.
        info = getIntent().getStringExtra("info");
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(info)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Pull-to-refresh is switched on here, but its listener is only set in initListener, which
        // runs after the first request is queued.
        fresh.setEnableRefresh(true);
        initData(info);
        initListener();
    }

    private void initListener() {
        fresh
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // Refresh reruns all of init: it rebuilds the title bar, requests the
                        // first page again and re-registers these listeners; load-more then goes
                        // on from page 1. finishRefresh runs at once, not when the request completes.
                        pageNum = 1;
                        init();
                        fresh.finishRefresh();
                    }
                });
        fresh
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        // Once the rows shown reach the total no request is made and a toast is
                        // shown; otherwise the next page is requested. finishLoadMore is called in
                        // both branches.
                        if (gengralList.getCount() >= pages) {
                            ToastUtil.showNorToast("没有更多数据了...");
                        } else {
                            // With a total of 25 and 20 rows shown, pageNum goes from 1 to 2 and
                            // page 2 is requested. The increment happens before any response
                            // arrives, and loadMore's failure paths undo it.
                            pageNum += 1;
                            loadMore(pageNum);
                        }
                        fresh.finishLoadMore();
                    }
                });

        gengralList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position is used directly as the index into teachCourses, so the rows must keep
                // the list's order. The row's id, name and head image URL are passed to the detail
                // screen.
                TeacherResDetailActivity.startAction((BaseActivity) mContext,
                        teachCourses.get(position).getId(),
                        teachCourses.get(position).getName(),
                        teachCourses.get(position).getHeadurl());
            }
        });
    }

    /**
     * rownum fills the same argument slot that initData fills with 1. Results are appended to
     * teachCourses.
     */
    private void loadMore(int rownum) {
        // The progress dialog opened here is closed again in each callback path.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN)
                .teacherList(uuid, null, null, info, rownum, null, null, null, null, null, null, null)
                .enqueue(new Callback<NewTeacherListBean>() {
                    @Override
                    public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                        // Any other code than 200 also dismisses the progress dialog and shows a
                        // toast.
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body().getValue() != null) {
                                // On a 200 with a value, the new page is appended to the list
                                // handed to the adapter in initData, and pages is updated from
                                // this response's total before the adapter is told the data
                                // changed. A 200 with a null value leaves the list, the total and
                                // pageNum as they were.
                                teachCourses.addAll(response.body().getValue().getList());
                                pages = response.body().getValue().getTotal();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Rolling back, for example from 3 to 2, makes the next load-more ask
                            // for page 3 again.
                            pageNum -= 1;
                            stopProgressDialog();
                            ToastUtil.showShort("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                        // A network or parse failure also rolls pageNum back, so the same page is
                        // retried.
                        pageNum -= 1;
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Requests the first page (the fifth argument is 1) and replaces teachCourses instead of
     * appending to it, which is why refresh can rerun it to start over.
     */
    private void initData(String info) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN)
                .teacherList(uuid, null, null, info, 1,
                        null, null, null, null, null, null, null)
                .enqueue(new Callback<NewTeacherListBean>() {
                    @Override
                    public void onResponse(Call<NewTeacherListBean> call, Response<NewTeacherListBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            // A null value leaves the previous list and adapter on screen.
                            if (response.body().getValue() != null) {
                                teachCourses =
                                        response.body().getValue().getList();
                                pages = response.body().getValue().getTotal();
                                // A non-empty list gets a new TeaResAdapter. An empty or null list
                                // clears the adapter and shows ivNull as the ListView's empty
                                // view.
                                if (teachCourses != null && teachCourses.size() > 0) {
                                    adapter = new TeaResAdapter(mContext, teachCourses);
                                    gengralList.setAdapter(adapter);
                                } else {
                                    gengralList.setAdapter(null);
                                    gengralList.setEmptyView(ivNull);
                                }
                            }
                        } else {
                            // A non-200 response keeps whatever list was shown before and only
                            // shows the toast.
                            stopProgressDialog();
                            ToastUtil.showShort("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<NewTeacherListBean> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }
}
