/*
 * Shows a shared training plan. startAcition passes a plan id, init reads it and builds a title
 * bar with back and share buttons, and every onResume fetches that plan again and fills the text
 * views through setData. setData also keeps an IntrolBean for the share dialog and the document
 * row, plus an H5 address for the H5 row. Tapping the document opens an already downloaded file at
 * once. Otherwise it starts a PDFDownload thread whose result comes back through myHandler, which
 * then opens the file or shows an error toast.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.entity.bean.TrainDetailListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.PDFDownload;
import com.fenbevan.app.util.ToastUtil;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分享后的定制方案详情
 */
public class ShareTrainDetailActivity extends BaseActivity {
    private static final String TAG = ShareTrainDetailActivity.class.getName();
    @Bind(R.id.tv_share_info_detail_people_count)
    TextView tvShareInfoDetailPeopleCount;
    @Bind(R.id.tv_share_info_detail_people_addr)
    TextView tvShareInfoDetailPeopleAddr;
    @Bind(R.id.tv_share_info_detail_classname)
    TextView tvShareInfoDetailClassname;
    @Bind(R.id.tv_share_info_detail_classname2)
    TextView tvShareInfoDetailClassname2;
    @Bind(R.id.tv_share_info_detail_phone)
    TextView tvShareInfoDetailPhone;
    @Bind(R.id.tv_share_info_detail_obj)
    TextView tvShareInfoDetailObj;
    @Bind(R.id.tv_share_info_detail_people)
    TextView tvShareInfoDetailPeople;
    @Bind(R.id.tv_share_info_detail_doc)
    LinearLayout tvShareInfoDetailDoc;
    @Bind(R.id.tv_share_info_detail_h5)
    LinearLayout tvShareInfoDetailH5;
    @Bind(R.id.tv_share_info_detail_time)
    TextView tvInfoDetailTime;
    @Bind(R.id.tv_share_info_detail_fee)
    TextView tvInfoDetailFee;
    /**
     * Plan id taken from the intent in init. It is 0 when the extra is absent, and it is reused on
     * every onResume.
     */
    private int id;
    /**
     * Stays null until the first response reaches setData. The document click checks for this
     * before opening anything.
     */
    private IntrolBean introBean;
    /**
     * Stays null until a response supplies an H5 address. The H5 click ignores taps while it is
     * null or empty.
     */
    private String h5UrlDetail;

    /**
     * The "id" extra key must match the one read in init. startActivityByLeft comes from
     * BaseActivity.
     */
    public static void startAcition(BaseActivity activity, int id){
        Intent intent = new Intent(activity,ShareTrainDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_train_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("id",0);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("我的定制方案")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setRightImage(R.mipmap.home_icon_share)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sharing is allowed only for a logged-in user. Anyone else gets the
                        // login-first toast and no dialog.
                        if (LoginManager.getInstance().isLogin()){
                            new ShareDialog(mContext,introBean).show();
                        }else{
                            showShortToast(BaseApplication.getAppResources().getString(R.string.toast_login_first));
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        // Fetching on each resume means that returning from the web page or the document viewer
        // reloads the plan and rebuilds introBean.
        initData(id);
        super.onResume();
    }

    /**
     * The request runs asynchronously through Retrofit's enqueue, which on Android delivers
     * callbacks on the main thread, so setData may touch the views directly.
     */
    private void initData(int id) {
        Api.getDefault(ApiType.DOMAIN).getTrainDetailList(id).enqueue(new Callback<TrainDetailListBean>() {
            private TrainDetailListBean.BodyBean.IntrolBean introl;
            private TrainDetailListBean.BodyBean body;

            @Override
            public void onResponse(Call<TrainDetailListBean> call, Response<TrainDetailListBean> response) {
                // A missing response or body is ignored. Failures in onFailure are only logged, so
                // the previous text and introBean stay as they were.
                if (response != null && response.body() != null) {
                    Log.e(TAG,"onResponse: "+response.body().getMsg());
                    introl = response.body().getBody().getIntrol();
                    body = response.body().getBody();
                    setData(introl,body);
                }
            }

            @Override
            public void onFailure(Call<TrainDetailListBean> call, Throwable t) {
                Log.e(TAG,"onFailure: "+t);
            }
        });
    }

    /**
     * Merges data from two levels of the response. The HTML URL and the suffix (read from
     * getPrefix) come from the body, and the remaining fields come from introl. The result
     * replaces any earlier introBean.
     */
    private void setData(TrainDetailListBean.BodyBean.IntrolBean introl, TrainDetailListBean.BodyBean body) {
        introBean = new IntrolBean();
        introBean.setHtmlUrl(body.getHtmlUrl());
        introBean.setTitle(introl.getTitle());
        introBean.setInstro(introl.getInstro());
        introBean.setFilename(introl.getFilename());
        introBean.setSuffix(body.getPrefix());
        introBean.setFile(introl.getFile());
        introBean.setId(introl.getId());
        //定制方案地址
        if (introl.getH5UrlDetail()!=""){
            Log.e(TAG, "setData: "+introl.getH5UrlDetail());
            // Stored for the H5 row's click handler, which does its own null and empty check
            // before opening the page.
            h5UrlDetail = introl.getH5UrlDetail();
        }
        //参与人数
        tvShareInfoDetailPeopleCount.setText("参与人数:"+introl.getTrainNum());
        //项目名
        tvShareInfoDetailClassname.setText(introl.getTitle());
        // Both class name views show the same plan title.
        tvShareInfoDetailClassname2.setText(introl.getTitle());
        //手机号
        tvShareInfoDetailPhone.setText(introl.getTrainPho());
        tvShareInfoDetailObj.setText(introl.getTrainPer());
        //参与人数
        tvShareInfoDetailPeople.setText(introl.getTrainNum());
        //时间
        tvInfoDetailTime.setText("培训时间:"+introl.getEndtime());
        //培训费用
        tvInfoDetailFee.setText("培训费用:"+introl.getTrainCost());
    }

    @OnClick({R.id.tv_share_info_detail_h5, R.id.tv_share_info_detail_doc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_info_detail_h5:
                // The progress dialog starts only when there is a page to open, and is stopped
                // after the web page has been started.
                if (h5UrlDetail != null && !"".equals(h5UrlDetail)){
                    startProgressDialog();
                    Intent intent = new Intent(ShareTrainDetailActivity.this,WebViewActivity.class);
                    Log.e(TAG, "onViewClicked: "+h5UrlDetail);
                    intent.putExtra("H5Url",h5UrlDetail);
                    startActivity(intent);
                    stopProgressDialog();
                }
                break;
            case R.id.tv_share_info_detail_doc:
                // Document taps are ignored until the first response has built introBean.
                if (introBean != null) {
                    openFileInput();
                }
                break;
        }
    }

    //文档点击事件以及加载事件
    private void openFileInput() {
        // Looks under the external storage Download folder by file name. For a file name of
        // "plan.pdf", the path is <external storage>/Download/plan.pdf.
        File f = new File(Environment.getExternalStorageDirectory() + "/Download/" + introBean.getFilename());
        if (f.exists()) {
            stopProgressDialog();
            // A copy already on disk is opened at once, with the file name, suffix and file value
            // taken from introBean.
            SecretaryOpenActivity.startAction(ShareTrainDetailActivity.this,introBean.getFilename(),introBean.getSuffix(),introBean.getFile());
        }else{
            // The download runs on a separate thread. It receives myHandler so the UI step happens
            // back on the handler's thread; the handler below treats what 0 as an error and what 1
            // as ready.
            new Thread(new PDFDownload(introBean.getFilename(),introBean.getFile(),myHandler)).start();
        }
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts and start activities.
     */
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed for every message, including any what value other than 0 or 1,
            // which otherwise does nothing.
            stopProgressDialog();
            switch (msg.what) {
                case 0:
                    ToastUtil.show("文档出错",0);
                    break;
                case 1:
                    // Opens the document the same way as the path used when the file already
                    // exists.
                    SecretaryOpenActivity.startAction(ShareTrainDetailActivity.this,introBean.getFilename(),introBean.getSuffix(),introBean.getFile());
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
