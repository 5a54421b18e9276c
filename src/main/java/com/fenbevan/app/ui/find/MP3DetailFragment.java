/*
 * Fills a detail screen for the item whose ccrid and compressimg arrive in the fragment arguments:
 * the image loads at once from compressimg, and three text views are filled when the
 * getCoursePlayDetail response for ccrid arrives.
 */
package com.fenbevan.app.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MP3DetailFragment extends BaseFragment {

    @Bind(R.id.tv_course_introduction)
    TextView tvCourseIntroduction;
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_teacher_introduction)
    TextView tvTeacherIntroduction;
    /**
     * Stays 0 when arguments are absent, and Bundle.getInt also returns 0 for a missing key; the
     * request is sent with that value either way.
     */
    private int ccrid;
    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;
    private String compressimg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mp3_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ccrid = bundle.getInt("ccrid");
            compressimg = bundle.getString("compressimg");
        }
        ImageLoaderUtils.displaySmallPhoto(mContext, ivIcon, compressimg);
        initData(ccrid);
    }

    private void initData(int ccrid) {
        Api.getDefault(ApiType.DOMAIN).getCoursePlayDetail(ccrid).enqueue(new Callback<LookBackDetail>() {
            @Override
            public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                // Only a 200 status with a body updates anything; roomDetail's intro, tchname and
                // tchintro go unchanged into the three text views.
                if (response.code() == 200) {
                    stopProgressDialog();
                    if (response.body() != null) {
                        roomDetail = response.body().getBody().getRoomDetail();
                        // Without a roomDetail the texts keep what the layout gives them.
                        if (roomDetail != null) {
                            tvCourseIntroduction.setText(roomDetail.getIntro());
                            tvTeacherName.setText(roomDetail.getTchname());
                            tvTeacherIntroduction.setText(roomDetail.getTchintro());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<LookBackDetail> call, Throwable t) {
                // A failure closes the progress dialog and shows a generic error toast; the image
                // set in init stays.
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }
}
