/*
 * Shows, for one teacher and one date, which of four options numbered 1 to 4 are marked, as four
 * read-only checkboxes. startAcition passes the date and the teacher id as extras. init reads them
 * along with the stored uuid, puts the date in the title bar, requests the detail and disables the
 * boxes. When the reply arrives, setInterval maps its type string, either one number or several
 * joined by commas, onto cb1 to cb4.
 */
package com.fenbevan.app.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TeaDateDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDateDetailActivity extends BaseActivity{
    @Bind(R.id.cb1)
    CheckBox cb1;
    @Bind(R.id.cb2)
    CheckBox cb2;
    @Bind(R.id.cb3)
    CheckBox cb3;
    @Bind(R.id.cb4)
    CheckBox cb4;
    private String time;
    private int tchId;
    private String uuid;
    private String[] split;

    /**
     * Opens the screen with the date as extra "time" and the teacher id as "tchId"; init reads
     * them back under the same keys.
     */
    public static void startAcition(BaseActivity context, String date, int tchId){
        Intent intent = new Intent(context,TeacherDateDetailActivity.class);
        intent.putExtra("time", date);
        intent.putExtra("tchId", tchId);
        context.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tea_date_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        time = getIntent().getStringExtra("time");
        // A missing tchId extra gives 0.
        tchId = getIntent().getIntExtra("tchId", 0);

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(time)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData();

        // Disabled boxes cannot be toggled by the user but can still be checked from code, so the
        // reply can mark them after this runs.
        cb1.setEnabled(false);
        cb2.setEnabled(false);
        cb3.setEnabled(false);
        cb4.setEnabled(false);
    }

    private void initData() {
        stopProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getTeaDateDetail(uuid,tchId,time).enqueue(new Callback<TeaDateDetailBean>() {
            private String noInterval;

            @Override
            public void onResponse(Call<TeaDateDetailBean> call, Response<TeaDateDetailBean> response) {
                // Only HTTP 200 is handled; other codes change nothing, and a body with success
                // false or no value also changes nothing.
                if (response.code() == 200){
                    stopProgressDialog();
                    if (response.body().isSuccess() && response.body().getValue() != null){
                        noInterval = response.body().getValue().getType();
                        if (noInterval != null) {
                            setInterval(noInterval);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TeaDateDetailBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    private void setInterval(String nointerval) {
        // Checks are only ever added, never cleared. A one-character value checks a single box,
        // e.g. "3" checks cb3. Anything else is split on commas, so "1,4" checks cb1 and cb4.
        // Parts other than 1 to 4, such as "5" or "12", check nothing.
        if (nointerval.length() ==1){
            if ("1".equals(nointerval)){
                cb1.setChecked(true);
            }else if ("2".equals(nointerval)){
                cb2.setChecked(true);
            }else if ("3".equals(nointerval)){
                cb3.setChecked(true);
            }else if ("4".equals(nointerval)){
                cb4.setChecked(true);
            }
        }else {
            split = nointerval.split(",");
            for (int i = 0; i < split.length; i++) {
                if ("1".equals(split[i])){
                    cb1.setChecked(true);
                }else if ("2".equals(split[i])){
                    cb2.setChecked(true);
                }else if ("3".equals(split[i])){
                    cb3.setChecked(true);
                }else if ("4".equals(split[i])){
                    cb4.setChecked(true);
                }
            }
        }
    }
}
