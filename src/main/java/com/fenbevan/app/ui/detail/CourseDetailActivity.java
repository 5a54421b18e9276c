/*
 * Shows one course's details and lets the user delete it. startAction passes the course id as the
 * acid extra, and init reads it back and builds the title bar. Every onResume fetches the detail
 * from the server; a successful response is parsed with Gson into the detail field and rendered by
 * setUpView. The delete button asks for confirmation, calls the delete endpoint and closes the
 * screen on success. A failure in either request is shown as a toast.
 */
package com.fenbevan.app.ui.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.model.CourseDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.view.TitleBarBuilder;

/**
 * 课表详情
 */
public class CourseDetailActivity extends BaseActivity {

    /**
     * Read once in init and then used by both the detail request and the delete request; it is 0
     * when the extra is missing.
     */
    private int acid; //课程id
    /**
     * Null until the first detail response arrives; setUpView runs only after it has been
     * assigned.
     */
    private CourseDetail detail;

    @Bind(R.id.tv_course_detail_name)
    TextView tvName;
    @Bind(R.id.tv_course_detail_time)
    TextView tvTime;
    @Bind(R.id.tv_course_detail_address)
    TextView tvAddress;
    @Bind(R.id.tv_course_detail_tchgroup)
    TextView tvGroup;
    @Bind(R.id.tv_course_detail_note)
    TextView tvNote;
    @Bind(R.id.tv_course_detail_acname)
    TextView tvAcname;
    @Bind(R.id.ly_course_detail_time)
    LinearLayout lyTime;
    @Bind(R.id.ly_course_detail_address)
    LinearLayout lyAddress;
    @Bind(R.id.ly_course_detail_tchgroup)
    LinearLayout lyGroup;
    @Bind(R.id.ly_course_detail_note)
    LinearLayout lyNote;
    @BindString(R.string.title_course_detail)
    String strTitle;

    /**
     * The id travels under the key acid, which init reads back with getIntExtra.
     */
    public static void startAction(BaseActivity activity, int acid) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("acid", acid);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Defaults to 0 if the activity was started without the acid extra.
        acid = getIntent().getIntExtra("acid", 0);
        new TitleBarBuilder(this).setBackgroudColor(0)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    /**
     * Reloads on every resume, not only on creation, so the details are fetched again whenever the
     * screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    private void getdata() {
        // On success, objects[0] holds the response body as a JsonObject. On failure, objects[0]
        // holds the message that is shown as a toast.
        Api.getDefault(ApiType.DOMAIN).getCourseDetail(acid).enqueue(new CallbackAdapter(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                JsonObject object = (JsonObject) objects[0];
                Gson gson = new Gson();
                // Gson maps the JSON fields onto a new CourseDetail, which replaces any earlier
                // one.
                detail = gson.fromJson(object, CourseDetail.class);
                setUpView();
            }

            @Override
            public void hrbFailure(Object... objects) {
                showShortToast((String) objects[0]);
            }
        }));
    }

    private void setUpView() {
        String timeText = detail.getTime();
        // acinterval picks the part of the day appended to the time: 1 is morning, 2 afternoon and
        // 3 evening. For example, a time text T with acinterval 2 becomes "T 下午"; any other value
        // leaves the time unchanged.
        if (detail.getAcinterval() == 1) {
            timeText += " 上午";
        } else if (detail.getAcinterval() == 2) {
            timeText += " 下午";
        } else if (detail.getAcinterval() == 3) {
            timeText += " 晚上";
        }
        tvTime.setText(timeText);
        tvName.setText(detail.getName());
        tvAddress.setText(detail.getAddress());
        tvGroup.setText(detail.getTchgroup());
        // The whole note row is hidden when the memo is empty or null, rather than showing an
        // empty label.
        if (TextUtils.isEmpty(detail.getMemo())) {
            lyNote.setVisibility(View.GONE);
        } else {
            lyNote.setVisibility(View.VISIBLE);
            tvNote.setText(detail.getMemo());
        }
        // The booking-person label is shown, with its prefix, only when acname is present.
        if (!TextUtils.isEmpty(detail.getAcname())) {
            tvAcname.setVisibility(View.VISIBLE);
            tvAcname.setText("约课人:" + detail.getAcname());
        } else {
            tvAcname.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_course_del)
    protected void onDelete() {
        // Deletion needs an explicit confirmation; the request is sent only from the positive
        // button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(getResources().getString(R.string.dialog_delete_course))
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same acid as the detail request.
                        Api.getDefault(ApiType.DOMAIN).deleteCourse(acid).enqueue(new CallbackAdapter(new HttpRequestBack() {
                            @Override
                            public void hrbSuccess(Object... objects) {
                                showShortToast(getResources().getString(R.string.toast_delete_success));
                                // The screen closes only after the server confirms the deletion;
                                // on failure it stays open and the error text is shown.
                                AppManager.getAppManager().finishActivity();
                            }

                            @Override
                            public void hrbFailure(Object... objects) {
                                showShortToast((String) objects[0]);
                            }
                        }));
                    }
                });
        builder.create().show();
    }

}
