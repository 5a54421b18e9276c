/*
 * Shows search results for a text passed in the "info" extra. init reads that text, uses it as the
 * title, then runs search at once. search shows a loading dialog and enqueues an asynchronous
 * request. On HTTP 200 with a non-null payload, the member list fills a ListView through
 * ContactAdapter, and tapping a row opens NewClassMemberInfoActivity with that member's details. A
 * network failure shows an error toast.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ContactsBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ContactAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultActivity extends BaseActivity {

    private ListView mListView;
    private String info;

    public static void startAction(BaseActivity activity, String info) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        // The key "info" must match the getStringExtra call in init.
        intent.putExtra("info", info);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    /**
     * No presenter is used; the request is made directly in search.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mListView = (ListView) findViewById(R.id.lv_search_result);
        info = getIntent().getStringExtra("info");
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(info)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The same text serves as both the title and the search query.
        search(info);
    }

    private void search(String info) {
        // The dialog is cancelled on any response or failure.
        LoadingDialog.showDialogForLoading(SearchResultActivity.this);
        Api.getDefault(ApiType.DOMAIN).searchCompanyInfo(info).enqueue(new Callback<ContactsBean>() {
            // Kept on the callback so the item-click listener reads the same list the adapter was
            // built from.
            private List<ContactsBean.BodyBean.ClassMemberBean> classMember;

            @Override
            public void onResponse(Call<ContactsBean> call, Response<ContactsBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Only code 200 with a non-null getBody() fills the list. Other codes just close
                // the dialog, leaving the list empty and showing no message.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        classMember = response.body().getBody().getClassMember();
                        mListView.setAdapter(new ContactAdapter(mContext, classMember));
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Passes the tapped member's mobile, class id, user id, status and
                                // compressed image, chosen by the row position.
                                NewClassMemberInfoActivity.startAction((BaseActivity) mContext,
                                        classMember.get(position).getMobile(),
                                        classMember.get(position).getClassId(),
                                        classMember.get(position).getUserId(),
                                        classMember.get(position).getStatus(),
                                        classMember.get(position).getCompressimg());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactsBean> call, Throwable t) {
                // Failure closes the dialog as well, so it never stays open after the call ends.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }
}
