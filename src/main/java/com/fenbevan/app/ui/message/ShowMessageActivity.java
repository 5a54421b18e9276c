/*
 * Shows the list of messages fetched by a single showMes request. init builds a title bar whose
 * back arrow finishes the activity, starts the request, then turns off both gestures of the
 * SmartRefreshLayout. A reply that carries at least one message is handed to a new ShowMesAdaper
 * attached to the ListView. The progress dialog opened before the request is closed in both
 * callbacks.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ShowMesBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ShowMesAdaper;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * These three fields are assigned by ShowMessageActivity$$ViewBinder from the ids in their
     * annotations.
     */
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.general_list)
    ListView gengralList;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    /**
     * Messages from the latest reply that carried a body; null until one arrives.
     */
    private List<ShowMesBean.BodyBean.SeeMessageBean> seeMessage;
    private ShowMesAdaper adapter;

    /**
     * No extras are passed, since showMes takes no parameters.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ShowMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.general_listview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        //  设置标题栏
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("消息列表")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
//        请求数据并展示
        initData();
//       关闭下拉刷新功能
        fresh.setEnableRefresh(false);
        // With load-more also off, the list never pages; every message comes from the one showMes
        // call.
        fresh.setEnableLoadMore(false);
//        设置监听事件
        gengralList.setOnItemClickListener(this);
    }

    //    请求数据
    private void initData() {
        // Paired with stopProgressDialog in onResponse and onFailure, so the dialog closes however
        // the call ends.
        startProgressDialog();
//        请求接口数据
        Api.getDefault(ApiType.DOMAIN)
                .showMes()
                .enqueue(new Callback<ShowMesBean>() {
                    @Override
                    public void onResponse(Call<ShowMesBean> call, Response<ShowMesBean> response) {
                        // Every reply dismisses the progress dialog; only an HTTP 200 reply fills
                        // the list, and any other code leaves the list as it is.
                        stopProgressDialog();
                        if (response.code() == 200) {
//                            将数据放入集合中
                            if (response.body() != null && response.body().getBody() != null) {
                                // Both the HTTP body and its inner body object must be non-null to
                                // get here; otherwise the screen stays as it was and no error is
                                // shown.
                                seeMessage = response.body().getBody().getSeeMessage();
                                // A null or empty list sets no adapter, so on a first load no rows
                                // appear.
                                if (seeMessage != null && seeMessage.size() > 0) {
//                                  配置适配器
                                    adapter = new ShowMesAdaper(mContext, seeMessage);
                                    gengralList.setAdapter(adapter);
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<ShowMesBean> call, Throwable t) {
                        // A failed call dismisses the progress dialog, shows a generic toast and is
                        // not retried.
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
