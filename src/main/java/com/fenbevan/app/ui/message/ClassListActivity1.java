/*
 * Shows the first-level category list. init sets up the title bar and asks the DOMAIN API for the
 * list through a Retrofit callback. A 200 response with a non-null list goes to setDatas, which
 * fills lv1 through ListViewAdapter2 and wires row clicks; a click opens ClassListActivity2 with
 * that row's id and name. Failed or non-200 requests hide the progress bar and show a toast. A 200
 * response with no body also shows ivNull as the list's empty view.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassBean1;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ListViewAdapter2;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一级分类列表界面。
 */
public class ClassListActivity1 extends BaseActivity {

    private static final String TAG = ClassListActivity1.class.getName();
    @Bind(R.id.pb)
    ProgressBar mProgressBar;
    @Bind(R.id.lv1)
    ListView lv1;
    @BindString(R.string.title_class)
    String tvTitle;
    @Bind(R.id.iv_null_classlist1)
    ImageView ivNull;


    private List<String> mList1 = new ArrayList<>();
    private ListViewAdapter2 adapter;
    private List<Integer> idList = new ArrayList<>();
    private ClassBean1 body;

    /**
     * Opens this screen from another BaseActivity through its startActivityByLeft, with no extras,
     * so the list starts at the first level.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ClassListActivity1.class);
        activity.startActivityByLeft(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.classlist1;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds the title bar, then requests the first-level list; the loading dialog opened here is
     * cancelled once the request completes or fails.
     */
    @Override
    protected void init() {
        // The title text is tvTitle, filled from R.string.title_class by the view binder. The back
        // image finishes the current activity through AppManager.
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText(tvTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        LoadingDialog.showDialogForLoading(ClassListActivity1.this);
        Api.getDefault(ApiType.DOMAIN)
                .getClassList1()
                .enqueue(new Callback<ClassBean1>() {
                    // Holds the last received list; setDatas is handed this same reference for its
                    // item clicks.
                    private List<ClassBean1.BodyBean.ClassBean> classX;

                    @Override
                    public void onResponse(Call<ClassBean1> call, Response<ClassBean1> response) {
                        // Only a 200 status fills the list. A null body list shows the empty
                        // image and a toast instead of rows.
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code() == 200) {
                            if (response.body().getBody() != null) {
                                classX = response.body().getBody().getClassX();
                                if (classX != null) {
                                    setDatas(classX);
                                }
                            } else {
                                ivNull.setVisibility(View.VISIBLE);
                                // Registering ivNull as the empty view lets the ListView hide
                                // itself and show the image while it has no rows.
                                lv1.setEmptyView(ivNull);
                                ToastUtil.showNorToast("暂无数据");
                                mProgressBar.setVisibility(View.GONE);

                            }


                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            ToastUtil.showNorToast("加载失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<ClassBean1> call, Throwable t) {
                        // Network and conversion failures land here, and the dialog is cancelled
                        // first as in onResponse, so it does not outlive the request.
                        LoadingDialog.cancelDialogForLoading();
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtil.showNorToast("加载失败");
                    }
                });

    }

    private void setDatas(final List<ClassBean1.BodyBean.ClassBean> classX) {
        mProgressBar.setVisibility(View.GONE);
        // Looks lv1 up again with findViewById, replacing the bound reference with the result.
        lv1 = (ListView) findViewById(R.id.lv1);
        // The adapter is built only on the first call; later calls reuse it.
        if (adapter == null) {
                adapter = new ListViewAdapter2(this, classX);
        }
        lv1.setAdapter(adapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ClassListActivity1.this, ClassListActivity2.class);
                intent.putExtra("id", classX.get(i).getId());
                intent.putExtra("className", classX.get(i).getName());
                startActivity(intent);
            }
        });
    }
}
