/*
 * Backs a ListView of home feed items with three row layouts, chosen from each item's type string:
 * image articles, videos and audio. getView inflates a row only when no recycled view is passed
 * in, keeps its holder in the view tag, then fills author, time and title, and loads the picture
 * for article and audio rows. Audio rows share one MediaPlayer. Mp3Playing, mPlayingPosition and
 * mPlayingIcon record which row is playing, so a tap either pauses that row or switches playback
 * to another.
 */
package com.fenbevan.app.ui.home.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewHomeFragmentBean;
import com.fenbevan.app.ui.home.MusicService;
import com.fenbevan.app.ui.view.VideoPlayView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AllAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<NewHomeFragmentBean.ValueBean.AllsBean> mList;
    /**
     * Holders of the row most recently bound for each type; every getView call overwrites them, so
     * listeners must capture a local copy.
     */
    private ArticleHolder articleHolder;
    private VideoHolder videoHolder;
    private AudioHolder audioHolder;
    private MusicService musicService;
    private MediaPlayer mMediaPlayer;
    /**
     * Playback state shared by every audio row: whether the player is running, which list position
     * it plays (-1 before any tap) and the icon that now shows pause.
     */
    private boolean Mp3Playing = false;
    private int mPlayingPosition = -1;
    private ImageView mPlayingIcon;
    private boolean Mp4Playing = false;


    private SimpleDateFormat time = new SimpleDateFormat("mm:ss");


    public AllAdapter(Context mContext, List<NewHomeFragmentBean.ValueBean.AllsBean> isTopBeen) {
        context = mContext;
        mList = isTopBeen;
        mInflater = LayoutInflater.from(context);
        // A single player serves the whole adapter; starting another row's audio resets it rather
        // than creating a new one.
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public int getCount() {
        // mList must be non-null; an empty list gives 0 rows.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the type string to a view type: both image kinds share 0, video gives 1 and audio
        // 2, so "video" yields 1. Any other string leaves -1.
        int i = -1;
        switch (mList.get(position).getType()) {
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
        }

        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns, so ListView keeps a separate
        // recycle pool per layout.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        int currentType = getItemViewType(position);
        // A fresh row gets its layout and a new holder stored in its tag; a recycled row comes
        // from the same view type's pool, so the tag cast matches currentType.
        if (convertView == null) {
            switch (currentType) {
                case 0:
                    convertView = mInflater.inflate(R.layout.item_is_top2, null);
                    articleHolder = new ArticleHolder(convertView);
                    convertView.setTag(articleHolder);
                    break;
                case 1:
                    convertView = mInflater.inflate(R.layout.item_videoview, null);
                    videoHolder = new VideoHolder(convertView);
                    convertView.setTag(videoHolder);
                    break;
                case 2:
                    convertView = mInflater.inflate(R.layout.item_audio, null);
                    audioHolder = new AudioHolder(convertView);
                    convertView.setTag(audioHolder);
                    break;
            }
        } else {
            switch (currentType) {
                case 0:
                    articleHolder = (ArticleHolder) convertView.getTag();
                    break;
                case 1:
                    videoHolder = (VideoHolder) convertView.getTag();
                    break;
                case 2:
                    audioHolder = (AudioHolder) convertView.getTag();
                    break;
            }
        }

        // Video rows get only author and title; article and audio rows also load imgurl into the
        // picture. The author line is the author, a space, then the time display.
        switch (currentType) {
            case 0:
                ImageLoaderUtils.display(context, articleHolder.itemIvPicture, mList.get(position).getImgurl());
                articleHolder.itemTvAuthor.setText(mList.get(position).getAuthor() + " " + mList.get(position).getTimeDisplay());
                articleHolder.itemTvTitle.setText(mList.get(position).getTitle());
                break;
            case 1:
                videoHolder.itemTvAuthor.setText(mList.get(position).getAuthor() + " " + mList.get(position).getTimeDisplay());
                videoHolder.itemTvTitle.setText(mList.get(position).getTitle());
                break;
            case 2:
                ImageLoaderUtils.display(context, audioHolder.itemIvPicture, mList.get(position).getImgurl());
                audioHolder.itemTvAuthor.setText(mList.get(position).getAuthor() + " " + mList.get(position).getTimeDisplay());
                audioHolder.itemTvTitle.setText(mList.get(position).getTitle());
                // The audioHolder field is overwritten when later rows bind, so the listener keeps
                // this row's holder in a local final copy.
                final AudioHolder holder = audioHolder;
                // The listener is replaced on every bind, so it always carries the position last
                // bound to this row.
                audioHolder.itemIvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click on the playing row pauses and shows the play icon. Otherwise the
                        // player restarts from this row's avurl.
                        if (Mp3Playing && mPlayingPosition == position) {
                            // With row 3 playing, tapping row 3 pauses here; tapping it again
                            // finds Mp3Playing false and restarts row 3 from the start.
                            holder.ivState.setImageResource(R.mipmap.bofang);
                            mMediaPlayer.pause();
                            Mp3Playing = false;

                        } else {
                            // Restores the play icon on the row that played before, which may be
                            // this row or another.
                            if (mPlayingIcon != null) {
                                mPlayingIcon.setImageResource(R.mipmap.bofang);
                            }
                            try {
                                // the player must be back in the idle state before a new data source is set
                                mMediaPlayer.reset();
                                mMediaPlayer.setDataSource(context, Uri.parse(mList.get(position).getAvurl()));
                                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                // prepareAsync returns at once, and audio begins only in
                                // onPrepared, while the icon and state below switch immediately.
                                mMediaPlayer.prepareAsync();
                                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                holder.ivState.setImageResource(R.mipmap.pause2);
                                // Remembering this icon and position lets the next tap on this row
                                // pause, and lets a tap on another row reset this icon.
                                mPlayingIcon = holder.ivState;
                                mPlayingPosition = position;
                                Mp3Playing = true;
                            } catch (IOException e) {
                                // If setDataSource throws, the icon, mPlayingIcon and
                                // mPlayingPosition updates are skipped and only Mp3Playing is
                                // cleared.
                                e.printStackTrace();
                                Mp3Playing = false;
                            }
                        }
                    }
                });

        }


        return convertView;
    }

    /**
     * Views of a video row, filled by ButterKnife.bind through AllAdapter$VideoHolder$$ViewBinder;
     * the play_btn view lands in ivState.
     */
    class VideoHolder {
        @Bind(R.id.item_tv_author)
        TextView itemTvAuthor;
        @Bind(R.id.item_tv_title)
        TextView itemTvTitle;
        @Bind(R.id.video_play_view)
        VideoPlayView mVideoView;
        @Bind(R.id.play_btn)
        ImageView ivState;
        @Bind(R.id.iv_bg)
        ImageView ivBg;
        @Bind(R.id.show_layout)
        FrameLayout show_layout;

        VideoHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Views of an image article row, filled by ButterKnife.bind through
     * AllAdapter$ArticleHolder$$ViewBinder.
     */
    class ArticleHolder {
        @Bind(R.id.item_tv_author)
        TextView itemTvAuthor;
        @Bind(R.id.item_tv_type)
        TextView itemTvType;
        @Bind(R.id.item_tv_title)
        TextView itemTvTitle;
        @Bind(R.id.item_iv_picture)
        ImageView itemIvPicture;

        ArticleHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Views of an audio row; ivState shows the play or pause icon that the click listener in
     * getView switches.
     */
    class AudioHolder {
        @Bind(R.id.item_tv_author)
        TextView itemTvAuthor;
        @Bind(R.id.item_tv_type)
        TextView itemTvType;
        @Bind(R.id.item_tv_title)
        TextView itemTvTitle;
        @Bind(R.id.item_iv_picture)
        ImageView itemIvPicture;
        @Bind(R.id.tv_cur_time)
        TextView tvCurTime;
        @Bind(R.id.tv_total)
        TextView tvTotal;
        @Bind(R.id.iv_state)
        ImageView ivState;

        AudioHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
