/*
 * Screen for creating a course from the schedule entries passed in plus name, address, group and
 * note fields. startAction stores the entries only when the list is non-empty, and init replaces a
 * missing list with an empty one, so mDatas is never null after init. Saving sends the name, the
 * entries' days and intervals, the address, note and group through saveCourse, then shows a toast
 * and finishes on success. getTimeList and getIntervalList build arrays in list order, so index i
 * of both describes the same entry.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ScheduleBean;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.detail.adapter.CourseAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EditTextWithDelete;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加课程界面
 */

public class AddCourseActivity extends BaseActivity {

    @Bind(R.id.rv_course)
    IRecyclerView mRecyclerView;
    @Bind(R.id.edt_add_course_name)
    EditTextWithDelete edtName;
    @Bind(R.id.edt_add_course_address)
    EditTextWithDelete edtAddress;
    @Bind(R.id.edt_add_course_group)
    EditTextWithDelete edtGroup;
    @Bind(R.id.edt_add_course_note)
    EditTextWithDelete edtNote;

    @BindString(R.string.title_add_course_detail)
    String strTitle;

    private CourseAdapter mAdapter;
    private List<ScheduleBean> mDatas;

    /**
     * The list is stored as Serializable, so its implementation must be serializable, such as
     * ArrayList, or the cast fails.
     */
    public static void startAction(BaseActivity fromActivity, List<ScheduleBean> datas) {
        Intent intent = new Intent(fromActivity, AddCourseActivity.class);
        Bundle bundle = new Bundle();
        if (datas != null && datas.size() > 0) {
            bundle.putSerializable("datas", (Serializable) datas);
        }

        // The bundle is attached even when it is empty, and init reads getExtras() with no null
        // check.
        intent.putExtras(bundle);
        fromActivity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addcourse;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // A missing "datas" key gives null, which is replaced by an empty list below.
        mDatas = (List<ScheduleBean>) getIntent().getExtras().getSerializable("datas");
        if(mDatas == null) {
            mDatas = new ArrayList<>();
        }

        new TitleBarBuilder(this).setBackgroudColor(0x00000000).setTitleText(strTitle).setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // The adapter is given mDatas, the same list that getTimeList and getIntervalList read at
        // save time.
        mAdapter = new CourseAdapter(this, mDatas);
        RecyclerViewInit.init(this, mRecyclerView, mAdapter);
    }

    @OnClick(R.id.btn_course_cancel)
    protected void onCancel() {
        AppManager.getAppManager().finishActivity();
    }

    @OnClick(R.id.btn_course_save)
    protected void onSave() {
        // The first argument is sent as null; any failure shows the "fields cannot be empty" toast
        // whatever its cause.
        Api.getDefault(ApiType.DOMAIN).
                saveCourse(null, getCourseName(), getTimeList(), getIntervalList(), getAddress(), getNote(), getGroup()).
                enqueue(new CallbackAdapter(new HttpRequestBack() {
                    @Override
                    public void hrbSuccess(Object... values) {
                        showShortToast(getResources().getString(R.string.toast_save_success));
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void hrbFailure(Object... values) {
                        showShortToast("信息不能为空哦");
                    }
                }));
    }

    private String getCourseName() {
        return edtName.getText().toString();
    }

    private String[] getTimeList() {
        // With entries A and B, times is {A.days, B.days}; an empty list gives a zero-length
        // array.
        String[] times = new String[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            times[i] = mDatas.get(i).getDays();
        }
        return times;
    }

    private Integer[] getIntervalList() {
        // Filled in the same order as getTimeList, so interval[i] pairs with times[i].
        Integer[] interval = new Integer[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            interval[i] = mDatas.get(i).getAcinterval();
        }
        return interval;
    }

    private String getAddress() {
        return edtAddress.getText().toString();
    }

    private String getNote() {
        return edtNote.getText().toString();
    }

    private String getGroup() {
        return edtGroup.getText().toString();
    }
}
