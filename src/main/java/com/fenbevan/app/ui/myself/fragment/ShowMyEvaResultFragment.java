/*
 * Shows a teacher's evaluation results: average score, star distribution, four impression tags
 * with head counts, and a page of user comments. init reads the uuid from shared preferences and
 * ids from the arguments. initData then starts two asynchronous requests: showEvaTotal, whose
 * summary setTeacherInfo renders, and showEvaTotalDown, whose first page of 20 comments fills the
 * list through TeacherEvaAdapter2. Both requests are keyed by tchId when id is 0 and by id
 * otherwise. Clicking the evaluation-standard row opens a dialog.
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
import android.widget.ListView;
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
import com.fenbevan.app.ui.myself.adapter.ShowEvaResAdapter;
import com.fenbevan.app.ui.myself.adapter.TeacherEvaAdapter2;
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
 * Description:评价结果
 */

public class ShowMyEvaResultFragment extends BaseFragment {


    /**
     * Bound views are filled by the view binder before init runs and set back to null on unbind,
     * which is why setTeacherInfo checks some of them for null.
     */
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
    @Bind(R.id.lv_eva_detail)
    ListView lvEvaDetail;
    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    /**
     * Session value read from shared preferences, empty string when nothing is stored; sent as the
     * first argument of every request.
     */
    private String uuid;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.gridview)
    GridView gridview;
    private ShowEvaResAdapter adapter;
    private int classId;
    private int tchId;
    /**
     * Latest summary from showEvaTotal; setTeacherInfo reads its values from this field, so it
     * must be assigned before that call.
     */
    private EvaBean.ValueBean body;
    private int isEval;
    @Bind(R.id.btn_show_eva_result_one)
    Button btnOne;
    @Bind(R.id.btn_show_eva_result_two)
    Button btnTwo;
    @Bind(R.id.btn_show_eva_result_three)
    Button btnThree;
    @Bind(R.id.btn_show_eva_result_four)
    Button btnFour;
    @Bind(R.id.tv_eva_count)
    TextView tvEvaCount;
    @Bind(R.id.tv_eva_count1)
    TextView tvEvaCount1;
    @Bind(R.id.ll_eva_standard)
    LinearLayout EvaStandard;
    private TeacherEvaAdapter2 adapter2;
    /**
     * Comments of the most recently loaded page.
     */
    private List<DownEvaBean.ValueBean.ListBean> getanswer;
    /**
     * Page number sent with page size 20; starts at 1 and advances only after a non-empty page is
     * shown.
     */
    private int pageId = 1;
    /**
     * Star counts are held as doubles so the percentage division below is floating-point; in int
     * arithmetic 3 / 8 would give 0.
     */
    private double evaCount;
    private double five;
    private double fouur;
    private double one;
    private double two;
    private double three;
    /**
     * Kept in a field so the image's click listener can dismiss the dialog it belongs to.
     */
    private Dialog dia;
    /**
     * Record id from the arguments; 0, which is also what a missing argument gives, selects the
     * tchId-based requests.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_eva_result;
    }


    @Override
    protected void init(View view) {
        // Falls back to an empty string when no uuid has been saved.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        Bundle bundle = getArguments();
        // Without arguments every id stays 0, so initData takes the tchId branch with tchId 0.
        if (bundle != null) {
            classId = bundle.getInt("classId");
            tchId = bundle.getInt("tchId");
            id = bundle.getInt("id");
            isEval = bundle.getInt("isEval");
        }

        // Runs after the arguments are read because both requests depend on id and tchId.
        initData();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds a new dialog on each click; it closes on a tap of its image or a touch outside it.
     */
    @OnClick(R.id.ll_eva_standard)
    public void onViewClicked() {
        dia = new Dialog(mContext, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.dialog_customize);
        // The dialog_customize layout must contain start_img, otherwise findViewById returns null
        // and setting the listener throws.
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

    private void initData() {
        // With id 0 the requests pass tchId and a null record id; with id 7 they pass null for the
        // teacher and 7 instead. Both requests run concurrently, so either response may arrive
        // first.
        if (id == 0) {
            Api.getDefault(ApiType.DOMAIN).showEvaTotal(uuid, tchId, null).enqueue(new Callback<EvaBean>() {
                @Override
                public void onResponse(Call<EvaBean> call, Response<EvaBean> response) {
                    // Only status 200 updates the screen; other codes leave the views as they are.
                    if (response.code() == 200) {
                        stopProgressDialog();
                        if (response.body().getValue() != null) {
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
            // Requests page pageId with 20 comments per page.
            Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid, tchId, null, pageId, 20).enqueue(new Callback<DownEvaBean>() {
                @Override
                public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                    if (response.code() == 200) {
                        stopProgressDialog();
                        if (response.body().getValue() != null) {
                            getanswer = response.body().getValue().getList();
                            // An empty or missing list leaves the count text and the list
                            // untouched and keeps pageId unchanged.
                            if (null != getanswer && getanswer.size() > 0) {
                                // Shows the server's total, not the page size: with 45 comments
                                // the header reads 45 while 20 rows are listed.
                                tvEvaCount.setText("用户评论  (" + response.body().getValue().getTotal() + ")");
                                adapter2 = new TeacherEvaAdapter2(mContext, getanswer);
                                lvEvaDetail.setAdapter(adapter2);
                                SetListViewHight.setListViewHeightBasedOnChildren(lvEvaDetail);
                                pageId++;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DownEvaBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        } else {
            // Same pair of requests as above, keyed by the record id instead of the teacher id.
            Api.getDefault(ApiType.DOMAIN).showEvaTotal(uuid, null, id).enqueue(new Callback<EvaBean>() {
                @Override
                public void onResponse(Call<EvaBean> call, Response<EvaBean> response) {
                    if (response.code() == 200) {
                        stopProgressDialog();
                        if (response.body().getValue() != null) {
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
            Api.getDefault(ApiType.DOMAIN).showEvaTotalDown(uuid, null, id, pageId, 20).enqueue(new Callback<DownEvaBean>() {
                @Override
                public void onResponse(Call<DownEvaBean> call, Response<DownEvaBean> response) {
                    if (response.code() == 200) {
                        stopProgressDialog();
                        if (response.body().getValue() != null) {
                            getanswer = response.body().getValue().getList();
                            if (null != getanswer && getanswer.size() > 0) {
                                tvEvaCount.setText("用户评论  (" + response.body().getValue().getTotal() + ")");
                                adapter2 = new TeacherEvaAdapter2(mContext, getanswer);
                                lvEvaDetail.setAdapter(adapter2);
                                SetListViewHight.setListViewHeightBasedOnChildren(lvEvaDetail);
                                pageId++;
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
     * Fills all summary views from the body field; each impression button shows its tag label,
     * then the number of people who picked it on a second line.
     */
    private void setTeacherInfo(EvaBean.ValueBean tchEval) {
        //返回的课程标签名和人数
        btnOne.setText("氛围活跃，时常互动\n" + body.getImpression1() + "人");
        btnTwo.setText("案例丰富，贴近实际\n" + body.getImpression2() + "人");
        btnThree.setText("幽默风趣，寓教于乐\n" + body.getImpression3() + "人");
        btnFour.setText("重点突出，层次分明\n" + body.getImpression4() + "人");
        // Count of people who gave a score, on a scale whose maximum is 10.
        tvEvaCount1.setText(body.getTotalfracPeople() + "人评分  (满分10分)");
        // The avatar loads only when a URL is present and the view is still bound.
        if (!TextUtils.isEmpty(body.getHeadurl())&&null != ivUserIcon) {
            ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, body.getHeadurl());
        }
        if (null != tvTeacherName) {
            tvTeacherName.setText(body.getTeachername());
        }
        tvCourseName.setText("共授课" + body.getTeaching() + "次,服务学生" + body.getServiceStudent() + "人次");
        /**
         * 格式化小数
         */
        DecimalFormat df = new DecimalFormat("0.0");
        if (null != tvGrade) {
            tvGrade.setText(df.format(body.getTotalFraction()));
        }
        if (null != tvGrade) {
            tvGrade.setText(df.format(body.getTotalFraction()));
        }
        // A zero star total skips the bars entirely, avoiding a division by zero; they keep their
        // previous progress.
        if (body.getTatalStars() > 0) {
            evaCount = body.getTatalStars();
            five = body.getFiveStars();
            // Share of all stars as a percentage, truncated by the int cast: 7 of 30 gives 23.33,
            // shown as 23.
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

}
