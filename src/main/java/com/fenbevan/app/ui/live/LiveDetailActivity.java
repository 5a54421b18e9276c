/*
 * Plays one live session and shows its details: a video player with a controller overlay, a pay
 * button, a friends-watching banner that hides itself after a countdown, and a pager with
 * comments, teacher and description pages. initPresenter reads the session id and hands this view
 * and the model to the presenter; the presenter calls back setdata, which fills the views through
 * setUpView and starts the banner timer, and returncomment and stopLoading handle comment pages.
 * Playback starts only from the play button, and only once autoPlay is true and the session
 * reports it is playing. Fields such as flag, time, isLock and path are shared between the timer,
 * the gesture handler, the lifecycle callbacks and the click handlers.
 */
package com.fenbevan.app.ui.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.entity.bean.PayBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.adapter.ViewpagerAdapter;
import com.fenbevan.app.ui.finance.PayViewActivity;
import com.fenbevan.app.ui.live.adapter.CommentAdapter;
import com.fenbevan.app.ui.live.contract.LiveDetailContract;
import com.fenbevan.app.ui.live.model.LiveDetailModel;
import com.fenbevan.app.ui.live.presenter.LiveDetailPresenter;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.NEMediaController;
import com.fenbevan.app.ui.view.NEVideoView;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.ViewTagGroup;
import com.fenbevan.app.ui.view.viewpager.ViewPagerIndicator;
import com.fenbevan.app.util.FormatUtil;
import com.fenbevan.app.util.KeyBoardUtil;
import com.fenbevan.app.util.KeyboardChangeListener;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.NetWorkUtils;
import com.fenbevan.app.util.PrefUtils;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.SpannableStringUtils;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the refresh, load-more and click listener interfaces itself, so the comment list and
 * the bound buttons call back into this activity.
 */
public class LiveDetailActivity extends BaseActivity<LiveDetailPresenter, LiveDetailModel>
        implements NEVideoView.ScreenfullListener, LiveDetailContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @Bind(R.id.layout_root)
    FrameLayout layoutRoot;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.imgbtn_live_play)
    ImageButton imgbtnLivePlay;
    @Bind(R.id.img_video_bg)
    ImageView imgVideoBg;
    @Bind(R.id.tv_payfor)
    TextView tvPayfor;
    @Bind(R.id.ly_unfull)
    LinearLayout lyUnfull;
    @Bind(R.id.vpi_live)
    ViewPagerIndicator vpiLive;
    @Bind(R.id.vp_live_Profile)
    ViewPager vpLiveProfile;
    @Bind(R.id.buffering_prompt)
    View mLoadView;
    @Bind(R.id.ly_live_firend)
    LinearLayout lyLiveFriend;
    @Bind(R.id.vv_livedetail)
    NEVideoView mVideoView;
    @Bind(R.id.tv_tool_title)
    TextView tvToolTitle;
    @Bind(R.id.img_lock)
    ImageView imgLock;
    @Bind(R.id.tv_friend)
    TextView tvFrinedNum;

    /**
     * Passed to the video view in init as its media type.
     */
    String mMediaType = "livestream";
    View liveView;
    View teacherView;
    View commentView;
    private ImageView tvTeacherAvatar;
    private TextView tvTeacherName;
    private TextView tvTeacherIntroduction;
    private TextView tvLivedetailIntro;
    private TextView tvLiveTitle;
    private LinearLayout lyToolBar;
    private ViewpagerAdapter adapterViewpager;
    private IRecyclerView recyComment;
    private Animation mShowAction;
    private Animation mHiddenAction;
    private CommentAdapter commentAdapter;
    private ViewTagGroup vtg;

    private NEMediaController mMediaController;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Stays false, so init tells the video view not to pause in the background, and onResume only
     * restarts playback when this is true.
     */
    private boolean pauseInBackgroud = false;//设置切换到后台是暂停还是音频
    private boolean isFulling = false;
    /**
     * Cleared only when the user closes the banner with ly_delete; onPause re-shows the banner
     * only while this is still true.
     */
    private boolean friendShow = true;
    /**
     * Height of the video container saved when entering landscape and restored when returning to
     * portrait.
     */
    private int mOldSurfaceHeight;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Milliseconds left on the banner countdown. It starts at lenght and each handler tick
     * subtracts 1000, for example 10000, 9000, … 0, then -1000 on the eleventh tick, which is the
     * first value below zero and hides the banner.
     */
    private long time;
    private LinearLayout lySendComment;
    private boolean isLock = false;
    //用来记录右滑跟左滑事件
    final int RIGHT = 0;
    final int LEFT = 1;
    private PopupWindow myPopWindow;
    /**
     * Must be true before the play button will start playback; it is set by showConnectDialog on
     * Wi-Fi or when the user confirms the network dialog.
     */
    private boolean autoPlay = false;//用来记录是否使用wifi，true为允许使用3g
    private FrameLayout ly_nowifi;
    private List<CommentBean> commentList = new ArrayList<>();
    private List<View> listView = new ArrayList<>();
    private List<String> mTitles = Arrays.asList("评论", "讲师介绍", "直播简介");
    /**
     * Starts as a fixed sample video and is replaced by the session's URL in setUpView; the
     * no-network retry, set3g and the play button all load whatever this holds at the time.
     */
    private String path = "http://flv2.bn.netease.com/videolib3/1612/07/saWbN0299/SD/saWbN0299-mobile.mp4";
    private LiveBean data;
    /**
     * Once set3g has made this true, tapping the no-network overlay reloads as soon as any
     * connection exists, without asking again.
     */
    private boolean isNetWork3G = false;//判断是否需要显示3G弹窗提示
    /**
     * True only while in landscape, set in onConfigurationChanged; lock() ignores taps while it is
     * false.
     */
    private boolean flagClok = false;
    private int id;
    private EditText edtPop;
    private Button btnPop;
    /**
     * Starting value of the countdown in milliseconds.
     */
    private long lenght = 10000;
    /**
     * Gates the timer task. A tick is posted only while this is true. showFriend sets it and
     * hideFriend clears it, so ticks are posted only while the panel is shown.
     */
    private boolean flag = true;
    private long mCurrentPosition = 0;

    /**
     * Created during field setup on the main thread, so handleMessage runs on the UI thread even
     * though the timer posts from its own thread; that is what lets it touch views in hideFriend.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            time = time - 1000;
            LogUtils.logd("time", time + "");
            if (time < 0) {
                hideFriend();
                clearTimer();
            }
        }
    };
    private static final Integer COMMENT = 2;

    /**
     * Builds a new Timer and task and resets the countdown; the caller must schedule it. A new
     * Timer is needed each time because a cancelled java.util.Timer cannot schedule again.
     */
    private void initTimer() {
        time = lenght;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Posts one tick each time the one-second task runs while the panel is shown.
                if (flag) {
                    handler.sendEmptyMessage(1);
                }

            }
        };

    }

    /**
     * Cancels and drops both the task and the timer; the null checks let this run when no timer
     * was started or it was already cleared.
     */
    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;

    }

    /**
     * The id must be put as an int extra named "id"; initPresenter and init read it back from the
     * intent.
     */
    public static void startAction(BaseActivity activity, int id) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);


    }

    @Override
    public int getLayoutId() {
        // Keeps the screen awake while the video screen is open; set here because this runs while
        // the layout is being set up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_livedetail;
    }

    @Override
    public void initPresenter() {
        // the presenter asks for getId() as soon as it is started
        id = getIntent().getExtras().getInt("id");
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void init() {
        // The web view later loads the live page from the play button, with JavaScript,
        // JavaScript-opened windows and cache-first loading enabled.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本  
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗  
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        // Shows the progress dialog that stopLoading dismisses once the presenter finishes.
        startLoading();
        id = getIntent().getExtras().getInt("id");
        // 初始化MediaController
        mMediaController = new NEMediaController(this);
        mVideoView.setMediaController(mMediaController);
        ly_nowifi = (FrameLayout) findViewById(R.id.layout_nowifi);
        mVideoView.setBufferingIndicator(mLoadView);
        // 设置Buffer大小，Buffer时长以及缓冲区大小会影响实时性，根据实际需求选择这些值
        mVideoView.setBufferStrategy(0);
        // 设置后台是否暂停
        mVideoView.setPauseInBackground(pauseInBackgroud);
        mVideoView.setHardwareDecoder(false);

        mVideoView.requestFocus();
        mVideoView.setActivity(this);
        mVideoView.setMediaType(mMediaType);

        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);
        mMediaController.setOnUpdatePauseListener(mOnUpdatePauseListener);
        mVideoView.setOnErrorListener(onErrorListener);
        mVideoView.setPauseListener(pauseListener);

        lyToolBar = (LinearLayout) findViewById(R.id.ly_toolbar);
        mShowAction = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        gestureDetector = new GestureDetector(this, onGestureListener);
        //初始化布局等
        setBuild();
        // Shows the no-network overlay at start when offline; tapping it, handled below, is the
        // retry path.
        if (!NetWorkUtils.isNetConnected(this)) {
            ly_nowifi.setVisibility(View.VISIBLE);
        }
        // If mobile data was already accepted, any connection reloads the video. Otherwise
        // returnWifiOr3g decides: 1 reloads at once, 2 asks through the network dialog, whose
        // confirm goes through set3g, and any other value only shows a toast.
        ly_nowifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetWork3G) {
                    if (NetWorkUtils.isNetConnected(LiveDetailActivity.this)) {
                        ly_nowifi.setVisibility(View.GONE);
                        // Frees the current player resources before loading path again.
                        mVideoView.release_resource();
                        mVideoView.setVideoPath(path);
                    }
                } else {
                    int t = NetWorkUtils.returnWifiOr3g(LiveDetailActivity.this);

                    if (t == 1) {
                        ly_nowifi.setVisibility(View.GONE);
                        mVideoView.release_resource();
                        mVideoView.setVideoPath(path);
                    } else if (t == 2) {
                        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(LiveDetailActivity.this)
                                .setMessage(R.string.dialog_video_network)
                                .setNegativeButton(R.string.btn_cancel, new DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                })
                                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        set3g();
                                    }
                                });
                        builder.create().show();
                    } else {
                        showShortToast(R.string.toast_check_the_network);
                    }
                }
            }
        });
        initMyPopupWindow();
        // Asks AppManager to finish any LiveActivity it tracks; onDestroy makes the same call.
        AppManager.getAppManager().finishActivity(LiveActivity.class);
    }

    /**
     * The popup is focusable so its edit box gets typing, and it has a background and outside
     * touch enabled so a tap outside dismisses it. Dismissing it closes the keyboard, and the
     * keyboard closing dismisses it, so each follows the other.
     */
    private void initMyPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_input_box, null);
        myPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        ColorDrawable cd = new ColorDrawable(0x09ffffff);
        myPopWindow.setBackgroundDrawable(cd);
        myPopWindow.setOutsideTouchable(true);
        edtPop = (EditText) view.findViewById(R.id.edt_input_box);
        btnPop = (Button) view.findViewById(R.id.btn_confirm);


        edtPop.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER; acting only on ACTION_DOWN sends once per press,
                // and returning false leaves the key to the edit box.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    sendComment();
                }
                return false;
            }
        });

        myPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (KeyBoardUtil.isOpen(LiveDetailActivity.this))
                    KeyBoardUtil.closeKeybord(edtPop, LiveDetailActivity.this);
            }
        });
        btnPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        // When the soft keyboard closes, the input popup closes with it.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow)
                    myPopWindow.dismiss();
            }
        });
    }

    /**
     * The second setSoftInputMode replaces the first, so the popup resizes for the keyboard. It is
     * shown at the bottom of the window of commentView.
     */
    public void displayInputbox() {
        myPopWindow.setFocusable(true);
        myPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        myPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyBoardUtil.openKeybord(edtPop, this);
        myPopWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
    }

    private void sendComment() {
        // Blank input only shows a toast, and the popup stays open.
        if (edtPop.getText().toString().equals("") || edtPop.getText() == null) {
            ToastUtil.show("发送内容不能为空，请重新输入。", Toast.LENGTH_SHORT);
        } else {
            // Logged in: the text is sent with the session id, then cleared and the popup closed.
            // Not logged in: a dialog offers login and the typed text is kept.
            if (LoginManager.getInstance().isLogin()) {
                mPresenter.sendComment(id, edtPop.getText().toString());
                edtPop.setText("");
                if (myPopWindow.isShowing())
                myPopWindow.dismiss();
            }else {
                showDialog(COMMENT);
            }
        }

    }


    /**
     * Records that mobile data was accepted, hides the overlay and reloads the video from path.
     */
    private void set3g() {
        isNetWork3G = true;
        ly_nowifi.setVisibility(View.GONE);
        mVideoView.release_resource();
        mVideoView.setVideoPath(path);
    }

    private GestureDetector gestureDetector;

    /**
     * Touches that no child view consumes go to the gesture detector, which only acts on flings.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    //手势结束后的处理事件
    public void doResult(int action) {
        switch (action) {
            case RIGHT:
                hideFriend();
                break;
            case LEFT:
                showFriend();
                break;
        }
    }

    //手势监听类（这里只监听了左滑右滑）
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            if (x > 0) {

                doResult(RIGHT);
            } else if (x < 0) {
                doResult(LEFT);
            }
            return true;
        }
    };


    /**
     * Inflates the three pager pages and wires the comment list. It adds the pages to listView in
     * the same order as mTitles: comments, teacher, description. It ends by hiding the friend
     * banner until data arrives.
     */
    private void setBuild() {
        liveView = View.inflate(this, R.layout.item_short_course, null);
        teacherView = View.inflate(this, R.layout.item_short_teacher, null);
        commentView = View.inflate(this, R.layout.layout_live_comment, null);
        liveView.findViewById(R.id.ly_class).setBackgroundColor(getResources().getColor(R.color.white));
        teacherView.findViewById(R.id.ly_teacher).setBackgroundColor(getResources().getColor(R.color.white));

        tvLivedetailIntro = (TextView) liveView.findViewById(R.id.tv_course_introduction);
        tvLiveTitle = (TextView) liveView.findViewById(R.id.tv_course_title);
        vtg = (ViewTagGroup) liveView.findViewById(R.id.ly_cwandlive_tag);
        tvTeacherAvatar = (ImageView) teacherView.findViewById(R.id.img_item_avatar);
        tvTeacherName = (TextView) teacherView.findViewById(R.id.item_short_name);
        tvTeacherIntroduction = (TextView) teacherView.findViewById(R.id.tv_teacher_introduction);
        recyComment = (IRecyclerView) commentView.findViewById(R.id.recy_comment);
        lySendComment = (LinearLayout) commentView.findViewById(R.id.input_box_ly);
        lySendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInputbox();
            }
        });
        commentAdapter = new CommentAdapter(this, commentList);
        recyComment.setLayoutManager(new LinearLayoutManager(commentView.getContext()));
        recyComment.setIAdapter(commentAdapter);
        RecyclerViewInit.init(this, recyComment, commentAdapter);
        recyComment.setOnRefreshListener(this);
        recyComment.setOnLoadMoreListener(this);
        loadMoreFooterView = (LoadMoreFooterView) recyComment.getLoadMoreFooterView();
        vpiLive.setGravity(Gravity.CENTER);
        vpiLive.setTextSize(13);
        vpiLive.setColorTextNormal(0xff727272);
        vpiLive.setColorBaseline(0xffc11920);
        vpiLive.setColorTextHightLight(0xffd5d5d5);
        vpiLive.setVisibleTabCount(3);
        vpiLive.setTabItemTitiles(mTitles);
        listView.add(commentView);
        listView.add(teacherView);
        listView.add(liveView);
        adapterViewpager = new ViewpagerAdapter(listView);
        vpLiveProfile.setAdapter(adapterViewpager);
        // The indicator starts on page 0, the comments page.
        vpiLive.setViewPager(vpLiveProfile, 0);
        hideFriend();
    }

    /**
     * Needs data to be set first. needPay gets true for VIP only when the user has a VIP end time
     * and a VIP status of 1. If payment is needed, the pay button is shown and the play button
     * disabled. A friend count of 0 hides the banner with fixed text; otherwise the banner gets a
     * clickable span. The countdown timer starts in both cases.
     */
    private void setUpView() {
        tvPayfor.setText(FormatUtil.money("" + data.getFee()) + " 购买观看");
        tvTeacherName.setText(data.getTchname());
        tvTeacherIntroduction.setText(data.getTchintro());
        Date date = new Date(data.getStarttime());

        ImageLoaderUtils.displayCircleAvatar(LiveDetailActivity.this, tvTeacherAvatar,
                data.getTchCompressurl(), getResources().getDrawable(R.mipmap.me_bg_head));
        tvLivedetailIntro.setText(data.getIntro());
        tvLiveTitle.setText(data.getName());
        tvToolTitle.setText(data.getName());
        path = data.getUrl();
        if (!data.needPay(Session.newInstance().user.getVipendTime() != null && Session.newInstance().user.getVipStatus() == 1)) {

            tvPayfor.setVisibility(View.GONE);
        }else {
            tvPayfor.setVisibility(View.VISIBLE);
            imgbtnLivePlay.setEnabled(false);
        }
        if (data.getFriendNumber() == 0) {
            tvFrinedNum.setText("没有共同观看的好友");
            hideFriend();
        } else {

            tvFrinedNum.setText(SpannableStringUtils.getBuilder("你有" + data.getFriendNumber() + "个好友\n")
                    .append("在看此直播").setForegroundColor(getResources().getColor(R.color.txt_tips_color))
                    .append("【查看】")
                    .setClickSpan(clickableSpan).setForegroundColor(getResources().getColor(R.color.main_color))
                    .create());
            // LinkMovementMethod is what makes the ClickableSpan in this text respond to taps.
            tvFrinedNum.setMovementMethod(LinkMovementMethod.getInstance());
        }
        initTimer();
        // The first tick runs immediately and then one every 1000 ms; each tick only posts while
        // flag is true.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Opens WatchActvity with the session id as "crrid"; it reads data, which is set before this
     * span is attached.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent mIntent = new Intent(LiveDetailActivity.this, WatchActvity.class);
            mIntent.putExtra("crrid", data.getId());
            startActivity(mIntent);
        }
    };

    /**
     * While locked, the controller is hidden again as soon as it appears, leaving only the lock
     * icon; otherwise the toolbar appears with the controller.
     */
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {

        @Override
        public void onShown() {
            mVideoView.invalidate();
            if (isLock) {
                mVideoView.hideController();
                imgLock.setVisibility(View.VISIBLE);
                lyToolBar.setVisibility(View.GONE);
            } else {
                lyToolBar.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The background image is hidden on any pause-state update, and the play button shows only
     * while the video is not playing.
     */
    NEMediaController.OnUpdatePauseListener mOnUpdatePauseListener = new NEMediaController.OnUpdatePauseListener() {
        @Override
        public void onUpdatePause() {
            if (imgVideoBg.getVisibility() == View.VISIBLE) {
                imgVideoBg.setVisibility(View.GONE);

            }
            if (mVideoView.isPlaying()) {
                imgVideoBg.setVisibility(View.GONE);
                imgbtnLivePlay.setVisibility(View.GONE);
            } else {
                imgbtnLivePlay.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Hides the lock icon and the toolbar together with the controller.
     */
    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            if (imgLock != null) {
                imgLock.setVisibility(View.GONE);
                lyToolBar.setVisibility(View.GONE);
            }
        }
    };

    NEVideoView.PauseListener pauseListener = new NEVideoView.PauseListener() {
        @Override
        public void pause() {
            imgVideoBg.setVisibility(View.GONE);
            imgbtnLivePlay.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The video is always paused, but the presenter leaves the room only when the activity is
     * finishing, not merely going to the background. The banner is shown again unless the user
     * closed it.
     */
    @Override
    public void onPause() {
        mVideoView.pause();
        if (isFinishing()) {
            mPresenter.outRoom();
        }
        if (friendShow) {
            showFriend();

        }
        super.onPause();
    }

    /**
     * The timer is cleared so no further ticks reach the handler after the views are gone; the
     * video view is released and then nulled.
     */
    @Override
    protected void onDestroy() {
        webView.clearCache(true);
        webView.destroy();
        clearTimer();
        mVideoView.pause();
        mVideoView.unRegisterBroadCast();
        mVideoView = null;
        AppManager.getAppManager().finishActivity(LiveActivity.class);

        super.onDestroy();
    }

    /**
     * The gesture tips overlay is added only if the preference has never been set and an img_tips
     * view is not already in the root, so repeated resumes don't stack copies. Touching it sets
     * the preference and removes it. Each resume then re-checks the network and shows the friend
     * banner.
     */
    @Override
    public void onResume() {
        if (pauseInBackgroud && !mVideoView.isPaused()) {
            mVideoView.start();
        }
        super.onResume();
        if (!PrefUtils.getBoolean(mContext, "is_live_tips_show", false)
                && getRootView().findViewById(R.id.img_tips) == null) {
            final View vTips = View.inflate(mContext, R.layout.layout_handle_tips, null);
            ImageView imgTips = (ImageView) vTips.findViewById(R.id.img_tips);
            getRootView().addView(vTips);
            imgTips.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PrefUtils.putBoolean(mContext, "is_live_tips_show", true);
                    getRootView().removeView(vTips);
                    return true;
                }
            });
        }
        showConnectDialog();
        showFriend();
    }

    /**
     * Shows the no-network overlay only when the error occurs while offline, and returns true for
     * every error.
     */
    NELivePlayer.OnErrorListener onErrorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer mp, int what, int extra) {
            if (!NetWorkUtils.isNetConnected(LiveDetailActivity.this))
                ly_nowifi.setVisibility(View.VISIBLE);
            return true;
        }
    };

    /**
     * On Wi-Fi, autoPlay becomes true at once. Otherwise it is reset to false and a dialog asks;
     * confirm sets it true, and cancel leaves it false so the next play tap asks again.
     */
    private void showConnectDialog() {
        if (NetWorkUtils.isWifiConnected(LiveDetailActivity.this)) {
            autoPlay = true;
        } else {
            autoPlay = false;
            android.app.AlertDialog.Builder builder = new AlertDialog.Builder(LiveDetailActivity.this)
                    .setMessage(R.string.dialog_video_network)
                    .setNegativeButton(R.string.btn_cancel, new DialogInterface
                            .OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            autoPlay = true;
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Called by NEVideoView with its full-screen state.
     */
    @Override
    public void screenfull(boolean isfull) {
        isFulling = isfull;
    }

    /**
     * Landscape saves the container's height, goes full screen, hides the portrait content,
     * enables the lock and sizes the container to the screen's pixels. Portrait undoes these and
     * restores the saved height. Example: a 600 px container on a 1920x1080 landscape screen
     * becomes 1920x1080, then returns to screen width by 600 in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFulling = true;
            FrameLayout view = (FrameLayout) mVideoView.getParent();
            mOldSurfaceHeight = view.getLayoutParams().height;
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            lyUnfull.setVisibility(View.GONE);
            mVideoView.hideController();
            flagClok = true;
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;
            int mSurfaceViewHeight = dm.heightPixels;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.width = mSurfaceViewWidth;
            lp.height = mSurfaceViewHeight;
            view.setLayoutParams(lp);

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFulling = false;
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mVideoView.hideController();
            lyUnfull.setVisibility(View.VISIBLE);
            flagClok = false;
            FrameLayout view = (FrameLayout) mVideoView.getParent();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mSurfaceViewWidth = dm.widthPixels;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.width = mSurfaceViewWidth;
            lp.height = mOldSurfaceHeight;
            view.setLayoutParams(lp);
        }
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Does nothing until session data has loaded; otherwise it passes a single PayBean for the
     * session to the pay screen.
     */
    @OnClick(R.id.tv_payfor)
    protected void toPay() {
        if (data != null) {
            List<PayBean>list=new ArrayList<>();
            PayBean payBean=new PayBean(data);
            list.add(payBean);
            PayViewActivity.startAction(this,list);
        }
    }

    /**
     * The play button re-asks about the network while autoPlay is false, and it refuses with a
     * toast unless data reports the session is playing. It then loads the live page with the id
     * and the UTF-8 URL-encoded name, so a name such as "a b" is sent as "a+b", and starts the
     * video from path.
     */
    @Override
    @OnClick({R.id.img_tool_back, R.id.img_share, R.id.imgbtn_live_play, R.id.ly_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_live_play:
                if (!autoPlay) {
                    showConnectDialog();
                    return;
                }
                if (data != null && data.isPlaying()) {
                    try {
                        String name = URLEncoder.encode(data.getName(), "utf-8");
                        String url = ApiType.DOMAIN.getUrl() + "backend/basic/appLiving.jsp?id=" + id + "&name=" + name;
                        webView.loadUrl(url);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mVideoView.setVideoPath(path);
                    mVideoView.start();
                    imgbtnLivePlay.setVisibility(View.GONE);
                } else {
                    ToastUtil.show("直播未开始", Toast.LENGTH_SHORT);
                }
                break;
            // Stops the countdown, hides the banner and clears friendShow, so onPause will not
            // show it again.
            case R.id.ly_delete:
                clearTimer();
                hideFriend();
                friendShow = false;
                break;
            case R.id.img_tool_back:
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    onBackPressed();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.img_share:
                if (data != null) {
                    new ShareDialog(this, data).show();
                }

                break;
        }
    }

    /**
     * Adds the session's labels to the tag group, then fills the rest of the views.
     */
    @Override
    public void setdata(LiveBean liveDetailBean) {
        data = liveDetailBean;
        vtg.addLabels(this, data.getLabels());
        setUpView();
    }

    /**
     * A page-1 load replaces the list; a load-more page is appended to it.
     */
    @Override
    public void returncomment(List<CommentBean> datas) {
        // A refresh result replaces the list, while a load-more result is added to the end.
        if (mPresenter.isRefresh()) {
            commentAdapter.clear();
        }
        commentAdapter.addList(datas);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void startLoading() {
        startProgressDialog();
    }

    @Override
    public void showCollectSuccess() {

    }


    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    /**
     * The footer is hidden while more pages exist and switches to its end state when there are
     * none.
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();

        if (mPresenter.isRefresh()) {
            recyComment.setRefreshing(false);
        }
        if (mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        showShortToast(msg);
    }

    /**
     * Replaces the comment list with the placeholder for the given error type.
     */
    @Override
    public void showError(PlaceHolderType type) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        commentAdapter.clear();
        commentAdapter.setErrorType(type);
    }

    /**
     * Requests the next page only when commentList, the list given to CommentAdapter, is not empty
     * and the presenter reports more pages.
     */
    @Override
    public void onLoadMore() {
        if (commentList.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }

    /**
     * Setting flag lets timer ticks post again, so the countdown continues from its remaining
     * time; for example, a banner hidden at 4000 ms resumes at 4000 when shown.
     */
    public void showFriend() {
        flag = true;
        lyLiveFriend.startAnimation(mShowAction);
        lyLiveFriend.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing flag stops ticks from posting, which freezes the countdown without cancelling the
     * timer.
     */
    public void hideFriend() {
        flag = false;
        lyLiveFriend.startAnimation(mHiddenAction);
        lyLiveFriend.setVisibility(View.GONE);
    }

    /**
     * Only takes effect in landscape; each tap toggles isLock and switches the icon, and onShown
     * reads isLock the next time the controller appears.
     */
    @OnClick(R.id.img_lock)
    protected void lock() {
        if (flagClok) {
            isLock = !isLock;
            if (isLock) {
                imgLock.setBackgroundResource(R.mipmap.home_across_icon_lock);
            } else {
                imgLock.setBackgroundResource(R.mipmap.home_across_icon_lockup);
            }
        }
    }

    /**
     * Toggles the soft keyboard with HIDE_NOT_ALWAYS when the input method manager reports it is
     * active.
     */
    public void collapseSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Offers login for commenting; the confirm button casts mContext to BaseActivity to open the
     * login screen.
     */
    private void showDialog(Integer type) {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(R
                .string.dialog_title_tips).setMessage(R.string.dialog_comment_unlogin)
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.btn_login, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        NewLoginActivity.startAction((BaseActivity) mContext);
                    }
                });
        builder.create().show();
    }

    /**
     * Returns the root FrameLayout that onResume adds the tips overlay to and removes it from.
     */
    public FrameLayout getRootView() {
        return layoutRoot;
    }

}
