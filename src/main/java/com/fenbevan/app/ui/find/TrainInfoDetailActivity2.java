/*
 * Loads one detail record by id from the API and shows it, with actions for map, phone, document,
 * attachment and sign-up. startAction passes the id as an Intent extra. init reads it, builds the
 * title bar and calls initData, whose Retrofit callback stores the introl bean and hands it with
 * the portrait list to setdata to fill the views. The stored introl is shared state: onViewClicked
 * ignores clicks until it is set, and the share button and every click action read from it. The
 * attachment action either opens a file already in the Download folder or starts a background
 * download whose result returns through myHandler.
 */
package com.fenbevan.app.ui.find;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.fenbevan.app.entity.bean.PublicActionDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.find.traininfo.PublicActionActivity;
import com.fenbevan.app.ui.find.traininfo.SecretaryOpenActivity;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.FormatUtil;
import com.fenbevan.app.util.MoneyUtils;
import com.fenbevan.app.util.PDFDownload;
import com.fenbevan.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainInfoDetailActivity2 extends BaseActivity {

    @Bind(R.id.iv_info_detail3) ImageView ivInfoDetail3;
    @Bind(R.id.tv_info_detail3_name) TextView tvInfoDetail3Name;
    @Bind(R.id.tv_info_detail3_date) TextView tvInfoDetail3Date;
    @Bind(R.id.tv_info_detail3_watch_num) TextView tvInfoDetail3WatchNum;
    @Bind(R.id.tv_info_detail3_share_num) TextView tvInfoDetail3ShareNum;
    @Bind(R.id.tv_info_detail3_time) TextView tvInfoDetail3Time;
    @Bind(R.id.ll_info_detail3_position)
    LinearLayout llInfoDetail3Position;
    @Bind(R.id.tv_info_detail3_people_total) TextView tvInfoDetail3PeopleTotal;
    @Bind(R.id.iv_info_detail3_cce)
    ImageView ivInfoDetail3Cce;
    @Bind(R.id.tv_info_detail3_desc) TextView tvInfoDetail3Desc;
    @Bind(R.id.tv_info_detail3_left) TextView tvInfoDetail3Left;
    @Bind(R.id.ll_info_detail3_left_doc)
    LinearLayout llInfoDetail3LeftDoc;
    @Bind(R.id.ll_info_detail3_right_table)
    LinearLayout llInfoDetail3RightTable;
    @Bind(R.id.tv_info_detail3_stop_time) TextView tvInfoDetail3StopTime;
    @Bind(R.id.tv_info_detail3_fee) TextView tvInfoDetail3Fee;
    @Bind(R.id.btn_info_detail3_confirm)
    Button btnInfoDetail3Confirm;
    @Bind(R.id.tv_info_detail3_positon) TextView tvPosition;
    @Bind(R.id.tv_info_detail3_people_count) TextView tvInfoDetail3PeopleCount;
    @Bind(R.id.tv_info_detail3_more_people) TextView tvInfoDetail3MorePeople;
    @Bind(R.id.iv_info_detail3_one) ImageView ivInfoDetail3One;
    @Bind(R.id.tv_info_detail3_one) TextView tvInfoDetail3One;
    @Bind(R.id.iv_info_detail3_two) ImageView ivInfoDetail3Two;
    @Bind(R.id.tv_info_detail3_two) TextView tvInfoDetail3Two;
    @Bind(R.id.iv_info_detail3_three) ImageView ivInfoDetail3Three;
    @Bind(R.id.tv_info_detail3_three) TextView tvInfoDetail3Three;
    @Bind(R.id.iv_info_detail3_foure) ImageView ivInfoDetail3Foure;
    @Bind(R.id.tv_info_detail3_foure) TextView tvInfoDetail3Foure;
    @BindString(R.string.title_public_action)  String strTitle;

    /**
     * Item id from the Intent, or 0 when absent. It is used for the API call and passed on to
     * PeopleCountActivity.
     */
    private int id;
    /**
     * Taken from the last response and used both as displayed text and as the map search query.
     */
    private String address;
    /**
     * Set only by a successful response and null before that. This is why onViewClicked returns
     * early on null.
     */
    private PublicActionDetailBean.BodyBean.IntrolBean introl;
    public static final String TAG = TrainInfoDetailActivity2.class.getName();

    /**
     * An Integer argument matches putExtra(String, Serializable), and getIntExtra still reads the
     * boxed value back. A null id is stored as null and read back as the default 0.
     */
    public static void startAction(BaseActivity activity, Integer id) {
        Intent intent = new Intent(activity, TrainInfoDetailActivity2.class);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail3;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void init() {
        id = getIntent().getIntExtra("id",0);
        new TitleBarBuilder(this)
                .setBackgroudColor(1)
                .setTitleText(strTitle)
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
                    public void onClick(View v) {
                        // Sharing requires a login. The dialog receives introl as it stands at the
                        // moment of the tap.
                        if (LoginManager.getInstance().isLogin()){
                            new ShareDialog(mContext, introl).show();

                        } else {
                            showShortToast(BaseApplication.getAppResources().getString(R.string.toast_login_first));
                        }
                    }
                });
        initData(id);
    }

    /**
     * Retrofit's enqueue runs the request off the main thread and delivers callbacks on the
     * Android main thread, which is why onResponse may touch views. A failure shows a short toast,
     * and the layout keeps its defaults.
     */
    private void initData(int ecId) {
        Api.getDefault(ApiType.DOMAIN).getPublicActionDetail(ecId).enqueue(new Callback<PublicActionDetailBean>() {
            // Held on the callback object and replaced by each response.
            private List<PublicActionDetailBean.BodyBean.UserPortraitBean> userPortrait;

            @Override
            public void onResponse(Call<PublicActionDetailBean> call, Response<PublicActionDetailBean> response) {
                // Only response and body are checked here. getBody() and getIntrol() must also be
                // non-null, since the next lines call into them.
                if (response != null && response.body() != null){
                    userPortrait = response.body().getBody().getUserPortrait();
                    introl = response.body().getBody().getIntrol();
                    // Copies the body-level prefix and HTML URL onto introl as suffix and share
                    // URL. The share dialog and the file opener then read everything from that one
                    // object.
                    introl.setSuffix(response.body().getBody().getPrefix());
                    introl.setShareUrl(response.body().getBody().getHtmlUrl());
                    // If the portrait list is null, it is treated as empty so the rest of the
                    // detail is still shown.
                    if (userPortrait == null){
                        userPortrait = new ArrayList<PublicActionDetailBean.BodyBean.UserPortraitBean>();
                    }
                    setdata(response.body().getBody().getIntrol(), userPortrait);
                }
            }

            @Override
            public void onFailure(Call<PublicActionDetailBean> call, Throwable t) {
                showShortToast("网络错误");
            }
        });
    }

    /**
     * Fills the layout from one response. Portrait slot i is filled only when the list has more
     * than i entries. With 2 entries, slots One and Two get an image and a name, while Three and
     * Foure are set to GONE.
     */
    private void setdata(PublicActionDetailBean.BodyBean.IntrolBean introl,
                         List<PublicActionDetailBean.BodyBean.UserPortraitBean> userPortrait) {

        if (userPortrait.size() > 0){
            Glide.with(mContext).load(userPortrait.get(0).getCompressimg()).into(ivInfoDetail3One);
            tvInfoDetail3One.setText(userPortrait.get(0).getName());
        } else {
            ivInfoDetail3One.setVisibility(View.GONE);
            tvInfoDetail3One.setVisibility(View.GONE);
        }

        if (userPortrait.size() > 1){
            Glide.with(mContext).load(userPortrait.get(1).getCompressimg()).into(ivInfoDetail3Two);
            tvInfoDetail3Two.setText(userPortrait.get(1).getName());
        } else {
            ivInfoDetail3Two.setVisibility(View.GONE);
            tvInfoDetail3Two.setVisibility(View.GONE);
        }

        if (userPortrait.size() > 2){
            Glide.with(mContext).load(userPortrait.get(2).getCompressimg()).into(ivInfoDetail3Three);
            tvInfoDetail3Three.setText(userPortrait.get(2).getName());
        } else {
            ivInfoDetail3Three.setVisibility(View.GONE);
            tvInfoDetail3Three.setVisibility(View.GONE);
        }

        if (userPortrait.size() > 3){
            Glide.with(mContext).load(userPortrait.get(3).getCompressimg()).into(ivInfoDetail3Foure);
            tvInfoDetail3Foure.setText(userPortrait.get(3).getName());
        } else {
            ivInfoDetail3Foure.setVisibility(View.GONE);
            tvInfoDetail3Foure.setVisibility(View.GONE);
        }

        // The document row is hidden for an empty or null URL.
        if (introl.getH5UrlDetail() == null || "".equals(introl.getH5UrlDetail())){
            llInfoDetail3LeftDoc.setVisibility(View.GONE);
        }
        // Kept in a field so that a later click on the position row can build the map query.
        address = introl.getAddress();
        tvInfoDetail3Name.setText(introl.getTitle());
        tvInfoDetail3Time.setText(introl.getAllTime());
        // perNum and restrictPer are spliced into fixed text, so 12 and 30 give "已报名 12 人 / 限30
        // 人报名".
        tvInfoDetail3PeopleTotal.setText("已报名 "+introl.getPerNum()+" 人 / 限"+introl.getRestrictPer()+" 人报名");
        tvInfoDetail3Desc.setText(introl.getInstro());
        tvPosition.setText(address);
        tvInfoDetail3StopTime.setText(FormatUtil.addEmdTime(introl.getEndTime()));
        // When status is 1, trainCost is parsed as a double, formatted to two decimals and wrapped
        // by addStuFee. It must therefore be numeric text, because parseDouble throws on null or
        // other text.
        if (introl.getStatus() == 1){
            tvInfoDetail3Fee.setText(FormatUtil.addStuFee(MoneyUtils.MoneyFomatWithTwoPoint(Double.parseDouble(introl.getTrainCost()))));
        }else {
            tvInfoDetail3Fee.setText("报名费用:免费");
        }
        tvInfoDetail3PeopleCount.setText("已报名("+introl.getPerNum()+"人" + ")");
    }

    /**
     * Shared handler for the six clickable views wired by the ViewBinder. Each case reads introl.
     */
    @OnClick({R.id.tv_info_detail3_more_people, R.id.ll_info_detail3_position,
            R.id.iv_info_detail3_cce, R.id.ll_info_detail3_left_doc, R.id
            .ll_info_detail3_right_table, R.id.btn_info_detail3_confirm})
    public void onViewClicked(View view) {
        // Clicks made before the detail has loaded do nothing.
        if (introl == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_info_detail3_more_people:
                PeopleCountActivity.startAction(this, id, introl.getPerNum());
                break;
            case R.id.ll_info_detail3_position:
                // The map intent goes to whichever app handles geo: URIs. With none installed,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                try {
                    Intent intent = getViewPostalAddressIntent(address);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToastWithImg("您的手机未安装地图", R.mipmap.general_icon_place);
                }
                break;
            case R.id.iv_info_detail3_cce:
                String forPhoneNum = introl.getMobile();
                Intent intent = new Intent();
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // allows this only when the CALL_PHONE permission is granted.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + forPhoneNum));
                startActivity(intent);
                break;
            case R.id.ll_info_detail3_left_doc:
                // setdata hides this row when the URL is null or empty. When the URL is present,
                // the dialog is closed right after WebViewActivity starts.
                startProgressDialog();
                if (!"".equals(introl.getH5UrlDetail())){
                    Intent h5Intent = new Intent(this, WebViewActivity.class);
                    h5Intent.putExtra("H5Url", introl.getH5UrlDetail());
                    startActivity(h5Intent);
                    stopProgressDialog();
                }
                break;
            case R.id.ll_info_detail3_right_table:
                // openFileInput closes the dialog itself when the file exists. Otherwise myHandler
                // closes it once the download thread reports back.
                startProgressDialog();
                openFileInput();
                break;
            case R.id.btn_info_detail3_confirm:
                // Sign-up requires a login. Class type 3 goes to PublicActionActivity and every
                // other type to RegistInfoActivity, both with the ecid.
                if (LoginManager.getInstance().isLogin()){
                    if (introl.getClassType() == 3){
                        PublicActionActivity.startAction(this, introl.getEcid());
                    } else {
                        RegistInfoActivity.startAction(this, introl.getEcid());
                    }
                } else {
                    NewLoginActivity.startAction(this);
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * Wraps the geo URI below in an ACTION_VIEW intent for a map app.
     */
    public static Intent getViewPostalAddressIntent(String postalAddress) {
        return new Intent(Intent.ACTION_VIEW, getPostalAddressUri(postalAddress));
    }

    /**
     * The 0,0 coordinates plus a q parameter ask the map app to search for the text. Uri.encode
     * escapes the text, so "No 1 Road" becomes geo:0,0?q=No%201%20Road.
     */
    public static Uri getPostalAddressUri(String postalAddress) {
        return Uri.parse("geo:0,0?q=" + Uri.encode(postalAddress));
    }

    /**
     * Looks for the file at external storage /Download/ plus the filename. If it exists, the file
     * opens at once. Otherwise PDFDownload runs on a new thread and reports through myHandler.
     */
    private void openFileInput(){
        File f = new File(Environment.getExternalStorageDirectory() + "/Download/" +introl.getFilename());
        if (f.exists()){
            stopProgressDialog();
            SecretaryOpenActivity.startAction(this,introl.getFilename(), introl.getSuffix(), introl.getFile());
        }else {
            // 线程加载网络资源
            new Thread(new PDFDownload(introl.getFilename(), introl.getFile(), myHandler)).start();
        }
    }

    /**
     * This handler is created with the no-argument constructor while the activity is built on the
     * main thread, so it uses that thread's Looper. handleMessage runs there and may touch the
     * dialog and start activities.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The dialog is closed for every message, whatever its what value.
            stopProgressDialog();
            // A what value of 0 shows an error toast, and 1 opens the file with
            // SecretaryOpenActivity. Any other value only closes the dialog.
            switch (msg.what) {
                case 0:
                    ToastUtil.show("文档出错", Toast.LENGTH_SHORT);
                    break;
                case 1:
                    SecretaryOpenActivity.startAction(TrainInfoDetailActivity2.this,introl.getFilename(), introl.getSuffix(), introl.getFile());
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
