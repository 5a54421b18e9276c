/*
 * Shows a teacher's evaluation summary (star-rating breakdown, impression counts and overall
 * score), followed by a paged list of user comments. init reads the stored uuid and the optional
 * tchId and id arguments. initData then sends two independent requests: one for the summary, which
 * setTeacherInfo renders, and one for the first page of 20 comments, which creates adapter2. When
 * the outer PageListScrollView reaches the bottom, onScrollBottomListener asks loadMore for page
 * pageId, and initLoadMoreTagOp uses pageNum to decide whether further pages may follow. pageId,
 * pageNum, getanswer, adapter2 and judgeCanLoadMore are the paging state these methods share.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.DownEvaBean;
import com.fenbevan.app.entity.bean.EvaBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.TeacherEvaAdapter2;
import com.fenbevan.app.ui.view.ImbeddedListView;
import com.fenbevan.app.ui.view.PageListScrollView;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户评论总评
 */

public class ShowTotalEvaResultFragment extends BaseFragment implements PageListScrollView.OnScrollToBottomListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_total_eva_result;
    }

    @Override
    public void initPresenter() {
    }

    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;//头像
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;//老师
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;//所教课程
    @Bind(R.id.progressBar5)
    ProgressBar progressBar5;//五星比例
    @Bind(R.id.progressBar4)
    ProgressBar progressBar4;//四星比例
    @Bind(R.id.progressBar3)
    ProgressBar progressBar3;//三星比例
    @Bind(R.id.progressBar2)
    ProgressBar progressBar2;//二星比例
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;//一星比例
    @Bind(R.id.tv_grade)
    TextView tvGrade;//总评得分
    @Bind(R.id.tv_eva_count1)
    TextView tvEvaCount1;//总评人数
    @Bind(R.id.btn_show_eva_result_one)
    Button btnOne;//活跃互动人数
    @Bind(R.id.btn_show_eva_result_two)
    Button btnTwo;//案例丰富人数
    @Bind(R.id.btn_show_eva_result_three)
    Button btnThree;//幽默风趣人数
    @Bind(R.id.btn_show_eva_result_four)
    Button btnFour;//重点突出人数
    @Bind(R.id.ll_eva_standard)
    LinearLayout EvaStandard;//评论标准
    @Bind(R.id.gridview)
    GridView gridview;//标签
    @Bind(R.id.tv_eva_count)
    TextView tvEvaCount;// 用户评论总人数
    /**
     * Comment list nested inside scrollView. Its isLoading, startLoading and loadComplete calls
     * guard against overlapping page requests.
     */
    @Bind(R.id.lv_eva_detail)
    ImbeddedListView commentLv;
    /**
     * Outer scroll container whose bottom-reached callback drives paging; init registers this
     * fragment as the listener.
     */
    @Bind(R.id.scrollView)
    PageListScrollView scrollView;

    /**
     * Holds the most recently built standards dialog, so that the close button's listener can
     * dismiss it.
     */
    private Dialog dia;
    private Integer classIdentify;
    private String uuid;
    private EvaBean.ValueBean body;
    /**
     * id and tchId come from the arguments Bundle. Both zero selects the user's own summary; a
     * nonzero tchId selects another teacher. Any other combination makes initData and loadMore
     * send nothing.
     */
    private int id;
    private int tchId; //老师ID
    private TeacherEvaAdapter2 adapter2;
    /**
     * Rows shown by adapter2. loadMore appends each new page to this same list object, then calls
     * notifyDataSetChanged on the adapter that was built from it.
     */
    private List<DownEvaBean.ValueBean.ListBean> getanswer;
    /**
     * Cleared by initLoadMoreTagOp once the requested pages cover pageNum. After that, no bottom
     * scroll triggers a request.
     */
    private boolean judgeCanLoadMore = true;
    /**
     * Number of the next comment page to request. It starts at 1 and advances after each handled
     * page response.
     */
    private int pageId = 1;
    /**
     * Total comment count reported with the first page. initLoadMoreTagOp compares it with pageId
     * times the page size of 20.
     */
    private int pageNum = 0; //获得信息的总条目数

    /**
     * Held as double so the star ratios in setTeacherInfo divide in floating point; with int
     * counts, 3/8 would give 0 instead of 0.375.
     */
    private double one,two,three,fouur,five,evaCount;

    @Override
    protected void init(View view) {
        classIdentify = (Integer) SharedPreferencesUtil.get(mContext,"classIdentify", 0);
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // With no arguments Bundle, tchId and id keep their default 0, so the screen shows the
        // user's own summary.
        Bundle bundle = getArguments();
        commentLv.setFocusable(false);//取消listview抢焦点
        // Registered before any data exists. onScrollBottomListener ignores calls until adapter2
        // has been created by the first page response.
        scrollView.setOnScrollToBottomListener(this);
        if (bundle!=null){
            tchId = bundle.getInt("tchId");
            id = bundle.getInt("id");
        }
        // Must run after the arguments are read, because the request branch depends on id and
        // tchId.
        initData();
    }

    private void initData() {
        // Both branches send the same two requests and differ only in passing tchId or null as the
        // teacher parameter. The two calls run concurrently, and either response may arrive first.
        if (id==0&&tchId==0){//用户自己查看
                Api.getDefault(ApiType.DOMAIN).showEvaTotal(uuid, null, null).enqueue(new Callback<EvaBean>() {
                    @Override
                    public void onResponse(Call<EvaBean> call, Response<EvaBean> response) {
                        // Only HTTP 200 is handled. Any other status leaves the views untouched
                        // and, unlike a network failure, shows no toast.
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                body = response.body().getValue();
                                if (body != null) {
                                    setTeacherInfo(body);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EvaBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
                Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid, null, null, pageId, 20).enqueue(new Callback<DownEvaBean>() {
                    @Override
                    public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                getanswer = response.body().getValue().getList();
                                // An empty first page leaves adapter2 null, which keeps
                                // onScrollBottomListener from ever paging.
                                if (getanswer != null && getanswer.size() > 0) {
                                    // The heading shows the server's total, not the size of this
                                    // page. The same total becomes pageNum for initLoadMoreTagOp.
                                    tvEvaCount.setText("用户评论  (" + response.body().getValue().getTotal() + ")");
                                    adapter2 = new TeacherEvaAdapter2(mContext, getanswer);
                                    commentLv.setAdapter(adapter2);
                                    // The list sits inside a scroll view, so it is stretched to
                                    // the full height of its rows for all of them to show.
                                    SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                                    // Advancing pageId to 2 here means the first bottom scroll
                                    // requests the second page.
                                    pageId++;
                                    pageNum = response.body().getValue().getTotal();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DownEvaBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });

        }else if (tchId!=0){//查看其他老师信息
                Api.getDefault(ApiType.DOMAIN).showEvaTotal(uuid, tchId, null).enqueue(new Callback<EvaBean>() {
                    @Override
                    public void onResponse(Call<EvaBean> call, Response<EvaBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                body = response.body().getValue();
                                if (body != null) {
                                    setTeacherInfo(body);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EvaBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
                // Same first-page request as in the own-summary branch, but filtered by tchId; the
                // response handling is identical.
                Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid, tchId, null, pageId, 20).enqueue(new Callback<DownEvaBean>() {
                    @Override
                    public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                getanswer = response.body().getValue().getList();
                                if (getanswer != null && getanswer.size() > 0) {
                                    tvEvaCount.setText("用户评论  (" + response.body().getValue().getTotal() + ")");
                                    adapter2 = new TeacherEvaAdapter2(mContext, getanswer);
                                    commentLv.setAdapter(adapter2);
                                    SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                                    pageId++;
                                    pageNum = response.body().getValue().getTotal();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DownEvaBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
        }
    }

    /**
     * Fills the summary views from one response body. The button labels append each impression
     * count, for example a count of 5 shows as a second line reading "5人".
     */
    private void setTeacherInfo(EvaBean.ValueBean body) {
        btnOne.setText("氛围活跃，时常互动\n"+body.getImpression1()+"人");
        btnTwo.setText("案例丰富，贴近实际\n"+body.getImpression2()+"人");
        btnThree.setText("幽默风趣，寓教于乐\n"+body.getImpression3()+"人");
        btnFour.setText("重点突出，层次分明\n"+body.getImpression4()+"人");
        tvEvaCount1.setText(body.getTotalfracPeople()+"人评分  (满分10分)");
        if (!TextUtils.isEmpty(body.getHeadurl())&&ivUserIcon!=null)
            ImageLoaderUtils.displaySmallPhoto(mContext,ivUserIcon,body.getHeadurl());
        if (tvTeacherName!=null)
            tvTeacherName.setText(body.getTeachername());
        tvCourseName.setText("共授课"+body.getTeaching()+"次,"+"服务学生"+body.getServiceStudent()+"人次");
        // The pattern "0.0" always shows one decimal: 7 becomes "7.0" and 8.46 becomes "8.5".
        DecimalFormat df = new DecimalFormat("0.0");
        if (tvGrade!=null)
            tvGrade.setText(df.format(body.getTotalFraction()));
        // Skipping the ratios when the total is zero avoids dividing by zero; the bars then keep
        // whatever progress they already had.
        if (body.getTatalStars()>0){//按照给各星级给赋值
           evaCount =  body.getTatalStars();

            five =  body.getFiveStars();
            // Percentage of five-star ratings, truncated by the int cast: 3 of 8 gives 37.5 and
            // sets 37. The other four bars repeat this with their own counts, so the truncated
            // values can sum to less than 100.
            double pb5 = (five/evaCount)*100;
            progressBar5.setProgress((int) pb5);

            fouur =  body.getFourStars();
            double pb4 = (fouur/evaCount)*100;
            progressBar4.setProgress((int) pb4);

            three =  body.getThreeStars();
            double pb3 = (three/evaCount)*100;
            progressBar3.setProgress((int) pb3);

            two =  body.getTwoStars();
            double pb2 = (two/evaCount)*100;
            progressBar2.setProgress((int) pb2);

            one =  body.getOneStars();
            double pb1 = (one/evaCount)*100;
            progressBar1.setProgress((int) pb1);
        }
    }

    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // Loads only while paging is allowed, the first page has arrived, the view is at the
        // bottom and the list reports no load in progress.
        if (judgeCanLoadMore && adapter2 != null){
            if (isBottom){
                if (!commentLv.isLoading()){
                    commentLv.startLoading();
                    // This only enqueues the request; the call after it runs at once, before
                    // the new page arrives, so initLoadMoreTagOp sees pageId as it was before this
                    // page. The loading state is cleared when the response or failure arrives.
                    loadMore();
                    initLoadMoreTagOp();
                }
            }
        }
    }

    /**
     * Requests page pageId using the same branch choice as initData, and appends the result to
     * getanswer. It relies on adapter2 and getanswer already existing, which
     * onScrollBottomListener ensures by checking adapter2.
     */
    private void loadMore() {
        if (id==0&&tchId==0){//用户自己查看
                Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid, null, null, pageId, 20).enqueue(new Callback<DownEvaBean>() {
                    // This callback field shadows the fragment's summary body, so loading comments
                    // never replaces the summary data.
                    private DownEvaBean.ValueBean body;

                    @Override
                    public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                        // loadComplete runs before the status check, so the list leaves its
                        // loading state whatever the response code. This lets the next bottom
                        // scroll try again.
                        commentLv.loadComplete();
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                body = response.body().getValue();
                                getanswer.addAll(body.getList());
                                // The size check looks at the whole accumulated list, which
                                // already holds the first page, so pageId advances even when this
                                // page comes back empty.
                                if (getanswer != null && getanswer.size() > 0) {
                                    adapter2.notifyDataSetChanged();
                                    SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                                    pageId++;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DownEvaBean> call, Throwable t) {
                        commentLv.loadComplete();
                        ToastUtil.showErrorToast();
                    }
                });

        }else if (tchId!=0){//查看其他老师信息
                // Same as the own-summary branch, but with tchId as the teacher filter.
                Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid, tchId, null, pageId, 20).enqueue(new Callback<DownEvaBean>() {
                    private DownEvaBean.ValueBean body;

                    @Override
                    public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                        commentLv.loadComplete();
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                body = response.body().getValue();
                                getanswer.addAll(body.getList());
                                if (getanswer != null && getanswer.size() > 0) {
                                    adapter2.notifyDataSetChanged();
                                    SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                                    pageId++;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DownEvaBean> call, Throwable t) {
                        commentLv.loadComplete();
                        ToastUtil.showErrorToast();
                    }
                });
        }
    }

    /**
     * Runs right after loadMore enqueues page pageId, and predicts whether a later page can exist.
     * Example with pageNum 45: the first scroll requests page 2 and checks 40 ≤ 45, so paging
     * continues. Once page 2 arrives, pageId is 3; the next scroll requests page 3 and checks 60 >
     * 45, so paging stops and the toast shows, while page 3 is still fetched and appended.
     */
    private void initLoadMoreTagOp() {
        if (pageId * 20 <= pageNum) {
            judgeCanLoadMore = true;
        } else {
            judgeCanLoadMore = false;
            commentLv.loadComplete();
            ToastUtil.showNorToast("没有更多数据了...");
        }
    }

    @OnClick(R.id.ll_eva_standard)
    public void onViewClicked() {
        // A new Dialog is built on each click, replacing the reference in dia. Tapping outside it,
        // or on start_img, closes it.
        dia = new Dialog(mContext, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.dialog_customize);
        ImageView imageView = (ImageView) dia.findViewById(R.id.start_img);
        dia.setCanceledOnTouchOutside(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        dia.show();
    }
}
