/*
 * Lists course messages from the domain API and lets the user search them by text. initData shows
 * a loading dialog and fetches the full list. It runs at start, on pull-to-refresh, and whenever a
 * "refresh" broadcast reaches the receiver that is registered in init and removed in onDestroy.
 * The search button toggles between searching and cancelling, with showResult deciding which a tap
 * does. Each successful non-empty fetch replaces the list's adapter, while an empty one leaves the
 * previous rows on screen.
 */
package com.fenbevan.app.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TeacherYorkBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.TeacherYorkAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TeacherYorkActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    private TeacherYorkAdapter adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tvSearchClass;
    private EditText searchInfo;
    /**
     * True while the next tap should search and false while it should cancel; onClick flips it
     * after every tap.
     */
    private boolean showResult = true;
    /**
     * Reloads the full list when a "refresh" broadcast arrives; it stays registered from init
     * until onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())){
                initData();
            }
        }
    };

    public static void startAction(BaseActivity mContext){
        Intent intent = new Intent(mContext, TeacherYorkActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_york;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
        mListView = (ListView) findViewById(R.id.lv_york);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        mSmartRefreshLayout.setEnableRefresh(true);
        new TitleBarBuilder(this).setTitleText(R.string.key_message_about_course)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // The activity itself is the click listener and is set only on the search button, so
        // onClick never checks which view was tapped.
        tvSearchClass.setOnClickListener(this);
        initData();
        initListener();
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh runs right after the request is queued, so the pull spinner closes
                // before the data arrives and the loading dialog covers the wait.
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    private void initData() {
        // The dialog is cancelled on any response and in onFailure.
        LoadingDialog.showDialogForLoading(this);
        // The search in onClick calls the same endpoint with the entered text in place of the
        // second null.
        Api.getDefault(ApiType.DOMAIN).getTeacherYorkTable(null,null).enqueue(new retrofit2.Callback<TeacherYorkBean>() {
            private List<TeacherYorkBean.BodyBean.ClassifyAllBean0720> classifyAll ;
            @Override
            public void onResponse(Call<TeacherYorkBean> call, Response<TeacherYorkBean> response) {
                LoadingDialog.cancelDialogForLoading();
                if(response.code()==200){
                    if(response.body().getBody() != null){
                        classifyAll = response.body().getBody().getClassifyAll0720();
                        // A missing or empty list keeps the current adapter, and a non-200 code is
                        // silent here.
                        if(classifyAll!= null && classifyAll.size()>0){
                            adapter = new TeacherYorkAdapter(mContext, classifyAll);
                            mListView.setAdapter(adapter);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<TeacherYorkBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(showResult){
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // The mode has already switched before this check and flips even when the box is
            // empty. So an empty search leaves the button showing the cancel label, and the next
            // tap restores the full list and the search label.
            if(!TextUtils.isEmpty(searchInfo.getText().toString())){
                // The title bar shows the query while search results are up.
                new TitleBarBuilder(this).setTitleText(searchInfo.getText().toString());
                Api.getDefault(ApiType.DOMAIN).getTeacherYorkTable(null,searchInfo.getText().toString()).enqueue(new retrofit2.Callback<TeacherYorkBean>() {
                    private List<TeacherYorkBean.BodyBean.ClassifyAllBean0720> classifyAll;
                    @Override
                    public void onResponse(Call<TeacherYorkBean> call, Response<TeacherYorkBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if(response.code()==200){
                            if(response.body().getBody()!=null){
                                classifyAll = response.body().getBody().getClassifyAll0720();
                                if(classifyAll!= null && classifyAll.size()>0){
                                    adapter = new TeacherYorkAdapter(mContext, classifyAll);
                                    mListView.setAdapter(adapter);
                                }
                            }
                        }else {
                            // Unlike initData, a non-200 search response shows an error toast.
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherYorkBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            }else {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容",R.mipmap.general_icon_place);
            }
        }else {
            // Cancelling reloads the full list, empties the box, restores the search button's
            // label and background, and rebuilds the title bar with the tea_name title and the
            // back button.
            initData();
            searchInfo.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(R.string.tea_name)
                    .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity();
                }
            });
        }
        showResult=!showResult;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so no refresh broadcast reaches this screen after
        // it is destroyed.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
