/*
 * Plays back a recorded session picked by `ccrid`, and hosts its detail, catalogue and comment
 * tabs. `init` reads the intent extras, registers a "play" broadcast receiver and starts an async
 * detail request. It then adds three fragments to one container. When the response arrives it
 * stores the room info and the playable list, plays entry 0 (asking first when not on Wi-Fi) and
 * fills the header. The like and collect buttons call the API after a login check and flip
 * `isDianZan` / `isShouCang` only on HTTP 200. Orientation changes resize the player and toggle
 * system UI flags. `mVideoControl` and `mVideoHolder` exist only after `initVideoMode` has run.
 */
package com.fenbevan.app.ui.live;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenbevan.app.ui.find.Go2CommentActivity;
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

public class NewLookBackActivity extends BaseActivity {
    private static final String TAG = NewLookBackActivity.class.getName();

    private DetailFragment detailFragment;
    private PingJialFragment pingJiaFragment;
    private MuLulFragment muluFragment;
    private FragmentManager fm;
    /**
     * Room id read from the intent, defaulting to 0. It goes into the fragments' shared bundle,
     * into every API call and into the comment and share screens.
     */
    private int ccrid;
    /**
     * True means the next collect tap takes the "collect" path and shows the filled icon on
     * success. It starts true and becomes false in `setCourseInfo` when `ltid` > 0.
     */
    private boolean isShouCang = true;
    /**
     * Same role as `isShouCang` for the like button: it starts true and is cleared when `laid` >
     * 0.
     */
    private boolean isDianZan = true;
    /**
     * One Bundle instance holding only `ccrid`, given as arguments to all three fragments.
     */
    private Bundle bundle;
    @Bind(R.id.videoview)
    WylVideoView mVideoView;
    private String title;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_time)
    TextView tvCourseTime;
    @Bind(R.id.tv_people_count)
    TextView tvPeopleCount;
    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;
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
    private TextView tvTitle;
    private ImageView imageViewBack;
    private ImageView img_share;
    /**
     * Root view passed to `VideoViewHolder` each time the player is rebuilt, so the holder can
     * locate its subviews inside it.
     */
    private View relativeLayout;
    /**
     * Status bar height in pixels on KitKat and later, otherwise 0. It is added to the player's
     * top margin in portrait.
     */
    protected int mPixelInsetTop;
    /**
     * A new holder is created on every `initVideoMode` call. `mVideoControl` is replaced only when
     * the list has entries.
     */
    private VideoViewHolderControl.VideoViewHolder mVideoHolder;
    private VideoViewHolderControl mVideoControl;
    /**
     * Playable entries from the detail response. Index 0 plays first; the "play" broadcast chooses
     * others by index.
     */
    private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;

    /**
     * The two extras written here are read back in `init` under the same keys.
     */
    public static void startAction(BaseActivity activity, int id, String tv_title) {
        Intent intent = new Intent(activity, NewLookBackActivity.class);
        intent.putExtra("ccrid", id);
        intent.putExtra("tv_title", tv_title);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Receives broadcasts registered under "play" and switches playback to the entry at the
     * "index" extra, default 0. It does nothing until a first video has been set up, because
     * `mVideoControl` is null before that. The current control is paused before a new one replaces
     * it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        private int index;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                index = intent.getIntExtra("index", 0);
                if (mVideoControl != null) {
                    mVideoControl.pause();
                    initVideoMode(relativeLayout, index);
                }
            }

        }
    };
    /**
     * Passed as the third argument to `Go2CommentActivity.startAction` when opening comments.
     */
    private int LIVE = 1;

    @Override
    protected void init() {
        // Registered first thing and unregistered in `onDestroy`, so the receiver lives exactly as
        // long as the activity.
        ReceiverUtils.registerReceiver(mContext, "play", receiver);
        fm = getSupportFragmentManager();
        bundle = new Bundle();
        ccrid = getIntent().getIntExtra("ccrid", 0);
        title = getIntent().getStringExtra("tv_title");
        bundle.putInt("ccrid", ccrid);
        tvTitle = (TextView) findViewById(R.id.tv_tool_title);
        imageViewBack = (ImageView) findViewById(R.id.img_tool_back);
        img_share = (ImageView) findViewById(R.id.img_share);
        relativeLayout = findViewById(R.id.activity_video_rl);

        tvTitle.setText(title);
        // Sets `mPixelInsetTop` before any layout pass uses it. `setVideoViewLayout` runs only
        // after the network response, so the inset is already known then.
        initFakeStatusBarHeight();

        // The request is asynchronous, so the two fragment calls below run before any response.
        // Their order matters: `setDefaultFragment` uses the fields that `initFragment` creates.
        initData(ccrid);
        initFragment();
        setDefaultFragment();
    }


    private void initFragment() {
        detailFragment = new DetailFragment();
        pingJiaFragment = new PingJialFragment();
        muluFragment = new MuLulFragment();
    }

    /**
     * 默认显示第一个页面
     */
    private void setDefaultFragment() {
        // All three fragments are added to `id_content` once and two are hidden. Later tab
        // switches only show and hide them, so each fragment keeps its state. Arguments are
        // attached before the add is committed, as Android requires.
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

    private void loadData() {
        // On Wi-Fi, entry 0 starts at once. Otherwise a dialog asks first, and Cancel only
        // dismisses it, leaving no video control, so `onResume`/`onPause` do nothing.
        if (NetWorkUtils.isWifiConnected(this)) {
            //WIFI状态直接跳到第一项
            initVideoMode(relativeLayout, 0);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_video_network)
                    .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initVideoMode(relativeLayout, 0);
                        }
                    });
            builder.create().show();
        }
    }

    private void initData(int ccrid) {

        // The progress dialog is stopped in both callbacks, so it closes on success, on an HTTP
        // error and on a transport failure.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getLookBackDetail(ccrid).enqueue(new Callback<LookBackDetail>() {
            @Override
            public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                stopProgressDialog();
                // Retrofit delivers these callbacks on the Android main thread, so views are
                // updated directly. A 200 response with a null body only dismisses the dialog; any
                // other code shows the error toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        roomDetail = response.body().getBody().getRoomDetail();
                        lookBackDetail = response.body().getBody().getLookBackDetail();
                        // The video is loaded before the header is filled, and it is loaded even
                        // when `roomDetail` is null.
                        loadData();
                        if (roomDetail != null) {
                            setCourseInfo(roomDetail);
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<LookBackDetail> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    private void setCourseInfo(LookBackDetail.BodyBean.RoomDetailBean roomDetail) {
        // 设置课程信息
        tvCourseName.setText(roomDetail.getName() == null ? "" : roomDetail.getName());
        tvCourseTime.setText(roomDetail.getTime() == null ? "最新视频" : roomDetail.getTime());
        tvPeopleCount.setText(roomDetail.getWatchNum() + "人正回看");

        // A positive `ltid` marks the room as collected: filled icon, flag false. When `ltid` is 0
        // or less, neither branch changes anything here, so the icon and flag keep their current
        // values. The `laid` block below works the same way for the like button.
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

    @OnClick({R.id.pinglun, R.id.dianzan, R.id.shoucang, R.id.img_tool_back, R.id.img_share
            , R.id.ly_menu_live, R.id.ly_menu_course, R.id.ly_menu_infomation})
    public void onViewClicked(View view) {
        // One transaction is opened for every click and committed at the end. Only the three tab
        // ids queue show/hide operations on it; for all other ids it is committed empty.
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            // Each tab case sets exactly one underline visible and shows only its own fragment, so
            // indicator and content stay paired.
            case R.id.ly_menu_live:
                tvLineDetail.setVisibility(View.VISIBLE);
                tvLineMulu.setVisibility(View.INVISIBLE);
                tvLinePinglun.setVisibility(View.INVISIBLE);

                transaction.hide(muluFragment);
                transaction.hide(pingJiaFragment);
                transaction.show(detailFragment);
                break;
            case R.id.ly_menu_course:
                tvLineDetail.setVisibility(View.INVISIBLE);
                tvLineMulu.setVisibility(View.VISIBLE);
                tvLinePinglun.setVisibility(View.INVISIBLE);

                transaction.show(muluFragment);
                transaction.hide(pingJiaFragment);
                transaction.hide(detailFragment);
                break;
            case R.id.ly_menu_infomation:
                tvLineDetail.setVisibility(View.INVISIBLE);
                tvLineMulu.setVisibility(View.INVISIBLE);
                tvLinePinglun.setVisibility(View.VISIBLE);

                transaction.hide(muluFragment);
                transaction.show(pingJiaFragment);
                transaction.hide(detailFragment);
                break;
            case R.id.pinglun:
                // Comment, like and collect all require a logged-in user; otherwise a "请先登录" toast
                // is shown and no request is made.
                if (LoginManager.getInstance().isLogin()) {
                    Go2CommentActivity.startAction((BaseActivity) mContext, ccrid, LIVE);
                } else {
                    ToastUtil.showNorToast("请先登录");
                }
                break;
            case R.id.dianzan:
                if (LoginManager.getInstance().isLogin()) {
                    dianzan();
                } else {
                    ToastUtil.showNorToast("请先登录");
                }
                break;
            case R.id.shoucang:
                if (LoginManager.getInstance().isLogin()) {
                    shoucang();
                } else {
                    ToastUtil.showNorToast("请先登录");
                }
                break;
            case R.id.img_tool_back:
                // Closing is delegated to `AppManager`, unlike the back key, which leaves
                // landscape first.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.img_share:
                // Sharing needs the room info from the detail response; before that arrives, the
                // tap does nothing.
                if (roomDetail != null) {
                    new ShareDialog(mContext, roomDetail, ccrid, true).show();
                }
                break;
            default:
                break;
        }

        transaction.commit();
    }

    /**
     * Both branches call the same `agree(ccrid)` endpoint. `isDianZan` only decides which icon and
     * flag value are applied when the server answers 200. A non-200 answer shows a failure toast
     * and a transport failure the generic error toast, and in both cases the flag stays as it was.
     */
    private void dianzan() {
        if (isDianZan) {
            Api.getDefault(ApiType.DOMAIN).agree(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        dianzan.setImageResource(R.mipmap.dianzanguo);
                        isDianZan = false;
                    } else {
                        ToastUtil.showToastWithImg("点赞失败", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        } else { //如果已经点赞  就是取消
            Api.getDefault(ApiType.DOMAIN).agree(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        dianzan.setImageResource(R.mipmap.dianzan);
                        isDianZan = true;
                    } else {
                        ToastUtil.showToastWithImg("取消失败", Toast.LENGTH_SHORT);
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
     * Mirrors `dianzan` using the `collect(ccrid)` endpoint. `isShouCang` picks the icon and flag
     * applied on HTTP 200, and any other outcome leaves the state unchanged.
     */
    private void shoucang() {
        if (isShouCang) {
            Api.getDefault(ApiType.DOMAIN).collect(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        shoucang.setImageResource(R.mipmap.shoucangguo);
                        isShouCang = false;
                    } else {
                        ToastUtil.showToastWithImg("收藏失败", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        } else {
            Api.getDefault(ApiType.DOMAIN).collect(ccrid).enqueue(new Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        shoucang.setImageResource(R.mipmap.shoucang);
                        isShouCang = true;
                    } else {
                        ToastUtil.showToastWithImg("取消失败", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<InterestBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });

        }

    }


    protected void initFakeStatusBarHeight() {
        // If the layout has no `statusbar_bg_layout`, nothing changes and `mPixelInsetTop` stays
        // 0. Otherwise the spacer's parent must be a RelativeLayout for the cast below to work.
        View statusbarBgLayout = findViewById(R.id.statusbar_bg_layout);
        if (statusbarBgLayout != null) {
            // From KitKat on, the spacer is sized to the status bar height and painted white. On
            // older versions it is hidden and the inset is 0.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mPixelInsetTop = CommonTools.getStatusbarHeight(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusbarBgLayout.getLayoutParams();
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
     * 初始化视频
     */
    private void initVideoMode(View view, int index) {
        // System UI is reset to visible first, because a rebuilt player always starts in portrait
        // layout. With a non-empty list, the entry at `index` supplies the cover image
        // (`getExtraurl`) and the playback URL (`getExtrapalyurl`) for a new control. An empty or
        // null list shows the launcher icon on the cover and keeps any earlier control.
        showFullScreen(false);
        mVideoHolder = new VideoViewHolderControl.VideoViewHolder(view);
        if (lookBackDetail != null && lookBackDetail.size() > 0) {
            mVideoHolder.imgIv.setImageURI(Uri.parse(lookBackDetail.get(index).getExtraurl()));
            mVideoControl = new VideoViewHolderControl(mVideoHolder, mVideoView, lookBackDetail.get(index).getExtrapalyurl());
            if (mVideoControl != null) {
                // The listener is attached before `setup`, so callbacks raised during setup
                // already reach this activity.
                setupVideoControlListener(mVideoControl);
                mVideoControl.setup();
            }
        } else {
            mVideoHolder.imgIv.setImageResource(R.mipmap.ic_launcher);
        }

        // Applies the portrait sizes to the new holder's views. This is the first point where
        // `mVideoHolder` exists for `setVideoViewLayout`.
        setVideoViewLayout(false);
    }

    private void setupVideoControlListener(VideoViewHolderControl control) {
        control.setOnVideoControlListener(new VideoViewHolderControl.OnVideoControlProxy() {
            @Override
            public void onCompletion() {
                DebugTools.d("video2 onCompletion");
                // When playback finishes, portrait orientation is requested. The layout itself
                // then changes in `onConfigurationChanged`.
                setFullScreen(false);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onClickHalfFullScreen() {
                // The toggle is based on the current orientation: from portrait, `isFull` is false
                // and landscape is requested; from landscape, portrait is requested.
                boolean isFull = isFullScreen();
                setFullScreen(!isFull);
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this instead of recreating the activity only for changes the activity
        // declares it handles. Landscape applies the full-screen layout and portrait the normal
        // one; any other orientation value changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            initHalfFullState(true);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initHalfFullState(false);
        }
    }


    private void initHalfFullState(boolean isFull) {
        DebugTools.d("video2 initHalfFullState isFull: " + isFull);
        // Resizes the player views first, then sets the system UI flags for the same mode. The
        // layout step relies on `mVideoHolder` having been built.
        setVideoViewLayout(isFull);
        showFullScreen(isFull);
    }

    private void showFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            // 全屏下，将状态栏隐藏起来
            hideNavigationBar();
        } else {
            // 水平分屏或者普通竖屏下，显示状态栏
            showNavigationBar();
        }
    }

    /**
     * 切换到指定的横竖屏状态
     *
     * @param isFull 是否全屏
     */
    protected void setFullScreen(boolean isFull) {
        // Orientation is requested only when it differs from the current request, so repeated
        // calls cause no extra change. The resulting resize happens later, in
        // `onConfigurationChanged`.
        if (isFull) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * 当前是否为全屏显示
     *
     * @return
     */
    protected boolean isFullScreen() {
        // Judged from the current configuration, not the requested orientation, so it reflects the
        // rotation that has actually taken effect.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * 显示虚拟按键
     */
    private void showNavigationBar() {
        // `SYSTEM_UI_FLAG_VISIBLE` is 0, so this clears every flag set by `hideNavigationBar`.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    /**
     * 隐藏状态栏，并且全屏
     */
    public void hideNavigationBar() {
        // Lets the layout extend behind the status bar, keeps insets stable while bars change, and
        // hides the status bar.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }


    /**
     * 根据是否全屏，动态修改VideoView布局
     *
     * @param isFull
     */
    private void setVideoViewLayout(boolean isFull) {
        // Reads the current params of the holder's video container, control bar and cover image;
        // all three must sit in RelativeLayouts. Each set of params is changed and then written
        // back below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoHolder.videoRl.getLayoutParams();
        RelativeLayout.LayoutParams controlParams = (RelativeLayout.LayoutParams) mVideoHolder.mediaControl.getLayoutParams();
        RelativeLayout.LayoutParams indexImageParams = (RelativeLayout.LayoutParams) mVideoHolder.imgIv.getLayoutParams();
        // Portrait top offset is the `img_size_20` dimension plus the status bar inset. For
        // example, 60 px plus 72 px gives a 132 px margin.
        int videoMarginTop = (int) this.getResources().getDimension(R.dimen.img_size_20) + mPixelInsetTop;
        if (isFull) {
            //横屏撑满全屏
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // In landscape the container fills its parent, is centred and has no margins, and the
            // cover fills its parent too.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, 0, 0, 0);
            controlParams.setMargins(0, 0, 0, 0);
            indexImageParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            indexImageParams.setMargins(0, 0, 0, 0);

        } else {
            //竖屏
            params.height = DisplayUtil.dip2px(this, 202);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.setMargins(0, videoMarginTop, 0, 0);
            controlParams.setMargins(0, 0, 0, 0);
            indexImageParams.height = DisplayUtil.dip2px(this, 202);
            indexImageParams.setMargins(0, 0, 0, 0);
        }

        // The changed params take effect only when set back on each view.
        mVideoHolder.videoRl.setLayoutParams(params);
        mVideoHolder.mediaControl.setLayoutParams(controlParams);
        mVideoHolder.imgIv.setLayoutParams(indexImageParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        // 判断是否是返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleClickBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    protected void handleClickBack() {
        // In landscape, back first returns to portrait and only a second back press finishes the
        // activity.
        if (isFullScreen()) {
            setFullScreen(false);
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the control is still null, because it is built only after the detail
        // response. Later resumes restart the current video.
        if (mVideoControl != null) {
            mVideoControl.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video when the activity leaves the foreground, if one has been set
        // up.
        if (mVideoControl != null) {
            mVideoControl.pause();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in `init`, so the receiver is not left registered after
        // destroy.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }


}
