/*
 * Declares a screen built on activity_approval whose refresh layout and list view are filled in by
 * ApprovalMsgActivity$$ViewBinder. That binder writes the two fields directly, which is why they
 * are package-visible rather than private. startAction opens the screen with no extras. onDestroy
 * lets the base class tear down first and then passes the broadcast receiver to ReceiverUtils for
 * unregistering.
 */
package com.fenbevan.app.ui.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApprovalMsgBean;
import com.fenbevan.app.ui.myself.adapter.ApprovalMesAdapter;
import com.fenbevan.app.util.ReceiverUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ApprovalMsgActivity extends BaseActivity {


    private String uuid;
    private List<ApprovalMsgBean.ValueBean.ListBean> pushmessage;
    private ApprovalMesAdapter adapter;
    private boolean lastApproval;
    private boolean isBuShui = true;
    private Integer pageId;
    private boolean isShow = true;
    @Bind(R.id.lv_approve_parent)
    ListView lvApproval;
    @Bind(R.id.fresh)
    SmartRefreshLayout idSwipeLy;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ApprovalMsgActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

    }

    /**
     * The action is compared with the string constant on the left, so an intent that carries no
     * action compares as not equal instead of throwing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())) {


            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }

}
