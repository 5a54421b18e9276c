/*
 * Shows the teacher name, teacher introduction and course introduction for the course whose id
 * arrives in the fragment arguments under "ccrid". init reads the id, finds the three text views
 * and sends one asynchronous getCoursePlayDetail request. The callback fills the views from the
 * response's room detail. The data is fetched once, with no refresh or retry.
 */
package com.fenbevan.app.ui.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailFragment extends BaseFragment {

    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;
    private TextView tvName;
    private TextView tvTeaIntro;
    private TextView tvCourseIntro;
    private int ccrId;
    private Bundle arguments;

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        arguments = getArguments();
        // getArguments() must not be null here. A missing key gives 0, which is then sent as the
        // id.
        ccrId = arguments.getInt("ccrid");
        tvName = view.findViewById(R.id.tv_teacher_name);
        tvTeaIntro = view.findViewById(R.id.tv_teacher_introduction);
        tvCourseIntro = view.findViewById(R.id.tv_course_introduction);

        initData(ccrId);
    }

    private void initData(int ccrid) {
        Api.getDefault(ApiType.DOMAIN).getCoursePlayDetail(ccrid).enqueue(new Callback<LookBackDetail>() {
            @Override
            public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                // Only an HTTP 200 with a parsed body is used, and other status codes are ignored
                // without any message. Network or conversion failures go to onFailure, which shows
                // a generic error toast.
                if (response.code() == 200 && response.body() != null) {
                    roomDetail = response.body().getBody().getRoomDetail();
                    // If the response has no room detail, the views keep whatever they already
                    // show.
                    if (roomDetail != null)
                        setCourseInfo(roomDetail);
                }
            }

            @Override
            public void onFailure(Call<LookBackDetail> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * A null field is shown as empty text.
     */
    private void setCourseInfo(LookBackDetail.BodyBean.RoomDetailBean roomDetail) {
        tvName.setText(roomDetail.getTchname() == null ? "" : roomDetail.getTchname());
        tvTeaIntro.setText(roomDetail.getTchintro() == null ? "" : roomDetail.getTchintro());
        tvCourseIntro.setText(roomDetail.getIntro() == null ? "" : roomDetail.getIntro());
    }


}
