/*
 * Plays a list of audio items in the background. onStartCommand either toggles pause or replaces
 * the list and plays the chosen item. One static MediaPlayer is reused across items: play resets
 * it and prepares asynchronously, onPrepared starts playback and a progress loop, and onCompletion
 * moves on only if the next item is free. The prepared flag is the shared guard that keeps pause,
 * resume and progress reads away from a player that is still loading or has failed. The playback
 * screen is updated through PlayMp3Activity's static fields, and each field is touched only when
 * non-null.
 */
package com.fenbevan.app.ui.find;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.ReceiverUtils;

import java.util.List;

/**
 * 音频课程播放服务。
 * CMD 1：暂停/继续；CMD 2：播放列表 lookBackDetail 中第 ITEM 项。
 * 播放进度写到 PlayMp3Activity.seekbar，一项播完接着播下一项免费音频并广播 "pos"；收到 "stop" 时暂停。
 */
public class PlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final int NOTIFY_ID = 1002;
    private static final String CHANNEL_ID = "player";

    /**
     * Public and static, so the player can be reached without a service reference; release() sets
     * it to null and play recreates it when needed.
     */
    public static MediaPlayer mediaPlayer;

    private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;
    /**
     * Stays -1 until the first play, then holds the index of the item being prepared or played.
     */
    private int currentItem = -1;
    /**
     * Set false by each play call until onPrepared runs, and set false again after an error.
     */
    private boolean prepared;

    private Handler handler = new Handler();
    // 音频加载好之后每秒刷新一次播放界面的进度条
    private Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The loop reschedules itself every 1000 ms only while the player exists and is
            // prepared, so it stops on its own after an error or release.
            if (mediaPlayer != null && prepared) {
                if (PlayMp3Activity.seekbar != null) {
                    PlayMp3Activity.seekbar.setMax(mediaPlayer.getDuration());
                    PlayMp3Activity.seekbar.setProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 视频开始播放时停掉音频
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                // Pausing leaves the player prepared, so a later CMD 1 resumes it.
                mediaPlayer.pause();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver stays registered for the whole life of the service and is removed in
        // onDestroy.
        ReceiverUtils.registerReceiver(this, "stop", stopReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android 8 and above the foreground notification is posted on every start command;
            // creating an existing channel again does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频课程", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentTitle("正在播放")
                    .build();
            startForeground(NOTIFY_ID, notification);
        }
        if (intent != null) {
            // CMD defaults to 0, which does nothing, and a null intent likewise only refreshes the
            // notification.
            int cmd = intent.getIntExtra("CMD", 0);
            if (cmd == 1) {
                playOrPause();
            } else if (cmd == 2) {
                // Each CMD 2 replaces the whole playlist before playing.
                lookBackDetail = (List<LookBackDetail.BodyBean.LookBackDetailBean>) intent.getSerializableExtra("lookBackDetail");
                play(intent.getIntExtra("ITEM", 0));
            }
        }
        // The service is not restarted if the system kills it.
        return START_NOT_STICKY;
    }

    private void playOrPause() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    private void play(int item) {
        // A missing list or an out-of-range item is ignored, and current playback continues.
        if (lookBackDetail == null || item < 0 || item >= lookBackDetail.size()) {
            return;
        }
        currentItem = item;
        prepared = false;
        // 同一个播放器反复使用，播放界面随时可以读取它
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } else {
            // reset returns the player to its idle state so a new data source can be set.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(lookBackDetail.get(item).getMp3Url());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.loge("PlayerService", e.toString());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        // Removing the callback first keeps a single progress loop running even when items are
        // prepared back to back.
        handler.removeCallbacks(progress);
        handler.post(progress);
        if (PlayMp3Activity.tvCourseName != null) {
            PlayMp3Activity.tvCourseName.setText(lookBackDetail.get(currentItem).getVideoName());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 下一项为免费音频时接着播放
        int next = currentItem + 1;
        if (lookBackDetail != null && next < lookBackDetail.size() && lookBackDetail.get(next).getIsFree() == 1) {
            PlayMp3Activity.currentListItem = next;
            play(next);
            Intent intent = new Intent("pos");
            intent.putExtra("position", next);
            ReceiverUtils.sendBroadcast(this, intent);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion and
        // no auto-advance follows.
        return true;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The progress loop is cancelled and the receiver dropped before the player is released
        // and the static field cleared.
        handler.removeCallbacks(progress);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }
}
