/*
 * Shows the evaluation summary for the user id passed in the launching intent, together with a
 * paged list of comments. init reads that id and the stored uuid, then initData sends two
 * independent requests: one fills the header, impression buttons, grade and star-ratio bars
 * through setTeacherInfo, and the other shows the first page of 20 comments. Later pages load when
 * the scroll view reports reaching the bottom. onScrollBottomListener, loadMore and
 * initLoadMoreTagOp share pageId, pageNum, judgeCanLoadMore, getanswer and adapter2 to track the
 * next page and whether more pages remain.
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
import com.fenbevan.app.base.BaseActivity;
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
 * The activity implements OnScrollToBottomListener so that scrollView can call
 * onScrollBottomListener once init registers it.
 */
public class MyEvaluationActivity extends BaseActivity implements PageListScrollView.OnScrollToBottomListener{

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
    @Bind(R.id.tv_eva_count1)
    TextView tvEvaCount1;
    @Bind(R.id.btn_show_eva_result_one)
    Button btnOne;
    @Bind(R.id.btn_show_eva_result_two)
    Button btnTwo;
    @Bind(R.id.btn_show_eva_result_three)
    Button btnThree;
    @Bind(R.id.btn_show_eva_result_four)
    Button btnFour;
    @Bind(R.id.ll_eva_standard)
    LinearLayout EvaStandard;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.tv_eva_count)
    TextView tvEvaCount;
    @Bind(R.id.lv_eva_detail)
    ImbeddedListView commentLv;
    @Bind(R.id.scrollView)
    PageListScrollView scrollView;
    /**
     * adapter2 and getanswer are created by whichever comment response first returns a non-empty
     * list. Later pages are appended to getanswer, and adapter2 is then notified.
     */
    private TeacherEvaAdapter2 adapter2;
    private Dialog dia;
    private String uuid;
    private EvaBean.ValueBean body;
    /**
     * The star counts and the total are doubles so that count / total divides as floating point.
     * With ints, 3 / 10 would give 0.
     */
    private double evaCount;
    private double one;
    private double two;
    private double three;
    private double five;
    private double fouur;
    private List<DownEvaBean.ValueBean.ListBean> getanswer;
    private String userId;
    /**
     * judgeCanLoadMore gates every further page request, and initLoadMoreTagOp is the only place
     * that changes it after init.
     */
    private boolean judgeCanLoadMore;
    /**
     * pageId is the number of the next page to request. It starts at 1 and increases only after a
     * non-empty page arrives.
     */
    private int pageId;
    /**
     * pageNum holds the server's total comment count, and initLoadMoreTagOp compares it with
     * pageId * 20.
     */
    private int pageNum;

    /*传递过来的老师的id*/
    public static void startAction(BaseActivity activity , String userId) {
        // The "userId" key must match the one init reads. The value is later parsed with
        // Integer.valueOf, so it must be decimal integer text.
        Intent intent = new Intent(activity, MyEvaluationActivity.class);
        intent.putExtra("userId" , userId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_total_eva_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        judgeCanLoadMore = true;
        //第一页
        pageId = 1;
        //评论总条数
        pageNum = 0;
        //拿到用户的id
        userId = getIntent().getStringExtra("userId");
        //获取用户的uuid进行网络请求
        uuid = (String)SharedPreferencesUtil.get(mContext,"uuid","");
        //禁止listview获取焦点
        commentLv.setFocusable(false);
        //进行监听
        scrollView.setOnScrollToBottomListener(this);

        // initData comes last so that userId and uuid are already set when both requests are
        // built.
        initData();
    }

    //网络请求(获取老师的信息和评论)
    private void initData(){
        //1.先进性总评价查询
        Api.getDefault(ApiType.DOMAIN).showEvaTotal(uuid, Integer.valueOf(userId), null).enqueue(new Callback<EvaBean>() {
            @Override
            public void onResponse(Call<EvaBean> call, Response<EvaBean> response) {
                // Both requests call stopProgressDialog on a 200 response, so whichever finishes
                // first hides the dialog.
                if (response.code() == 200){
                    stopProgressDialog();
                    if (response.body() != null ){
                        // The value is kept in the body field, and setTeacherInfo runs only when
                        // it is non-null.
                        body = response.body().getValue();
                        if (body != null){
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

        //2.个人留言分页显示
        Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid,Integer.valueOf(userId),null,pageId,20).enqueue(new Callback<DownEvaBean>() {
            @Override
            public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                if (response.code() == 200){
                    stopProgressDialog();
                    if (response.body() != null){
                        getanswer = response.body().getValue().getList();
                        // If the first page is empty or missing, adapter2 and getanswer stay null
                        // and pageId stays 1. The first loadMore then requests page 1 again and
                        // builds the adapter in its first branch.
                        if (getanswer != null && getanswer.size() > 0){
                            tvEvaCount.setText("\u7528\u6237\u8bc4\u8bba  (" + response.body().getValue().getTotal() + ")");
                            adapter2 = new TeacherEvaAdapter2(mContext,getanswer);
                            commentLv.setAdapter(adapter2);
                            SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                            // After page 1 is shown, pageId becomes 2 and pageNum takes the server
                            // total, which initLoadMoreTagOp compares against.
                            pageId ++;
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
     * Fills the impression buttons, the rating-count text, the avatar, the name, the course line
     * and the grade, then sets the five star bars from the counts in body. Only some views are
     * checked for null before use.
     */
    private void setTeacherInfo(EvaBean.ValueBean body) {

        btnOne.setText("\u6c1b\u56f4\u6d3b\u8dc3\uff0c\u65f6\u5e38\u4e92\u52a8\n" + body.getImpression1() + "\u4eba");
        btnTwo.setText("\u6848\u4f8b\u4e30\u5bcc\uff0c\u8d34\u8fd1\u5b9e\u9645\n" + body.getImpression2() + "\u4eba");
        btnThree.setText("\u5e7d\u9ed8\u98ce\u8da3\uff0c\u5bd3\u6559\u4e8e\u4e50\n" + body.getImpression3() + "\u4eba");
        btnFour.setText("\u91cd\u70b9\u7a81\u51fa\uff0c\u5c42\u6b21\u5206\u660e\n" + body.getImpression4() + "\u4eba");

        tvEvaCount1.setText(body.getTotalfracPeople() + "\u4eba\u8bc4\u5206  (\u6ee1\u520610\u5206)");

        if (!TextUtils.isEmpty(body.getHeadurl()) && ivUserIcon != null) {
            ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, body.getHeadurl());
        }
        if (tvTeacherName != null) {
            tvTeacherName.setText(body.getTeachername());
        }
        tvCourseName.setText("\u5171\u6388\u8bfe" + body.getTeaching() + "\u6b21,\u670d\u52a1\u5b66\u751f" + body.getServiceStudent() + "\u4eba\u6b21");
        // The "0.0" pattern always prints one decimal place, so 8 shows as "8.0" and 7.36 as
        // "7.4".
        DecimalFormat df = new DecimalFormat("0.0");
        if (tvGrade != null) {
            tvGrade.setText(df.format(body.getTotalFraction()));
        }
        // This guard avoids dividing by a zero total. When nobody has rated, the bars keep
        // whatever progress they already had.
        if (body.getTatalStars() > 0){
            //总评分人数
            evaCount = body.getTatalStars();
            //设置当前评分人数的5星和总评分人数的比例
            five = body.getFiveStars();
            // Each bar gets a percentage truncated by the int cast. For example, 5 five-star
            // ratings out of 8 give 62.5, which becomes 62.
            double i5 = (five / evaCount) * 100;
            progressBar5.setProgress((int)i5);

            //设置当前评分人数的4星和总评分人数的比例
            fouur = body.getFourStars();
            double i4 = (fouur / evaCount) * 100;
            progressBar4.setProgress((int)i4);

            //设置当前评分人数的3星和总评分人数的比例
            three = body.getThreeStars();
            double i3 = (three / evaCount) * 100;
            progressBar3.setProgress((int)i3);

            //设置当前评分人数的2星和总评分人数的比例
            two = body.getTwoStars();
            double i2 = (two / evaCount) * 100;
            progressBar2.setProgress((int)i2);

            //设置当前评分人数的1星和总评分人数的比例
            one = body.getOneStars();
            double i1 = (one / evaCount) * 100;
            progressBar1.setProgress((int)i1);
        }

    }

    /**
     * 监听滚动到底部
     * @param isBottom 是否滑动到底部
     */
    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // The isLoading check keeps a second request from starting while one is still pending. The
        // list stays in the loading state until loadComplete is called in the callback.
        if (judgeCanLoadMore && isBottom && !commentLv.isLoading()) {
            commentLv.startLoading();
            loadMore();
            // initLoadMoreTagOp runs right after the request is queued, before its response
            // arrives, so it sees pageId for the page just requested. With a total of 45, page 2
            // is requested and 2*20=40<=45 allows more. On the next scroll, page 3 is requested,
            // 60>45 turns loading off and the toast appears.
            initLoadMoreTagOp();
        }
    }

    private void loadMore() {
        Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid,Integer.valueOf(userId),null,pageId,20).enqueue(new Callback<DownEvaBean>() {
            // This field shadows the activity's EvaBean body, so this callback never touches the
            // header data.
            private DownEvaBean.ValueBean body;

            @Override
            public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                if (response.code() == 200){
                    stopProgressDialog();
                    if (response.body() != null){
                        body = response.body().getValue();
                        if (body != null && body.getList() != null && body.getList().size() > 0){
                            // This branch covers an empty first page from initData. The first
                            // non-empty page creates the list, attaches the adapter and records
                            // the total.
                            if (getanswer == null || adapter2 == null){
                                getanswer = body.getList();
                                adapter2 = new TeacherEvaAdapter2(mContext,getanswer);
                                commentLv.setAdapter(adapter2);
                                pageNum = body.getTotal();
                            } else {
                                getanswer.addAll(body.getList());
                                adapter2.notifyDataSetChanged();
                            }
                            SetListViewHight.setListViewHeightBasedOnChildren(commentLv);
                            // pageId advances only when the call returns 200 with a body, and the
                            // returned page is not empty.
                            pageId ++;
                        }
                    }
                }
                // loadComplete runs after every response, including non-200 ones, so the list
                // always leaves its loading state and the next bottom scroll can try again.
                commentLv.loadComplete();
            }

            @Override
            public void onFailure(Call<DownEvaBean> call, Throwable t) {
                ToastUtil.showErrorToast();
                commentLv.loadComplete();
            }
        });
    }

    private void initLoadMoreTagOp() {
        // More pages are expected while pageId pages of 20 have not gone past the total. For
        // example, pageId 3 with a total of 50 gives 60 > 50, so loading stops.
        if (pageId * 20 <= pageNum) {
            judgeCanLoadMore = true;
        } else {
            judgeCanLoadMore = false;
            commentLv.loadComplete();
            ToastUtil.showNorToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86...");
        }
    }


    @OnClick(R.id.ll_eva_standard)
    public void onViewClicked() {
        // Each click builds a new Dialog and overwrites dia. The image listener reads the field,
        // so it dismisses the dialog created last. A tap outside the dialog also closes it.
        dia = new Dialog(mContext,R.style.edit_AlertDialog_style);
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
