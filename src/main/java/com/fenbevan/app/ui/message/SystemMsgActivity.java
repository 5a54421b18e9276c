/*
 * Shows system messages: on open it clears the stored unread count for the system message type,
 * builds the title bar from the bound title string, and fetches all messages from the domain API
 * into a list.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.core.jpush.msg.MessageType;
import com.fenbevan.app.entity.bean.SystemMessageBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.SystemMsgAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SystemMsgActivity extends BaseActivity {
    private SystemMsgAdapter mAdapter;
    private int notifyId;
    @Bind(R.id.lv_system_msg)
    ListView lvSystemMsg;
    /**
     * Filled by the view binder from resources and used as the title in init.
     */
    @BindString(R.string.title_system_message) String strTitle;



    public static void startAction(BaseActivity mContext){
        Intent intent = new Intent(mContext, SystemMsgActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The count is cleared before the fetch, so it is reset even when loading fails.
        DemoDBManager.getInstance().clearPushMsgUnreadCountByType(MessageType.SYSTEM.getValue());
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        initData();

    }

    private void initData() {
        // The adapter is only set for a 200 response whose body holds a non-empty notifies list.
        // Other codes and empty results leave the list blank with no toast; only a transport
        // failure shows one.
        Api.getDefault(ApiType.DOMAIN).getAllMsg(null).enqueue(new retrofit2.Callback<SystemMessageBean>() {
            private List<SystemMessageBean.BodyBean.NotifiesBean> notifies;
            @Override
            public void onResponse(Call<SystemMessageBean> call, Response<SystemMessageBean> response) {
                if(response.code() == 200){
                   SystemMessageBean body = response.body();
                    if(body!=null && body.getBody()!=null){
                        notifies = body.getBody().getNotifies();
                        if(notifies!= null && notifies.size()>0){
                            mAdapter = new SystemMsgAdapter(mContext, notifies);
                            lvSystemMsg.setAdapter(mAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SystemMessageBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }
}
