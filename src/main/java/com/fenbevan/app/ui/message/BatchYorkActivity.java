/*
 * Lets the user pick teachers of one class from a list and confirm the choice. init reads the
 * class id that startAction passed, sets up the title bar and calls initData. initData requests
 * the class's teacher list and attaches a BatchYorkAdapter once a non-empty list arrives. The
 * button handler asks that adapter for the chosen ids, appends them comma-separated to sb and
 * closes the screen. If there is no adapter or no chosen id, it shows a notice dialog instead.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.YorkingTeacher;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.BatchYorkAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BatchYorkActivity extends BaseActivity implements  View.OnClickListener{

    private int classId;
    private BatchYorkAdapter adapter;
    private Intent mIntent;
    private List<String> idList;
    /**
     * Collects the chosen ids; it is created once in init and appended to by each confirming
     * click.
     */
    private StringBuilder sb;
    private List<YorkingTeacher.BodyBean.TeacherListBean> teacherList;
    @Bind(R.id.lv_sign_detail)
    ListView lvSignDetail;
    @Bind(R.id.bt_beach_york)
    Button btBeachYork;

    /**
     * Callers open the screen through this method so the class id travels under the "classId" key
     * that init reads.
     */
    public static void startAction(BaseActivity activity, int classId){
        Intent intent=new Intent(activity,BatchYorkActivity.class);
        intent.putExtra("classId",classId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beach_york;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        sb=new StringBuilder();
        mIntent = getIntent();
        // A missing extra yields 0, and 0 is then sent as the class id.
        classId = mIntent.getIntExtra("classId", 0);
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setLeftImage(R.mipmap.me_btn_left)
                .setTitleText("选择老师")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();

                    }
                });
            initData();
            // The listener is set after the request starts, so a click before the reply finds no
            // adapter and gets the dialog.
            btBeachYork.setOnClickListener(this);
    }
    private void initData() {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN)
                .BatchYorkList(
                        classId
                )
                .enqueue(new retrofit2.Callback<YorkingTeacher>() {
                    @Override
                    public void onResponse(Call<YorkingTeacher> call, Response<YorkingTeacher> response) {
                        // Only HTTP 200 counts as success; any other code, like a failed call,
                        // closes the progress dialog and shows the error toast.
                        if (response.code()==200){
                            stopProgressDialog();
                            teacherList = response.body().getBody().getTeacherList();
                            if (teacherList!=null&&teacherList.size()>0){
                                    // The adapter is built only once. An empty or null list leaves
                                    // the ListView without one, so a later confirm click finds no
                                    // adapter and shows the dialog.
                                    if (adapter==null){
                                        adapter=new BatchYorkAdapter(mContext,teacherList);
                                        lvSignDetail.setAdapter(adapter);
                                    }
                            }
                        } else {
                            stopProgressDialog();
                            ToastUtil.showErrorToast();
                        }
                    }
                    @Override
                    public void onFailure(Call<YorkingTeacher> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // With chosen ids "3" and "7", the loop below appends "3,7," to sb.
        idList = adapter != null ? adapter.getIdList() : null;
         if (idList!=null&&idList.size()>0){
                 for (int i=0;i<idList.size();i++){
                     sb.append(idList.get(i)+",");
                 }
                 sb.substring(0,sb.length()-1);
             AppManager.getAppManager().finishActivity();
           }
            else {
             showNormalDialog("请选择时间");
            }

    }

    /**
     * Shows a titled dialog with msg and a single close button whose listener does nothing, so
     * pressing it only dismisses the dialog.
     */
    private void showNormalDialog(String msg) {
    /* @setIcon 设置对话框图标
     * @setTitle 设置对话框标题
     * @setMessage 设置对话框消息提示
     */
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(msg);
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();

    }
}
