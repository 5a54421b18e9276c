/*
 * Shows a course video chosen by the ccrid extra, together with its course info, three fragments
 * switched by tabs, and two toggles backed by server calls. init reads the extras, builds the
 * argument Bundle shared by the fragments, and starts initData. initData's asynchronous response
 * fills roomDetail and lookBackDetail, then calls loadData, which builds the player through
 * initVideoMode. Full screen is driven by orientation: setFullScreen requests a rotation, and
 * onConfigurationChanged relays the layout and system UI. A receiver registered in init and
 * removed in onDestroy switches to another lookBackDetail entry by index, and onResume and onPause
 * act once a video control exists.
 */
package com.fenbevan.app.ui.find;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.tools.CommonTools;
import com.fenbevan.app.tools.DebugTools;
import com.fenbevan.app.tools.DisplayUtil;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.live.CourseDetailFragment;
import com.fenbevan.app.ui.live.CourseMuLulFragment;
import com.fenbevan.app.ui.live.CoursePingJialFragment;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.util.NetWorkUtils;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.video.VideoViewHolderControl;
import com.fenbevan.app.video.WylVideoView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * init writes to the bound field tvType directly, so view binding must already have happened when
 * init runs.
 */
public class PlayVideoActivity extends BaseActivity {
    private TextView tvTitle;
    private String title;
    private int ccrid;
    private ImageView imageViewBack;
    private CourseDetailFragment detailFragment;
    private FragmentManager fm;
    private CoursePingJialFragment pingJiaFragment;
    private CourseMuLulFragment muluFragment;
    private Bundle bundle;
    private ImageView img_share;
    /**
     * 是否收藏
     */
    private boolean isShouCang = true;
    /**
     * 是否点赞
     */

    private boolean isDianZan = true;


    /**
     * Puts the course id under "ccrid" and the toolbar title under "tv_title", the keys init reads
     * back. A missing ccrid later reads as 0.
     */
    public static void startAction(BaseActivity activity, int id, String tv_title) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("ccrid", id);
        intent.putExtra("tv_title", tv_title);
        activity.startActivityByLeft(intent);
    }

    /**
     * Filled by initData's response and null until then. While it is null, share does nothing and
     * setCourseInfo is skipped.
     */
    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;
    /**
     * The playback entries. initVideoMode plays the entry at an index: 0 on first load, or the
     * index carried by a broadcast.
     */
    private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;
    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        // Registered first so that "play" broadcasts reach receiver, and onDestroy unregisters it.
        // The receiver ignores broadcasts until mVideoControl exists.
        ReceiverUtils.registerReceiver(mContext, "play", receiver);
        fm = this.getSupportFragmentManager();
        // This single Bundle carrying ccrid becomes the arguments of all three fragments, so it
        // must be filled before setDefaultFragment attaches it.
        bundle = new Bundle();
        ccrid = getIntent().getIntExtra("ccrid", 0);
        title = getIntent().getStringExtra("tv_title");
        bundle.putInt("ccrid", ccrid);
        tvTitle = (TextView) findViewById(R.id.tv_tool_title);
        imageViewBack = (ImageView) findViewById(R.id.img_tool_back);
        img_share = (ImageView) findViewById(R.id.img_share);

        tvType.setText("经典短课");
        tvTitle.setText(title);
        // Must run before the video is laid out, because setVideoViewLayout adds mPixelInsetTop to
        // the top margin. initData's response always arrives later, so this order holds.
        initFakeStatusBarHeight();
        initData(ccrid);
        initFragment();
        setDefaultFragment();
        ReceiverUtils.sendBroadcast(mContext,new Intent("stop"));
    }

    private void initFragment() {
        detailFragment = new CourseDetailFragment();
        pingJiaFragment = new CoursePingJialFragment();
        muluFragment = new CourseMuLulFragment();
    }

    /**
     * All three fragments are added to id_content once and are afterwards only shown or hidden, so
     * switching tabs in onViewClicked keeps each fragment alive. The detail fragment starts
     * visible along with its indicator tvLineDetail. initFragment must have created the fragments
     * first.
     */
    private void setDefaultFragment() {
        tvLineDetail.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = fm.beginTransaction();
        detailFragment.setArguments(bundle);
        muluFragment.setArguments(bundle);
        pingJiaFragment.setArguments(bundle);
        transaction.add(R.id.id_content, detailFragment);
        transaction.add(R.id.id_content, muluFragment);
        transaction.add(R.id.id_content, pingJiaFragment);
        transaction.show(detailFragment);
        transaction.hide(muluFragment);
        transaction.hide(pingJiaFragment);
        transaction.commit();
    }


    protected int mPixelInsetTop;
    private VideoViewHolderControl.VideoViewHolder mVideoHolder;
    private VideoViewHolderControl mVideoControl;
    private View relativeLayout;

    /**
     * Runs from initData's response after the lists are set. On Wi-Fi the first entry is set up at
     * once; otherwise a dialog asks first. Cancelling that dialog leaves mVideoControl null, so
     * onResume, onPause and the receiver have nothing to act on.
     */
    private void loadData() {
        relativeLayout = findViewById(R.id.activity_video_rl);
        if (NetWorkUtils.isWifiConnected(this)) {
            initVideoMode(relativeLayout, 0);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_video_network)
                    .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initVideoMode(relativeLayout, 0);
                        }
                    });
            builder.create().show();
        }
    }

    @Bind(R.id.videoview)
    WylVideoView mVideoView;


    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_time)
    TextView tvCourseTime;
    @Bind(R.id.tv_people_count)
    TextView tvPeopleCount;
    @Bind(R.id.pinglun)
    ImageView pinglun;
    @Bind(R.id.dianzan)
    ImageView dianzan;
    @Bind(R.id.shoucang)
    ImageView shoucang;
    @Bind(R.id.tv_line_detail)
    TextView tvLineDetail;
    @Bind(R.id.tv_line_mulu)
    TextView tvLineMulu;
    @Bind(R.id.tv_line_pinglun)
    TextView tvLinePinglun;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.mp3)
    ImageView imMp3;


    /**
     * Fetches the play detail asynchronously behind a progress dialog, which both callbacks stop.
     * Only a 200 response with a body is used: the lists are stored and loadData runs even when
     * roomDetail is null. Course info and the "data" bundle entry need roomDetail. Any other
     * status just closes the dialog, and a transport failure shows the error toast.
     */
    private void initData(int ccrid) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN)
                .getCoursePlayDetail(ccrid)
                .enqueue(new Callback<LookBackDetail>() {
                    @Override
                    public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                roomDetail = response.body().getBody().getRoomDetail();
                                lookBackDetail = response.body().getBody().getLookBackDetail();
                                loadData();
                                if (roomDetail != null) {
                                    setCourseInfo(roomDetail);
                                    bundle.putSerializable("data", roomDetail);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LookBackDetail> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * tvPeopleCount is random rather than read from roomDetail: (int)(Math.random()*100) lies in
     * 0..99, so for example 0.437 gives 43. A positive ltid or laid switches shoucang or dianzan
     * to its -guo icon and clears the matching flag, so the next click takes the other branch. A
     * value of 0 or less keeps the defaults.
     */
    private void setCourseInfo(LookBackDetail.BodyBean.RoomDetailBean roomDetail) {
        tvCourseName.setText(roomDetail.getName() == null ? "" : roomDetail.getName());
        tvCourseTime.setText(roomDetail.getCreatetime() == null ? "最新视频" : roomDetail.getCreatetime());
        tvPeopleCount.setText((int) (Math.random() * 100) + "人正观看");
        if (roomDetail.getLtid() > 0) {
            shoucang.setImageResource(R.mipmap.shoucangguo);
            isShouCang = false;
        } else if (String.valueOf(roomDetail.getLtid()) == null) {
            shoucang.setImageResource(R.mipmap.shoucang);
            isShouCang = true;
        }
        if (roomDetail.getLaid() > 0) {
            dianzan.setImageResource(R.mipmap.dianzanguo);
            isDianZan = false;
        } else if (String.valueOf(roomDetail.getLaid()) == null) {
            dianzan.setImageResource(R.mipmap.dianzan);
            isDianZan = true;
        }
    }

    /**
     * Every click opens a FragmentTransaction and commits it after the switch. Tab cases show one
     * fragment, hide the other two and move the indicators; all other cases commit an empty
     * transaction. R.id.mp3 has no case, so its click changes nothing here. The pinglun, dianzan
     * and shoucang actions need LoginManager to report a login and otherwise only show a toast.
     */
    @OnClick({R.id.ly_menu_infomation, R.id.ly_menu_course, R.id.ly_menu_live, R.id.pinglun, R.id.shoucang, R.id.dianzan, R.id.img_tool_back, R.id.img_share, R.id.mp3})
    public void onViewClicked(View view) {
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.ly_menu_infomation://评论
                tvLineDetail.setVisibility(View.INVISIBLE);
                tvLineMulu.setVisibility(View.INVISIBLE);
                tvLinePinglun.setVisibility(View.VISIBLE);
                transaction.hide(muluFragment);
                transaction.show(pingJiaFragment);
                transaction.hide(detailFragment);
                break;
            case R.id.ly_menu_course://目录
                tvLineDetail.setVisibility(View.INVISIBLE);
                tvLineMulu.setVisibility(View.VISIBLE);
                tvLinePinglun.setVisibility(View.INVISIBLE);
                transaction.show(muluFragment);
                transaction.hide(pingJiaFragment);
                transaction.hide(detailFragment);
                break;
            case R.id.shoucang://收藏
                if (LoginManager.getInstance().isLogin()) {
                    shoucang();
                } else {
                    ToastUtil.showShort("请先登录");
                }
                break;
            case R.id.dianzan://点赞
                if (LoginManager.getInstance().isLogin()) {
                    dianzan();
                } else {
                    ToastUtil.showShort("请先登录");
                }
                break;
            case R.id.pinglun://评论
                if (LoginManager.getInstance().isLogin()) {
                    // Opens the comment screen for this ccrid, passing COURSE (2) as the comment
                    // type.
                    Go2CommentActivity.startAction((BaseActivity) mContext, ccrid, COURSE);
                } else {
                    ToastUtil.showShort("请先登录");
                }
                break;
            case R.id.ly_menu_live: //详情
                tvLineDetail.setVisibility(View.VISIBLE);
                tvLineMulu.setVisibility(View.INVISIBLE);
                tvLinePinglun.setVisibility(View.INVISIBLE);
                transaction.hide(muluFragment);
                transaction.hide(pingJiaFragment);
                transaction.show(detailFragment);
                break;
            case R.id.img_tool_back:
                // The toolbar back button goes through AppManager, while the hardware back key
                // goes through handleClickBack.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.img_share:
                // Share is ignored until initData has stored roomDetail.
                if (roomDetail!=null) {
                    ShareDialog shareDialog = new ShareDialog(mContext, roomDetail,ccrid, true);
                    shareDialog.show();
                }
                break;
        }
        transaction.commit();
    }

    /**
     * isDianZan picks the branch. Both branches send setCwAgree(ccrid) and differ only in the icon
     * and flag applied on a 200. The flag changes only after a 200, so a non-200 response or a
     * failure leaves the state as it was.
     */
    private void dianzan() {
        if (isDianZan) {
            Api.getDefault(ApiType.DOMAIN).setCwAgree(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        dianzan.setImageResource(R.mipmap.dianzanguo);
                        isDianZan = false;
                    } else {
                        ToastUtil.showToastWithImg("点赞失败", 0);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        } else {
            Api.getDefault(ApiType.DOMAIN).setCwAgree(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        dianzan.setImageResource(R.mipmap.dianzan);
                        isDianZan = true;
                    } else {
                        ToastUtil.showToastWithImg("取消失败", 0);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }
    }

    /**
     * Same pattern as dianzan, using the shoucang(ccrid) call and isShouCang. When the flag is
     * true, a 200 shows shoucangguo and clears it; when false, a 200 restores shoucang and sets
     * it.
     */
    private void shoucang() {
        if (isShouCang) {
            Api.getDefault(ApiType.DOMAIN).shoucang(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        shoucang.setImageResource(R.mipmap.shoucangguo);
                        isShouCang = false;
                    } else {
                        ToastUtil.showToastWithImg("收藏失败", 0);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        } else {
            Api.getDefault(ApiType.DOMAIN).shoucang(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        shoucang.setImageResource(R.mipmap.shoucang);
                        isShouCang = true;
                    } else {
                        ToastUtil.showToastWithImg("取消失败", 0);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }
    }

    /**
     * On KitKat and later, sizes the statusbar_bg_layout placeholder to the real status-bar height
     * and records that height in mPixelInsetTop; earlier versions hide the placeholder and use 0.
     * If the layout lacks the view, mPixelInsetTop keeps its default of 0. The view's layout
     * params must be RelativeLayout params for the cast to succeed.
     */
    protected void initFakeStatusBarHeight() {
        View statusbarBgLayout = findViewById(R.id.statusbar_bg_layout);
        if (statusbarBgLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mPixelInsetTop = CommonTools.getStatusbarHeight(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)statusbarBgLayout.getLayoutParams();
                params.height = mPixelInsetTop;
                statusbarBgLayout.setLayoutParams(params);

                statusbarBgLayout.setBackgroundResource(R.color.white);
            } else {
                mPixelInsetTop = 0;
                statusbarBgLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 显示第 index 个视频
     */
    private void initVideoMode(View view, int index) {
        // Each build starts with the normal system UI and a fresh holder around view, so a switch
        // triggered by a broadcast replaces the old holder.
        showFullScreen(false);
        mVideoHolder = new VideoViewHolderControl.VideoViewHolder(view);
        // The index goes straight to get, so it must lie within lookBackDetail. A null or empty
        // list shows the launcher icon and creates no control, leaving mVideoControl as it was.
        if (lookBackDetail!=null && lookBackDetail.size()>0){
            mVideoHolder.imgIv.setImageURI(Uri.parse(lookBackDetail.get(index).getExtraurl()));
            mVideoControl = new VideoViewHolderControl(mVideoHolder, mVideoView, lookBackDetail.get(index).getExtrapalyurl());
            if (mVideoControl != null) {
                setupVideoControlListener(mVideoControl);
                mVideoControl.setup();
            }
        }else {
            mVideoHolder.imgIv.setImageResource(R.mipmap.ic_launcher);
        }
        // Lays the player out at half-screen size, 202 dp high, below the top margin.
        setVideoViewLayout(false);
    }


    /**
     * Completion returns to portrait, and the half/full button toggles based on the current
     * orientation. Errors are not handled.
     */
    private void setupVideoControlListener(VideoViewHolderControl control) {
        control.setOnVideoControlListener(new VideoViewHolderControl.OnVideoControlProxy() {

            @Override
            public void onCompletion() {
                DebugTools.d("video2 onCompletion");
                setFullScreen(false);
            }

            @Override
            public void onError(int what, String msg) {

            }

            @Override
            public void onClickHalfFullScreen() {
                boolean isFull = isFullScreen();
                setFullScreen(!isFull);
            }
        });
    }

    /**
     * Reacts to the orientation that is actually applied: landscape gives the full layout with the
     * status bar hidden, and portrait gives the half layout. Other orientations change nothing.
     * mVideoHolder must already exist.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            initHalfFullState(true);
        }else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            initHalfFullState(false);
        }
    }

    /**
     * 初始化半屏、全屏的显示
     * @param isFull 半屏或全屏
     */
    private void initHalfFullState(boolean isFull) {
        DebugTools.d("video2 initHalfFullState isFull: " + isFull);
        setVideoViewLayout(isFull);
        showFullScreen(isFull);
    }


    /**
     * 显示全屏效果
     * @param isFullScreen
     */
    private void showFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            hideNavigationBar();
        } else {
            showNavigationBar();
        }
    }

    /**
     * 设置全屏效果
     * @param isFull
     */
    protected void setFullScreen(boolean isFull) {
        // Requests an orientation only when it differs from the one already requested. The visible
        // change follows in onConfigurationChanged.
        if(isFull){
            if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }else{
            if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * 是否全屏幕
     */
    protected boolean isFullScreen() {
        // Reads the current configuration, so after setFullScreen(true) this stays false until the
        // rotation has been applied.
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 显示虚拟按键
     */
    private void showNavigationBar() {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the flags set by hideNavigationBar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void hideNavigationBar() {
        // These flags hide the status bar and let content lay out beneath it with stable insets.
        // No flag that hides the navigation bar is set.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * Edits the existing params of the holder's video container, control bar and cover image, then
     * reassigns them so the change takes effect. Full screen fills and centres in the parent with
     * no margins. Half screen is 202 dp high, pinned to the top below the computed margin.
     */
    private void setVideoViewLayout(boolean isFull) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoHolder.videoRl.getLayoutParams();
        RelativeLayout.LayoutParams controlParams = (RelativeLayout.LayoutParams) mVideoHolder.mediaControl.getLayoutParams();
        RelativeLayout.LayoutParams indexImageParams = (RelativeLayout.LayoutParams) mVideoHolder.imgIv.getLayoutParams();

        // Before KitKat, mPixelInsetTop is 0, so the margin is the img_size_20 dimension alone.
        int videoMarginTop = (int) getResources().getDimension(R.dimen.img_size_20) + mPixelInsetTop;//img_size_20 and status bar height

        if (isFull) {
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, 0, 0, 0);
            controlParams.setMargins(0, 0, 0, 0);
            indexImageParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            indexImageParams.setMargins(0, 0, 0, 0);
        } else {
            params.height = DisplayUtil.dip2px(this, 202);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.setMargins(0, 0+videoMarginTop, 0, 0);
            controlParams.setMargins(0,0,0,0);
            indexImageParams.height = DisplayUtil.dip2px(this, 202);
            indexImageParams.setMargins(0, 0, 0, 0);
        }
        mVideoHolder.videoRl.setLayoutParams(params);
        mVideoHolder.mediaControl.setLayoutParams(controlParams);
        mVideoHolder.imgIv.setLayoutParams(indexImageParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back only returns to portrait. The key is consumed either way, so super
        // never receives a back press.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            handleClickBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    protected void handleClickBack() {
        if(isFullScreen()){
            setFullScreen(false);
        }else{
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mVideoControl stays null until the first video has been set up, so earlier resumes and
        // pauses do nothing.
        if (mVideoControl != null) {
            mVideoControl.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoControl != null) {
            mVideoControl.pause();
        }
    }

    /**
     * The "index" extra (default 0) selects the lookBackDetail entry. The receiver acts only once
     * a control exists, pausing the current video before initVideoMode replaces the holder and
     * control.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        private int index;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                index = intent.getIntExtra("index", 0);
                if (mVideoControl!=null){
                    mVideoControl.pause();
                    initVideoMode(relativeLayout, index);
                }
            }
        }
    };

    /**
     * 评论类型：课程
     */
    private int COURSE = 2;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in init so the receiver does not outlive the activity.
        ReceiverUtils.unregisterReceiver(mContext, receiver);

    }
}
