/*
 * Shows search results for the text passed in the "info" extra as a refreshable, pageable list
 * that mixes article, video and audio rows, and plays a video inline or an audio track through
 * MusicService. initData fetches the first page and installs a fresh InnerAdapter; loadMore
 * appends later pages to the same list. Row clicks ask the play endpoint for a URL. The shared
 * fields currentPosition, isPlaying, playView and currentItemView record which row owns the inline
 * player, and getView reads them to choose each row's overlay and icon. Going fullscreen rotates
 * the screen, and onConfigurationChanged resizes the playing row to match.
 */
package com.fenbevan.app.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewHomeFragmentBean;
import com.fenbevan.app.entity.bean.PlayBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.find.PlayMp3Activity;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity2;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.VideoPlayView;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements VideoPlayView.MediaPlayerImpl so the inline player can report errors and fullscreen
 * toggles back to this screen.
 */
public class SearchResActivity extends BaseActivity implements VideoPlayView.MediaPlayerImpl {

    private ListView mListView;
    /**
     * Result list shared by the adapter and every click handler; initData replaces it and loadMore
     * appends to it.
     */
    private List<NewHomeFragmentBean.ValueBean.AllsBean> all;
    /**
     * The VideoPlayView now playing inline, and the row view that holds it. Both are set together
     * in MyClick's reply and cleared together in closeVideo.
     */
    private VideoPlayView playView;
    private View currentItemView;
    private boolean isPlaying;
    /**
     * Item index that owns the player, or -1 for none; getView shows the cover overlay on every
     * video row except this one.
     */
    private int currentPosition = -1;
    private int previousSelectedPosition = 0;
    /**
     * List position saved on entering fullscreen and restored when the screen rotates back to
     * portrait.
     */
    private int firstVisiblePosition;
    private SmartRefreshLayout smartRefreshLayout;
    private String info;
    private InnerAdapter allAdapter;
    /**
     * Page size and page number for loadMore; refresh resets start to 1, and each load-more
     * increments it before its request.
     */
    private Integer limit = 10;
    private Integer start = 1;
    private LayoutInflater mInflater;
    private String[] contentDescs;

    /**
     * Holders of the most recently bound row of each kind; getView overwrites them on every call.
     */
    private InnerAdapter.ArticleHolder articleHolder;
    private InnerAdapter.VideoHolder videoHolder;
    private InnerAdapter.AudioHolder audioHolder;

    /**
     * Opens the results screen for the given search text, which serves as both the query and the
     * title.
     */
    public static void startAction(BaseActivity mContext, String info) {
        Intent intent = new Intent(mContext, SearchResActivity.class);
        intent.putExtra("info", info);
        mContext.startActivityByRight(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_res;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Reads the search text before building the title bar and loading, since both use it; refresh
     * and load-more are enabled before the listeners are attached.
     */
    @Override
    protected void init() {
        mListView = ((ListView) findViewById(R.id.lv_search_result));
        smartRefreshLayout = ((SmartRefreshLayout) findViewById(R.id.new_home_fragment_srl));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        info = getIntent().getStringExtra("info");

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(info)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData();
        initListener();
    }

    private void initListener() {
        // Item positions index straight into all, so the clicked row opens the detail page for
        // that item's like URL and id, passing the stored uuid, or an empty string if none is
        // stored.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WebViewActivity2.startAction((BaseActivity) mContext, (String) SharedPreferencesUtil.get(mContext, "uuid", ""), all.get(i).getLikeurl(), "课程详情", all.get(i).getId());

            }
        });
        smartRefreshLayout. setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging so the next load-more asks for page 2. The indicator is closed
                // right after the request is queued, not when its reply arrives.
                start = 1;
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout. setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request, so start stays advanced whatever the
                // reply. For example, after a refresh the first load-more asks for page 2 with 10
                // items.
                start++;
                loadMore();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initData() {
        // Always requests page 1 with 10 items, whatever start and limit hold; a refresh resets
        // start.
        Api.getDefault(ApiType.DOMAIN).getHomeFragmentDate(info, 1, 10).enqueue(new Callback<NewHomeFragmentBean>() {
            private NewHomeFragmentBean.ValueBean body;

            @Override
            public void onResponse(Call<NewHomeFragmentBean> call, Response<NewHomeFragmentBean> response) {
                // Only a 200 reply with a body is used; a reply whose result list is null leaves
                // the current list and adapter in place.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        body = response.body().getValue();
                        all = body.getAlls();
                        if (all != null) {
                            // Each successful load builds a new adapter and binds it to the list,
                            // which then reads the newly assigned all.
                            allAdapter = new InnerAdapter();
                            mListView.setAdapter(allAdapter);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<NewHomeFragmentBean> call, Throwable t) {
                // A network failure only shows the error toast and leaves the list unchanged.
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Needs all and allAdapter from an earlier initData. New items are appended to the same list in
     * place.
     */
    private void loadMore() {
        Api.getDefault(ApiType.DOMAIN).getHomeFragmentDate(info, start, limit).enqueue(new Callback<NewHomeFragmentBean>() {
            private NewHomeFragmentBean.ValueBean body;

            @Override
            public void onResponse(Call<NewHomeFragmentBean> call, Response<NewHomeFragmentBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        body = response.body().getValue();
                        // An empty or missing page leaves the list as it is, so further load-more
                        // calls past the end change nothing on screen.
                        if (body.getAlls() != null && body.getAlls().size() > 0) {
                            all.addAll(body.getAlls());
                            allAdapter.notifyDataSetChanged();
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
     * Registers this activity as the player's listener; it reads currentItemView, so that field
     * must be set first.
     */
    public void setPlayView(VideoPlayView playView) {
        this.playView = playView;
        this.playView.setMediaPlayerListenr(this);
        int[] curr = new int[2];
        currentItemView.getLocationOnScreen(curr);
    }

    @Override
    public void onError() {
        closeVideo();
    }


    /**
     * Records the first visible row before switching to landscape, so onConfigurationChanged can
     * scroll back to it when portrait returns.
     */
    @Override
    public void onExpend() {
        firstVisiblePosition = mListView.getFirstVisiblePosition();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onShrik() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Resets the playing state, stops the player and rebinds the list so every video row shows its
     * cover again, then drops the player references. It needs playView and allAdapter to be
     * non-null.
     */
    private void closeVideo() {
        currentPosition = -1;
        isPlaying = false;
        playView.stop();
        allAdapter.notifyDataSetChanged();
        playView = null;
        currentItemView = null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only while an inline player exists. In landscape the playing row is stretched to
        // the display height minus the top of the visible frame, for example 1080 - 63 = 1017
        // pixels, and the list scrolls to that row. In portrait the row returns to the dp_164
        // height and the list scrolls back to the saved position.
        if (null != playView && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            currentItemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() - rect.top));
            // The scroll is posted so that it runs after the list has laid out the resized row.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    //数据回缩
                    mListView.requestFocusFromTouch();
                    mListView.setSelection(currentPosition);

                }
            });
        } else if (null != playView && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentItemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_164)));
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    //恢复数据
                    mListView.requestFocusFromTouch();
                    mListView.setSelection(firstVisiblePosition);
                }
            });
        }

    }

    /**
     * Builds the three row kinds from all and creates the click handlers that start audio through
     * MusicService or video inline. It reads and writes the activity's playback fields directly.
     */
    class InnerAdapter extends BaseAdapter {
        /**
         * A single Intent reused by every click handler for starting and stopping MusicService.
         */
        private Intent intent = new Intent();
        private Map<Integer, View> mHashMap ;
        /**
         * URL of the last audio track fetched by an audio click.
         */
        String url ;
        private Map<Integer, View> mHashMap2 ;
        private Map<Integer, View> mHashMap3 ;

        public InnerAdapter() {
            super();
            // Also sets the activity's inflater, which getView uses, so no row can be built before
            // an adapter exists.
            mInflater = LayoutInflater.from(mContext);
            mHashMap = new HashMap<Integer, View>();
            mHashMap2 = new HashMap<Integer, View>();
            mHashMap3 = new HashMap<Integer, View>();
        }


        @Override
        public int getCount() {
            // Requires all to be non-null; initData builds the adapter only when it is.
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
            // Maps smallImg and bigImg to 0, video to 1 and audio to 2. Any other type returns -1,
            // which getView's switch does not handle, so getView returns convertView as passed.
            // The type must not be null, because a switch on a null String throws
            // NullPointerException.
            int resId = -1;
            String type = all.get(position).getType();
            switch (type) {
                case "smallImg":
                case "bigImg":
                    resId = 0;
                    break;//文章

                case "video":
                    resId = 1;
                    break;//视频

                case "audio":
                    resId = 2;
                    break;//音频
            }
            return resId;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the three row types so that the list recycles each kind only into its own
            // layout.
            return 3;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Each case reuses the holder stored in the row's tag when the list passes in a
            // recycled view of the same type.
            int currentType = getItemViewType(position);

            switch (currentType) {
                case 0:
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.item_is_top2, null);
                        articleHolder = new ArticleHolder(convertView);
                        convertView.setTag(articleHolder);

                    } else {
                        articleHolder = (ArticleHolder) convertView.getTag();
                    }

                    ImageLoaderUtils.display(mContext, articleHolder.itemIvPicture, all.get(position).getImgurl());
                    // The author line joins author and display time with one space; for example,
                    // author "A" and time "2h" give "A 2h".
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

                    // The icon follows the item's playing flag. A row that is not flagged also
                    // stops its VideoPlayView, since the view may be a recycled one.
                    if (all.get(position).isPlaying()) {//选中的播放就暂停
                        videoHolder.ivState.setImageResource(R.mipmap.pause2);
                    } else {
                        videoHolder.ivState.setImageResource(R.mipmap.bofang);
                        videoHolder.mVideoView.stop();
                    }
                    ImageLoaderUtils.display(mContext, videoHolder.ivBg, all.get(position).getImgurl());
                    videoHolder.itemTvAuthor.setText(all.get(position).getAuthor() + " " + all.get(position).getTimeDisplay());
                    videoHolder.itemTvTitle.setText(all.get(position).getTitle());
                    // A new MyClick is attached on each bind, so the handler holds this position
                    // and this row's views.
                    videoHolder.ivState.setOnClickListener(new MyClick(position, videoHolder.mVideoView, videoHolder.show_layout, convertView));
                    // Only the row at currentPosition hides its cover overlay. Every other video
                    // row shows the overlay and stops its player, so after a rebind at most one
                    // bound row plays inline.
                    if (currentPosition == position) {
                        videoHolder.mVideoView.setVisibility(View.VISIBLE);
                        videoHolder.show_layout.setVisibility(View.GONE);
                    } else {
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

                    if (all.get(position).isPlaying()) {//选中的播放就暂停
                        audioHolder.ivState.setImageResource(R.mipmap.pause2);
                    } else {
                        audioHolder.ivState.setImageResource(R.mipmap.bofang);
                    }
                    ImageLoaderUtils.display(mContext, audioHolder.itemIvPicture, all.get(position).getImgurl());
                    audioHolder.itemTvAuthor.setText(all.get(position).getAuthor() + " " + all.get(position).getTimeDisplay());
                    audioHolder.itemTvTitle.setText(all.get(position).getTitle());

                    // The click handler keeps this row's position; the icon set above reflects the
                    // flag until that handler toggles it and rebinds.
                    audioHolder.ivState.setOnClickListener(new OnAudioClick(position));

                    if (currentPosition == position) {
                        if (all.get(position).isPlaying()) {
                            audioHolder.ivState.setImageResource(R.mipmap.pause2);
                            all.get(position).setPlaying(true);
                        } else {
                            audioHolder.ivState.setImageResource(R.mipmap.bofang);
                            all.get(position).setPlaying(false);
                        }

                    }
                    break;
            }

            return convertView;
        }

        /**
         * Toggles audio for one item: it flips the item's playing flag and fetches the track URL,
         * then starts or stops MusicService according to the flag when the reply arrives.
         */
        class OnAudioClick implements View.OnClickListener {

            private int position;

            public OnAudioClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // currentPosition is shared with the video rows, so pointing it at an audio item
                // makes every video row show its cover and stop on the next bind.
                currentPosition = position;
                all.get(position).setPlaying(!all.get(position).isPlaying());
                // When the item is now playing, every other item is cleared, so at most one stays
                // flagged. For example, with item 3 playing, tapping item 1 sets item 1 and clears
                // item 3. Turning an item off leaves the others untouched.
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(position).isPlaying()) {
                        if (i != position) {
                            all.get(i).setPlaying(false);
                        }
                    }
                }
                Api.getDefault(ApiType.LIULINAGBANG).play((long) all.get(position).getId()).enqueue(new Callback<PlayBean>() {

                    @Override
                    public void onResponse(Call<PlayBean> call, Response<PlayBean> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            if (response.body().getValue() != null) {
                                url = response.body().getValue();
                                // The flag is read when the reply arrives, so a second tap before
                                // then decides whether the service is started or stopped.
                                if (all.get(position).isPlaying()) {
                                    intent.setClass(mContext, MusicService.class);
                                    intent.putExtra("url", url);
                                    //api >=26 用这个方法启动前台服务
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        mContext.startForegroundService(intent);
                                    } else {
                                        mContext.startService(intent);
                                    }
                                } else {
                                    intent.setClass(mContext, MusicService.class);
                                    stopService(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayBean> call, Throwable t) {
                        ToastUtil.showErrorToast();

                    }
                });
                // Rebinds right away so the icons switch before the network reply arrives.
                notifyDataSetChanged();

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

        class VideoHolder {
            @Bind(R.id.item_tv_title)
            TextView itemTvTitle;
            @Bind(R.id.video_play_view)
            VideoPlayView mVideoView;
            @Bind(R.id.play_btn)
            ImageView ivState;
            @Bind(R.id.iv_bg)
            ImageView ivBg;
            @Bind(R.id.item_tv_author)
            TextView itemTvAuthor;
            @Bind(R.id.show_layout)
            FrameLayout show_layout;

            VideoHolder(View view) {
                ButterKnife.bind(this, view);
            }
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

        /**
         * Starts inline video for one row. The play request runs asynchronously, while the playing
         * flags are toggled and the list is rebound at once.
         */
        class MyClick implements View.OnClickListener {
            private View convertView;

            public MyClick(int position, VideoPlayView playView, FrameLayout show_layout, View convertView) {
                this.position = position;
                this.show_layout = show_layout;
                this.playView = playView;
                this.convertView = convertView;
            }

            private int position;
            private VideoPlayView playView;
            private FrameLayout show_layout;

            @Override
            public void onClick(View v) {
                Api.getDefault(ApiType.LIULINAGBANG).play((long) all.get(position).getId()).enqueue(new Callback<PlayBean>() {

                    @Override
                    public void onResponse(Call<PlayBean> call, Response<PlayBean> response) {
                        if (response.body() != null && response.body().isSuccess()) {
                            if (response.body().getValue() != null) {
                                String url = response.body().getValue();
                                isPlaying = true;
                                // The rebind in onClick ran before this reply, with the old
                                // currentPosition, so this handler itself hides the overlay and
                                // opens the video.
                                currentPosition = position;
                                show_layout.setVisibility(View.GONE);
                                playView.setUrl(url);
                                // currentItemView must be set before setPlayView, which reads its
                                // screen location, and before any rotation resizes it.
                                currentItemView = convertView;
                                setPlayView(playView);
                                playView.openVideo();
                                // Stops MusicService, which the audio rows start, whenever a video
                                // opens.
                                intent.setClass(mContext, MusicService.class);
                                stopService(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });

                // Applies the same single-flag rule as the audio click: turning this item on
                // clears all the others, and turning it off leaves them as they are.
                all.get(position).setPlaying(!all.get(position).isPlaying());
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(position).isPlaying()) {
                        if (i != position) {
                            all.get(i).setPlaying(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
