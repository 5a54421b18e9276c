/*
 * Scans a QR code to sign in, gated by a circular geofence centered on coordinates passed in
 * through startAction. onCreate registers mGeoFenceReceiver, builds the scanner view, and adds a
 * fence whose broadcasts store the latest fence event in status. handleResult inspects the scanned
 * text: codes marked "isLocation" are refused while status is 2, and otherwise it sends a sign-in
 * request with the saved uuid. A server reply closes the screen, while a network failure restarts
 * scanning. The camera runs between onResume and onPause, and onDestroy unregisters the receiver,
 * removes the fence and releases the sound pool.
 */
package com.fenbevan.app.util.zxing.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.fenbevan.app.R;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.bean.SignInBean;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.ScanView.ZXingScannerViewNew;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scanner view calls handleResult with decoded codes and getDetectRect for the scan window.
 */
public class ZxingActivity extends AppCompatActivity implements ZXingScannerViewNew.ResultHandler, ZXingScannerViewNew.QrSize, View.OnClickListener {

    private ZXingScannerViewNew scanView;
    private Intent mIntent;
    /**
     * Fence center and radius come from the launching intent and default to 0 when the extras are
     * missing.
     */
    private double longitude;
    private double latitude;
    //围栏圆形的半径(单位:米)
    private float range;
    /**
     * The whole scanned text, sent to the server unchanged as the sign-in payload.
     */
    private String resultMsg;
    GeoFenceClient mGeoFenceClient;
    private DPoint centerPoint;
    private IntentFilter filter;
    /**
     * Latest "event" value from the fence broadcast. It starts at 0, so until the first broadcast
     * arrives, "isLocation" codes are not blocked.
     */
    private int status;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * At most one pool is held; it is released before a new one replaces it and again in
     * onDestroy.
     */
    private SoundPool mSoundPool;

    /**
     * The same action is used for the fence's pending intent and for the IntentFilter, which is
     * how fence events reach mGeoFenceReceiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.example.geofence.round";
    /**
     * Latitude and longitude are stored under separate keys, so their order in the parameter list
     * does not matter to onCreate.
     */
    public static void startAction(BaseActivity baseActivity, double longitude, double latitude,float range) {
        Intent intent = new Intent(baseActivity, ZxingActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("range", range);
        baseActivity.startActivityByLeft(intent);
    }

    /**
     * Request code passed to requestPermissions for the camera and storage request.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        mIntent = getIntent();
        longitude = mIntent.getDoubleExtra("longitude", 0);
        latitude = mIntent.getDoubleExtra("latitude", 0);
        range = mIntent.getFloatExtra("range",0);
        //获取广播状态
        filter = new IntentFilter();
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        //注册广播
        registerReceiver(mGeoFenceReceiver,filter);
        // Runtime permissions exist only on API 23 and above. The call returns at once, and the
        // user's answer arrives later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PHOTO_REQUEST_TAKEPHOTO);
        }

        // The scanner view wraps the activity_zxing layout and becomes the whole content view;
        // setQrSize(this) makes it query getDetectRect.
        scanView = new ZXingScannerViewNew(this);
        scanView.setContentView(R.layout.activity_zxing);
        scanView.setQrSize(this);
        setContentView(scanView);
        initUI();
        // Must run after scanView is created, or its null check skips setting the formats.
        setupFormats();

        mGeoFenceClient = new GeoFenceClient(getApplicationContext());
        //初始化定位
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // High accuracy, no cached fixes, and a 20000 ms network timeout.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setHttpTimeOut(20000);
        //创建一个GeoFenceListener
        GeoFenceListener fenceListenter = new GeoFenceListener() {
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customID) {
            }
        };
        centerPoint = new DPoint(); //中心点
        centerPoint.setLatitude(latitude);
        centerPoint.setLongitude(longitude);
        // Fence events will be broadcast with GEOFENCE_BROADCAST_ACTION.
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        // 进入、离开、停留均触发
        mGeoFenceClient.setActivateAction(7);

        // 发起添加围栏请求   第三个参数是个 string，这个参数作为圆形围栏的标识
        mGeoFenceClient.addGeoFence(centerPoint, range, "0");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The handler is re-attached on every resume because onPause stops the camera.
        scanView.setResultHandler(this);
        scanView.startCamera(-1);
        scanView.setFlash(false);
        scanView.setAutoFocus(true);
    }

    @Override
    public void handleResult(final Result rawResult) {

        // Saved user id, or an empty string if none is stored, sent with each sign-in request.
        final String uuId = (String) SharedPreferencesUtil.get(this, "uuid", "");

        resultMsg = rawResult.toString();

        // There are three outcomes. Text without the expected prefix only shows a hint and sends
        // nothing. Text containing "isLocation" is checked against the fence first. Any other text
        // goes straight to sign-in.
        if(!resultMsg.contains("https://app.next.campus.example/api/")){
            ToastUtil.showToastWithImg("请扫签到的二维码", R.mipmap.general_icon_place);
        }else if (resultMsg.contains("isLocation")) {
            // 2: 不在围栏内
            if (status == 2) {
               // Only status 2 blocks here; any other value, including the initial 0, lets the
               // request go through.
               ToastUtil.showNorToast("对不起,不在扫码范围内,无法签到");
            } else {
                // The camera stays off while the request is in flight and is restarted only by
                // onFailure.
                scanView.stopCamera();
                Api.getDefault(ApiType.DOMAIN).signInTo(uuId,resultMsg).enqueue(new Callback<SignInBean>() {
                    @Override
                    public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {

                        // A toast appears only for HTTP 200, and the body is assumed non-null
                        // then; other codes show nothing but still close the screen.
                        if(response.code()==200){

                            if(response.body().isSuccess()){
                                ToastUtil.showToastWithImgAndSuc(response.body().getMessage());
                            }else{
                                ToastUtil.showNorToast(response.body().getMessage());
                            }
                        }

                        // Runs for every HTTP response, successful or not, so one reply ends the
                        // sign-in screen.
                        ZxingActivity.this.finish();

                    }

                    @Override
                    public void onFailure(Call<SignInBean> call, Throwable t) {

                        ToastUtil.showErrorToast();
                        // After a network failure, scanning resumes so the user can try again.
                        scanView.setResultHandler(ZxingActivity.this);
                        scanView.startCamera(-1);
                    }
                });
            }
        } else {
            // Same request and handling as the fence branch, but without checking status.
            scanView.stopCamera();
            Api.getDefault(ApiType.DOMAIN).signInTo(uuId,resultMsg).enqueue(new Callback<SignInBean>() {
                @Override
                public void onResponse(Call<SignInBean> call, Response<SignInBean> response) {

                    if(response.code()==200){

                        if(response.body().isSuccess()){
                            ToastUtil.showToastWithImgAndSuc(response.body().getMessage());
                        }else{
                            ToastUtil.showNorToast(response.body().getMessage());
                        }
                    }

                    ZxingActivity.this.finish();

                }
                @Override
                public void onFailure(Call<SignInBean> call, Throwable t) {

                    ToastUtil.showErrorToast();
                    scanView.setResultHandler(ZxingActivity.this);
                    scanView.startCamera(-1);
                }

            });
        }


    }

    /**
     * Each call discards the previous pool and builds a new single-stream one: on API 21+ with
     * music-stream attributes, and before that with the system stream. The sound plays once
     * loading completes.
     */
    public void playSound(int resousId) {
        SoundPool soundPool;
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
             */
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Stored before loading so the next call or onDestroy can release this pool.
        mSoundPool = soundPool;
        soundPool.load(BaseApplication.getInstance(), resousId, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //第一个参数soundID
                //第二个参数leftVolume为左侧音量值（范围= 0.0到1.0）
                //第三个参数rightVolume为右侧音量值（范围= 0.0到1.0）
                //第四个参数priority为流的优先级，值越大优先级高，影响当前播放音频
                //第五个参数loop为音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
                //第六个参数rate为播放的速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        scanView.stopCamera();           // Stop camera on pause
    }

    /**
     * Transparent title bar whose back icon behaves like the system back key.
     */
    private void initUI() {
        new TitleBarBuilder(this)
                .setLeftImage(R.mipmap.back_red_icon)
                .setTitleText("签到")
                .setBackgroudColor(Color.TRANSPARENT)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

    }

    /**
     * Restricts decoding to QR codes only.
     */
    public void setupFormats() {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        if (scanView != null) {
            scanView.setFormats(formats);
        }
    }

    /**
     * Required by View.OnClickListener; it does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public Rect getDetectRect() {
        View target = findViewById(R.id.rl_window);
        int startY = ((View) (target.getParent())).getTop() + target.getTop();
        System.out.println("parent:" + ((View) (target.getParent())).getTop() + "view:" + target.getTop());
        int startX = target.getLeft();
        int targetWidth = target.getWidth();
        int targetHeight = target.getHeight();
        if (targetWidth != 0 && targetHeight != 0) {
            Rect rect = new Rect(startX, startY, startX + targetWidth, startY + targetHeight);
            addLineAnim(rect);
            return rect;
        }
        return null;
    }

    /**
     * Starts only if no animation is attached yet, so repeated getDetectRect calls don't restart
     * it. The line slides down by the rect height, such as 600 px for a 600-high window, every
     * 1500 ms and repeats forever.
     */
    private void addLineAnim(Rect rect) {
        ImageView lineImageView = (ImageView) findViewById(R.id.scanner_line);
        lineImageView.setVisibility(View.VISIBLE);
        if (lineImageView.getAnimation() == null) {
            TranslateAnimation y = new TranslateAnimation(0, 0, 0, rect.height());
            y.setDuration(1500);
            y.setRepeatCount(-1);
            lineImageView.startAnimation(y);
        }
    }

    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        private String action;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                // Overwrites status with each fence event; getExtras is assumed non-null for this
                // action.
                status = bundle.getInt("event");
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, then removes the fence added there and frees
        // any sound pool.
        unregisterReceiver(mGeoFenceReceiver);
        mGeoFenceClient.removeGeoFence();
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
