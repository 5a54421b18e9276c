/*
 * Shows the sign sheet for one course, with pull-to-refresh and a call option for each listed
 * student. startAction passes courseId, invalTime and successTime, and init reads them along with
 * a stored uuid, builds the title bar and loads the sheet. initData sends uuid and courseId to
 * checkAttend and shows the returned student list through SignNumListAdapter. Tapping a row opens
 * a dialog whose one button places a phone call to that student once the CALL_PHONE permission is
 * granted.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CheckAttendBean;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.SignNumListAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc： 签到表页
 */

public class QianDaoListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_qiandao)
    ListView lvQiandao;
    @BindString(R.string.key_myself_qiandao)
    String tvTitle;
    @Bind(R.id.fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private Intent intent;
    /**
     * Adapters are only ever built from this list, so any row that can be tapped indexes a loaded
     * list at the same position.
     */
    private List<CheckAttendBean.ValueBean.StudenlistBean> checkAttend;
    private int courseId,invalTime;
    private int joinAppoint;
    private String uuid;
    private String successTime;
    private IntrolBean bean=new IntrolBean();

    public static void startAction(BaseActivity baseActivity,int courseId,int invalTime,String successTime){
        Intent intent = new Intent(baseActivity, QianDaoListActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("invalTime",invalTime);
        intent.putExtra("successTime",successTime);
        baseActivity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_qiandao_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The stored uuid defaults to an empty string and goes with every checkAttend request.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        mSmartRefreshLayout.setEnableRefresh(true);
        intent = getIntent();
        courseId = intent.getIntExtra("courseId",0);
        invalTime=intent.getIntExtra("invalTime",0);
        successTime = intent.getStringExtra("successTime");
        String url="http://admin.example/back/group/GroupCourseController/checkAttendExcel0627.do?courseId="
                +courseId+"&joinAppoint="+joinAppoint;
        bean.setHtmlUrl(url);
        bean.setInstro("\u7b7e\u5230\u8868");
        bean.setTitle("\u7b7e\u5230\u8868");
        bean.setId(0);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(tvTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightTextBg("\u5bfc\u51fa\u540d\u5355")
                .setRightOnClickListener(new View.OnClickListener() {
                    // The right-hand title button only shows a toast and starts no action.
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showShort("\u6682\u672a\u5f00\u653e");
                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData(courseId,invalTime,successTime);//获取数据
        // finishRefresh runs right after the request is queued, so the pull indicator closes at
        // once and the loading dialog covers the wait.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(courseId,invalTime,successTime);
                mSmartRefreshLayout.finishRefresh();
            }
        });
        // The activity itself handles row taps, through onItemClick.
        lvQiandao.setOnItemClickListener(this);
    }

    private void initData(int courseId, int invalTime, String successTime) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).checkAttend(uuid,courseId).enqueue(new Callback<CheckAttendBean>() {
            @Override
            public void onResponse(Call<CheckAttendBean> call, Response<CheckAttendBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // A 200 reply with a null student list keeps the current adapter; each non-null
                // list replaces the adapter and the checkAttend field together.
                if (response.code()==200) {
                    if (response.body().getValue().getStudenlist()!=null) {
                        checkAttend = response.body().getValue().getStudenlist();
                        lvQiandao.setAdapter(new SignNumListAdapter(QianDaoListActivity.this,checkAttend));
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<CheckAttendBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }
    /**
     * Position i indexes checkAttend directly, and the dialog receives that student's mobile
     * number.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //点击电话号码
        showNormalDialog(checkAttend.get(i).getMobile());//获取点击的电话号码
    }

    /**
     * Builds a dialog whose only button, the negative one, leads to the call flow for the given
     * mobile.
     */
    private void showNormalDialog(final String mobile) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("\u8bf7\u9009\u62e9\u64cd\u4f5c");
        normalDialog.setNegativeButton("\u6253\u7535\u8bdd",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // There are three outcomes: no permission with a rationale due shows a
                        // toast and opens this app's settings page; no permission otherwise
                        // requests CALL_PHONE with request code 0; a granted permission calls
                        // directly. In the first two cases this tap places no call.
                        if (ContextCompat.checkSelfPermission(QianDaoListActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(QianDaoListActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(QianDaoListActivity.this, "\u8bf7\u6388\u6743\uff01", Toast.LENGTH_LONG).show();
                                //跳转到系统设置权限页面
                                Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI holding this app's package name makes the
                                // settings page open this app's own details.
                                Uri packageURI = Uri.fromParts("package", getPackageName(), null);
                                permissionIntent.setData(packageURI);
                                startActivity(permissionIntent);
                            } else {
                                //申请权限
                                ActivityCompat.requestPermissions(QianDaoListActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            }
                        } else {
                            //有权限直接拨打电话
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // The number is used as received, prefixed with "tel:" to form the
                            // call URI.
                            Uri phoneNum = Uri.parse("tel:" + mobile);
                            intent.setData(phoneNum);
                            startActivity(intent);
                        }
                    }
                });
        // The dialog is shown without a positive button, so the user dismisses it by cancelling.
        normalDialog.show();
    }
}
