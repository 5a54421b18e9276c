/*
 * Lists people the user may know and opens a member's detail page on tap. It finds them by sending
 * numbers read from the device's contacts to the server. The request fires once, the first time
 * onHiddenChanged reports the fragment visible. The response fills classMember, which both the
 * list adapter and the click handler read.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ContactsBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.ContactAdapter;
import com.fenbevan.app.util.ContactsUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人脉推荐：用手机通讯录里的号码查询可能认识的人，点击进入成员详情。
 * 第一次显示时加载
 */
public class RecommendFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Guards the one-time load; it is set false before the request, so later show events never
     * resend it, even if that request fails.
     */
    private boolean isFirst = true;
    /**
     * Last list received from the server; rows and click positions both index into it.
     */
    private List<ContactsBean.BodyBean.ClassMemberBean> classMember;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init(View view) {
        listView = (ListView) view.findViewById(R.id.lv_recommend);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loading hangs only on this callback, so it starts when a hide/show transaction reveals
        // the fragment, not when the view is first created.
        if (!hidden && isFirst) {
            isFirst = false;
            initData();
        }
    }

    private void initData() {
        ContactsUtil.clearSb();
        ContactsUtil.getPhoneContacts(mContext);
        // Only the string returned here is sent to the server as the mobile list.
        String mobileList = ContactsUtil.getSIMContacts(mContext);
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getRecommendContacts(mobileList).enqueue(new Callback<ContactsBean>() {
            @Override
            public void onResponse(Call<ContactsBean> call, Response<ContactsBean> response) {
                stopProgressDialog();
                // A non-200 code or an empty body leaves the list and its adapter as they were,
                // and no message is shown.
                if (response.code() == 200 && response.body() != null && response.body().getBody() != null) {
                    classMember = response.body().getBody().getClassMember();
                    listView.setAdapter(new ContactAdapter(mContext, classMember));
                }
            }

            @Override
            public void onFailure(Call<ContactsBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is built from classMember, so a row position indexes the same member whose
        // fields are passed on here.
        NewClassMemberInfoActivity.startAction((BaseActivity) mContext,
                classMember.get(position).getMobile(),
                classMember.get(position).getClassId(),
                classMember.get(position).getUserId(),
                classMember.get(position).getStatus(),
                classMember.get(position).getCompressimg());
    }
}
