/*
 * Shows a course's evaluation summary with a paged list of user comments. The init method reads
 * the ids from the launching intent and the stored uuid, builds the title bar, then starts two
 * independent requests. The summary response fills the teacher header, the impression buttons, the
 * score and the five star bars through setTeacherInfo. The first comment page, of 20 items,
 * creates adapter2 and records the total. Each bottom-of-scroll callback then fetches the next
 * page through loadMore, which appends to the shared getanswer list. It also runs
 * initLoadMoreTagOp, which compares pageId with pageNum to decide whether later callbacks may load
 * again.
 */
package com.fenbevan.app.ui.myself;

import android.app.Dialog;
import android.content.Intent;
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
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.DownEvaBean;
import com.fenbevan.app.entity.bean.EvaBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.ShowEvaResAdapter;
import com.fenbevan.app.ui.myself.adapter.TeacherEvaAdapter2;
import com.fenbevan.app.ui.view.ImbeddedListView;
import com.fenbevan.app.ui.view.PageListScrollView;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCourseEvaResultActivity extends BaseActivity implements PageListScrollView.OnScrollToBottomListener {

    @Bind(R.id.btn_show_eva_result_one)
    Button btnOne;

    @Bind(R.id.btn_show_eva_result_two)
    Button btnTwo;

    @Bind(R.id.btn_show_eva_result_three)
    Button btnThree;

    @Bind(R.id.btn_show_eva_result_four)
    Button btnFour;

    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;

    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;

    @Bind(R.id.tv_course_name)
    TextView tvCourseName;

    @Bind(R.id.progressBar5)
    ProgressBar progressBar5;

    @Bind(R.id.progressBar4)
    ProgressBar progressBar4;

    @Bind(R.id.progressBar3)
    ProgressBar progressBar3;

    @Bind(R.id.progressBar2)
    ProgressBar progressBar2;

    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;

    @Bind(R.id.tv_grade)
    TextView tvGrade;

    @Bind(R.id.gridview)
    GridView gridview;

    @Bind(R.id.tv_eva_count)
    TextView tvEvaCount;

    @Bind(R.id.tv_eva_count1)
    TextView tvEvaCount1;

    @Bind(R.id.ll_eva_standard)
    LinearLayout EvaStandard;

    @Bind(R.id.lv_eva_detail)
    ImbeddedListView commentLv;

    @Bind(R.id.scrollView)
    PageListScrollView scrollView;

    /**
     * Created only when the first comment page has items; loadMore refreshes it after appending to
     * getanswer.
     */
    private TeacherEvaAdapter2 adapter2;

    /**
     * Star counts from the summary, held as doubles so the percentage division in setTeacherInfo
     * is not integer division.
     */
    private double evaCount;
    private double five;
    private double fouur;
    private double three;
    private double two;
    private double one;


    /**
     * Read from shared preferences with an empty default and sent as the first argument of every
     * request here.
     */
    private String uuid;

    //课程id
    private int courseId;
    //老师id
    private int tchId;
    //班级id
    private int classId;

    //是否评价
    private int isEval;

    private Dialog dia;

    private Intent mIntent;
    private EvaBean.ValueBean body;
    private boolean judgeCanLoadMore = true;//评论加载更多的列表是否可以加载
    private int pageId = 1;//评论加载更多列表的页数标识
    /**
     * It stays 0 until the first page arrives, and while it is 0 initLoadMoreTagOp finds pageId *
     * 20 greater than it and turns loading off.
     */
    private int pageNum = 0;//评论总数数

    private ShowEvaResAdapter adapter;
    /**
     * Holds the comments loaded so far. loadMore adds each later page to this same list and then
     * notifies adapter2.
     */
    private List<DownEvaBean.ValueBean.ListBean> getanswer;


    /**
     * The four ints go in under the same keys that init reads them back with.
     */
    public static void startAction(BaseActivity mContext, int classId, int courseId, int isEval, int tchId) {
        Intent intent = new Intent(mContext, MyCourseEvaResultActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isEval", isEval);
        intent.putExtra("tchId", tchId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_eva_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // Any extra the caller did not supply reads as 0.
        tchId = mIntent.getIntExtra("tchId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        classId = mIntent.getIntExtra("classId", 0);
        isEval = mIntent.getIntExtra("isEval", 0);

        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("评价")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        initData();

    }


    /**
     * Both calls are enqueued back to back, so their responses can arrive in either order. Each
     * callback only touches its own views and fields.
     */
    private void initData() {
        Api.getDefault(ApiType.DOMAIN)
                .showEvaTotal(uuid, null, courseId)
                .enqueue(new Callback<EvaBean>() {
                    @Override
                    public void onResponse(Call<EvaBean> call, Response<EvaBean> response) {
                        // Any other status code leaves the views unchanged, and this callback does
                        // not stop the progress dialog then.
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                body = response.body().getValue();
                                if (null != body)
                                    setTeacherInfo(body);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EvaBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
        //评论列表
        Api.getDefault(ApiType.DOMAIN)
                .showEvaTotalDown(uuid, null, courseId, pageId, 20)
                .enqueue(new Callback<DownEvaBean>() {
                    @Override
                    public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                    getanswer = response.body().getValue().getList();

                                if (getanswer != null && getanswer.size() > 0) {
                                    // The header shows the server's total count, not the number of
                                    // items in this page.
                                    tvEvaCount.setText("用户评论  (" + response.body().getValue().getTotal()+ ")");

                                    adapter2 = new TeacherEvaAdapter2(mContext, getanswer);
                                    commentLv.setAdapter(adapter2);
                                    SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                                    // This moves pageId from 1 to 2, so the next loadMore asks for
                                    // the second page. pageNum keeps the total for the paging
                                    // check.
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


    /**
     * Fills the header purely from the summary bean. Some views are null-checked before use and
     * others are not.
     */
    private void setTeacherInfo(EvaBean.ValueBean body) {
        //标签
        btnOne.setText("氛围活跃，时常互动" + "\n" + body.getImpression1() + "人");
        btnTwo.setText("案例丰富，贴近实际" + "\n" + body.getImpression2() + "人");
        btnThree.setText("幽默风趣，寓教于乐" + "\n" + body.getImpression3() + "人");
        btnFour.setText("重点突出，层次分明" + "\n" + body.getImpression4() + "人");

        tvEvaCount1.setText(body.getTotalfracPeople() + "人评分  (满分10分)");

        //头像
        if (!TextUtils.isEmpty(body.getHeadurl()) && ivUserIcon != null) {
            ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, body.getHeadurl());
        }

        if (tvTeacherName != null) {
            tvTeacherName.setText(body.getTeachername());
        }

        tvCourseName.setText("共授课" + body.getTeaching() + "次,服务学生" + body.getServiceStudent() + "人次");

        // The pattern gives one decimal place, so a total of 8.66 shows as "8.7".
        DecimalFormat df = new DecimalFormat("0.0");
        //总分
        if (tvGrade != null) {
            tvGrade.setText(df.format(body.getTotalFraction()));
        }

        //星级
        if (body.getTatalStars() > 0) {
            evaCount = body.getTatalStars();

            five = body.getFiveStars();
            // Each bar shows its share of all ratings as a percentage, truncated by the int cast:
            // 7 five-star ratings out of 9 give 77.77… and then 77.
            double pb5 = five / evaCount * 100;
            progressBar5.setProgress((int) pb5);

            fouur = body.getFourStars();
            double pb4 = fouur / evaCount * 100;
            progressBar4.setProgress((int) pb4);

            three = body.getThreeStars();
            double pb3 = three / evaCount * 100;
            progressBar3.setProgress((int) pb3);

            two = body.getTwoStars();
            double pb2 = two / evaCount * 100;
            progressBar2.setProgress((int) pb2);

            one = body.getOneStars();
            double pb1 = one / evaCount * 100;
            progressBar1.setProgress((int) pb1);
        }
    }

    @Override
    public void onScrollBottomListener(boolean isBottom) {

        if (judgeCanLoadMore) {
            if (isBottom) {
                /**加载未滑到底部导致多次请求数据*/
                if (!commentLv.isLoading()) {
                    // loadMore only enqueues the request; its callback calls loadComplete.
                    // initLoadMoreTagOp runs before the response arrives, so it sees the pageId
                    // from before this request.
                    commentLv.startLoading();
                    loadMore();
                    initLoadMoreTagOp();
                }
            }
        }
    }

    /**
     * Requests page pageId with 20 items per page. pageId advances only in the success path, so a
     * failed request is retried at the same page on the next bottom scroll.
     */
    private void loadMore() {
        Api.getDefault(ApiType.DOMAIN)
                .showEvaTotalDown(uuid, null, courseId, pageId, 20)
                .enqueue(new Callback<DownEvaBean>() {

                    private DownEvaBean.ValueBean body;

                    @Override
                    public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                        // Runs before the status check, so the list leaves its loading state on
                        // every response, including non-200 ones.
                        commentLv.loadComplete();
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {

                                body = response.body().getValue();

                                // Appends in place; when getanswer is null the page is dropped and
                                // the count check below skips the refresh.
                                if (getanswer != null)
                                    getanswer.addAll(body.getList());

                                if (getanswer != null && getanswer.size() > 0) {
                                    adapter2.notifyDataSetChanged();
                                    SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                                    // Recomputes the list height after the append, since the
                                    // embedded list sits inside a scroll view.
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

    /**
     * Uses the pageId from before the pending response. With 45 comments, the first call sees
     * pageId 2, and 40 <= 45 keeps loading on. After page 2 arrives the next call sees pageId 3,
     * and 60 > 45 turns loading off and shows the toast, although page 3 has already been
     * requested.
     */
    private void initLoadMoreTagOp() {
        if ((pageId * 20) <= pageNum) {
            judgeCanLoadMore = true;
        } else {
            judgeCanLoadMore = false;
            commentLv.loadComplete();
            ToastUtil.showNorToast("没有更多数据了...");
        }
    }

    /**
     * Builds a new dialog on each click and keeps it in dia. A tap on the image or outside the
     * dialog dismisses it.
     */
    @OnClick(R.id.ll_eva_standard)
    public void onViewClicked() {

        dia = new Dialog(mContext, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.dialog_customize);
        ImageView imageView = (ImageView) dia.findViewById(R.id.start_img);
        dia.setCanceledOnTouchOutside(true);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });

        dia.show();
    }
}
