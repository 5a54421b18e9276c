/*
 * Shows the members of one class in a list, fetched page by page from the server. init adds a
 * load-more footer, reads the class name and id from the intent and requests the first page. Each
 * page's rows are appended to a single shared list that backs the adapter. When scrolling stops
 * with the footer as the last visible row, a further request runs after a short delay, and its
 * rows are appended and the adapter refreshed. Tapping a row opens the member detail screen with
 * that member's fields as extras.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassMember;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ListViewAdapter4;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 班级成员列表
 */
public class ClassListActivity4 extends BaseActivity implements AbsListView.OnScrollListener {

    @Bind(R.id.pb)
    ProgressBar mProgressBar;
    @Bind(R.id.iv_null_classlist1)
    ImageView ivNull; //暂无数据图片
    /**
     * Single backing list for the adapter: the first page and every later page are appended here,
     * and the adapter is given this same instance.
     */
    private List<ClassMember.BodyBean.ClassMemberBean> allList = new ArrayList<>();
    private ClassMember body;
    private String className;
    private ListViewAdapter4 adapter;
    private int id;
    private View loadMoreView;
    private Button loadMoreButton;
    private ProgressBar pg;
    private int visibleLastIndex = 0;
    private int visibleItemCount;
    private Handler handler = new Handler();
    private ListView lv2;
    /**
     * Count of rows loaded so far, set from allList.size() on each setDatas call and used to
     * decide whether more pages may exist.
     */
    private int MaxDateNum;
    private boolean isFirstInit;
    /**
     * Set by each later page: true when the page is null or holds fewer than 20 rows.
     */
    private boolean noMoreData;
    private int status;
    /**
     * Paging cursor sent with the next more-rows request; first taken from the rownum of the last
     * row of the first page.
     */
    private int lastId;
    private static final String TAG = ClassListActivity4.class.getName() ;

    @Override
    public int getLayoutId() {
        return R.layout.classlist1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // The footer is built outside the layout so it can be attached below the list rows.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        pg = (ProgressBar) loadMoreView.findViewById(R.id.pg);

        lv2 = (ListView) findViewById(R.id.lv1);
        // As a footer, loadMoreView takes the position just after the last data row, which
        // onScrollStateChanged relies on.
        lv2.addFooterView(loadMoreView);
        lv2.setOnScrollListener(this);
        className = getIntent().getStringExtra("className");
        // Defaults to 0 when the intent carries no "id" extra; the same value is used for every
        // request and passed on as "classId".
        id = getIntent().getIntExtra("id", 0);
        initDatas(id);

        ivNull.setVisibility(View.GONE);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(className)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

    }

    /**
     * Requests the first page. On rows it fills allList and builds the adapter; on an empty page
     * or a non-200 code it shows the empty-data image instead; on failure it only closes the
     * loading dialog and shows an error toast.
     */
    private void initDatas(int id) {
        Api.getDefault(ApiType.DOMAIN).getClassMember(id).enqueue(new Callback<ClassMember>() {
            @Override
            public void onResponse(Call<ClassMember> call, Response<ClassMember> response) {
                    if (response.code() == 200) {
                        LoadingDialog.cancelDialogForLoading();
                        body = response.body();
                        List<ClassMember.BodyBean.ClassMemberBean> classMember = body.getBody()
                                .getClassMember();
                        if (classMember != null && !classMember.isEmpty()) {
                            allList.addAll(classMember);
                            int size = allList.size();
                            // allList is empty before this first call, so size - 1 is also the
                            // last index of the returned page.
                            lastId = body.getBody().getClassMember().get(size - 1).getRownum();
                            //初始化ListView
                            setDatas(allList, true);
                        } else {
                            // The image is also made the list's empty view, so the list shows it
                            // whenever it has no rows.
                            ivNull.setVisibility(View.VISIBLE);
                            lv2.setEmptyView(ivNull);
                            if (mProgressBar!=null) {
                                mProgressBar.setVisibility(View.GONE);
                                ToastUtil.showNorToast("暂无数据");
                            }
                        }
                    }else {
                        ivNull.setVisibility(View.VISIBLE);
                        lv2.setEmptyView(ivNull);
                        if (mProgressBar!=null) {
                            mProgressBar.setVisibility(View.GONE);
                            ToastUtil.showNorToast("暂无数据");
                        }
                    }
            }

            @Override
            public void onFailure(Call<ClassMember> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    //初始化ListView
    private void setDatas(final List<ClassMember.BodyBean.ClassMemberBean> allList, boolean
            isFirstInit) {
        if (mProgressBar!=null) {
            //进度条隐藏
            mProgressBar.setVisibility(View.GONE);
        }
        // Counts every row loaded so far, not just the latest page; for example, after pages of 20
        // and 15 rows it is 35.
        MaxDateNum = allList.size();
        // The first call builds the adapter over the shared list. Later calls pass the isFirstInit
        // field, which is never assigned here and so stays false, leaving only a refresh of the
        // existing adapter.
        if (isFirstInit) {
            adapter = new ListViewAdapter4(ClassListActivity4.this, allList);
            lv2.setAdapter(adapter);
            //添加列表项的监听事件
            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(ClassListActivity4.this, ClassMemberInfoActivity
                            .class);
                    // Clicking the footer gives a position equal to allList.size(), so this check
                    // skips it.
                    if (allList != null && position < allList.size()) {
                        intent.putExtra("userId", allList.get(position).getUserId());
                        intent.putExtra("userName", allList.get(position).getUserName());
                        intent.putExtra("classId", ClassListActivity4.this.id);
                        intent.putExtra("statusId", allList.get(position).getStatus());
                        intent.putExtra("mobile",allList.get(position).getMobile());
                        intent.putExtra("flag",false);
                        startActivity(intent);

                    }
                }
            });
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        this.visibleItemCount = visibleItemCount;
        // Example: first visible row 15 and 6 rows visible give visibleLastIndex 20.
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // adapter.getCount() counts data rows only, so lastIndex is the footer's position; with 20
        // rows it is 20 and a load starts once scrolling stops with the footer last on screen.
        // onScrollStateChanged assumes the adapter was already built by the first page.
        int itemsLastIndex = adapter.getCount() - 1;
        int lastIndex = itemsLastIndex + 1;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex) {
            // A list shorter than 20 rows, or a last page shorter than 20 rows, is treated as
            // complete and shows the end-of-list text instead of loading.
            if (MaxDateNum<20 || noMoreData) {
                loadMoreButton.setText("已经到底了...");
                return;
            }
            // The current lastId goes to the request, then lastId becomes the row count plus 20;
            // for example, with 20 rows loaded it becomes 40.
            int lastData = MaxDateNum;
            loadMore(lastId);
            lastId = lastData+20;
        }
    }

    /**
     * Shows the footer spinner in place of the button, then runs the request after 200 ms.
     */
    public void loadMore(final int lastId) {
        pg.setVisibility(View.VISIBLE);
        //把“加载更多”隐藏起来
        loadMoreButton.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                        loadData(lastId);
                        // Equals the first visible row recorded by the last onScroll, keeping the
                        // list where it was. loadData only enqueues, so the button and spinner are
                        // restored before the response arrives.
                        lv2.setSelection(visibleLastIndex - visibleItemCount + 1);
                        loadMoreButton.setText("滑动加载更多");
                        pg.setVisibility(View.GONE);
                        loadMoreButton.setVisibility(View.VISIBLE);
            }
        }, 200);
    }


    /**
     * Fetches the rows after lastId, appends them to allList, then calls setDatas to refresh the
     * adapter even when no rows came back.
     */
    private void loadData(final int lastId) {
        Api.getDefault(ApiType.DOMAIN).getMoreClassMember(id, lastId).enqueue(new Callback<ClassMember>() {
            // Each call creates a new callback, so this starts null, and a non-200 response leaves
            // it null and adds nothing.
            private List<ClassMember.BodyBean.ClassMemberBean> classMember;

            @Override
            public void onResponse(Call<ClassMember> call, Response<ClassMember> response) {
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    ClassMember classMember1 = response.body();
                    classMember = classMember1.getBody().getClassMember();
                    // A page shorter than 20 rows marks the end, so the next scroll to the footer
                    // shows the end-of-list text.
                    noMoreData = classMember == null || classMember.size() < 20;
                }
                if (classMember != null) {
                    allList.addAll(classMember);
                }
                //加载更多时执行的操作
                setDatas(allList, isFirstInit);
            }

            @Override
            public void onFailure(Call<ClassMember> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

}
