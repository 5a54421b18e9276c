/*
 * Plays one remote audio stream at a time. Each start command with a non-empty "url" extra
 * releases any current player, builds a new MediaPlayer and prepares it asynchronously, and
 * onPrepared then starts playback. On Android O and later, every start command first moves the
 * service to the foreground with a low-importance notification. An error or onDestroy releases the
 * player, and onDestroy also drops the foreground notification.
 */
package com.fenbevan.app.ui.home;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenbevan.app.util.LogUtils;

/**
 * 首页音频播放服务：startService 带 "url" 播放，stopService 停止
 */
public class MusicService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private static final int NOTIFY_ID = 1001;
    private static final String CHANNEL_ID = "music";

    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 8.0 以上以 startForegroundService 启动，须转为前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every start command.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentTitle("正在播放")
                    .build();
            startForeground(NOTIFY_ID, notification);
        }
        // A null intent or an empty "url" skips play, so the current player, if there is one,
        // keeps running.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            play(url);
        }
        // If the process is killed, the service is not recreated until another explicit start.
        return START_NOT_STICKY;
    }

    private void play(String url) {
        // Releasing first keeps at most one player alive, so a new url stops the previous stream.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; onPrepared or onError is called later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.loge("MusicService", e.toString());
            // setDataSource can throw for a bad url, and the half-built player is released here.
            release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field lets release run again safely without touching an already
            // released player.
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }
}
