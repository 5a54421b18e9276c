/*
 * Shows one day's teacher timetable together with the reminder times chosen for that day. init
 * reads the stored uuid and the day passed in by startAcition, builds the title bar, and calls
 * initData. initData fetches the day's detail, fills the summary row, ticks the boxes named in the
 * returned type, and hands the course and info lists to the list adapter. Each tick or untick goes
 * through onCheckedChanged, which joins the ticked box numbers into the shared type string;
 * clickDate then posts them with the date and broadcasts a refresh. The add button opens another
 * screen for a result, and a matching result reloads the detail.
 */
package com.fenbevan.app.ui.view.teachercalendarview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AddScheduleBean;
import com.fenbevan.app.entity.bean.TeacherCalendarViewDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.MyMoneyActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.calendarview.AddCalendarDetailActivity;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 备 注 ：新老师端课表详情（日历模板提醒）
 */

public class NewTeacherCalendarViewDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Bind(R.id.lv_calendar)
    ListView lvCalendar;
    /**
     * Day string from the "time" extra; it is used as the title, the fetch key and the posted
     * date, and is passed on as "dayTime".
     */
    private String time;
    private String uuid;
    private TeacherCalendarDetailAdapter adapter;
    private List<TeacherCalendarViewDetailBean.ValueBean.CourseListBean> calendarDetail;
    /**
     * 选择时间  isChecked
     */
    @Bind(R.id.cb1)
    CheckBox cb1;
    @Bind(R.id.cb2)
    CheckBox cb2;
    @Bind(R.id.cb3)
    CheckBox cb3;
    @Bind(R.id.cb4)
    CheckBox cb4;
    @Bind(R.id.ll_kc_detail)
    LinearLayout mLinearLayout;
    @Bind(R.id.tv_date_detail)
    TextView mDateDetail;
    @Bind(R.id.tv_num_detail)
    TextView mNumDetail;
    private List<TeacherCalendarViewDetailBean.ValueBean.InfoBean> mInfoBeans;
    /**
     * Comma-separated numbers of the ticked boxes, built in onCheckedChanged and cleared in
     * clickDate once the request body holds it; it must be empty when a build starts, or numbers
     * from two builds run together.
     */
    private String type = "";
    /**
     * Number of the box whose change was handled last; onCheckedChanged writes it.
     */
    private String interval;
    /**
     * Pieces of a multi-value type string from the server, kept from the last setInterval call.
     */
    private String[] split;
    private int calendarType;
    /**
     * Request code used when opening the add-entry screen.
     */
    private int requestCode = 888;

    /**
     * Starts this screen with the day stored under the "time" extra, which init reads back; the
     * launch goes through the caller's startActivityByLeft.
     */
    public static void startAcition(BaseActivity activity, String time) {
        Intent intent = new Intent(activity, NewTeacherCalendarViewDetailActivity.class);
        intent.putExtra("time", time);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_calendar_detail_new;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The uuid saved in shared preferences is sent with both requests; an empty string is used
        // when none is stored.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        time = getIntent().getStringExtra("time");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(time)
                .setRightImage(R.mipmap.home_icon_add)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addCalendar();
                    }
                })
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Retrofit on Android delivers its callbacks on the main thread after init returns, so
        // these listeners are already attached when the response ticks boxes; that is why
        // onCheckedChanged ignores ticks that did not come from a press.
        initData();
        lvCalendar.setOnItemClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);

        // cb1 also gets this screen's onClick, which has an empty body; its state changes are
        // handled in onCheckedChanged.
        cb1.setOnClickListener(this);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到钛豆界面
                MyMoneyActivity.startAction((BaseActivity) mContext);
            }
        });
    }

    /**
     * 跳转到添加日志界面
     */
    private void addCalendar() {
        // The day goes along as "dayTime"; the outcome comes back through onActivityResult.
        Intent intent = new Intent(this, AddCalendarDetailActivity.class);
        intent.putExtra("dayTime", time);
        startActivityForResult(intent, requestCode);
    }

    private void initData() {
        stopProgressDialog();
        // Fetches the detail for this user and day. A non-200 code, or a null body or value,
        // leaves the screen unchanged, and a failure only shows an error toast.
        Api.getDefault(ApiType.DOMAIN)
                .teacherCalendarViewDetail(uuid, time)
                .enqueue(new Callback<TeacherCalendarViewDetailBean>() {
                    private String noInterval;

                    @Override
                    public void onResponse(Call<TeacherCalendarViewDetailBean> call, Response<TeacherCalendarViewDetailBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null && response.body().getValue() != null) {
                                // This code only ever makes the row visible, when the count is
                                // above zero; a later reload that returns zero leaves the row as
                                // it was.
                                if (response.body().getValue().getKc()>0){
                                    mLinearLayout.setVisibility(View.VISIBLE);
                                    mDateDetail.setText(response.body().getValue().getDate());
                                    mNumDetail.setText(String.valueOf(response.body().getValue().getKc()));
                                }
                                calendarDetail = response.body().getValue().getCourseList();
                                noInterval = response.body().getValue().getType();
                                mInfoBeans = response.body().getValue().getInfo();

                                // A null type leaves all boxes as they are; any other type is
                                // applied before the adapter is set.
                                if (noInterval != null) {
                                    setInterval(noInterval);
                                }
                                if (response.body().getValue() != null) {
                                    // A new adapter is built on each load, so a reload replaces
                                    // the list rather than adding to it.
                                    adapter = new TeacherCalendarDetailAdapter(mContext, calendarDetail, mInfoBeans);
                                    lvCalendar.setAdapter(adapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherCalendarViewDetailBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Ticks the boxes named by the server's type and never unticks any. For "1,3", split gives
     * ["1","3"], so cb1 and cb3 are ticked. Values other than 1 to 4 are skipped. Each setChecked
     * that changes a box fires onCheckedChanged, but because no press is involved, the tick branch
     * there sends nothing.
     */
    private void setInterval(String noInterval) {
        // A single character such as "2" is matched directly; a longer value without commas, such
        // as "12", splits to one piece that matches no box.
        if (noInterval.length() == 1) {
            if ("1".equals(noInterval)) {
                cb1.setChecked(true);
            } else if ("2".equals(noInterval)) {
                cb2.setChecked(true);
            } else if ("3".equals(noInterval)) {
                cb3.setChecked(true);
            } else if ("4".equals(noInterval)) {
                cb4.setChecked(true);
            }
        } else {
            split = noInterval.split(",");
            for (int i = 0; i < split.length; i++) {
                if ("1".equals(split[i])) {
                    cb1.setChecked(true);
                } else if ("2".equals(split[i])) {
                    cb2.setChecked(true);
                } else if ("3".equals(split[i])) {
                    cb3.setChecked(true);
                } else if ("4".equals(split[i])) {
                    cb4.setChecked(true);
                }
            }
        }
    }

    /**
     * Row taps are listened for but take no action.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * 拨打电话的方法
     *
     * @param mobile
     */
    private void callProject(String mobile) {
        //动态获取拨打电话权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //判断是否关闭了权限，关闭了就提醒去设置里面打开拨打电话权限
            if (ActivityCompat.shouldShowRequestPermissionRationale((BaseActivity) mContext,
                    Manifest.permission.CALL_PHONE)) {
                // When the system says a rationale should be shown, a toast asks for permission
                // and the app's system settings page opens instead of a new request.
                ToastUtil.showShort("请授权！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {  //申请拨打电话权限
                // Otherwise the permission is requested with request code 0; the call itself is
                // not placed here afterwards, so the user must trigger it again.
                ActivityCompat.requestPermissions((BaseActivity) mContext, new String[]{Manifest.permission.CALL_PHONE},
                        0);
            }
        } else { //如果权限打开了，就直接拨打电话
            // With the permission held, the number is dialled directly; for example, a mobile of
            // 123 becomes the URI "tel:123".
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri phoneNum = Uri.parse("tel:" + mobile);
            intent.setData(phoneNum);
            startActivity(intent);
        }
    }

    /**
     * All four cases run the same steps and differ only in the number stored in interval. A tick
     * is sent only when the box was pressed, so ticks made by setInterval are not sent back; an
     * untick is sent whatever its cause. The build reads every box's current state in order 1 to
     * 4. With cb1 and cb3 ticked, a press on cb3 gives clickDate("1,3", 0). Unticking cb1 after
     * that gives clickDate("3", 1), and unticking the last box sends an empty string.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.cb1:
                interval = "1";
                if (isChecked) {
                    if (compoundButton.isPressed()) {
                        if (cb1.isChecked()) {
                            // type is empty here because clickDate cleared it last time, so the
                            // first ticked number gets no leading comma.
                            type += "1";
                        }
                        if (cb2.isChecked()) {
                            // A comma is added only when an earlier number is already present.
                            if (type.isEmpty()) {
                                type += "2";
                            } else {
                                type += ",2";
                            }
                        }
                        if (cb3.isChecked()) {
                            if (type.isEmpty()) {
                                type += "3";
                            } else {
                                type += ",3";
                            }
                        }
                        if (cb4.isChecked()) {
                            if (type.isEmpty()) {
                                type += "4";
                            } else {
                                type += ",4";
                            }
                        }
                        clickDate(type, 0);
                    }
                } else {
                    // Unticking runs the same build without the press check and passes resType 1.
                    if (cb1.isChecked()) {
                        type += "1";
                    }
                    if (cb2.isChecked()) {
                        if (type.isEmpty()) {
                            type += "2";
                        } else {
                            type += ",2";
                        }
                    }
                    if (cb3.isChecked()) {
                        if (type.isEmpty()) {
                            type += "3";
                        } else {
                            type += ",3";
                        }
                    }
                    if (cb4.isChecked()) {
                        if (type.isEmpty()) {
                            type += "4";
                        } else {
                            type += ",4";
                        }
                    }
                    clickDate(type, 1);
                }
                break;
            // Same build as the cb1 case; only interval becomes "2".
            case R.id.cb2:
                interval = "2";
                if (isChecked) {
                    if (compoundButton.isPressed()) {
                        if (cb1.isChecked()) {
                            type += "1";
                        }
                        if (cb2.isChecked()) {
                            if (type.isEmpty()) {
                                type += "2";
                            } else {
                                type += ",2";
                            }
                        }
                        if (cb3.isChecked()) {
                            if (type.isEmpty()) {
                                type += "3";
                            } else {
                                type += ",3";
                            }
                        }
                        if (cb4.isChecked()) {
                            if (type.isEmpty()) {
                                type += "4";
                            } else {
                                type += ",4";
                            }
                        }
                        clickDate(type, 0);
                    }
                } else {
                    if (cb1.isChecked()) {
                        type += "1";
                    }
                    if (cb2.isChecked()) {
                        if (type.isEmpty()) {
                            type += "2";
                        } else {
                            type += ",2";
                        }
                    }
                    if (cb3.isChecked()) {
                        if (type.isEmpty()) {
                            type += "3";
                        } else {
                            type += ",3";
                        }
                    }
                    if (cb4.isChecked()) {
                        if (type.isEmpty()) {
                            type += "4";
                        } else {
                            type += ",4";
                        }
                    }
                    clickDate(type, 1);
                }
                break;
            // Same build as the cb1 case; only interval becomes "3".
            case R.id.cb3:
                interval = "3";
                if (isChecked) {
                    if (compoundButton.isPressed()) {
                        if (cb1.isChecked()) {
                            type += "1";
                        }
                        if (cb2.isChecked()) {
                            if (type.isEmpty()) {
                                type += "2";
                            } else {
                                type += ",2";
                            }
                        }
                        if (cb3.isChecked()) {
                            if (type.isEmpty()) {
                                type += "3";
                            } else {
                                type += ",3";
                            }
                        }
                        if (cb4.isChecked()) {
                            if (type.isEmpty()) {
                                type += "4";
                            } else {
                                type += ",4";
                            }
                        }
                        clickDate(type, 0);
                    }
                } else {
                    if (cb1.isChecked()) {
                        type += "1";
                    }
                    if (cb2.isChecked()) {
                        if (type.isEmpty()) {
                            type += "2";
                        } else {
                            type += ",2";
                        }
                    }
                    if (cb3.isChecked()) {
                        if (type.isEmpty()) {
                            type += "3";
                        } else {
                            type += ",3";
                        }
                    }
                    if (cb4.isChecked()) {
                        if (type.isEmpty()) {
                            type += "4";
                        } else {
                            type += ",4";
                        }
                    }
                    clickDate(type, 1);
                }
                break;
            // Same build as the cb1 case; only interval becomes "4".
            case R.id.cb4:
                interval = "4";
                if (isChecked) {
                    if (compoundButton.isPressed()) {
                        if (cb1.isChecked()) {
                            type += "1";
                        }
                        if (cb2.isChecked()) {
                            if (type.isEmpty()) {
                                type += "2";
                            } else {
                                type += ",2";
                            }
                        }
                        if (cb3.isChecked()) {
                            if (type.isEmpty()) {
                                type += "3";
                            } else {
                                type += ",3";
                            }
                        }
                        if (cb4.isChecked()) {
                            if (type.isEmpty()) {
                                type += "4";
                            } else {
                                type += ",4";
                            }
                        }
                        clickDate(type, 0);
                    }
                } else {
                    if (cb1.isChecked()) {
                        type += "1";
                    }
                    if (cb2.isChecked()) {
                        if (type.isEmpty()) {
                            type += "2";
                        } else {
                            type += ",2";
                        }
                    }
                    if (cb3.isChecked()) {
                        if (type.isEmpty()) {
                            type += "3";
                        } else {
                            type += ",3";
                        }
                    }
                    if (cb4.isChecked()) {
                        if (type.isEmpty()) {
                            type += "4";
                        } else {
                            type += ",4";
                        }
                    }
                    clickDate(type, 1);
                }
                break;
        }
    }

    /**
     * 新增日程
     */

    private void clickDate(String sType, int resType) {
        // Sends the date and the joined numbers as one JSON object, for example date with times
        // "1,3" (key order follows the HashMap), with the uuid passed as a separate argument.
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("date", time);
        map.put("times", sType);
        RequestBody requestAddLogs = okhttp3.RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        // type is cleared as soon as its value is in the body, so the next change builds from
        // empty whether or not this request succeeds.
        type = "";
        Api.getDefault(ApiType.DOMAIN)
                .teacherClickDate(uuid, requestAddLogs)
                .enqueue(new Callback<AddScheduleBean>() {
                    @Override
                    public void onResponse(Call<AddScheduleBean> call, Response<AddScheduleBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            // On a 200, a "refresh" broadcast goes to any receiver; the boxes here
                            // stay as the user left them, and any other code does nothing.
                            ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddScheduleBean> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode: the detail reloads only when the returned result code is
        // 888 and data is present, whatever the requestCode.
        switch (resultCode) {
            case 888:
                if (data != null) {
                    initData();
                }
                break;
        }
    }

    /**
     * Clicks on cb1 arrive here and take no action.
     */
    @Override
    public void onClick(View view) {
    }
}
