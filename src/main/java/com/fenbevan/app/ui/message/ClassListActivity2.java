/*
 * Shows the second-level categories under the id passed in the intent, fetched a page at a time.
 * init adds a load-more footer and a scroll listener, then initDatas requests the first page. Each
 * page is appended to allList, which setDatas hands to a ListViewAdapter on the first call and
 * afterwards only refreshes. When scrolling stops with the footer as the last visible row and the
 * row count is a multiple of 20, loadMore waits 200 ms and loadData requests the rows after the
 * last loaded id. Row clicks open ClassListActivity3 with the row's id and name.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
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
import com.fenbevan.app.entity.bean.ClassBean2;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ListViewAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二级分类列表界面
 */
public class ClassListActivity2 extends BaseActivity implements AbsListView.OnScrollListener {


    private static final String TAG = ClassListActivity2.class.getName();
    @Bind(R.id.pb)
    ProgressBar mProgressBar;
    @Bind(R.id.iv_null_classlist1)
    ImageView ivNull;


    private ListView lv2;
    /**
     * Every page loaded so far, in arrival order. It is the list given to the adapter and the
     * source for click targets and the next lastId.
     */
    private List<ClassBean2.BodyBean.ClassSecondBean> allList = new ArrayList<>();
    private ListViewAdapter adapter;
    /**
     * Never assigned, so it stays false. loadData passes it to setDatas, which therefore takes the
     * notify branch for every later page.
     */
    private boolean isFirstInit;
    private View loadMoreView;   //加载更多视图
    private Button loadMoreButton; //加载更多按钮


    private List<String> mList1 = new ArrayList<>();
    private List<Integer> idList = new ArrayList<>();
    private int id;
    private String className;
    /**
     * Set by onScroll as firstVisibleItem + visibleItemCount - 1, for example 10 + 8 - 1 = 17,
     * counting the footer as a position.
     */
    private int visibleLastIndex = 0;   //最后的可视条目的索引
    private ProgressBar pg;
    /**
     * Row count at the last setDatas call; onScrollStateChanged requests another page only while
     * it is a multiple of 20.
     */
    private int MaxDateNum;
    private int lastId;
    /**
     * 用于延时执行加载更多
     */
    private Handler handler = new Handler();
    private int visibleItemCount;


    @Override
    public int getLayoutId() {
        return R.layout.classlist1;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        //加载更多按钮、进度条,loadMoreView必须执行该方法之后才能使用
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
        pg = (ProgressBar) loadMoreView.findViewById(R.id.pg);
        lv2 = (ListView) findViewById(R.id.lv1);
        // The footer is added before any adapter is set, as older ListView versions require. It
        // takes the position right after the last data row.
        lv2.addFooterView(loadMoreView);//  在listview底部添加一个按钮View
        lv2.setOnScrollListener(this);
        className = getIntent().getStringExtra("className");
        // Missing extras give id 0 and a null className.
        id = getIntent().getIntExtra("id", 0);

        initDatas(id);

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(className)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

    }

    private void initDatas(int id) {
        LoadingDialog.showDialogForLoading(ClassListActivity2.this);
        Api.getDefault(ApiType.DOMAIN)
                .getClassList2(id)
                .enqueue(new Callback<ClassBean2>() {
                    private List<ClassBean2.BodyBean.ClassSecondBean> classSecond;

                    @Override
                    public void onResponse(Call<ClassBean2> call, Response<ClassBean2> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                classSecond = response.body().getBody().getClassSecond();
                                if (classSecond != null) {
                                    // The page is appended before the size check, and setDatas
                                    // runs only for a non-empty first page. So the adapter exists
                                    // only once allList holds at least one row.
                                    allList.addAll(classSecond);
                                    int size = classSecond.size();
                                    if (size > 0) {
                                        lastId = classSecond.get(size - 1).getId();
                                        setDatas(allList, true);
                                    }
                                }

                            } else {
                                // A 200 response without a body shows ivNull as the list's empty
                                // view and hides the progress bar.
                                ivNull.setVisibility(View.VISIBLE);
                                lv2.setEmptyView(ivNull);
                                mProgressBar.setVisibility(View.GONE);
                                ToastUtil.showNorToast("暂无数据");

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassBean2> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        Log.e(TAG, "onFailure: " + t);
                    }
                });

    }

    /**
     * Hides both spinners and records the row count for the paging check. The first call builds
     * the adapter and click listener around allList. Later calls only refresh the adapter, since
     * the new rows were already appended to allList.
     */
    private void setDatas(final List<ClassBean2.BodyBean.ClassSecondBean> allList, boolean isFirstInit) {
        mProgressBar.setVisibility(View.GONE);
        pg.setVisibility(View.GONE);
        MaxDateNum = allList.size();
        if (isFirstInit) {
            adapter = new ListViewAdapter(this, allList);
            lv2.setAdapter(adapter);
            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Tapping the footer reports position allList.size(), for example 20 with 20
                    // rows, so the click is ignored instead of indexing past the list.
                    if (i >= allList.size()) {
                        return;
                    }
                    Intent intent = new Intent(ClassListActivity2.this, ClassListActivity3.class);
                    intent.putExtra("id", allList.get(i).getId());
                    intent.putExtra("className", allList.get(i).getName());
                    startActivity(intent);
                }
            });
        } else {
            if (adapter !=null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = visibleItemCount;
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 数据尚未加载时没有适配器
        if (adapter == null) {
            return;
        }
        int itemsLastIndex = adapter.getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex + 1;             //加上底部的loadMoreView项
        //若数据总数不是20的倍数表示到底,其他情况就加载更多
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && (visibleLastIndex == lastIndex)) {
            if (MaxDateNum % 20 == 0) {
                // allList is non-empty here because the adapter exists only after a non-empty
                // first page. Re-reading its last id keeps lastId in step with appended pages.
                lastId = allList.get(allList.size() - 1).getId();
                loadMore(lastId);
            } else {
                loadMoreButton.setText("已经到底了...");
            }

        }
    }

    /**
     * 滑动到底时加载更多数据
     */
    public void loadMore(final int lastId) {
        pg.setVisibility(View.VISIBLE);
        loadMoreButton.setVisibility(View.GONE);

        // After 200 ms on the handler, loadData only enqueues the request. So the selection,
        // button text and spinner below are reset before any new rows arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(lastId);
                // Restores the first visible position from the last onScroll, for example 17 - 8 +
                // 1 = 10.
                lv2.setSelection(visibleLastIndex - visibleItemCount + 1);//加载数据之后，焦点应该在滑动停止处，而不是ListView顶部
                loadMoreButton.setText("滑动加载更多");
                pg.setVisibility(View.GONE);
                loadMoreButton.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    private void loadData(int lastId) {
        // Each later page is requested with the category id and the last row's id. A 200 reply
        // with rows is appended to allList and shown through setDatas.
        LoadingDialog.showDialogForLoading(ClassListActivity2.this);
        Api.getDefault(ApiType.DOMAIN)
                .getMoreClassList(id, lastId)
                .enqueue(new Callback<ClassBean2>() {
                    private List<ClassBean2.BodyBean.ClassSecondBean> classSecond;

                    @Override
                    public void onResponse(Call<ClassBean2> call, Response<ClassBean2> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                classSecond = response.body().getBody().getClassSecond();
                                if (classSecond != null) {
                                    allList.addAll(classSecond);
                                    setDatas(allList, isFirstInit);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassBean2> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        Log.e(TAG, "onFailure: " + t);
                    }
                });


    }
}
