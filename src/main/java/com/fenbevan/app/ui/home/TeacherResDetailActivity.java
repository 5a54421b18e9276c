/*
 * Shows a teacher's profile header above three tabs (detail, schedule, evaluations), each hosted
 * as a fragment in one container. startAction passes the teacher id, name and photo url, and init
 * reads them back, builds the fragments with a shared bundle holding the teacher id, and then asks
 * the server for the teacher's gender. setDefaultFragment either adds the three fragments with
 * only detail visible, or reuses ones the fragment manager already holds under their tags. Each
 * tab click goes through onViewClicked to setStatus. setStatus greys every tab, hides every
 * fragment and then highlights and shows the chosen one in a single transaction.
 */
package com.fenbevan.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TeacherResourceBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.fragment.ShowTotalEvaResultFragment;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 老师详情
 */

public class TeacherResDetailActivity extends BaseActivity {
    /**
     * Filled by the ViewBinder above. Each id must exist in activity_teacher_res_detail or binding
     * throws.
     */
    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_teacher_sex)
    TextView tvTeacherSex;
    @Bind(R.id.tv_tea_res_detail)
    TextView tvTeaResDetail;
    @Bind(R.id.tv_line_detail)
    TextView tvLineDetail;
    @Bind(R.id.ll_tea_res_detail)
    LinearLayout llTeaResDetail;
    @Bind(R.id.tv_tea_res_date)
    TextView tvTeaResDate;
    @Bind(R.id.tv_line_date)
    TextView tvLineDate;
    @Bind(R.id.ll_tea_res_date)
    LinearLayout llTeaResDate;
    @Bind(R.id.tv_tea_res_eva)
    TextView tvTeaResEva;
    @Bind(R.id.tv_line_eva)
    TextView tvLineEva;
    @Bind(R.id.ll_tea_res_eva)
    LinearLayout llTeaResEva;

    /**
     * Tab selectors understood by setStatus. Any other value leaves every tab grey and every
     * fragment hidden.
     */
    private final int DETAIL = 1;
    private final int DATE = 2;
    private final int EVA = 3;
    /**
     * Set first in init, because setDefaultFragment and setStatus both start transactions from it.
     */
    private FragmentManager fm;
    /**
     * Created in init, but setDefaultFragment may replace it with the instance the manager already
     * holds under tag "detail".
     */
    private TeacherDetailFragment2 detailFragment;
    private TeacherDateFragment dateFragment;
    private ShowTotalEvaResultFragment showTotalEvaResultFragment;
    /**
     * Read from shared preferences, falling back to an empty string. It is sent as the first
     * argument of the teacher-detail request.
     */
    private String uuid;
    /**
     * Defaults to 0 when the launching intent carries no "id" extra.
     */
    private int id;
    private String tchName;
    private String userIcon;
    /**
     * One Bundle instance is given to all three fragments as their arguments, under the key
     * "tchId".
     */
    private Bundle bundle;
    private String sex;

    /**
     * The extra keys "id", "tchName" and "url" must match the ones init reads back.
     */
    public static void startAction(BaseActivity activity, int id, String tchName, String url) {
        Intent intent = new Intent(activity, TeacherResDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tchName", tchName);
        intent.putExtra("url", url);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_res_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Must come before setDefaultFragment, which dereferences fm.
        fm = getSupportFragmentManager();
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Missing extras give id 0, tchName null and userIcon null. These are passed on as they
        // are to the title, name view, image loader and request.
        id = getIntent().getIntExtra("id", 0);
        tchName = getIntent().getStringExtra("tchName");
        userIcon = getIntent().getStringExtra("url");
        bundle = new Bundle();
        bundle.putInt("tchId", id);

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(tchName)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // This initial styling matches what setStatus(DETAIL) produces, so the detail tab looks
        // selected before any click.
        tvTeaResDetail.setTextColor(getResources().getColor(R.color.black));
        tvLineDetail.setVisibility(View.VISIBLE);
        // The three fragments are created before setDefaultFragment, because its add path calls
        // setArguments and add on them.
        detailFragment = new TeacherDetailFragment2();
        dateFragment = new TeacherDateFragment();
        tvTeacherName.setText(tchName);
        showTotalEvaResultFragment = new ShowTotalEvaResultFragment();
        setDefaultFragment();
        ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, userIcon);
        // The request runs asynchronously. Until it answers, tvTeacherSex keeps its layout text.
        getTeacherInfo(id);
    }

    /*获取老师性别*/
    private void getTeacherInfo(int tchId) {
        // The teacher id is sent as a string alongside the stored uuid.
        Api.getDefault(ApiType.DOMAIN)
                .getTeaResDetail(uuid, String.valueOf(tchId))
                .enqueue(new Callback<TeacherResourceBean>() {
                    @Override
                    public void onResponse(Call<TeacherResourceBean> call, Response<TeacherResourceBean> response) {
                        // Only HTTP 200 with a body updates the view. Any other code, or an empty
                        // value, leaves the gender text unchanged and shows no error.
                        if (response.code() == 200 && response.body() != null) {
                            TeacherResourceBean.ValueBean tchList = response.body().getValue();
                            if (tchList != null) {
                                // true displays "性别： 男" (male), and false displays "性别： 女"
                                // (female).
                                boolean sex = tchList.isSex();
                                if (sex) {
                                    tvTeacherSex.setText("性别： 男");
                                } else {
                                    tvTeacherSex.setText("性别： 女");
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<TeacherResourceBean> call, Throwable t) {
                        // On a network failure, any open loading dialog is dismissed and the
                        // generic error toast is shown.
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    //设置fragment
    private void setDefaultFragment() {
        // The tag "detail" is used as a marker that the manager already holds all three fragments,
        // as happens when it restores them. Adding again would stack duplicates in id_content, so
        // the tagged instances are picked up instead.
        if (fm.findFragmentByTag("detail") != null) {
            detailFragment = (TeacherDetailFragment2) fm.findFragmentByTag("detail");
            dateFragment = (TeacherDateFragment) fm.findFragmentByTag("date");
            showTotalEvaResultFragment = (ShowTotalEvaResultFragment) fm.findFragmentByTag("eva");
            // On reuse, the selection is reset to the detail tab to match the styling init just
            // applied.
            setStatus(DETAIL);
            return;
        }
        // All three fragments go into the same container with distinct tags. Switching tabs later
        // only hides and shows them, so none are recreated.
        FragmentTransaction transaction = fm.beginTransaction();
        // Arguments are set only on this fresh path. Reused fragments keep the arguments they were
        // restored with.
        detailFragment.setArguments(bundle);
        dateFragment.setArguments(bundle);
        showTotalEvaResultFragment.setArguments(bundle);
        transaction.add(R.id.id_content, detailFragment, "detail");
        transaction.add(R.id.id_content, dateFragment, "date");
        transaction.add(R.id.id_content, showTotalEvaResultFragment, "eva");
        transaction.show(detailFragment);//默认
        transaction.hide(dateFragment);
        transaction.hide(showTotalEvaResultFragment);
        transaction.commit();
    }

    /**
     * Handles taps on the three tab rows. An unlisted id falls through the switch and changes
     * nothing.
     */
    @OnClick({R.id.ll_tea_res_detail, R.id.ll_tea_res_date, R.id.ll_tea_res_eva})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tea_res_detail:
                setStatus(DETAIL);
                break;
            case R.id.ll_tea_res_date://日程
                setStatus(DATE);
                break;
            case R.id.ll_tea_res_eva://评论
                setStatus(EVA);
                break;
        }
    }

    /**
     * First greys all three labels, hides all underlines and hides all three fragments, then
     * restores only the chosen tab. For example, flag DATE shows dateFragment, turns tvTeaResDate
     * black and shows tvLineDate. The hides and the show share one transaction, so only its final
     * state is committed.
     */
    private void setStatus(int flag) {
        FragmentTransaction transaction = fm.beginTransaction();
        tvTeaResDetail.setTextColor(getResources().getColor(R.color.b9));
        tvTeaResDate.setTextColor(getResources().getColor(R.color.b9));
        tvTeaResEva.setTextColor(getResources().getColor(R.color.b9));
        tvLineDetail.setVisibility(View.GONE);
        tvLineDate.setVisibility(View.GONE);
        tvLineEva.setVisibility(View.GONE);
        transaction.hide(dateFragment);
        transaction.hide(showTotalEvaResultFragment);
        transaction.hide(detailFragment);
        switch (flag) {
            case DETAIL:
                tvTeaResDetail.setTextColor(getResources().getColor(R.color.black));
                tvLineDetail.setVisibility(View.VISIBLE);
                transaction.show(detailFragment);
                break;
            case DATE:
                transaction.show(dateFragment);
                tvTeaResDate.setTextColor(getResources().getColor(R.color.black));
                tvLineDate.setVisibility(View.VISIBLE);
                break;
            case EVA:
                transaction.show(showTotalEvaResultFragment);
                tvTeaResEva.setTextColor(getResources().getColor(R.color.black));
                tvLineEva.setVisibility(View.VISIBLE);
                break;
        }
        transaction.commit();
    }

}
