/*
 * Routes a live session to the right screen. init reads the id extra and requests the live detail
 * for it. On success it opens the detail screen or the notice screen, depending on the returned
 * status. It finishes itself on both success and failure.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;

/**
 * 直播详情
 */
public class LiveActivity extends BaseActivity {

    public static final String LIVE_DETAIL = "detail";
    private int id;

    public static void startAction(BaseActivity activity, int id) {
        Intent intent = new Intent(activity, LiveActivity.class);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // getInt returns 0 when "id" is absent.
        id = getIntent().getExtras().getInt("id");
        Api.getDefault(ApiType.DOMAIN)
                .getLiveDetail(id, 1, 10)
                .enqueue(new CallbackAdapter(new HttpRequestBack() {
                    @Override
                    public void hrbSuccess(Object... objects) {
                        setdata((JsonObject) objects[0]);
                    }

                    @Override
                    public void hrbFailure(Object... objects) {
                        // On failure the first callback value is shown as the toast text and the
                        // screen closes.
                        showShortToast((String) objects[0]);
                        finish();
                    }
                }));
    }


    public void setdata(final JsonObject response) {
        // A response without liveStatus counts as 0 and goes to the notice screen. Status 1 or 3
        // opens LiveDetailActivity; any other value, such as 2, opens LiveNoticeActivity.
        int liveStatus = 0;
        if (response.has("liveStatus")) {
            liveStatus = response.get("liveStatus").getAsInt();
        }

        if (liveStatus == 1 || liveStatus == 3) {
            LiveDetailActivity.startAction(this, id);
        } else {
            LiveNoticeActivity.startAction(this, id);
        }
        // Finishes after starting the next screen, so pressing back from it skips this router.
        finish();
    }


}
