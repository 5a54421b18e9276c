/*
 * Shows the home screen: a looping banner pager with a title and indicator dots, a pinned list,
 * and a mixed list of article, video and audio items, refreshed or paged through a
 * SmartRefreshLayout. init starts the banner timer and calls initData, whose callback fills
 * carousel, isTop and all and builds their adapters; loadMore appends further pages to all.
 * InnerAdapter draws all by item type, and its click handlers request a play URL, then start or
 * stop MusicService for audio or play a video inline in its row. currentPosition, isPlaying,
 * playView and currentItemView are shared by the adapter, the scroll listener and the orientation
 * handlers to track the row that is playing. A floating window is shown or dismissed around
 * lifecycle events according to isShow.
 */
package com.fenbevan.app.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.FloatWindowBean;
import com.fenbevan.app.entity.bean.NewHomeFragmentBean;
import com.fenbevan.app.entity.bean.PlayBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.find.TeacherResActivity;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity2;
import com.fenbevan.app.ui.home.adapter.IsTopAdapter;
import com.fenbevan.app.ui.home.permission.FloatWindowManager;
import com.fenbevan.app.ui.infomanage.UserInfoActivity;
import com.fenbevan.app.ui.message.CreateChatRoomActivity;
import com.fenbevan.app.ui.view.VideoPlayView;
import com.fenbevan.app.ui.widget.flashview.ImagesPagerAdapter;
import com.fenbevan.app.ui.widget.flashview.listener.FlashViewListener;
import com.fenbevan.app.util.GetCountUtil;
import com.fenbevan.app.util.PrefUtils;
import com.fenbevan.app.util.SPUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.newzxing.zbar.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, VideoPlayView.MediaPlayerImpl, AbsListView.OnScrollListener {

    /**
     * These view fields are filled by HomeFragment$$ViewBinder from the inflated layout.
     */
    @Bind(R.id.ly_title_search)
    LinearLayout lyTitleSearch;
    @Bind(R.id.ly_title_rightimg)
    ImageView lyTitleRightimg;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tv_pager_title)
    TextView tvPagerTitle;
    @Bind(R.id.lineLayout_dot)
    LinearLayout lineLayoutDot;
    /**
     * The pinned list is given a height equal to the sum of its rows by
     * setListViewHeightBasedOnChildren, so it does not need to scroll by itself.
     */
    @Bind(R.id.lv_top)
    ListView lvTop;
    @Bind(R.id.iv_tea_res)
    ImageView ivTeaRes;
    @Bind(R.id.lv_all)
    ListView lvAll;
    /**
     * Pulling down reloads from page 1 through initData; pulling up asks for the next page through
     * loadMore.
     */
    @Bind(R.id.new_home_fragment_srl)
    SmartRefreshLayout newHomeFragmentSrl;


    /**
     * Holds the banner titles in the same order as the dots. initPoint rebuilds it, and
     * onPageSelected reads the selected title from it.
     */
    private String[] contentDescs;
    private View pointView;
    private LinearLayout.LayoutParams layoutParams;
    private ImagesPagerAdapter adapter;
    /**
     * Index of the dot that is currently enabled, so onPageSelected can disable it before it
     * enables the new one.
     */
    private int previousSelectedPosition = 0;

    /**
     * Page size and page number sent by loadMore. start begins at 1, so the first load-more asks
     * for page 2 with 10 items.
     */
    private Integer limit = 10;
    private Integer start = 1;

    private IsTopAdapter isTopAdapter;
    /**
     * Sections from the latest response. all is also the data that InnerAdapter reads directly,
     * and loadMore appends to it.
     */
    private List<NewHomeFragmentBean.ValueBean.CarouselsBean> carousel;
    private List<NewHomeFragmentBean.ValueBean.IsTopsBean> isTop;
    private List<NewHomeFragmentBean.ValueBean.AllsBean> all;

    /**
     * This Handler uses the looper of the thread that constructs the fragment. It runs
     * runnableForViewPager until onDestroy removes it.
     */
    private Handler mHandler = new Handler();
    /**
     * Banner step interval in milliseconds. It is used for the first post in init and for every
     * repost.
     */
    private final static int TIME = 3000;
    private InnerAdapter allAdapter;
    /**
     * The last holder handled by getView for each row type. getView reassigns them on every call,
     * so they refer to whichever row was drawn most recently.
     */
    private InnerAdapter.VideoHolder videoHolder;
    private InnerAdapter.AudioHolder audioHolder;
    private InnerAdapter.ArticleHolder articleHolder;
    private String uniqueId;
    /**
     * Float-window data from the last successful response. isShow is true only when this was
     * non-null.
     */
    private FloatWindowBean.ValueBean value;
    /**
     * Row view of the video playing inline. onConfigurationChanged resizes it, and closeVideo
     * clears it.
     */
    private View currentItemView;
    /**
     * Position in all of the row being played, or -1 when none. getView, onScroll and
     * onConfigurationChanged compare rows against it.
     */
    private int currentPosition = -1;
    /**
     * The player that is attached. It is non-null from a successful MyClick response until
     * closeVideo.
     */
    private VideoPlayView playView;
    private int adamin;
    /**
     * True when the last float-window response carried a value. It decides whether resuming or
     * unhiding shows the window again.
     */
    private boolean isShow;
    private String webUrl;
    /**
     * Set when a video starts in MyClick and cleared by closeVideo. onScroll closes the video only
     * while this is true.
     */
    private boolean isPlaying;
    /**
     * First visible row saved by onExpend before rotating, so the portrait branch can scroll back
     * to it.
     */
    private int firstVisiblePosition;
    /**
     * Set by the InnerAdapter constructor and used by its getView to inflate rows.
     */
    private LayoutInflater mInflater;

    //自动循环轮播,使用Runnable来进行实现
    Runnable runnableForViewPager = new Runnable() {
        @Override
        public void run() {
            try {
                // The next step is queued before the page changes, so an exception from
                // setCurrentItem, caught below, does not stop the loop. onPageSelected reduces the
                // pager position modulo the carousel size.
                mHandler.postDelayed(this, TIME);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        newHomeFragmentSrl.setEnableLoadMore(true);//启用上拉加载
        newHomeFragmentSrl.setEnableRefresh(true);//设置是否启用下拉刷新功能

        lvAll.setOnScrollListener(this);
        adamin = (Integer) SharedPreferencesUtil.get(mContext, "isAdmin", 0);
        // Only a logged-in user gets the float-window request and the profile prompt. finishMyInfo
        // sets is_show_info to true, so the prompt does not return until that preference is
        // cleared.
        if (LoginManager.getInstance().isLogin()) {
            showFloatWindow();
            //首图登陆时弹窗完善个人信息
            boolean isGuideShow = PrefUtils.getBoolean(mContext, "is_show_info", false);
            if (!isGuideShow) {
                finishMyInfo();
            }
        }

        // The banner starts at page 0 before the first timed step. Its adapter is attached later
        // by initData's callback.
        viewPager.setCurrentItem(0);
        //发送滚动消息
        mHandler.postDelayed(runnableForViewPager, TIME);
        // initData returns before its response arrives, so the listeners are registered first.
        // They read carousel, isTop and all when an event fires, not when they are created.
        initData();
        initListener();
    }


    /**
     * 打开微信小程序
     */
    public void openWX() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // Builds a launch request for the release build of the mini program and passes it to the
        // WeChat open SDK. The result of sendReq is not checked.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * A null value dismisses the window and clears isShow; a non-null value shows the window with
     * the returned web URL and sets isShow. A non-200 or empty response changes nothing, and a
     * network failure only shows the error toast.
     */
    private void showFloatWindow() {
        Api.getDefault(ApiType.LIULINAGBANG)
                .showFloatWindow()
                .enqueue(new Callback<FloatWindowBean>() {
                    @Override
                    public void onResponse(Call<FloatWindowBean> call, Response<FloatWindowBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            value = response.body().getValue();
                            if (value == null) {
                                FloatWindowManager.getInstance().dismissWindow();
                                isShow = false;
                            } else {
                                webUrl = value.getWeburl();
                                FloatWindowManager.getInstance().applyOrShowFloatWindow(mContext);
                                FloatWindowManager.getInstance().getUrl(webUrl);
                                isShow = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FloatWindowBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Hiding the fragment always dismisses the window. Showing it again restores the window only
     * when isShow is set. isShow and a non-null value are always set together, so value is not
     * null in that branch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            FloatWindowManager.getInstance().dismissWindow();
        } else {
            if (isShow) {
                FloatWindowManager.getInstance().applyOrShowFloatWindow(mContext);
                FloatWindowManager.getInstance().getUrl(value.getWeburl());
            } else {
                FloatWindowManager.getInstance().dismissWindow();
            }
        }
    }

    /**
     * Loads the first page, with null paging arguments, and rebuilds the banner, the pinned list
     * and the article list. A section whose list is empty keeps its old adapter. all is replaced
     * rather than appended to, so a refresh drops the pages that loadMore added.
     */
    private void initData() {
        Api.getDefault(ApiType.DOMAIN)
                .getHomeFragmentDate(null, null, null)
                .enqueue(new Callback<NewHomeFragmentBean>() {
                    private NewHomeFragmentBean.ValueBean body;

                    @Override
                    public void onResponse(Call<NewHomeFragmentBean> call, Response<NewHomeFragmentBean> response) {
                        // Only a 200 response with a body changes anything. Other codes leave the
                        // screen as it was and show no toast.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                body = response.body().getValue();
                                carousel = body.getCarousels();
                                isTop = body.getIsTops();
                                all = body.getAlls();

                                if (carousel != null && carousel.size() > 0) {
                                    initPoint(carousel);
                                    tvPagerTitle.setText(carousel.get(0).getTitle());
                                    // Reset to 0 to match initPoint, which enables only the first
                                    // dot.
                                    previousSelectedPosition = 0;
                                    adapter = new ImagesPagerAdapter(mContext, carousel);
                                    viewPager.setAdapter(adapter);

                                    adapter.setOnPageClickListener(new FlashViewListener() {
                                        @Override
                                        public void onClick(int position) {
                                            // The click is counted before the page opens. The uuid
                                            // preference falls back to an empty string when it is
                                            // absent.
                                            GetCountUtil.getClickCount(carousel.get(position).getId());
                                            WebViewActivity2.startAction(((BaseActivity) mContext), (String) SharedPreferencesUtil.get(mContext, "uuid", ""), carousel.get(position).getLikeurl(), "文章", carousel.get(position).getId());
                                        }
                                    });
                                }

                                if (isTop != null && isTop.size() > 0) {
                                    isTopAdapter = new IsTopAdapter(mContext, isTop);
                                    lvTop.setAdapter(isTopAdapter);
                                    // Heights are measured again after each setAdapter, because
                                    // both lists are sized to their full content.
                                    setListViewHeightBasedOnChildren(lvTop);
                                }

                                if (all != null && all.size() > 0) {
                                    allAdapter = new InnerAdapter();
                                    lvAll.setAdapter(allAdapter);
                                    setListViewHeightBasedOnChildren(lvAll);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewHomeFragmentBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Keeps the player that is playing and registers this fragment as its MediaPlayerImpl, so
     * onError, onExpend and onShrik arrive here. currentItemView must already be set, because its
     * screen location is read; MyClick sets it just before this call.
     */
    public void setPlayView(VideoPlayView playView) {
        this.playView = playView;
        playView.setMediaPlayerListenr(this);
        int[] curr = new int[2];
        currentItemView.getLocationOnScreen(curr);
    }


    /**
     * While a player is attached, landscape stretches the playing row to the visible window
     * height, and portrait restores the 164dp row height. For example, a display height of 1080
     * pixels with a visible frame starting at 63 gives a row of 1017 pixels.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playView != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Rect rect = new Rect();
            //得到窗口的可见区域
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            currentItemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getWindowManager().getDefaultDisplay().getHeight() - rect.top));
            // The selection is posted so it runs after the new row height has been laid out.
            // Landscape scrolls to the playing row.
            lvAll.post(new Runnable() {
                @Override
                public void run() {
                    lvAll.requestFocusFromTouch();
                    lvAll.setSelection(currentPosition);
                }
            });
        } else if (playView != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //恢复layoutParams
            currentItemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_164)));
            // Portrait scrolls back to the first visible row that onExpend saved before the
            // rotation.
            lvAll.post(new Runnable() {
                @Override
                public void run() {
                    lvAll.requestFocusFromTouch();
                    lvAll.setSelection(firstVisiblePosition);
                }
            });
        }
    }

    private void initListener() {
        viewPager.setOnPageChangeListener(this);
        //置顶列表点击
        lvTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (LoginManager.getInstance().isLogin()) {
                    // An item whose id is 105 opens the mini program instead of a web page. Every
                    // other item is counted and opened in WebViewActivity2 with its own title.
                    if (isTop.get(position).getId() == 105) {
                        openWX();
                    } else {
                        GetCountUtil.getClickCount(isTop.get(position).getId());
                        WebViewActivity2.startAction(((BaseActivity) mContext), (String) SharedPreferencesUtil.get(mContext, "uuid", ""), isTop.get(position).getLikeurl(), isTop.get(position).getTitle(), isTop.get(position).getId());
                    }

                } else {
                    // A tap while logged out shows the login toast and opens the login screen
                    // instead.
                    showToastWithImg(BaseApplication.getAppResources().getString(R.string.toast_login_first), R.mipmap.general_icon_place);
                    NewLoginActivity.startAction((BaseActivity) mContext);
                }
            }
        });

        //全部文章点击
        lvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Article rows open without a login check, unlike the pinned list above.
                GetCountUtil.getClickCount(all.get(i).getId());
                WebViewActivity2.startAction(((BaseActivity) mContext), (String) SharedPreferencesUtil.get(mContext, "uuid", ""), all.get(i).getLikeurl(), all.get(i).getTitle(), all.get(i).getId());
            }
        });

        //listview的加载更多
        newHomeFragmentSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // start is increased before loadMore reads it, so from start 1 the request asks
                // for page 2.
                start = start + 1;
                loadMore();
                newHomeFragmentSrl.finishLoadMore();
            }
        });

        newHomeFragmentSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Paging goes back to page 1 and everything reloads through initData, so the next
                // load-more asks for page 2 again.
                start = 1;
                initData();
                newHomeFragmentSrl.finishRefresh();
            }
        });
    }


    /**
     * Appends the next page to the article list and re-measures its height. The list adapter is
     * created here if initData did not create it.
     */
    private void loadMore() {
        Api.getDefault(ApiType.DOMAIN)
                .getHomeFragmentDate(null, start, limit)
                .enqueue(new Callback<NewHomeFragmentBean>() {
                    private NewHomeFragmentBean.ValueBean body;

                    @Override
                    public void onResponse(Call<NewHomeFragmentBean> call, Response<NewHomeFragmentBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                body = response.body().getValue();
                                // An empty or missing page changes nothing. Otherwise the items
                                // are added and the list is measured again. For example, 10 rows
                                // shown plus a page of 10 gives 20 rows and a height measured over
                                // 20 rows.
                                if (body.getAlls() != null && body.getAlls().size() > 0) {
                                    if (all == null || allAdapter == null) {
                                        all = body.getAlls();
                                        allAdapter = new InnerAdapter();
                                        lvAll.setAdapter(allAdapter);
                                    } else {
                                        all.addAll(body.getAlls());
                                        allAdapter.notifyDataSetChanged();
                                    }
                                    setListViewHeightBasedOnChildren(lvAll);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewHomeFragmentBean> call, Throwable t) {
                        // Undoes the page step made in onLoadMore, so the same page is requested
                        // next time.
                        start = start - 1;
                        ToastUtil.showErrorToast();
                    }
                });
    }

    //初始化轮播图下方的指示点
    private void initPoint(List<NewHomeFragmentBean.ValueBean.CarouselsBean> carousel) {
        // Builds one 10x10 pixel dot per banner item, set 15 pixels apart by a left margin, all
        // disabled. The enabled state marks the current page. contentDescs is rebuilt at the same
        // time, so index i holds both the title and the dot for item i.
        lineLayoutDot.removeAllViews();
        contentDescs = new String[carousel.size()];
        for (int i = 0; i < carousel.size(); i++) {
            contentDescs[i] = carousel.get(i).getTitle();
            pointView = new View(mContext);
            pointView.setBackgroundResource(R.drawable.selector_bg_point);
            layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.setMargins(15, 0, 0, 0);
            pointView.setEnabled(false);
            lineLayoutDot.addView(pointView, layoutParams);
        }
        // Needs at least one item; initData calls this only for a non-empty carousel.
        lineLayoutDot.getChildAt(0).setEnabled(true);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is reduced modulo the carousel size. With 4 items, position 6 selects
        // title and dot 2. The previous dot is disabled before the new one is enabled.
        int newPosition = position % carousel.size();
        tvPagerTitle.setText(contentDescs[newPosition]);
        //把之前的状态恢复
        lineLayoutDot.getChildAt(previousSelectedPosition).setEnabled(false);
        lineLayoutDot.getChildAt(newPosition).setEnabled(true);
        previousSelectedPosition = newPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.ly_title_search, R.id.ly_title_rightimg, R.id.ll_right_img, R.id.iv_tea_res})
    public void onViewClicked(View view) {
        // Search opens without a login check. Both chat icons and the teacher-resource image need
        // a login; without one, the user is sent to the login screen.
        switch (view.getId()) {
            case R.id.ly_title_search://全部文章中搜索
                Intent intent = new Intent(mContext, SearchCourseActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ly_title_rightimg:
            case R.id.ll_right_img://聊天室
                if (LoginManager.getInstance().isLogin()) {
                    // uniqueId is read from preferences each time, just before the menu is shown.
                    uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
                    showpop(view);
                } else {
                    showToastWithImg(BaseApplication.getAppResources().getString(R.string.toast_login_first), R.mipmap.general_icon_place);
                    NewLoginActivity.startAction(((BaseActivity) mContext));
                }
                break;
            case R.id.iv_tea_res://商学资源
                if (LoginManager.getInstance().isLogin()) {
                    TeacherResActivity.startAction(((BaseActivity) mContext));
                } else {
                    showToastWithImg(BaseApplication.getAppResources().getString(R.string.toast_login_first), R.mipmap.general_icon_place);
                    NewLoginActivity.startAction(((BaseActivity) mContext));
                }
                break;
        }
    }

    //点右上角图标，弹出菜单
    public void showpop(View v) {
        // The menu is anchored to the clicked view. The two known items start the scanner or a new
        // chat room, and any other item does nothing.
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_message, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_scan:
                        CaptureActivity.startAction(((BaseActivity) mContext));
                        break;
                    case R.id.action_message_chat:
                        CreateChatRoomActivity.startAction(((BaseActivity) mContext), null);
                        break;
                }
                return false;
            }
        });
        popup.show();

    }


    /**
     * 动态设置listview的高度，适配scrollview
     *
     * @param listView
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // Measures each row with measure(0, 0), which is UNSPECIFIED in both dimensions. The list
        // height becomes the sum of the rows plus one divider between each pair, so the list shows
        // every row without scrolling. Example: rows of 100, 120 and 80 pixels with a 2-pixel
        // divider give 300 + 2 × 2 = 304 pixels. Every row is built through getView with no
        // recycled view, so the adapter's side effects, such as the preference writes for audio
        // rows, also run here.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            final int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                if (listItem != null) {
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }

    /**
     * A playback error tears the video down in the same way as scrolling it off screen.
     */
    @Override
    public void onError() {
        closeVideo();
    }

    @Override
    public void onExpend() {
        // Saves the first visible row before asking for landscape, so the portrait branch of
        // onConfigurationChanged can return to it.
        firstVisiblePosition = lvAll.getFirstVisiblePosition();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onShrik() {
        // Asks for portrait; onConfigurationChanged restores the row height when the rotation
        // happens.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /*
    * 释放videoview资源
    * */
    private void closeVideo() {
        // currentPosition and isPlaying are reset before the adapter is notified, so getView
        // redraws the former row with its overlay shown. playView must be non-null; the callers
        // are the player's own error callback, and onScroll only while isPlaying is true.
        currentPosition = -1;
        isPlaying = false;
        //释放资源
        playView.stop();
        //刷新列表
        allAdapter.notifyDataSetChanged();
        //置空videoview和当前滑动到所在布局
        playView = null;
        currentItemView = null;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //当前播放的视频滑出屏幕
        if (currentPosition < lvAll.getFirstVisiblePosition() || currentPosition > lvAll.getLastVisiblePosition()) {
            if (isPlaying && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                closeVideo();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Stops any playing video, removes the banner runnable so it stops reposting itself, and
        // dismisses the floating window.
        super.onDestroy();
        if (playView != null) {
            playView.stop();
        }
        mHandler.removeCallbacks(runnableForViewPager);
        FloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    public void onStop() {
        super.onStop();
        FloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing in this class sets the hint back to true, so onResume shows the window only if
        // something else does.
        setUserVisibleHint(false);
        FloatWindowManager.getInstance().dismissWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        adamin = (Integer) SharedPreferencesUtil.get(mContext, "isAdmin", 0);
        // The window returns only when the last response set isShow and the user-visible hint is
        // true; otherwise it is dismissed.
        if (isShow && getUserVisibleHint()) {
            FloatWindowManager.getInstance().applyOrShowFloatWindow(mContext);
            FloatWindowManager.getInstance().getUrl(webUrl);
        } else {
            FloatWindowManager.getInstance().dismissWindow();
        }
    }

    //完善个人信息Dialog方法
    private void finishMyInfo() {
        //新建一个AlertDialog对象
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());

        //设置当前的对话框的标题
        normalDialog.setTitle("温馨提示:");
        //设置对话框的详细信息
        normalDialog.setMessage("为了更方便您发现身边的校友,请完善个人资料哦..");
        //设置对话框 确定键
        normalDialog.setPositiveButton("完善资料", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The positive button opens the profile editor; the negative button only closes
                // the dialog.
                UserInfoActivity.startAction(((BaseActivity) mContext));
            }
        });
        //设置对话框 取消键
        normalDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The flag is written right after show, whichever button is pressed later, so the prompt
        // appears only once even if the user closes it.
        normalDialog.show();
        //记录该弹窗只显示一次
        PrefUtils.putBoolean(mContext, "is_show_info", true);
    }


    /**
     * Draws all with three row layouts chosen by item type: articles and unknown types (0), inline
     * video (1), and audio that drives MusicService (2). It reads the fragment's all list
     * directly, so all must be assigned before this is created, and notifyDataSetChanged must
     * follow any change to all.
     */
    class InnerAdapter extends BaseAdapter {
        /**
         * The last audio URL returned by a play request, shared by every OnAudioClick.
         */
        String url;
        /**
         * One Intent is reused to start and stop MusicService, so a stop names the same service
         * class that the start used.
         */
        private Intent intent;
        private Map<Integer, View> mHashMap;
        private Map<Integer, View> mHashMap2;
        private Map<Integer, View> mHashMap3;

        public InnerAdapter() {
            this.intent = new Intent();
            // Also sets the fragment's mInflater, which getView uses to inflate every row.
            mInflater = LayoutInflater.from(mContext);
            mHashMap = new HashMap<Integer, View>();
            mHashMap2 = new HashMap<Integer, View>();
            mHashMap3 = new HashMap<Integer, View>();


        }

        @Override
        public int getCount() {
            return all.size() > 0 ? all.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return all.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            //根据条目类型返回对应的布局类型
            int i;
            switch (all.get(position).getType()) {
                case "smallImg":
                case "bigImg":
                    i = 0;
                    break;
                case "video":
                    i = 1;
                    break;
                case "audio":
                    i = 2;
                    break;
                default:
                    i = 0;
                    break;
            }
            return i;
        }

        @Override
        public int getViewTypeCount() {
            /**
             * 这里定义的是一共有三种布局样式，这里的indexs分别是0,1,2
             */
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            /**
             * 根据返回的int值判断，如果是0则使用第一套布局，
             * 如果是1则使用第二套，如果是2则使用第三套。这样这个listview就可以实现一个适配器实现不同样式条目的混合加载。
             */
            int currentType = getItemViewType(position);
            switch (currentType) {
                case 0:
                    if (convertView == null) {
                        /**
                         * 装载不同的布局样式
                         */
                        convertView = mInflater.inflate(R.layout.item_is_top2, null);
                        articleHolder = new ArticleHolder(convertView);
                        /**
                         * 为每一个convertview都设置一个tag，这个tag就是对应的ArticleHolder
                         */
                        convertView.setTag(articleHolder);
                    } else {
                        /**
                         * 当有可以复用的convertview的时候直接取出对应的ArticleHolder
                         */
                        articleHolder = (ArticleHolder) convertView.getTag();
                    }


                    ImageLoaderUtils.display(mContext, articleHolder.itemIvPicture, all.get(position).getImgurl());

                    articleHolder.itemTvAuthor.setText(all.get(position).getAuthor() + " " + all.get(position).getTimeDisplay());
                    articleHolder.itemTvTitle.setText(all.get(position).getTitle());

                    break;
                case 1:
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.item_videoview, null);
                        videoHolder = new VideoHolder(convertView);
                        convertView.setTag(videoHolder);
                    } else {
                        videoHolder = (VideoHolder) convertView.getTag();

                    }

                    // A row that is not marked as playing also stops its player, because a
                    // recycled row view may hold a player started for another item.
                    if (all.get(position).isPlaying()) {

                        videoHolder.ivState.setImageResource(R.mipmap.pause2);
                    } else {

                        videoHolder.ivState.setImageResource(R.mipmap.bofang);
                        videoHolder.mVideoView.stop();
                    }
                    ImageLoaderUtils.display(mContext, videoHolder.ivBg, all.get(position).getImgurl());
                    videoHolder.itemTvAuthor.setText(all.get(position).getAuthor() + " " + all.get(position).getTimeDisplay());
                    videoHolder.itemTvTitle.setText(all.get(position).getTitle());
                    // A new MyClick is attached on every bind, so it carries this row's position,
                    // player, overlay and row view.
                    videoHolder.ivState.setOnClickListener(new MyClick(position, videoHolder.mVideoView, videoHolder.show_layout, convertView));
                    // Only the current row hides its overlay. Every other row shows the overlay
                    // and stops its player.
                    if (currentPosition == position) {
                        videoHolder.mVideoView.setVisibility(View.VISIBLE);
                        videoHolder.show_layout.setVisibility(View.GONE);
                    } else {
                        //还原控件的原始状态
                        videoHolder.mVideoView.setVisibility(View.VISIBLE);
                        videoHolder.show_layout.setVisibility(View.VISIBLE);
                        videoHolder.mVideoView.stop();
                    }
                    break;
                case 2:
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.item_audio, null);
                        audioHolder = new AudioHolder(convertView);
                        convertView.setTag(audioHolder);

                    } else {
                        audioHolder = (AudioHolder) convertView.getTag();
                    }
                    if (all.get(position).isPlaying()) {
                        audioHolder.ivState.setImageResource(R.mipmap.pause2);
                        // A playing audio row stores its position under the pos preference, which
                        // the icon check below reads.
                        SPUtils.put(mContext, "pos", position);

                    } else {
                        audioHolder.ivState.setImageResource(R.mipmap.bofang);
                    }
                    ImageLoaderUtils.display(mContext, audioHolder.itemIvPicture, all.get(position).getImgurl());
                    audioHolder.itemTvAuthor.setText(all.get(position).getAuthor() + " " + all.get(position).getTimeDisplay());
                    audioHolder.itemTvTitle.setText(all.get(position).getTitle());
                    audioHolder.ivState.setOnClickListener(new OnAudioClick(position));


                    // Only the current row writes "state"; any other row removes it.
                    if (currentPosition == position) {
                        if (all.get(position).isPlaying()) {
                            audioHolder.ivState.setImageResource(R.mipmap.pause2);
                            all.get(position).setPlaying(true);
                            SPUtils.put(mContext, "state", true);

                        } else {
                            audioHolder.ivState.setImageResource(R.mipmap.bofang);
                            all.get(position).setPlaying(false);
                            SPUtils.put(mContext, "state", false);
                        }
                    } else {
                        SPUtils.remove(mContext, "state");
                    }
                    // The icon is decided last, from the preferences: it shows pause only when
                    // state is true and pos equals this row.
                    if ((Boolean) SPUtils.get(mContext, "state", false) && ((Integer) SPUtils.get(mContext, "pos", 0)) == position) {

                        audioHolder.ivState.setImageResource(R.mipmap.pause2);
                    } else {
                        audioHolder.ivState.setImageResource(R.mipmap.bofang);
                    }


                    break;

            }


            return convertView;
        }


        class ArticleHolder {
            @Bind(R.id.item_tv_author)
            TextView itemTvAuthor;
            @Bind(R.id.item_tv_type)
            TextView itemTvType;
            @Bind(R.id.item_tv_title)
            TextView itemTvTitle;
            @Bind(R.id.item_iv_picture)
            ImageView itemIvPicture;

            ArticleHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class VideoHolder {
            @Bind(R.id.item_tv_author)
            TextView itemTvAuthor;
            @Bind(R.id.item_tv_title)
            TextView itemTvTitle;
            @Bind(R.id.iv_bg)
            ImageView ivBg;
            @Bind(R.id.play_btn)
            ImageView ivState;
            @Bind(R.id.video_play_view)
            VideoPlayView mVideoView;
            @Bind(R.id.show_layout)
            FrameLayout show_layout;


            VideoHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


        class AudioHolder {
            @Bind(R.id.item_tv_author)
            TextView itemTvAuthor;
            @Bind(R.id.item_tv_type)
            TextView itemTvType;
            @Bind(R.id.item_tv_title)
            TextView itemTvTitle;
            @Bind(R.id.tv_cur_time)
            TextView tvCurTime;
            @Bind(R.id.tv_total)
            TextView tvTotal;
            @Bind(R.id.item_iv_picture)
            ImageView itemIvPicture;
            @Bind(R.id.iv_state)
            ImageView ivState;

            AudioHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Toggles the clicked row's playing flag and, when the row turned on, clears the flag on
         * every other row. It then asks the play API for the stream URL. The list is redrawn at
         * the end of onClick, before the response arrives, so the icon changes at once.
         */
        class OnAudioClick implements View.OnClickListener {
            private int position;

            public OnAudioClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                currentPosition = position;
                all.get(position).setPlaying(!all.get(position).isPlaying());
                for (int i = 0; i < all.size(); i++) {
                    // Each pass reads the clicked row's new flag, so when the click turned it off,
                    // no other row is touched.
                    if (all.get(position).isPlaying() && i != position) {
                        all.get(i).setPlaying(false);
                    }
                }

                GetCountUtil.getClickCount(all.get(currentPosition).getId());

                Api.getDefault(ApiType.LIULINAGBANG)
                        .play((long) all.get(position).getId())
                        .enqueue(new Callback<PlayBean>() {
                            @Override
                            public void onResponse(Call<PlayBean> call, Response<PlayBean> response) {
                                if (response.body() != null && response.body().isSuccess()) {
                                    if (response.body().getValue() != null) {
                                        url = response.body().getValue();
                                        // The flag is read when the response arrives, so a second
                                        // tap before then decides whether the service starts or
                                        // stops.
                                        if (all.get(position).isPlaying()) {
                                            intent.setClass(mContext, MusicService.class);
                                            intent.putExtra("url", url);
                                            // From API 26 on, the service is started with
                                            // startForegroundService, which requires MusicService
                                            // to call startForeground shortly after starting.
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                getActivity().startForegroundService(intent);
                                            } else {
                                                getActivity().startService(intent);
                                            }
                                        } else {
                                            intent.setClass(mContext, MusicService.class);
                                            getActivity().stopService(intent);

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PlayBean> call, Throwable t) {
                                ToastUtil.showErrorToast();
                            }
                        });


                notifyDataSetChanged();
            }
        }

        /**
         * Starts inline video for one row. It counts the click and requests the play URL. On
         * success it marks this row as current, hides the overlay, gives the row's player the URL,
         * attaches it with setPlayView and opens it. It then stops MusicService, so audio from an
         * earlier OnAudioClick does not keep playing under the video.
         */
        class MyClick implements View.OnClickListener {
            private int position;
            private VideoPlayView playView;
            private FrameLayout show_layout;
            private View convertView;

            public MyClick(int position, VideoPlayView play, FrameLayout show_layout, View convertView) {
                this.position = position;
                this.show_layout = show_layout;
                this.playView = play;
                this.convertView = convertView;

            }

            @Override
            public void onClick(View view) {
                GetCountUtil.getClickCount(all.get(position).getId());
                Api.getDefault(ApiType.LIULINAGBANG)
                        .play((long) all.get(position).getId())
                        .enqueue(new Callback<PlayBean>() {
                            @Override
                            public void onResponse(Call<PlayBean> call, Response<PlayBean> response) {
                                if (response.body() != null && response.body().isSuccess()) {
                                    if (response.body().getValue() != null) {
                                        String url = response.body().getValue();
                                        isPlaying = true;
                                        currentPosition = position;
                                        show_layout.setVisibility(View.GONE);
                                        playView.setUrl(url);
                                        // currentItemView must be set before setPlayView, which
                                        // reads its screen location.
                                        currentItemView = convertView;
                                        //关联videoview
                                        setPlayView(playView);
                                        //播放
                                        playView.openVideo();
                                        intent.setClass(mContext, MusicService.class);
                                        getActivity().stopService(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PlayBean> call, Throwable t) {
                                ToastUtil.showErrorToast();
                            }
                        });

                // As in OnAudioClick, the flag flips and the list redraws before the response
                // arrives. currentPosition is set only in the callback, so until then getView
                // still treats the previous row as current.
                all.get(position).setPlaying(!all.get(position).isPlaying());
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(position).isPlaying() && i != position) {
                        all.get(i).setPlaying(false);
                    }
                }

                notifyDataSetChanged();
            }
        }


    }


}
