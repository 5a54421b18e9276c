/*
 * Lists the tracks of one course and remembers which track was last played. init reads ccrid from
 * the arguments and compares it with the ccrid stored in SPUtils to decide whether the stored
 * position still applies. It then requests the play detail, and the response builds an
 * MP3MenuAdapter with that position highlighted. A receiver handles "pos" broadcasts, which
 * persist a new current position, and "success" broadcasts, which refetch. Clicking an item whose
 * isFree is not 0 saves ccrid and position and opens PlayMp3Activity; an item whose isFree is 0
 * only shows a toast.
 */
package com.fenbevan.app.ui.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.find.adapter.MP3MenuAdapter;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SPUtils;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MP3MenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_mulu)
    ListView lvMulu;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;

    private List<LookBackDetail.BodyBean.LookBackDetailBean> lookBackDetail;
    private MP3MenuAdapter adapter;
    /**
     * Holds -1 when no stored position applies to this course. It is updated by init, by "pos"
     * broadcasts and by item clicks.
     */
    private int position = -1;
    private int currentPosition;
    /**
     * The ccrid saved at the last click on a playable item.
     */
    private int lastCcrid;
    private int ccrid;
    private String pre = "pre";
    private String next = "next";
    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.item_course_mulu;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        // One receiver serves both actions and branches on intent.getAction().
        ReceiverUtils.registerReceiver(mContext, "pos", "success", receiver);
        Bundle build = getArguments();
        if (build != null) {
            ccrid = build.getInt("ccrid");
        }
        // Example: if the stored ccrid is 12 and this fragment's ccrid is 15, position becomes -1.
        // If the stored ccrid is also 15, the stored "position" is restored.
        lastCcrid = (int) SPUtils.get(mContext, "ccrid", 0);
        if (lastCcrid != ccrid) {
            position = -1;
        } else {
            position = (int) SPUtils.get(mContext, "position", -1);
        }
        initData(ccrid);
        fresh.setEnableRefresh(false);
        lvMulu.setOnItemClickListener(this);

    }


    private void initData(int ccrid) {
        Api.getDefault(ApiType.DOMAIN).getCoursePlayDetail(ccrid).enqueue(new Callback<LookBackDetail>() {
            @Override
            public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                if (response.code() == 200) {
                    stopProgressDialog();
                    if (response.body() != null) {
                        lookBackDetail = response.body().getBody().getLookBackDetail();
                        roomDetail = response.body().getBody().getRoomDetail();
                        // An empty or missing list leaves the previous adapter, if any, in place.
                        if (lookBackDetail != null && lookBackDetail.size() > 0) {
                            adapter = new MP3MenuAdapter(mContext, lookBackDetail);
                            // Uses position as it stands when the reply arrives, which may already
                            // reflect a "pos" broadcast.
                            adapter.setCurrentItem(position);
                            adapter.setClick(true);
                            lvMulu.setAdapter(adapter);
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

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("pos".equals(action)) {
                    // Defaults to 0 when the broadcast carries no "position" extra. The value is
                    // persisted so that a later init for the same ccrid restores it.
                    currentPosition = intent.getIntExtra("position", 0);
                    SPUtils.put(mContext, "position", currentPosition);
                    position = currentPosition;
                } else if ("success".equals(action)) {
                    initData(ccrid);
                }
            }
            // Runs for either action. It highlights currentPosition, which is the last value from
            // a "pos" broadcast, or 0 before any has arrived.
            if (adapter != null) {
                adapter.setCurrentItem(currentPosition);
                adapter.setClick(true);
                adapter.notifyDataSetChanged();
            }

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here position is the tapped list index, which shadows the field. An isFree of 0 shows a
        // toast and nothing plays.
        if (lookBackDetail.get(position).getIsFree() == 0) {
            ToastUtil.showNorToast("收费");
        } else {
            // On the first playable click under a new course, the old course's stored position is
            // dropped and this ccrid is saved, so the next init restores positions for this
            // course.
            if (lastCcrid != ccrid) {
                SPUtils.remove(mContext, "position");
                lastCcrid = ccrid;
                SPUtils.put(mContext, "ccrid", lastCcrid);
            }
            SPUtils.put(mContext, "position", position);
            // The qualified name reaches the field hidden by the parameter, keeping it in step
            // with the saved value.
            MP3MenuFragment.this.position = position;
            PlayMp3Activity.startAction((BaseActivity) mContext, position, lookBackDetail, roomDetail);
            adapter.setCurrentItem(position);
            adapter.setClick(true);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so the receiver stops before the fragment is
        // fully destroyed.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
        super.onDestroy();
    }
}
