/*
 * Shows one course's details with a list of evaluations, loading both from the same
 * showApprovalDetail request keyed by the stored uuid and the courseId extra. init reads those
 * values, sets up the title bar and pull-up loading, then calls initData, which fills the header
 * through setInfo and gives the evaluation list its adapter. Each pull-up calls loadMore, which
 * requests again and appends any returned evaluations to the list shared with the adapter, or
 * creates the adapter if the first load had none.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ShowApprovalDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.ShowApprovalDetailAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowApprovalDetalActivity extends BaseActivity {
    private String limit = "10";
    private int courseId;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_course_time)
    TextView tvCourseTime;
    @Bind(R.id.tv_sign_num)
    TextView tvSignNum;
    @Bind(R.id.tv_class_num)
    TextView tvClassNum;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.cardview)
    CardView cardview;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.general_list)
    ListView generalList;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    @Bind(R.id.rl_class_name)
    RelativeLayout rlClassName;
    private String uuid;
    private Intent mIntent;
    private List<ShowApprovalDetailBean.ValueBean.EvaluatesBean> comment;
    private ShowApprovalDetailAdapter approvalDetailAdapter;
    private int classId;
    private String className;
    private ShowApprovalDetailBean.ValueBean info;
    private int tchId;
    private int joinAppoint;
    /**
     * Callers open the screen through this method; the id travels under the key "courseId", the
     * same key init reads back.
     */
    public static void startAction(BaseActivity mContext, int courseId) {
        Intent intent = new Intent(mContext, ShowApprovalDetalActivity.class);
        intent.putExtra("courseId", courseId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_approval_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        //从缓存中拿到用户信息
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Only pull-up loading is active; pull-down refresh stays off, so the initial content
        // comes only from initData.
        fresh.setEnableLoadMore(true);
        fresh.setEnableRefresh(false);
        mIntent = getIntent();
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the course id in
        // every request.
        courseId = mIntent.getIntExtra("courseId", 0);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("课程详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                })
        ;
        // initData is started before the load-more listener is attached, so a pull before the
        // first response arrives goes straight to loadMore while the adapter may still be null;
        // loadMore handles that by creating the adapter itself.
        initData();
        //上拉加载
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Counter kept inside the listener, starting at 0, so the first pull passes 1, the
            // second 2, and so on.
            private int page;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadMore(page);
                fresh.finishLoadMore();
            }
        });
    }

    private void loadMore(int page) {
        Api.getDefault(ApiType.DOMAIN).showApprovalDetail(uuid, courseId).enqueue(new Callback<ShowApprovalDetailBean>() {
            @Override
            public void onResponse(Call<ShowApprovalDetailBean> call, Response<ShowApprovalDetailBean> response) {
                // A non-200 code or a null body ends here with no message; only a failed call
                // reaches onFailure and its error toast.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getValue() != null && response.body().getValue().getEvaluates() != null && response.body().getValue().getEvaluates().size() > 0) {
                        // Appends to the list instance handed to the adapter in initData, so
                        // notifyDataSetChanged is enough to show the new rows. When initData
                        // showed none, these are the first rows and get the adapter here.
                        if (approvalDetailAdapter == null) {
                            comment = response.body().getValue().getEvaluates();
                            approvalDetailAdapter = new ShowApprovalDetailAdapter(mContext, comment);
                            cardview.setVisibility(View.VISIBLE);
                            generalList.setAdapter(approvalDetailAdapter);
                        } else {
                            comment.addAll(response.body().getValue().getEvaluates());
                            approvalDetailAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Reached when the value, its evaluation list, or that list's contents are
                        // missing, so an empty result is reported as the end of the data.
                        ToastUtil.showNorToast("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowApprovalDetailBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });

    }

    /**
     * First load fills both the evaluation list and the course header. A non-200 code or a null
     * body leaves the screen unchanged, and a null value shows no evaluations.
     */
    private void initData() {
        Api.getDefault(ApiType.DOMAIN).showApprovalDetail(uuid, courseId).enqueue(new Callback<ShowApprovalDetailBean>() {
            @Override
            public void onResponse(Call<ShowApprovalDetailBean> call, Response<ShowApprovalDetailBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    // comment becomes the very list the adapter displays, so loadMore's addAll
                    // later grows what is on screen.
                    comment = response.body().getValue() == null ? null : response.body().getValue().getEvaluates();
                    if (comment != null && comment.size() > 0) {
                        approvalDetailAdapter = new ShowApprovalDetailAdapter(mContext, comment);
                        cardview.setVisibility(View.VISIBLE);
                        generalList.setAdapter(approvalDetailAdapter);
                    } else {
                        // Also reached when the list is present but empty. With no adapter set,
                        // the ListView shows ivNull in its place, and the card is hidden.
                        generalList.setEmptyView(ivNull);
                        cardview.setVisibility(View.GONE);
                    }
                    // Read again from the body rather than reused from above; the header is left
                    // untouched when it is null.
                    info = response.body().getValue();
                    if (info != null) {
                        setInfo(info);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowApprovalDetailBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Fills the course header. The student and sign counts go through String.valueOf, and the time
     * line joins the parts so that date D, start S and end E read "D S-E".
     */
    private void setInfo(ShowApprovalDetailBean.ValueBean info) {
        tvCourseName.setText(info.getShortname());
        tvTeacherName.setText(info.getTeachername());
        tvClassNum.setText(String.valueOf(info.getStudent()));
        tvSignNum.setText(String.valueOf(info.getSingn()));
        tvCourseTime.setText(info.getDate()+" "+info.getStarttime()+"-"+info.getEndtime());
        // A null replaceClassid hides the whole class-name row; otherwise the row keeps its layout
        // visibility and shows the class name.
        if (info.getReplaceClassid() == null) {
            rlClassName.setVisibility(View.GONE);
        }else {
            tvClassName.setText(info.getClassname());
        }

    }
}
