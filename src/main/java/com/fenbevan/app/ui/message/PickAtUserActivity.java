/*
 * Lists the members of a chat group so the user can pick one to mention, and returns the chosen
 * name to the caller. The intent extras groupType, groupId and classId choose which member request
 * to send. Each success callback fills the ListView and installs a click handler. That handler
 * returns RESULT_OK with the chosen member's name under "username" and finishes, but it ignores
 * taps on the chat client's current user. Failed requests leave the list empty without any
 * message.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AtContactsBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.AtContactAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickAtUserActivity extends BaseActivity {

    private ListView mListView;
    private String groupId;
    private int classId;
    /**
     * Chooses the member source: 2 and 1 query by classId, 0 queries by groupId. Any other value
     * sends no request.
     */
    private int groupType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        mListView = (ListView) findViewById(R.id.lv_search_result);

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(R.string.choose_contacts)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppManager.getAppManager().finishActivity();
                    }
                });
        groupId = getIntent().getStringExtra("groupId");
        // Both extras default to 0 when absent. A missing groupType therefore takes the groupId
        // branch.
        classId = getIntent().getIntExtra("classId", 0);//班级id
        groupType = getIntent().getIntExtra("groupType", 0);
        //获取所有群聊和班级成员接口
        getContactsList(classId);


    }

    //获取群里的所有联系人
    private void getContactsList(int classId) {
        // Type 2 loads class members by class id through getAtContactsList.
        if (groupType == 2) {
            Api.getDefault(ApiType.DOMAIN).getAtContactsList(classId).enqueue(new Callback<AtContactsBean>() {
                @Override
                public void onResponse(Call<AtContactsBean> call, Response<AtContactsBean> response) {
                    if (response.code() == 200) {
                        final List<AtContactsBean.BodyBean.MembersBean> members = response.body().getBody().getMembers();
                        if (members != null) {
                            mListView.setAdapter(new AtContactAdapter(mContext, members));
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    // Taps on the currently logged-in chat user do nothing, so the
                                    // screen stays open and the user cannot pick themselves.
                                    if (!EMClient.getInstance().getCurrentUser().equals(members.get(position).getName())) {
                                        // The caller reads the picked name from the "username"
                                        // extra of the result intent.
                                        setResult(RESULT_OK, new Intent().putExtra("username", members.get(position).getName()));
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                }

                // Failures are ignored, so the list simply stays empty.
                @Override
                public void onFailure(Call<AtContactsBean> call, Throwable t) {

                }
            });
        }else if(groupType==0){
            // Type 0 loads group members by the string group id. Its response is read from
            // getGroupSingle rather than getMembers.
            Api.getDefault(ApiType.DOMAIN).getAtInterestDetail(groupId).enqueue(new Callback<AtContactsBean>() {
                private List<AtContactsBean.GroupSingleBean> groupSingleBeen;

                @Override
                public void onResponse(Call<AtContactsBean> call, Response<AtContactsBean> response) {
                    if (response.code() == 200) {
                         groupSingleBeen = response.body().getBody().getGroupSingle();
                        // This branch uses GroupSingleAdapter, which takes the group-single list,
                        // and sets the adapter without a null check.
                        mListView.setAdapter(new GroupSingleAdapter(mContext, groupSingleBeen));
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                if (!EMClient.getInstance().getCurrentUser().equals(groupSingleBeen.get(position).getName())) {
                                    setResult(RESULT_OK, new Intent().putExtra("username", groupSingleBeen.get(position).getName()));
                                    finish();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<AtContactsBean> call, Throwable t) {

                }
            });
        }else if(groupType==1){
            // Type 1 loads chat room members by class id and reads getMembers, like type 2.
            Api.getDefault(ApiType.DOMAIN).getAtChatRoomDetail(classId).enqueue(new Callback<AtContactsBean>() {

                @Override
                public void onResponse(Call<AtContactsBean> call, Response<AtContactsBean> response) {
                    // Stop on a non-200 status or a missing response body, which leaves the list
                    // empty.
                    if (response.code() != 200 || response.body() == null) return;
                    final List<AtContactsBean.BodyBean.MembersBean> members = response.body().getBody().getMembers();
                    if(members!=null){
                        mListView.setAdapter(new AtContactAdapter(mContext, members));
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                if (!EMClient.getInstance().getCurrentUser().equals(members.get(position).getName())) {
                                    setResult(RESULT_OK, new Intent().putExtra("username", members.get(position).getName()));
                                    finish();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<AtContactsBean> call, Throwable t) {

                }
            });
        }
    }

}
