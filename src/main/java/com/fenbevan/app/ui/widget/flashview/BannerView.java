package com.fenbevan.app.ui.widget.flashview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.BannerBean;

import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends FrameLayout {

    private ImageView imgBackgroud;

    private TextView tvTitle;

    private ImageView imgVip;

    private BannerBean data;

    private Context context;

    private int day, hour, minute, second;
    private Timer timer;
    private Long time,long2,long1;
    private BaseActivity activity;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_banner, this, true);
        imgBackgroud = findViewById(R.id.img_banner);
        tvTitle = findViewById(R.id.tv_banner_title);
        imgVip = findViewById(R.id.img_banner_vip);
    }

    public ImageView getImageView() {
        return imgBackgroud;
    }

    /**
     * A null bean is ignored and the previous data stays bound. Each accepted bean gets a new
     * Timer, and the countdown length is end minus start in milliseconds. Neither time may be
     * null, because both are unboxed here.
     */
    public void bindData(BannerBean bean) {
        if (bean != null) {
            this.data = bean;
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            long2 = data.getEndTime();
            long1 = data.getStartTime();
            time = long2-long1;
            setUpView();
        }
    }

    private void setUpView() {
        if (TextUtils.isEmpty(data.getUrl())) {
            imgBackgroud.setImageResource(R.mipmap.home_bg_placeholder);
        } else {
            Glide.with(context).load(data.getUrl()).into(imgBackgroud);
        }
        // When the type is null, the title and the VIP badge keep whatever state they already had.
        if (data.getRstype()!=null) {
            if (data.getRstype()==4 || data.getRstype()==5){
                // Only types 4 and 5 count down. The first tick comes after one second and then
                // every second on the Timer thread. setActivity must be called before that first
                // tick.
                final Timer current = timer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (current != timer) {
                                    return;
                                }
                                // The countdown subtracts one second before it shows, so the first
                                // text is one second less than end minus start.
                                time = time - 1000;
                                // For example, 90061000 ms left is 1 day, 1 hour, 1 minute and 1
                                // second.
                                day = (int) (time / 1000) / 60 / 60 / 24 % 365;
                                hour = (int) (time / 1000) / 60 / 60 % 24;
                                minute = (int) (time / 1000) / 60 % 60;
                                second = (int) (time / 1000) % 60;
                                tvTitle.setText("报名倒计时："+ day + "天" + hour + "小时" + minute + "分" + second + "秒");
                                // At zero or below, the countdown text is replaced and the timer
                                // is cancelled, so no later tick runs.
                                if (time <=0){
                                    tvTitle.setText("火热报名中...");
                                    timer.cancel();
                                }
                            }
                        });
                    }
                }, 1000, 1000);
            }else {
                // An empty name leaves the title text unchanged.
                if (!TextUtils.isEmpty(data.getName())) {
                    tvTitle.setText(data.getName());
                }
            }
            imgVip.setVisibility(data.getFee() != 0.0 ? VISIBLE : GONE);
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
