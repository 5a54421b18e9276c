/*
 * An editable training plan form. init reads the plan id and ecid from the intent and the user id
 * from Session, then fetches the plan so setData can prefill six EditTexts. The release button
 * reads the fields back, turns the people and phone fields into longs, and checks that everything
 * is filled in. It then sends releaseProject with ecid and userid. On HTTP 200 it opens
 * ShareTrainDetailActivity for the same id and finishes this screen.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TrainDetailListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 培训简章
 */
public class TrainDetailActivity extends BaseActivity {
    private static final String TAG = TrainDetailActivity.class.getName();
    @Bind(R.id.train_detail_project)
    EditText trainDetailProject;
    @Bind(R.id.train_detail_obj)
    EditText trainDetailObj;
    @Bind(R.id.train_detail_people)
    EditText trainDetailPeople;
    @Bind(R.id.train_detail_money)
    EditText trainDetailMoney;
    @Bind(R.id.train_detail_date)
    EditText trainDetailDate;
    @Bind(R.id.train_detail_phone)
    EditText trainDetailPhone;
    @Bind(R.id.bt_release_train_detail)
    Button btReleaseTrainDetail;

    /**
     * id selects the plan to prefill and is later passed to the share screen. ecid is only sent
     * with the release request.
     */
    private int id;
    private int userid;
    private String title;
    private String obj;
    /**
     * Parsed from the form in onViewClicked. The value 0 marks an empty or non-numeric entry.
     */
    private long people;
    private String money;
    private String date;
    /**
     * Stored as a number, so leading zeros are lost: "0123" becomes 123.
     */
    private long phone;
    private int ecid;
    /**
     * Created in init. It is made visible when the release button is tapped and hidden again when
     * an HTTP response arrives.
     */
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        progressBar = new ProgressBar(mContext);
        // Both extras default to 0 when absent.
        id = getIntent().getIntExtra("id",0);
        ecid = getIntent().getIntExtra("ecid",0);
        Log.e(TAG,"init: "+id);
        new Session();
        // The signed-in user's id is sent as the last argument of the release request.
        userid = Session.newInstance().user.getUserId();
        // The fetch is asynchronous, so the title bar below is built before the fields are filled.
        initData(id);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("培训方案简章")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }


    private void initData(int id) {
        Api.getDefault(ApiType.DOMAIN).getTrainDetailList(id).enqueue(new Callback<TrainDetailListBean>() {
            private TrainDetailListBean.BodyBean.IntrolBean introl;

            @Override
            public void onResponse(Call<TrainDetailListBean> call, Response<TrainDetailListBean> response) {
                // A missing response or body leaves the form empty. Failures are only logged.
                if (response != null && response.body() != null) {
                    Log.e(TAG,"onResponse: "+response.body().getMsg());
                    introl = response.body().getBody().getIntrol();
                    setData(introl);
                }
            }

            @Override
            public void onFailure(Call<TrainDetailListBean> call, Throwable t) {
                Log.e(TAG,"onFailure: "+t);
            }
        });
    }

    /**
     * After each setText the cursor moves to the end of the text, so further typing appends. For
     * the title "Java", for example, the selection is set to 4.
     */
    private void setData(TrainDetailListBean.BodyBean.IntrolBean introl) {
        trainDetailProject.setText(introl.getTitle());
        trainDetailProject.setSelection(trainDetailProject.getText().length());
        trainDetailObj.setText(introl.getTrainPer());
        trainDetailObj.setSelection(trainDetailObj.getText().length());
        trainDetailPeople.setText(introl.getTrainNum());
        trainDetailPeople.setSelection(trainDetailPeople.getText().length());
        trainDetailMoney.setText(introl.getTrainCost());
        trainDetailMoney.setSelection(trainDetailMoney.getText().length());
        trainDetailDate.setText(introl.getEndtime());
        trainDetailDate.setSelection(trainDetailDate.getText().length());
        trainDetailPhone.setText(introl.getTrainPho());
        trainDetailPhone.setSelection(trainDetailPhone.getText().length());
    }

    //点击事件
    @OnClick(R.id.bt_release_train_detail)
    public void onViewClicked() {
        progressBar.setVisibility(View.VISIBLE);
        title = trainDetailProject.getText().toString();
        obj = trainDetailObj.getText().toString();
        // 无法解析的数字按 0 处理,交由下面的校验提示
        try {
            // Empty or non-numeric input throws NumberFormatException. "" or "12a" both become 0,
            // which the check below rejects.
            people = Long.parseLong(trainDetailPeople.getText().toString());
        } catch (NumberFormatException e) {
            people = 0L;
        }
        money = trainDetailMoney.getText().toString();
        date = trainDetailDate.getText().toString();
        try {
            phone = Long.parseLong(trainDetailPhone.getText().toString());
        } catch (NumberFormatException e) {
            phone = 0L;
        }

        // Every text field must be non-empty and both numbers must be positive. A typed "-5"
        // parses to -5 and is rejected just like 0.
        if ((title.isEmpty()||obj.isEmpty()||money.isEmpty()||date.isEmpty())||
                (people <= 0 || phone <= 0)){
            ToastUtil.showLong("请填写完整");
        }else{
            // On HTTP 200 the share screen for the same id starts before finishActivity is called.
            Api.getDefault(ApiType.DOMAIN).releaseProject(ecid,date,title,money,people,obj,phone,userid).enqueue(new Callback<TrainDetailListBean>() {
                @Override
                public void onResponse(Call<TrainDetailListBean> call, Response<TrainDetailListBean> response) {
                    // Only status 200 counts as success. Any other HTTP status hides the progress
                    // bar and shows the generic error toast.
                    if (response.code() == 200){
                        ToastUtil.showToastWithImgAndSuc("发布成功");
                        progressBar.setVisibility(View.GONE);
                        // mContext is cast because startAcition takes a BaseActivity. The id
                        // passed is the one this form was opened with.
                        ShareTrainDetailActivity.startAcition((BaseActivity) mContext,id);
                        AppManager.getAppManager().finishActivity();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        ToastUtil.showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<TrainDetailListBean> call, Throwable t) {
                    Log.e(TAG,"onFailure: "+t.toString());
                }
            });

        }


    }

}
