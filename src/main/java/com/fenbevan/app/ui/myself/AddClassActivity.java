/*
 * Lets the user drill down through a class tree fetched from the server, then confirm moving a
 * course to the chosen class. init reads the course details from the intent and uuid from shared
 * preferences, then initData loads the top level. Each tap raises layer and loads that item's
 * children through initChoose, which replaces the adapter and the click listener. At layer 3 a tap
 * opens a confirmation dialog whose positive button sends courseId and classId through
 * specifiedClass. A failed request, a non-200 reply or an empty child list lowers layer again,
 * keeping it equal to the depth of the list on screen.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AddTeacherBean;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.AddTeacherAdapter;
import com.fenbevan.app.ui.view.CommonDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddClassActivity extends BaseActivity {

    /**
     * Depth of the list being shown, starting at 1 for the top level; each new adapter receives
     * it.
     */
    private int layer = 1;
    private String teacher, className, course, date;
    /**
     * classId is set only when an item is tapped at layer 3; courseId comes from the intent.
     */
    private int classId,courseId;
    private AddTeacherAdapter adapter;

    private String uuid;
    private Intent mIntent;

    @Bind(R.id.lv_add_class)
    ListView mListView;

    private int parentid;

    /**
     * The teacher, class, course and date text is carried only to fill the confirmation dialog;
     * courseId is what the move request sends.
     */
    public static void startAction(BaseActivity activity, String teacher, String className, String course, String date, int courseId) {
        Intent intent = new Intent(activity, AddClassActivity.class);
        intent.putExtra("teacher", teacher);
        intent.putExtra("className", className);
        intent.putExtra("course", course);
        intent.putExtra("date", date);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // Every request below sends this uuid; a missing preference yields an empty string.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        teacher = mIntent.getStringExtra("teacher");
        className = mIntent.getStringExtra("className");
        course = mIntent.getStringExtra("course");
        date = mIntent.getStringExtra("date");
        // A missing courseId extra becomes 0.
        courseId = mIntent.getIntExtra("courseId", 0);

        new TitleBarBuilder(this).setBackgroudColor(0).setTitleText("选择代发班级").setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        initData();
    }

    private void initData() {
        // A null or empty top-level list leaves the list view without an adapter.
        Api.getDefault(ApiType.DOMAIN).addTeacherOne(uuid).enqueue(new Callback<AddTeacherBean>() {
            private List<AddTeacherBean.ValueBean.ListBean> teachApprov;

            @Override
            public void onResponse(Call<AddTeacherBean> call, Response<AddTeacherBean> response) {
                if(response.code() == 200) {
                    if (response != null && response.body() != null) {
                        teachApprov = response.body().getValue().getList();
                        if (teachApprov != null && teachApprov.size() > 0) {
                            adapter = new AddTeacherAdapter(mContext, teachApprov, layer);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // layer is raised before the request, so initChoose builds its
                                    // adapter at the new depth; a tap on the top level moves layer
                                    // from 1 to 2.
                                    layer = layer + 1;
                                    initChoose(teachApprov.get(position).getId());
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddTeacherBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });


    }

    /**
     * Loads the children of parentid and replaces the list and its click handler with them.
     */
    private void initChoose(final int parentid) {
        Api.getDefault(ApiType.DOMAIN).addTeacher(uuid, parentid).enqueue(new Callback<AddTeacherBean>() {
            private List<AddTeacherBean.ValueBean.ListBean> teachApprovSecond;

            @Override
            public void onResponse(Call<AddTeacherBean> call, Response<AddTeacherBean> response) {
                if (response.code() == 200) {
                    if (response.body().getValue().getList() != null && response.body().getValue().getList().size() > 0) {
                        teachApprovSecond = response.body().getValue().getList();
                        if (teachApprovSecond != null && teachApprovSecond.size() > 0) {
                            adapter = new AddTeacherAdapter(mContext, teachApprovSecond, layer);
                            mListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    // Trace: a tap at layer 2 raises it to 3 and loads another
                                    // level; a tap at layer 3 opens the dialog instead of loading.
                                    if (layer < 3) {
                                        layer = layer + 1;
                                        initChoose(teachApprovSecond.get(position).getId());
                                    } else {
                                        // The tapped item's id is stored before the dialog opens,
                                        // so specifiedClass sends the class that was chosen.
                                        classId = teachApprovSecond.get(position).getId();
                                        final CommonDialog builder = new CommonDialog(mContext);
                                        builder.setMessage(teacher, className, course, date);
                                        builder.setTitle("是否确认将以下课程迁移至" + teachApprovSecond.get(position).getName() + "代发？");
                                        builder.setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                            @Override
                                            public void onPositiveClick() {
                                                // Sends the move request, then closes the dialog;
                                                // the negative button only closes it.
                                                specifiedClass();
                                                builder.dismiss();
                                            }

                                            @Override
                                            public void onNegtiveClick() {
                                                builder.dismiss();
                                            }
                                        });
                                        builder.show();
                                    }
                                }
                            });
                        }
                    } else {
                        // A level with no children restores the previous depth, and a toast says
                        // there are no classes left.
                        layer = layer - 1;
                        ToastUtil.showShort("没有班级了");
                    }

                } else {
                    // A non-200 reply undoes the depth increase without a toast.
                    layer = layer - 1;
                }
            }

            @Override
            public void onFailure(Call<AddTeacherBean> call, Throwable t) {
                // A network failure undoes the depth increase and shows the generic error toast.
                layer = layer - 1;
                ToastUtil.showErrorToast();
            }
        });
    }

    private void specifiedClass() {
        // On a 200 reply the server's message is shown as a toast; other codes show nothing.
        Api.getDefault(ApiType.DOMAIN).specifiedClass(uuid, courseId, classId).enqueue(new Callback<SendVerCodeBean>() {
            private List<AddTeacherBean.ValueBean.ListBean> teachApprov;

            @Override
            public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                if(response.code() == 200) {
                    ToastUtil.showShort(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });


    }
}
