/*
 * Phone-number login screen with an SMS code and a picture code. init restores the last phone
 * number from the "userinfo" preferences and watches the phone field. Once the field holds exactly
 * 11 characters, it shows the picture-code row and fetches the image on a worker thread, which
 * posts the bitmap to a main-thread Handler. The countdown button goes through onClick to request
 * an SMS code over Retrofit. The login button goes through onViewClicked, saves the number and
 * calls LoginManager. The result returns as a LoginEvent over EventBus, which is only subscribed
 * between onStart and onStop.
 */
package com.fenbevan.app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.entity.event.LoginEvent;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.setting.AgreementActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.TimeButton;
import com.fenbevan.app.util.ToastUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_phone_num)
    EditText etPhoneNum;
    @Bind(R.id.et_vercode)
    EditText etVercode;
    @Bind(R.id.bt_phone_login)
    Button btPhoneLogin;
    @Bind(R.id.getVercode)
    TimeButton timeButton;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @Bind(R.id.img_verification_code)
    ImageView imgVerificationCode;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindString(R.string.title_login)
    String strTitle;
    @BindString(R.string.error_account_empty)
    String strAccountEmpty;
    @BindString(R.string.error_vercode_empty)
    String strVerCodeEmpty;
    private TitleBarBuilder mTitle;
    private Intent mIntent;
    private TextView tvTitle;
    /**
     * Mirrors the agreement checkbox. The login button refuses to proceed while this is false.
     */
    private boolean isAgree = false;
    /**
     * Set in beforeTextChanged and read in afterTextChanged, where its length picks the branch.
     */
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    private String userName;
    private String verificationCode;
    /**
     * Assigned in init and used again when login saves the phone number, so init must run before
     * any login click.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;

    /**
     * Opens this screen from the given activity through its right-side transition.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityByRight(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Reads the key "userName", the same key the login click writes. With nothing stored,
        // setText(null) leaves the field empty and the button gets the grey style.
        sharedPreferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        etPhoneNum.setText(sharedPreferences.getString("userName", null));
        // The initial style only checks for a non-empty number, while the watcher below highlights
        // the button only at exactly 11 characters.
        if (etPhoneNum.getText().length() > 0) {
            btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login2));
            btPhoneLogin.setTextColor(getResources().getColor(R.color.white));
        } else {
            btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login));
            btPhoneLogin.setTextColor(getResources().getColor(R.color.b9));
        }
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = etPhoneNum.getSelectionStart();
                editEnd = etPhoneNum.getSelectionEnd();
                // Over 11 characters, it removes the character before the cursor and writes the
                // text back into the field. That setText fires this watcher again.
                if (temp.length() > 11) {
                    ToastUtil.showNorToast("手机号位数超过限制");
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etPhoneNum.setText(editable);
                    etPhoneNum.setSelection(tempSelection);
                    btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login2));
                    btPhoneLogin.setTextColor(getResources().getColor(R.color.white));
                } else if (temp.length() == 11) {
                    btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login2));
                    btPhoneLogin.setTextColor(getResources().getColor(R.color.white));
                    // The image download blocks, and Android forbids network I/O on the main
                    // thread. The worker hands the bitmap to the handler with what = 0, the only
                    // case the handler handles.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bmp = getURLimage("https://api.example/api/app/course/user/getPicCode?mobile=" + getUserName());
                            Message msg = new Message();
                            msg.what = 0;//标志是哪个线程传数据
                            msg.obj = bmp;
                            handle.sendMessage(msg); //发送message信息 
                        }
                    }).start();
                    // The row appears at once, and the image fills in later when the handler runs.
                    llVerificationCode.setVisibility(View.VISIBLE);
                } else { //length<11
                    // Below 11 characters the button returns to grey and the picture-code row is
                    // hidden.
                    btPhoneLogin.setBackground(getResources().getDrawable(R.drawable.bt_phone_login));
                    btPhoneLogin.setTextColor(getResources().getColor(R.color.b9));
                    llVerificationCode.setVisibility(View.GONE);
                }

            }
        });
        // The countdown button uses onClick, the SMS-code request, rather than the onViewClicked
        // router.
        timeButton.setOnClickListener(this);
        cbAgree.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAgree = true;
                } else {
                    isAgree = false;
                }
            }

        });
        // ORs in the underline flag so the paint's existing flags stay set.
        tvAgree.getPaint().setFlags(tvAgree.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    //加载网络图片
    private Handler handle = new Handler() {

        // The handler is created with the activity, on the main thread, so this runs on the UI
        // thread. A failed download arrives as a null bitmap, which clears the image.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bitmap bmp = (Bitmap) msg.obj;
                    imgVerificationCode.setImageBitmap(bmp);
                    break;
            }
        }
    };

    /**
     * Blocks the calling thread. It returns null on any exception, for example a 6000 ms connect
     * timeout, a bad URL or undecodable bytes. No read timeout is set. The stream and connection
     * are released in finally whether or not decoding succeeded.
     */
    public Bitmap getURLimage(String url) {
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myurl = new URL(url);
            // 获得连接  
            conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(6000);//设置超时时间  
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存  
            conn.connect();
            is = conn.getInputStream();//获得图片的数据流  
            bmp = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bmp;
    }

    public String getUserName() {
        return etPhoneNum.getText().toString();
    }

    /**
     * The SMS code field, unlike getVerificationCode, which reads the picture-code field.
     */
    public String getVerCode() {
        return etVercode.getText().toString();
    }

    public String getVerificationCode() {
        return etVerificationCode.getText().toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means a LoginEvent posted while the screen
        // is stopped never reaches it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Delivered on the main thread, so it may close the screen or show a toast directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {//监听登录事件
        stopLoading();
        if (event.isSuccess()) { //登录成功
            finishByDown();
        } else {
            showShortToast(event.getMsg());
        }
    }

    public void stopLoading() {
        stopProgressDialog();
    }

    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    public void showError(PlaceHolderType type) {

    }

    /**
     * Returns true when something is missing. It checks the phone number first, then the SMS code,
     * so only the first empty field gets an error. The picture code is not checked here.
     */
    public boolean checkNull() {//检查为空
        boolean isNull = false;
        if (TextUtils.isEmpty(getUserName())) {
            etPhoneNum.setError(strAccountEmpty);
            isNull = true;
        } else if (TextUtils.isEmpty(getVerCode())) {
            etVercode.setError(strVerCodeEmpty);
            isNull = true;
        }
        return isNull;
    }

    @OnClick({R.id.bt_phone_login, R.id.iv_back, R.id.tv_agree, R.id.img_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                mIntent = new Intent(LoginActivity.this, AgreementActivity.class);
                if (mIntent != null) {
                    startActivity(mIntent);
                }
                break;
            case R.id.img_verification_code:
                // Tapping the image fetches a fresh picture code for the current number, by the
                // same worker-to-handler path as the text watcher.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = getURLimage("https://api.example/api/app/course/user/getPicCode?mobile=" + getUserName());
                        Message msg = new Message();
                        msg.what = 0;//标志是哪个线程传数据 
                        msg.obj = bmp;
                        handle.sendMessage(msg); //发送message信息 
                    }
                }).start();
                break;
            case R.id.bt_phone_login:
                // Checks run in this order: agreement, then phone and SMS code, then picture code.
                // Only when all pass is the number saved and login started.
                if (isAgree) {
                    if (!checkNull()) {//验证非空，为空返回true
                        verificationCode = getVerificationCode();
                        if (TextUtils.isEmpty(verificationCode)) {
                            ToastUtil.showNorToast("请输入图片验证码");
                        } else {
                            edit = sharedPreferences.edit();
                            edit.putString("userName", getUserName());
                            // commit writes synchronously, so the number is stored before login
                            // begins even if the screen is closed soon after.
                            edit.commit();
                            // Only the phone number and SMS code are passed. Success or failure
                            // comes back through onMessageEvent.
                            LoginManager.getInstance().login(getUserName(), getVerCode());
                        }
                    }
                } else {
                    ToastUtil.showNorToast("请勾选用户注册协议及隐私政策");
                }
                break;
            case R.id.iv_back:
                finishByDown();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Both the phone number and the picture code are required before an SMS code is requested,
        // and each empty case shows its own toast.
        userName = getUserName();
        verificationCode = getVerificationCode();
        if (TextUtils.isEmpty(userName)) {
            etPhoneNum.setError(strAccountEmpty);
            ToastUtil.showNorToast("请输入手机号码");
        } else if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showNorToast("请输入图片验证码");
        } else {
            Api.getDefault(ApiType.LIULINAGBANG).getMobileCode(userName, verificationCode).enqueue(new Callback<SendVerCodeBean>() {
                @Override
                public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                    // Only an HTTP 200 shows the server's message. Other statuses show nothing,
                    // while a network failure shows the generic error toast.
                    if (response.code() == 200) {
                        ToastUtil.showNorToast(response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }
    }

}
