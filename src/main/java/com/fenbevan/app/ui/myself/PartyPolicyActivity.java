/*
 * Shows attendance for one course: it fetches the check-in record for a course id, fills in the
 * expected, present, on-time, late and absent counts, and lists the students. startAction packs
 * the ids into the intent, init unpacks them and starts the request, and the response callback
 * stores the result in body and checkAttend. The click handlers then read those two fields. The
 * three count rows open a detail screen with a mode number, and tapping a student offers to phone
 * them. Until the response arrives, body is null and the rows only show a toast.
 */
package com.fenbevan.app.ui.myself;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CheckAttendBean;
import com.fenbevan.app.entity.bean.ClassCourseListBean;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.SignNumListAdapter;
import com.fenbevan.app.ui.myself.fragment.QianDaoListActivity;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//群活动考勤
public class PartyPolicyActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.rl_circle)
    RelativeLayout rlCircle;
    @Bind(R.id.tv_party_policy_actually_realized)
    TextView tvPartyPolicyActuallyRealized;//实到
    @Bind(R.id.tv_party_policy_should)
    TextView tvPartyPolicyShould;//应到
    @Bind(R.id.tv_party_policy_on_time_num)
    TextView tvPartyPolicyOnTimeNum;//准点人数
    @Bind(R.id.rl_party_policy_on_time)
    LinearLayout rlPartyPolicyOnTime;
    @Bind(R.id.tv_party_policy_on_late_num)
    TextView tvPartyPolicyOnLateNum;//迟到人数
    @Bind(R.id.rl_party_policy_late)
    LinearLayout rlPartyPolicyLate;
    @Bind(R.id.tv_party_policy_absence_num)
    TextView tvPartyPolicyAbsenceNum;//缺席人数
    @Bind(R.id.rl_party_policy_absence)
    LinearLayout rlPartyPolicyAbsence;
    @Bind(R.id.lv_party_policy)
    ListView lvPartyPolicy;
    /**
     * Read from shared preferences, where it defaults to an empty string, and sent as-is with the
     * attendance request.
     */
    private String uuid;
    private Intent intent;
    private int classId;
    private List<ClassCourseListBean.BodyBean.CourseListBean> mList;
    /**
     * Student rows shown by the list. This is set by the same response that sets the adapter, so
     * an item click can only happen once it is filled, and list positions match its indexes.
     */
    private List<CheckAttendBean.ValueBean.StudenlistBean> checkAttend;
    /**
     * Response value kept for the row click handlers; it stays null until a successful response
     * with a non-null value arrives.
     */
    private CheckAttendBean.ValueBean body;
    private int invalTime;
    private int courseId;
    private String successTime;
    private int classType;
    private int joinAppoint;

    /**
     * The extra keys must match the ones init reads. classId, invalTime, successTime and courseId
     * are passed on to other screens, while only courseId goes into the request.
     */
    public static void startAction(BaseActivity mContext, int classId, int invalTime, String successTime, int courseId) {
        Intent intent = new Intent(mContext, PartyPolicyActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("invalTime", invalTime);
        intent.putExtra("successTime", successTime);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.party_policy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        intent = getIntent();
        // Missing int extras fall back to 0, so opening the screen without startAction requests
        // course 0; successTime is null when it is absent.
        classId = intent.getIntExtra("classId", 0);
        invalTime = intent.getIntExtra("invalTime", 0);
        courseId = intent.getIntExtra("courseId", 0);
        successTime = intent.getStringExtra("successTime");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(R.string.check_work_attendance)
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightTextBg("导出名单")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showShort("暂未开放");
                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The request starts only after the extras are read, because it uses courseId and the uuid
        // field.
        initData(courseId, invalTime, successTime);
        lvPartyPolicy.setOnItemClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void initData(int courseId, int invalTime, String successTime) {
        // The loading dialog is closed in both callbacks, so it is dismissed on success, on an
        // error code and on a network failure.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN)
                .checkAttend(uuid, courseId)
                .enqueue(new Callback<CheckAttendBean>() {
                    @Override
                    public void onResponse(Call<CheckAttendBean> call, Response<CheckAttendBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        // A non-200 code shows a generic error toast and leaves every count and
                        // the list unchanged; a 200 with a null value changes nothing visible.
                        if (response.code() != 200) {
                            ToastUtil.showErrorToast();
                        }
                        if (response.code() == 200) {
                            if (response.body().getValue() != null) {
                                body = response.body().getValue();
                                tvPartyPolicyShould.setText((String.valueOf(body.getTotal())));
                                // Present is on time plus late, and absent is the rest of the
                                // expected total. For example, total 30, punctuality 20 and late 4
                                // give 24 present and 6 absent.
                                tvPartyPolicyActuallyRealized.setText(String.valueOf(body.getPunctuality() + body.getLate()));
                                tvPartyPolicyOnLateNum.setText(String.valueOf(body.getLate()));
                                tvPartyPolicyAbsenceNum.setText(String.valueOf(body.getTotal() - body.getLate() - body.getPunctuality()));
                                tvPartyPolicyOnTimeNum.setText(String.valueOf(body.getPunctuality()));
                                checkAttend = response.body().getValue().getStudenlist();
                                // The adapter is created only here, so the list stays empty until
                                // data arrives.
                                lvPartyPolicy.setAdapter(new SignNumListAdapter(PartyPolicyActivity.this, PartyPolicyActivity.this.checkAttend));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CheckAttendBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });

    }

    @OnClick({R.id.rl_circle, R.id.rl_party_policy_on_time, R.id.rl_party_policy_absence, R.id.rl_party_policy_late})
    public void onViewClicked(View view) {
        // Each count row opens AttendanceDetailActivity with the whole response and a mode: 0 for
        // on time, 1 for late, 2 for absent. A row whose count is zero, or any tap before data
        // arrives, shows the toast instead.
        switch (view.getId()) {
            //圈圈
            case R.id.rl_circle:
                // The circle opens the sign-in list without checking body, so it works even before
                // the request returns.
                QianDaoListActivity.startAction((BaseActivity) mContext, courseId, invalTime, successTime);
                break;
            //准时列表
            case R.id.rl_party_policy_on_time:
                if (body != null && body.getPunctuality() > 0){
                    AttendanceDetailActivity.startAction((BaseActivity) mContext, body, courseId, 0);
                }else {
                    ToastUtil.showToastWithImg("日期未到", R.mipmap.general_icon_place);
                }
                break;
            //迟到列表
            case R.id.rl_party_policy_late:
                if (body != null && body.getLate() > 0){
                    AttendanceDetailActivity.startAction((BaseActivity) mContext, body, courseId, 1);
                }else {
                    ToastUtil.showToastWithImg("日期未到", R.mipmap.general_icon_place);
                }
                break;
            //缺席列表
            case R.id.rl_party_policy_absence:
                // The absent count is computed the same way as in the response callback, so this
                // check matches the number on screen.
                if (body != null && body.getTotal() - body.getLate() - body.getPunctuality() > 0){
                    AttendanceDetailActivity.startAction((BaseActivity) mContext, body, courseId, 2);
                }else {
                    ToastUtil.showToastWithImg("日期未到", R.mipmap.general_icon_place);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes checkAttend directly, which works because the adapter was built
        // from that same list.
        showNormalDialog(checkAttend.get(position).getMobile());
    }

    private IntrolBean bean;

    /**
     * Offers two export choices. Each one builds an export address from classId, wraps it in an
     * IntrolBean and opens the share dialog with it. The course option also appends joinAppoint;
     * the class option leaves it out.
     */
    private void daochuDialog() {
        String[] items = {"按课程导出", "按班级导出"};//创建item
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("请选择操作");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                switch (which) {
                    case 0:
                        //按课程导出
                        bean = new IntrolBean();
                        // url and bean are fields that each choice overwrites; the share dialog
                        // receives the bean just built.
                        url = "http://admin.campus.example/back/group/GroupCourseController/checkAttendExcel0627.do?classId=" + classId + "&joinAppoint=" + joinAppoint;
                        bean.setHtmlUrl(url);
                        bean.setInstro("考勤表");
                        bean.setTitle("考勤表");
                        bean.setId(0);
                        new ShareDialog(mContext, PartyPolicyActivity.this.bean, 0).show();
                        break;
                    case 1:
                        //按班级导出
                        bean = new IntrolBean();
                        url = "http://admin.campus.example/back/group/GroupCourseController/checkAttendExcel0627.do?classId=" + classId;
                        bean.setHtmlUrl(url);
                        bean.setInstro("考勤表");
                        bean.setTitle("考勤表");
                        bean.setId(0);
                        new ShareDialog(mContext, PartyPolicyActivity.this.bean, 0).show();
                        break;
                }

            }
        });
        listDialog.show();

    }

    private String url;

    /**
     * The dialog has a single button, which tries to place a call to the given number.
     */
    private void showNormalDialog(final String mobile) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("请选择操作");
        normalDialog.setNegativeButton("打电话",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the CALL_PHONE permission, the tap does not place a call. If
                        // Android says a rationale should be shown, it sends the user to this
                        // app's settings page; otherwise it asks for the permission with request
                        // code 0.
                        if (ContextCompat.checkSelfPermission(PartyPolicyActivity.this,
                                Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(PartyPolicyActivity.this,
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(PartyPolicyActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                ActivityCompat.requestPermissions(PartyPolicyActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE}, 0);
                            }

                        } else {
                            // ACTION_CALL dials straight away instead of opening the dialer, which
                            // is why the permission check above is needed.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            Uri phoneNum = Uri.parse("tel:" + mobile);
                            intent.setData(phoneNum);
                            startActivity(intent);
                        }

                    }
                });
        normalDialog.show();
    }

}
