/*
 * Screen that attaches a phone number to an identity whose fields (unionid, openid, name,
 * location, avatar URL, sex) arrive as intent extras. Typing an 11-character phone number fetches
 * a picture code image on a background thread and posts it back through a Handler. The code button
 * requests an SMS code once the phone number and picture code are filled in, and confirm hands the
 * identity, phone number and SMS code to LoginManager.boundPhone before closing. A keyboard
 * listener swaps the title text and the subtitle visibility.
 */
package com.fenbevan.app.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.entity.bean.UserBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.TimeButton;
import com.fenbevan.app.util.KeyboardChangeListener;
import com.fenbevan.app.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Response;

public class BoundPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.edt_forget_code)
    EditText edtVerCode;
    @Bind(R.id.getVercode)
    TimeButton timeButton;
    @Bind(R.id.edt_forget_phone)
    EditText edtPhone;
    @Bind(R.id.btn_confirm)
    Button btConfirm;
    @Bind(R.id.tv_forget_title)
    TextView tvSubTitle;
    @Bind(R.id.ll_verification_code)
    LinearLayout llVerificationCode;
    @Bind(R.id.img_verification_code)
    ImageView imgVerificationCode;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindString(R.string.error_account_empty)
    String strAccountEmpty;
    @BindString(R.string.error_vercode_empty)
    String strVerCodeEmpty;
    @BindString(R.string.title_bound_phone)
    String strTitle;
    /**
     * Holds the text passed to beforeTextChanged; afterTextChanged checks its length to decide
     * whether to show the picture code row.
     */
    private CharSequence temp;
    private TitleBarBuilder mTitle;
    private TextView tvTitle;

    private boolean isLogin = false;
    private boolean isWeChatLogin = false;
    private UserBean user = null;
    private Intent mIntent;
    private String unionid;
    private String openid;
    private String weChatName;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private int sex;
    /**
     * Last picture code read from etVerificationCode, refreshed by sendVerCode and by the confirm
     * click.
     */
    private String verificationCode;//验证码
    /**
     * The Handler is created on the thread that constructs the activity, so handleMessage runs
     * there. Message 0 carries the downloaded Bitmap, which is null when the download fails and
     * then leaves the image cleared.
     */
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bitmap bmp = (Bitmap) msg.obj;
                    imgVerificationCode.setImageBitmap(bmp);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_phone_num;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        mTitle = new TitleBarBuilder(this)
                .setLeftImage(R.mipmap.me_btn_left)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishByRight();
                    }
                });
        if (mTitle.getTitleContentView() instanceof TextView) {
            tvTitle = (TextView) mTitle.getTitleContentView();
        }
        // While the keyboard is shown, the title bar shows strTitle and the subtitle is hidden;
        // when the keyboard closes, the title is blanked and the subtitle is restored.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    tvTitle.setText(strTitle);
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText("");
                    tvSubTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mIntent = getIntent();

        // Extras are read without checks: a missing string extra stays null and is passed
        // unchanged to boundPhone, while a missing sex defaults to 0.
        unionid = mIntent.getStringExtra("unionid");
        openid = mIntent.getStringExtra("openid");
        weChatName = mIntent.getStringExtra("weChatName");

        province = mIntent.getStringExtra("province");
        city = mIntent.getStringExtra("city");
        country = mIntent.getStringExtra("country");
        headimgurl = mIntent.getStringExtra("headimgurl");
        sex = mIntent.getIntExtra("sex", 0);
        initListener();
    }


    private void initListener() {

        timeButton.setOnClickListener(this);
        imgVerificationCode.setOnClickListener(this);

        btConfirm.setOnClickListener(this);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A length of exactly 11 starts a fresh picture code fetch and shows the row; any
                // other length, for example 10 after deleting a digit, hides it. Each return to 11
                // starts a new thread.
                if (temp.length() == 11) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // This runs off the main thread because getURLimage does blocking
                            // network I/O. The result goes to handle instead of being set here,
                            // since a view may only be touched on its own thread.
                            Bitmap bmp = getURLimage("https://api.service.example/api/app/course/user/getPicCode?mobile=" + getPhoneNum());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = bmp;
                            handle.sendMessage(msg);
                        }
                    }).start();
                    llVerificationCode.setVisibility(View.VISIBLE);
                } else {
                    llVerificationCode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取输入的手机号
     */
    public String getPhoneNum() {
        return edtPhone.getText().toString();
    }

    /**
     * 获取验证码
     */
    public String getVerCode() {
        return edtVerCode.getText().toString();
    }

    public String getVerificationCode() {
        return etVerificationCode.getText().toString();
    }

    /**
     * 手机号验证通过之后，回调
     */
    public void verificationSuccessful() {
        // Passes the SMS code from edtVerCode; the picture code is not forwarded, and the activity
        // finishes as soon as boundPhone returns.
        LoginManager.getInstance().boundPhone(unionid, weChatName, openid, edtPhone.getText().toString(), province, city, country, edtVerCode.getText().toString(), headimgurl, sex);
        finish();
    }

    /**
     * 回调
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVercode:
                sendVerCode();
                break;
            // Tapping the image reloads it with a new request for the current phone number, using
            // the same background thread and Handler path as the text watcher.
            case R.id.img_verification_code:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = getURLimage("https://api.service.example/api/app/course/user/getPicCode?mobile=" + getPhoneNum());
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = bmp;
                        handle.sendMessage(msg);
                    }
                }).start();
                break;
            case R.id.btn_confirm:
                // Both codes must be non-empty. The SMS code is checked first, then the picture
                // code, and only then is verificationSuccessful called.
                if (TextUtils.isEmpty(getVerCode())) {
                    edtVerCode.setError(strVerCodeEmpty);
                    ToastUtil.showNorToast("请输入验证码");
                } else {
                    verificationCode = getVerificationCode();
                    if (!TextUtils.isEmpty(verificationCode)) {
                        verificationSuccessful();
                    } else {
                        ToastUtil.showNorToast("请输入图片验证码");
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码图片
     */
    public Bitmap getURLimage(String url) {
        // Returns null if opening, reading or decoding fails, because every exception is caught
        // and printed; the stream and connection are released in finally either way.
        Bitmap bmp = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myurl = new URL(url);
// 获得连接
            conn = (HttpURLConnection) myurl.openConnection();
            // The 6000 ms limit applies only to establishing the connection; reading the body uses
            // the connection's default read timeout.
            conn.setConnectTimeout(6000);//设置超时时间为6000毫秒
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存本地图片
            conn.connect();
            is = conn.getInputStream();
            // decodeStream also returns null when the bytes are not a decodable image.
            bmp = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bmp;
    }

    /**
     * 验证通过之后，向后台请求验证码
     */
    private void sendVerCode() {
        // Validation order: an empty phone number sets an inline error and a toast; otherwise an
        // empty picture code only shows a toast; when both are present, the request is sent with
        // the phone number and picture code.
        verificationCode = getVerificationCode();
        if (TextUtils.isEmpty(getPhoneNum())) {
            edtPhone.setError(strAccountEmpty);
            ToastUtil.showNorToast("请输入手机号码");
        } else if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showNorToast("请输入图片验证码");
        } else {
            // On Android, Retrofit delivers these callbacks on the main thread, so showing a toast
            // directly is allowed.
            Api.getDefault(ApiType.LIULINAGBANG).getMobileCode(getPhoneNum(), verificationCode)
                    .enqueue(new retrofit2.Callback<SendVerCodeBean>() {
                        @Override
                        public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                            // Only HTTP 200 shows the server message. Other status codes give no
                            // feedback, and transport failures show the generic error toast.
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
