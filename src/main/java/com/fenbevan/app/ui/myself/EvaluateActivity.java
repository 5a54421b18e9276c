/*
 * Lets a student rate a course's teacher and send that rating. startAction passes the course id,
 * teacher id, names and avatar url as extras; init reads them, fills the header and hooks up the
 * star bar and the grid. A star tap sets grade through onRating, the four impression buttons
 * toggle codes in impressionList, and the content text opens an input dialog that fills
 * evaContent. The send button asks for confirmation and refuses a zero grade, then posts a JSON
 * body with the uuid from shared preferences. On success it finishes the screen and broadcasts
 * action "success".
 */
package com.fenbevan.app.ui.myself;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewEvaBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.bean.SignInBean;
import com.fenbevan.app.ui.myself.adapter.EvaAdapter;
import com.fenbevan.app.ui.view.RatingBarView;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluateActivity extends BaseActivity implements RatingBarView.OnRatingListener, AdapterView.OnItemClickListener {


    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.rating)
    RatingBarView rating;
    @Bind(R.id.tv_star_content)
    TextView tvStarContent;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.tv_eva_content)
    TextView tvEvaContent;
    @Bind(R.id.bt_send_eav)
    Button btSendEav;
    @Bind(R.id.btn_eva_one)
    Button btnEvaOne;
    @Bind(R.id.btn_eva_two)
    Button btnEvaTwo;
    @Bind(R.id.btn_eva_three)
    Button btnEvaThree;
    @Bind(R.id.btn_eva_four)
    Button btnEvaFour;
    private String uuid;
    private InputDialog inputDialog;
    private Intent mIntent;
    private int courseId;
    /**
     * Text form of impressionList, such as "[1, 3]"; it is null until an impression button is
     * first pressed.
     */
    private String impression = null;
    /**
     * Score on a 2 to 10 scale set by onRating; 0 means no star has been chosen yet and blocks
     * sending.
     */
    private int grade = 0;
    private StringBuilder questionId;
    private List<NewEvaBean.BodyBean.GetCourseEvalBean> courseEvalList;
    /**
     * Maps a grid position to the question id of a selected cell; put replaces, so each position
     * holds at most one entry.
     */
    private Map<Integer, Integer> map;
    private EvaAdapter adapter;
    private int classId;
    private int isEval;
    private String question;
    private String evaContent;
    private Button btn;
    /**
     * Impression codes "1" to "4" in the order they were selected. Because the list is raw,
     * remove("1") removes by equality, not by index.
     */
    private List impressionList = new ArrayList<>();
    private int tchId;
    private String teacherName;
    private String courseName;
    private String headurl;

    //启动此Activity
    public static void startAction(BaseActivity mContext, int courseId, int tchId, String teacherName, String courseName,String headurl) {
        Intent intent = new Intent(mContext, EvaluateActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("tchId", tchId);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("courseName", courseName);
        intent.putExtra("headurl", headurl);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_eva;

    }

    @Override
    public void initPresenter() {

    }

    //初始化UI
    @Override
    protected void init() {
        mIntent = getIntent();
        //获取uuid
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        courseId = mIntent.getIntExtra("id", 0);
        classId = mIntent.getIntExtra("classId", 0);
        isEval = mIntent.getIntExtra("isEval", 0);
        tchId = mIntent.getIntExtra("tchId", 0);
        teacherName = mIntent.getStringExtra("teacherName");
        courseName = mIntent.getStringExtra("courseName");
        headurl = mIntent.getStringExtra("headurl");
        // map and questionId are created fresh on each init, so no selection carries over.
        map = new HashMap<>();
        questionId = new StringBuilder();

        // The back arrow finishes the screen through AppManager rather than through the system
        // back behaviour.
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("评价")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Fills the header from the extras read just above, so it must come after them.
        initData();
        rating.setOnRatingListener(this);
        gridview.setOnItemClickListener(this);


    }

    private void initData() {
        ImageLoaderUtils.displaySmallPhoto(mContext, ivIcon, headurl);
        tvTeacherName.setText(teacherName);
        tvCourseName.setText(courseName);

    }

    /**
     * Each impression button flips its selected state, adds or removes its code, then rebuilds
     * impression from the list. For example, selecting one and then three gives ["1","3"] and "[1,
     * 3]", and pressing one again leaves "[3]". The selected flag and list membership change
     * together, so they stay matched.
     */
    @OnClick({R.id.btn_eva_one, R.id.btn_eva_two, R.id.tv_eva_content, R.id.bt_send_eav, R.id.btn_eva_three, R.id.btn_eva_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_eva_one:
                if (!btnEvaOne.isSelected()) {
                    btnEvaOne.setSelected(true);
                    impressionList.add("1");
                    impression = String.valueOf(impressionList);
                } else {
                    impressionList.remove("1");
                    impression = String.valueOf(impressionList);
                    btnEvaOne.setSelected(false);
                }
                break;
            case R.id.btn_eva_two:
                if (!btnEvaTwo.isSelected()) {
                    btnEvaTwo.setSelected(true);
                    impressionList.add("2");
                    impression = String.valueOf(impressionList);
                } else {
                    impressionList.remove("2");
                    impression = String.valueOf(impressionList);
                    btnEvaTwo.setSelected(false);
                }
                break;
            case R.id.btn_eva_three:
                if (!btnEvaThree.isSelected()) {
                    btnEvaThree.setSelected(true);
                    impressionList.add("3");
                    impression = String.valueOf(impressionList);
                } else {
                    impressionList.remove("3");
                    impression = String.valueOf(impressionList);
                    btnEvaThree.setSelected(false);
                }
                break;
            case R.id.btn_eva_four:
                if (!btnEvaFour.isSelected()) {
                    btnEvaFour.setSelected(true);
                    impressionList.add("4");
                    impression = String.valueOf(impressionList);
                } else {
                    impressionList.remove("4");
                    impression = String.valueOf(impressionList);
                    btnEvaFour.setSelected(false);
                }
                break;
            //评价内容
            case R.id.tv_eva_content:
                // A new dialog is made on each tap. An empty result leaves the previous text and
                // evaContent unchanged, so content stays null if nothing is ever entered.
                inputDialog = new InputDialog(mContext, new InputDialog.OnAddBackListener() {

                    @Override
                    public void onAddressBack(String address) {
                        if (!TextUtils.isEmpty(address)) {
                            tvEvaContent.setText(address);
                            evaContent = address;
                        }
                    }
                });
                inputDialog.show();
                break;
            //发送评价
            case R.id.bt_send_eav:
                showNormalDialog();
                break;
        }
    }

    //弹出Dialog
    private void showNormalDialog() {
        // The evaluation is sent only when the positive button is pressed.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("您确定要发布评论吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Strips the brackets that String.valueOf added, so "[1, 3]" becomes "1,
                        // 3". With no codes selected, question is null, and the size check avoids
                        // taking a substring of null or "[]".
                        if (impressionList.size() > 0) {

                            question = impression.substring(1, impression.length() - 1);


                        } else {
                            question = null;
                        }
                        // A grade of 0 means no star was picked, so nothing is sent and a toast
                        // asks for a rating.
                        if(grade==0){
                            ToastUtil.showNorToast("您的评价会让老师做得更好...");
                        }else{
                            commitEva(evaContent, classId, courseId,grade,question, tchId);
                        }
                    }
                });
        // Closing the dialog keeps every selection, so the user can edit and send again.
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    //发布评论
    private void commitEva(String evaContent, int classId, int courseId, int grade,String question, int tchId) {
        // The progress dialog stays up until one of the callbacks stops it.
        startProgressDialog();
        Gson gson = new Gson();
        // The body carries courseid, fraction (the doubled grade), impression (the comma list) and
        // content; the classId and tchId parameters are not put into it.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("courseid", courseId);
        paramsMap.put("fraction", grade);
        paramsMap.put("impression", question);
        paramsMap.put("content", evaContent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(paramsMap));
        // The uuid read in init goes in as the call's first argument, alongside the JSON body.
        Api.getDefault(ApiType.DOMAIN).commitEva(uuid, body).enqueue(new Callback<SignInBean>() {
            @Override
            public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {
                stopProgressDialog();
                // A 200 with a null body only stops the progress dialog. A 200 with a body shows
                // the server message, finishes the screen and broadcasts "success".
                if (response.code() == 200) {
                    if (response.body() != null) {
                        ToastUtil.showNorToast(response.body().getMessage());
                        AppManager.getAppManager().finishActivity();
                        ReceiverUtils.sendBroadcast(mContext, new Intent("success"));
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<SignInBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }


    //RatingBar点击的回调

    @Override
    public void onRating(Object bindObject, int RatingScore) {
        // Stars are doubled, so 3 stars give grade 6 and the label "(不错)". A grade outside the
        // five cases leaves the label as it is, and a score of 0 sets grade back to 0, which
        // blocks sending again.
        grade = RatingScore * 2;
        switch (grade) {
            case 2:
                tvStarContent.setText("(需改进)");
                break;
            case 4:
                tvStarContent.setText("(一般)");
                break;
            case 6:
                tvStarContent.setText("(不错)");
                break;
            case 8:
                tvStarContent.setText("(满意)");
                break;
            case 10:
                tvStarContent.setText("(超赞)");
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Selecting a cell stores its position with the question id at the same index in
        // courseEvalList. Deselecting walks the entries with an iterator, so removing an entry
        // during the loop is allowed.
        btn = (Button) view.findViewById(R.id.tv_impression_content);
        if (!btn.isSelected()) {
            btn.setSelected(true);
            map.put(position, courseEvalList.get(position).getQuestionId());
        } else {
            btn.setSelected(false);
            Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                int key = it.next().getKey();
                if (key == position) {
                    it.remove();
                }
            }
        }
        //更新适配器
        adapter.notifyDataSetChanged();
    }
}
