/*
 * Plays audio from one room's list of tracks. The screen shows the teacher, the current track
 * name, a seek bar and the like, collect and comment counts, and it sends play commands to
 * PlayerService. startAction packs the list, the start index and the room detail into the intent.
 * init reads them back and sends a play command unless that same room and index are already
 * current. nextMusic and frontMusic move the static currentListItem, refuse paid tracks and call
 * playMusic, which starts the service and broadcasts the same intent. The seek bar and play button
 * use PlayerService.mediaPlayer directly.
 */
package com.fenbevan.app.ui.find;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.find.adapter.Mp3MenuAdapter2;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.FastBlurUtils;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SPUtils;
import com.fenbevan.app.util.StatusBarUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PlayMp3Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The static fields here (context, seekbar, tvCourseName, currentListItem, lastId) outlive
     * each instance, and the next init overwrites them.
     */
    public static Context context;

    @Bind(R.id.iv_mp3_bg)
    ImageView ivMp3Bg;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.ll_bg)
    RelativeLayout llBg;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.pre)
    Button pre;
    @Bind(R.id.play)
    Button play;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.iv_dianzan)
    ImageView ivDianzan;
    @Bind(R.id.tv_dianzan)
    TextView tvDianzan;
    @Bind(R.id.ll_dianzan)
    LinearLayout llDianzan;
    @Bind(R.id.iv_shoucang)
    ImageView ivShoucang;
    @Bind(R.id.tv_shoucang)
    TextView tvShoucang;
    @Bind(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @Bind(R.id.tv_pinglun)
    TextView tvPinglun;
    @Bind(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    /**
     * These are looked up with findViewById in init, not bound, and are held statically. They keep
     * pointing at the views of the screen opened last.
     */
    public static SeekBar seekbar;
    public static TextView tvCourseName;

    private ViewHolder holder;
    private Mp3MenuAdapter2 adapter2;
    private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;
    private Dialog bottomDialog;
    /**
     * Only init reads this field. onItemClick's parameter of the same name shadows it.
     */
    private int position;//列表item position
    /**
     * Stays -1 until init first runs. Together with lastId, it lets a reopened screen leave the
     * current track playing.
     */
    public static int currentListItem = -1; //当前播放的列表的item
    private int ccrId;
    /**
     * Static, so it outlives each instance of this screen. It is -1 until a room has been played.
     */
    private static int lastId = -1;
    /**
     * true means the next tap adds a collect or a like. init sets a flag to false when the room
     * was loaded as already collected or liked, and each successful request flips it.
     */
    private boolean isShouCang = true;
    private boolean isDianZan = true;
    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;
    private Intent mIntent;

    /**
     * Formats millisecond positions as minutes and seconds of the clock. The hour part is not
     * shown.
     */
    private SimpleDateFormat time = new SimpleDateFormat("mm:ss");

    /**
     * The cast to Serializable throws if the list's class is not serializable. position must be a
     * valid index, because init calls lookBackDetail.get(position).
     */
    public static void startAction(BaseActivity activity, int position, List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail, LookBackDetail.BodyBean.RoomDetailBean roomDetail) {
        Intent intent = new Intent(activity, PlayMp3Activity.class);
        intent.putExtra("lookBackDetail", (Serializable) lookBackDetail);
        intent.putExtra("position", position);
        intent.putExtra("roomDetail", roomDetail);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_mp3;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // These two views are fetched here, not through the binder, and stored in the static
        // fields.
        seekbar = ((SeekBar) findViewById(R.id.seekbar));
        tvCourseName = ((TextView) findViewById(R.id.tv_course_name));
        stopProgressDialog();
        mIntent = getIntent();
        position = mIntent.getIntExtra("position", 0);
        // roomDetail must be present: getCcrid below dereferences it without a check.
        roomDetail = ((LookBackDetail.BodyBean.RoomDetailBean) mIntent.getSerializableExtra("roomDetail"));
        lookBackDetail = (List<LookBackDetail.BodyBean.LookBackDetailBean>) mIntent.getSerializableExtra("lookBackDetail");


        //状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏使用深色文字图标风格
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            //黑色透明度0.3
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        // This overrides the earlier true, so the root view ends up not fitting system windows
        // while the translucent status bar settings remain.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

        seekbar.setOnSeekBarChangeListener(new ProgressBarChange());
        ccrId = roomDetail.getCcrid();
        // When a track is already loaded, the bar and the total time start from the player's
        // state. Otherwise they keep their layout defaults.
        if (PlayerService.mediaPlayer != null) {
            seekbar.setMax(PlayerService.mediaPlayer.getDuration());
            seekbar.setProgress(PlayerService.mediaPlayer.getCurrentPosition());
            tvTotal.setText(time.format(PlayerService.mediaPlayer.getDuration()));
        }

        context = mContext;
        ImageLoaderUtils.displaySmallPhoto(PlayMp3Activity.this, ivIcon, roomDetail.getMusicRslviName());
        // The fixed background image is decoded and blurred on the main thread each time the
        // screen opens.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.mp3bg);
        Drawable drawable = FastBlurUtils.BoxBlurFilter(bmp);
        ivMp3Bg.setBackgroundDrawable(drawable);
        tvTeacherName.setText(roomDetail.getTchname());
        tvCourseName.setText(lookBackDetail.get(position).getVideoName());

        //判断当前播放的item 是否与点击item相等
        if (position != currentListItem || ccrId != lastId) {
            // Example: coming back to item 3 of room 17 while it is current leaves playback alone.
            // Opening item 4, or item 3 of another room, records the new pair and sends command 2
            // to start it.
            currentListItem = position;
            lastId = ccrId;
            playMusic(2);
        }

        // An ltid above 0 marks the room as loaded collected. Otherwise isShouCang keeps its
        // default of true.
        if (roomDetail.getLtid() > 0) {
            ivShoucang.setImageResource(R.mipmap.shoucang_pre);
            isShouCang = false;
        } else if (String.valueOf(roomDetail.getLtid()) == null) {
            ivShoucang.setImageResource(R.mipmap.shoucang_nor);
            isShouCang = true;
        }

        // An laid above 0 marks the room as loaded liked, in the same way.
        if (roomDetail.getLaid() > 0) {
            ivDianzan.setImageResource(R.mipmap.dianzan_pre);
            isDianZan = false;
        } else if (String.valueOf(roomDetail.getLaid()) == null) {
            ivDianzan.setImageResource(R.mipmap.dianzan_nor);
            isDianZan = true;
        }
        // The counts come from the loaded room detail. tvPinglun shows the comment count of the
        // item that opened the screen, and later track changes do not update it.
        tvDianzan.setText(String.valueOf(roomDetail.getAgreenum()));
        tvShoucang.setText(String.valueOf(roomDetail.getCollect()));
        tvPinglun.setText(String.valueOf(lookBackDetail.get(position).getCommentCount()));
    }


    /**
     * Only the track name follows the current item. The counts and the teacher stay as init set
     * them.
     */
    private void setInfo(int item) {
        tvCourseName.setText(lookBackDetail.get(item).getVideoName());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getIsFree() == 0 marks a paid track, which is refused with a toast.
        if (lookBackDetail.get(position).getIsFree() == 0) {
            ToastUtil.showNorToast("付费收听");
        } else {
            // adapter2 is non-null here, because only showMp3Menu installs this listener and it
            // creates the adapter first.
            SPUtils.put(mContext, "position", position);
            currentListItem = position;
            playMusic(2);
            adapter2.setCurrentItem(position);
            adapter2.setClick(true);
            adapter2.notifyDataSetChanged();
            setInfo(position);
        }
    }

    @Override
    public void onResume() {
        // Only the two time labels are refreshed, before super.onResume. The seek bar is not
        // touched here.
        if (null != PlayerService.mediaPlayer) {
            tvPosition.setText(time.format(PlayerService.mediaPlayer.getCurrentPosition()));
            tvTotal.setText(time.format(PlayerService.mediaPlayer.getDuration()));
        }
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.pre, R.id.play, R.id.next, R.id.ll_share, R.id.ll_dianzan, R.id.ll_shoucang, R.id.ll_pinglun, R.id.ll_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_share:
                if (roomDetail != null) {
                    ShareDialog dialog = new ShareDialog(mContext, roomDetail, ccrId, true);
                    dialog.show();
                }
                break;
            case R.id.pre:
                // The icons are set before frontMusic, which may then switch pre to no_pre. The
                // broadcast carries the index after the move, or the unchanged index when a paid
                // track was refused.
                play.setBackground(getResources().getDrawable(R.mipmap.pause));
                next.setBackground(getResources().getDrawable(R.mipmap.next_nor));
                frontMusic();
                mIntent = new Intent("pos");
                mIntent.putExtra("position", currentListItem);
                ReceiverUtils.sendBroadcast(mContext, mIntent);
                break;
            case R.id.play:
                // Both branches send command 1, and only the icon differs. The icon is chosen from
                // the player's state before the command: playing shows the play icon, paused shows
                // pause. mediaPlayer is not null-checked here.
                if (PlayerService.mediaPlayer.isPlaying()) {
                    playMusic(1);
                    play.setBackground(getResources().getDrawable(R.mipmap.play));
                } else {
                    playMusic(1);
                    play.setBackground(getResources().getDrawable(R.mipmap.pause));
                }
                break;
            case R.id.next:
                // This mirrors the pre case: nextMusic may switch next to no_next after these
                // icons are set.
                play.setBackground(getResources().getDrawable(R.mipmap.pause));
                pre.setBackground(getResources().getDrawable(R.mipmap.pre_nor));
                nextMusic();
                mIntent = new Intent("pos");
                mIntent.putExtra("position", currentListItem);
                ReceiverUtils.sendBroadcast(mContext, mIntent);
                break;
            case R.id.ll_dianzan:
                // Without a login a like tap does nothing, while collect and comment show a login
                // toast.
                if (LoginManager.getInstance().isLogin()) {
                    dianzan();
                }
                break;
            case R.id.ll_shoucang:
                if (LoginManager.getInstance().isLogin()) {
                    shoucang();
                } else {
                    ToastUtil.showNorToast("请先登录");
                }
                break;
            case R.id.ll_pinglun:
                if (LoginManager.getInstance().isLogin()) {
                    // The comment screen opens for the current track, not for the one that opened
                    // this screen.
                    PingJiaActivity.startAction((BaseActivity) mContext, lookBackDetail.get(currentListItem).getAudioId(), lookBackDetail.get(currentListItem).getVideoName());
                } else {
                    ToastUtil.showNorToast("请先登录");
                }
                break;
            case R.id.ll_list:
                showMp3Menu();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showMp3Menu() {
        // A new dialog and adapter are built on every call, so the highlight starts from
        // currentListItem each time.
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.mp3_list, null);
        bottomDialog.setContentView(contentView);
        // The layout params exist only after setContentView attaches the view, since the inflate
        // used no parent. The content is then sized to full width and half the screen height.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 2;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        holder = new ViewHolder();
        holder.llBack = ((LinearLayout) contentView.findViewById(R.id.ll_back));
        holder.lvMp3 = ((ListView) contentView.findViewById(R.id.mp3_menu));
        adapter2 = new Mp3MenuAdapter2(mContext, lookBackDetail);
        adapter2.setCurrentItem(currentListItem);
        adapter2.setClick(true);
        holder.lvMp3.setAdapter(adapter2);

        // Item taps come back to onItemClick, which relies on adapter2 created just above.
        holder.lvMp3.setOnItemClickListener(this);
        holder.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void dianzan() {

        // Both branches send the same setCwAgree request, and isDianZan alone decides which
        // success result is shown. Only status 200 counts as success. Other codes show a toast and
        // leave the flag unchanged, and a network failure shows the error toast.
        if (isDianZan) {
            Api.getDefault(ApiType.DOMAIN).setCwAgree(ccrId).enqueue(new retrofit2.Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        ivDianzan.setImageResource(R.mipmap.dianzan_pre);
                        isDianZan = false;
                        // Shows the loaded count, plus one unless the room was loaded as liked.
                        // roomDetail is not updated, so repeated toggles alternate between two values.
                        tvDianzan.setText(String.valueOf(roomDetail.getAgreenum() + (roomDetail.getLaid() > 0 ? 0 : 1)));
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
            Api.getDefault(ApiType.DOMAIN).setCwAgree(ccrId).enqueue(new retrofit2.Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        ivDianzan.setImageResource(R.mipmap.dianzan_nor);
                        isDianZan = true;
                        // Example: loaded as liked with agreenum 10, unliking shows 9. Loaded as
                        // not liked, unliking after a like shows 10 again.
                        tvDianzan.setText(String.valueOf(roomDetail.getAgreenum() - (roomDetail.getLaid() > 0 ? 1 : 0)));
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

    private void shoucang() {
        // This follows the same pattern as dianzan, with the shoucang request, the collect count
        // and isShouCang.
        if (isShouCang) {
            Api.getDefault(ApiType.DOMAIN).shoucang(ccrId).enqueue(new retrofit2.Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        ivShoucang.setImageResource(R.mipmap.shoucang_pre);
                        isShouCang = false;
                        // Example: with collect 7 and ltid 0, collecting shows 8. Loaded as
                        // collected (ltid above 0), collecting again after an uncollect shows 7.
                        tvShoucang.setText(String.valueOf(roomDetail.getCollect() + (roomDetail.getLtid() > 0 ? 0 : 1)));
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
            Api.getDefault(ApiType.DOMAIN).shoucang(ccrId).enqueue(new retrofit2.Callback<InterestBean>() {
                @Override
                public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                    if (response.code() == 200) {
                        ivShoucang.setImageResource(R.mipmap.shoucang_nor);
                        isShouCang = true;
                        // The loaded count, less one if the room was loaded as collected.
                        tvShoucang.setText(String.valueOf(roomDetail.getCollect() - (roomDetail.getLtid() > 0 ? 1 : 0)));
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
     * 发送音乐命令
     *
     * @param CMD
     */
    public void playMusic(int CMD) {
        // The intent carries the whole list, the index to play and the room, so the service and
        // any receiver of the "info" broadcast get the same data. Command 2 is sent when a new
        // index should start, and command 1 is sent only from the play button.
        Intent intent = new Intent("info");
        intent.putExtra("CMD", CMD);
        intent.putExtra("lookBackDetail", (Serializable) lookBackDetail);
        intent.putExtra("ITEM", currentListItem);
        intent.putExtra("roomDetail", roomDetail);
        intent.setClass(mContext, PlayerService.class);
        // android 8.0 特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 (API 26), startForegroundService is the form allowed when the app
            // may be in the background.
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // The same intent, with its class set to PlayerService, is also broadcast.
        ReceiverUtils.sendBroadcast(mContext, intent);
    }

    public void nextMusic() {
        // Example with 5 tracks at index 4: the index becomes 5, clamps back to 4, the next button
        // shows no_next and nothing new is played, and setInfo shows track 4 again.
        currentListItem++;
        if (currentListItem >= lookBackDetail.size()) {
            currentListItem = lookBackDetail.size() - 1;
            next.setBackground(getResources().getDrawable(R.mipmap.no_next));
        } else {
            // A paid item is not played, and the index goes back to the playing item.
            if (lookBackDetail.get(currentListItem).getIsFree() == 1) {
                playMusic(2);
            } else {
                ToastUtil.showNorToast("收费音频");
                currentListItem--;
                return;
            }
        }
        setInfo(currentListItem);
    }

    /**
     * Below 0 the index clamps to 0 and shows no_pre. A paid item is refused as in nextMusic.
     */
    public void frontMusic() {
        // Example: at index 0 the index becomes -1 and clamps to 0. setInfo shows track 0 again,
        // and no play command is sent.
        currentListItem--;
        if (currentListItem >= 0) {
            if (lookBackDetail.get(currentListItem).getIsFree() == 1) {
                playMusic(2);
            } else {
                ToastUtil.showNorToast("收费音频");
                currentListItem++;
                return;
            }
        } else {
            pre.setBackground(getResources().getDrawable(R.mipmap.no_pre));
            currentListItem = 0;
        }
        setInfo(currentListItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called, and the event still goes to super, whose result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the two views of the list dialog. showMp3Menu replaces it on every call.
     */
    class ViewHolder {
        LinearLayout llBack;
        ListView lvMp3;
    }

    /**
     * 拖动条监听器
     */
    private class ProgressBarChange implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is in milliseconds, because init sets the bar's max to the duration. Only
            // user drags seek the player. Progress set from code only updates the label below.
            if (fromUser) {

                PlayerService.mediaPlayer.seekTo(progress);
                tvPosition.setText(time.format(seekBar.getProgress()));

            }
            tvPosition.setText(time.format(seekBar.getProgress()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Pausing on touch and starting on release means a drag resumes playback even if it
            // was paused before. The play button's icon is left as it was.
            PlayerService.mediaPlayer.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            PlayerService.mediaPlayer.start();
        }

    }


}
