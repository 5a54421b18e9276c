/*
 * Shows sign-up detail records in a pull-to-refresh list. init sets up the title bar and enables
 * refresh, loads the data once, then installs the refresh listener. Both the first load and each
 * later pull run initData. initData shows a loading dialog and fetches the records asynchronously
 * through Retrofit. On a usable reply it puts them into a new adapter, and on failure or a non-200
 * reply it closes the dialog and shows an error toast.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.QuerySignInfoBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.find.adapter.SignDetailInfoAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignDetailInfoActivity extends BaseActivity {
    @Bind(R.id.lv_sign_detail)
    ListView lvSignDetail;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    private SignDetailInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_detail_info;
    }

    /**
     * Opened through the caller's startActivityByLeft with no extras; none are needed because the
     * request takes no arguments.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, SignDetailInfoActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(SignDetailInfoActivity.this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setLeftImage(R.mipmap.me_btn_left)
                .setTitleText("签到详情")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // initData runs once before the listener is set, so the first load does not wait for a
        // pull.
        fresh.setEnableRefresh(true);
        initData();
        initListenter();
    }

    private void initListenter() {
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh runs as soon as the request is queued, not in the callback, so the
                // pull indicator closes at once while the loading dialog stays up until the reply.
                fresh.finishRefresh();
            }
        });
    }

    private void initData() {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getSignDeatilInfo().enqueue(new Callback<QuerySignInfoBean>() {
            // Scoped to this one request; each initData call creates a new callback with its own
            // field.
            private List<QuerySignInfoBean.BodyBean.SignUpBean> signUp;

            @Override
            public void onResponse(Call<QuerySignInfoBean> call, Response<QuerySignInfoBean> response) {
                // The dialog is closed on every path: a 200, any other code and a transport
                // failure.
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    // A 200 whose inner body is null closes the dialog but leaves the list showing
                    // whatever it had before.
                    if (response.body().getBody() != null) {
                        signUp = response.body().getBody().getSignUp();
                        // Each response with a body gets a new adapter, so a refresh shows its rows.
                        adapter = new SignDetailInfoAdapter(mContext, signUp);
                        lvSignDetail.setAdapter(adapter);

                    }
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    // Any non-200 code, such as 404 or 500, ends with the generic error toast and
                    // an unchanged list.
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<QuerySignInfoBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }
}
