/*
 * Lists the courses of one class. startAction passes the class id, type, address and name. init
 * reads them, sets the title bar to the class name and asks the API for the courses of that class
 * id. The async callback then fills the ListView with a ClassCourseListAdapter and attaches an
 * item click listener that reads from the same list.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassCourseListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.ClassCourseListAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 官员课程table页
 */

public class CEOCourseListActivity extends BaseActivity {

    private int classId;
    private ListView lvClassCourseList;
    private int classType;
    private String address;
    private String className;

    public static void startAction(BaseActivity activity, int classId, int classType, String address, String className) {
        Intent intent = new Intent(activity, CEOCourseListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("classType", classType);
        intent.putExtra("address", address);
        intent.putExtra("className", className);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ceo_class_course_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        lvClassCourseList = (ListView) findViewById(R.id.lv_party_policy_class_course_list);

        // Missing numeric extras default to 0. className is null if the caller did not supply it.
        classId = getIntent().getIntExtra("classId",0);
        classType = getIntent().getIntExtra("classType",0);
        address = getIntent().getStringExtra("address");
        className = getIntent().getStringExtra("className");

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

        // The field classId is passed on explicitly, so initData's parameter shadows it with the
        // same value.
        initData(classId);
    }


    /**
     * Fetches the course list for one class. The loading dialog opened here is closed on any
     * response or on failure.
     */
    private void initData(int classId) {
        LoadingDialog.showDialogForLoading(this);

        // enqueue returns at once, so init finishes before the list arrives. The ListView stays
        // empty until onResponse sets the adapter.
        Api.getDefault(ApiType.DOMAIN).getClassCourseList(classId).enqueue(new Callback<ClassCourseListBean>() {
            private List<ClassCourseListBean.BodyBean.CourseListBean> courseList;

            @Override
            public void onResponse(Call<ClassCourseListBean> call, Response<ClassCourseListBean> response) {
                // Responses other than 200 produce no list, only an error toast.
                LoadingDialog.cancelDialogForLoading();
                // A 200 response whose payload body is null leaves the list empty and shows no
                // toast. Only non-200 codes reach the error toast.
                if (response.code() == 200){
                    if (response.body().getBody() != null)
                    {
                        courseList = response.body().getBody().getCourseList();
                        // The adapter and the click listener share one courseList, so position i
                        // in onItemClick indexes the row the user sees.
                        lvClassCourseList.setAdapter(new ClassCourseListAdapter(mContext,courseList));
                        lvClassCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            private ClassCourseListBean.BodyBean.CourseListBean courseListBean;

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                courseListBean = courseList.get(i);
                            }
                        });
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ClassCourseListBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });

    }
}
