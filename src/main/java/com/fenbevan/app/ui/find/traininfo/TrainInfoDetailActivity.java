/*
 * Shows the detail of one training item. init reads id, image URL and type from the intent and
 * builds the title bar, onResume asks the presenter for the detail by id, and the presenter
 * answers through returnDetail, which keeps the IntrolBean in introl and fills the views. The
 * confirm button and the two entries all go through onClick; the entries do nothing until introl
 * has arrived. The table entry opens a file from the Download folder or, if it is absent,
 * downloads it on a worker thread that reports back through myHandler. Type 3 changes both the
 * title and the sign-up screen.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.entity.model.IntrolModel;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.find.RegistInfoActivity;
import com.fenbevan.app.ui.find.contract.TrainDetailContract;
import com.fenbevan.app.ui.find.model.TrainDetailModel;
import com.fenbevan.app.ui.find.presenter.TrainDetailPresenter;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.FormatUtil;
import com.fenbevan.app.util.MoneyUtils;
import com.fenbevan.app.util.PDFDownload;
import com.fenbevan.app.util.ToastUtil;

import java.io.File;

public class TrainInfoDetailActivity extends BaseActivity<TrainDetailPresenter, TrainDetailModel> implements TrainDetailContract.View {

    @Bind(R.id.tv_info_detail_classname)
    TextView                    tvInfoDetailClassname;
    @Bind(R.id.tv_info_detail_classname2)
    TextView                    tvInfoDetailClassname2;
    @Bind(R.id.iv_info_detail)
    ImageView                   ivInfoDetail;
    @Bind(R.id.tv_info_detail_people_count)
    TextView                    tvInfoDetailPeopleCount;
    @Bind(R.id.tv_info_detail_people_addr)
    TextView                    tvInfoDetailPeopleAdd;
    @Bind(R.id.tv_info_detail_fee)
    TextView                    tvInfoDetailFee;
    @Bind(R.id.tv_info_detail_time)
    TextView                    tvInfoDetailTime;
    @Bind(R.id.tv_info_detail_address)
    TextView                    tvInfoDetailAddress;
    @Bind(R.id.tv_info_detail_intro)
    TextView                    tvInfoDetailIntro;//简介
    @BindString(R.string.title_train_info)
    String                      strTitle;
    @Bind(R.id.tv_left)
    TextView                    tv_left;
    @Bind(R.id.ll_right_table)
    LinearLayout                ll_right_table;
    @Bind(R.id.ll_left_doc)
    LinearLayout                ll_left_doc;
    /**
     * Read from the "id" extra, 0 when absent, and sent to the presenter on every resume.
     */
    private Integer             id;
    private String              imgUrl;
    /**
     * Taken from the loaded detail in returnDetail; stays null until then and is what the confirm
     * button passes to the sign-up screens.
     */
    private Integer             ecId;
    /**
     * The value 3 selects the public-activity title in init and PublicActionActivity on confirm;
     * every other value uses the defaults.
     */
    private int                 type;
    private WebView             webView;
    /**
     * Null until returnDetail runs; the share button, onClick and myHandler all read this one
     * bean.
     */
    IntrolBean                  introl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Puts id, imgUrl and type into the extras under the keys that init reads back.
     */
    public static void startAction(BaseActivity activity, Integer id, String imgUrl, int type) {
        Intent intent = new Intent(activity, TrainInfoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("type", type);
        activity.startActivityByLeft(intent);
    }

    @Override
    protected void init() {
        id = getIntent().getIntExtra("id", 0);
        imgUrl = getIntent().getStringExtra("imgUrl");
        type = getIntent().getIntExtra("type", 0);
        // Must run before TitleBarBuilder below, which reads strTitle once when the bar is built.
        if (type == 3) {
            strTitle = "公开活动";
        }
        new TitleBarBuilder(this).setBackgroudColor(1).setTitleText(strTitle).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        }).setRightImage(R.mipmap.home_icon_share).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is offered only to logged-in users; others get a toast asking them to
                // log in first.
                if (LoginManager.getInstance().isLogin()) {
                    new ShareDialog(mContext, introl).show();
                } else {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.toast_login_first));
                }
            }
        });
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the detail on every resume, including each return from the login or sign-up
        // screen started here, so introl and the views are replaced each time.
        mPresenter.getDetail(id);
    }

    @OnClick({R.id.btn_info_detail_confirm, R.id.ll_right_table, R.id.ll_left_doc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_info_detail_confirm:
                // A logged-in user goes to sign-up for ecId, on PublicActionActivity when type is
                // 3 and RegistInfoActivity otherwise; anyone else is sent to login first.
                if (LoginManager.getInstance().isLogin()) {
                    if (type == 3) {
                        PublicActionActivity.startAction(this, ecId);
                    } else {
                        RegistInfoActivity.startAction(this, ecId);
                    }
                } else {
                    NewLoginActivity.startAction(this);
                }
                break;
            case R.id.ll_left_doc:
                // Ignores taps before the detail has loaded, since the entry needs introl's URL.
                if (introl == null) {
                    break;
                }
                startProgressDialog();
                // Only a non-empty H5 detail URL opens WebViewActivity; without the "flag" extra
                // that screen hands the URL to the system viewer.
                if (!"".equals(introl.getH5UrlDetail())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("H5Url", introl.getH5UrlDetail());
                    startActivity(intent);
                    stopProgressDialog();
                }
                break;
            case R.id.ll_right_table:
                if (introl == null) {
                    break;
                }
                startProgressDialog();
                // The progress dialog started above is closed either inside openFileInput, when
                // the file exists, or by myHandler once the download reports.
                openFileInput();
                break;
        }
    }

    @Override
    public void returnDetail(IntrolModel introlBean) {
        // Copies the model's prefix into the bean's suffix and its htmlUrl onto the bean, so
        // openFileInput, myHandler and the share dialog can read everything from introl alone.
        introl = introlBean.getIntrol();
        introl.setSuffix(introlBean.getPrefix());
        introl.setHtmlUrl(introlBean.getHtmlUrl());
        // An empty or null detail URL hides the left document entry and gives tv_left a different
        // label.
        if (introl.getH5UrlDetail() == null || "".equals(introl.getH5UrlDetail())) {
            ll_left_doc.setVisibility(View.GONE);
            tv_left.setText(R.string.find_info_detal_txt);
        }
        // The image comes from the URL passed in the intent, not from the loaded detail.
        Glide.with(mContext).load(imgUrl).into(ivInfoDetail);
        tvInfoDetailAddress.setText(FormatUtil.addAddress(introl.getAddress()));
        tvInfoDetailClassname.setText(introl.getTitle());
        tvInfoDetailClassname2.setText(introl.getTitle());
        tvInfoDetailPeopleCount.setText("参与人数:" + introl.getPerNum() + "人");
        tvInfoDetailPeopleAdd.setText(introl.getAddress());
        // The fee view is shown only when a fee is present; the fee is formatted by
        // MoneyFomatWithTwoPoint and then wrapped by FormatUtil.addStuFee. With no fee, the view
        // keeps the visibility the layout gave it.
        if (tvInfoDetailFee != null) {
            if (introl.getFee() != null) {
                tvInfoDetailFee.setVisibility(View.VISIBLE);
                tvInfoDetailFee.setText(FormatUtil.addStuFee(MoneyUtils.MoneyFomatWithTwoPoint(introl.getFee().doubleValue())));
            }
        }
        // The end time is read from the model rather than from introl.
        tvInfoDetailTime.setText(FormatUtil.addEmdTime(introlBean.getEndtime()));
        tvInfoDetailIntro.setText(introl.getInstro());
        // Set last, so a confirm tap before this point passes a null ecId.
        ecId = introl.getEcid();
    }

    private void openFileInput() {
        // Looks for the file by name in the Download folder of external storage, e.g. filename
        // report.pdf gives <external storage>/Download/report.pdf. If it exists it opens at once;
        // otherwise PDFDownload runs on a new thread with myHandler, and the result is handled
        // there.
        File f = new File(Environment.getExternalStorageDirectory() + "/Download/" + introl.getFilename());
        if (f.exists()) {
            stopProgressDialog();
            SecretaryOpenActivity.startAction(this, introl.getFilename(), introl.getSuffix(), introl.getFile());
        } else {
            // 如果下载目录下没有该文件，则从网络下载
            new Thread(new PDFDownload(introl.getFilename(), introl.getFile(), myHandler)).start();
        }

    }

    /* 接收消息 */
    Handler myHandler = new Handler() {
        // Runs on the thread that created the handler, the UI thread here, so it may touch the
        // dialog and start activities. A what of 0 shows a document-error toast, 1 opens the file
        // with the same arguments as the local case, and any other value only closes the dialog.
        public void handleMessage(Message msg) {
            stopProgressDialog();
            switch (msg.what) {
                case 0: {
                    ToastUtil.show("文档出错", Toast.LENGTH_SHORT);
                    break;
                }
                case 1: {
                    SecretaryOpenActivity.startAction(TrainInfoDetailActivity.this, introl.getFilename(), introl.getSuffix(), introl.getFile());
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
