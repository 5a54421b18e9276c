/*
 * Shows one member's sign-in history for a group and a single button for contacting that member.
 * startAction packs phone, name, userId, gid and joinAppoint into the intent, and init reads them
 * back, builds the title bar and starts the record request. The response fills the list and sets
 * friendStatus from the first record, which picks the button's label and whether it stays
 * clickable. onViewClicked reads the same friendStatus: status 1 opens a chat, and any other value
 * sends a friend request, which on success moves the status to 3 and locks the button.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.PersonalSignInBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc： 个人签到记录页
 */

public class PersonalSignInRecordActivity extends BaseActivity {
    /**
     * Both view fields are package-visible so the generated ViewBinder in the same package can
     * assign and null them.
     */
    @Bind(R.id.lv_personal_signin)
    ListView lvPersonalSignin;
    @Bind(R.id.bt_personal_signin)
    Button btPersonalSignin;
    private Intent intent;
    private String phone,name;
    /**
     * A userId of 0 is what init reads when the extra is absent, and onViewClicked treats 0 as a
     * member without an account.
     */
    private int userId,gid,joinAppoint;
    /**
     * Starts at 0, so until the first record arrives a tap sends a friend request; it is later set
     * from the first record or forced to 3 after a successful request.
     */
    private int friendStatus;
    /**
     * Extra keys here must match those read in init; note that the name travels under "stuName",
     * not "name".
     */
    public static void startAction(BaseActivity baseActivity ,String phone,String name ,int userId ,int gid,int joinAppoint){
        Intent intent = new Intent(baseActivity, PersonalSignInRecordActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("stuName",name);
        intent.putExtra("userId",userId);
        intent.putExtra("gid",gid);
        intent.putExtra("joinAppoint",joinAppoint);
        baseActivity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_signin_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        intent = getIntent();
        phone = intent.getStringExtra("phone");
        name = intent.getStringExtra("stuName");
        // Missing int extras fall back to 0, which for userId blocks friend requests later.
        userId = intent.getIntExtra("userId",0);
        gid = intent.getIntExtra("gid",0);
        joinAppoint = intent.getIntExtra("joinAppoint",0);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(name)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The session user is dereferenced without a check, so a logged-in user must exist;
        // viewing your own record hides the contact button.
        if (userId==Session.newInstance().user.getUserId()) {
            btPersonalSignin.setVisibility(View.GONE);
        }
        // gid and userId are passed in, while joinAppoint is read from the field set just above.
        initData(gid,userId);
    }

    private void initData(int gid, int userId) {
        // The loading dialog is cancelled in both callbacks, so every finished or failed request
        // removes it.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).getPersonalSignInRecord(gid,joinAppoint,userId).enqueue(new Callback<PersonalSignInBean>() {

            private List<PersonalSignInBean.BodyBean.QueryCourseToPerBean> queryCourseToPer;

            @Override
            public void onResponse(Call<PersonalSignInBean> call, Response<PersonalSignInBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Any non-200 code only shows an error toast and leaves the list and button
                // untouched.
                if (response.code()!=200) {
                    ToastUtil.showErrorToast();
                }
                if (response.code()==200) {
                    if (response.body().getBody()!=null) {
                        queryCourseToPer = response.body().getBody().getQueryCourseToPer();
                        // The adapter keeps a reference to this same list rather than a copy.
                        lvPersonalSignin.setAdapter(new QueryCourseToPerAdapter(queryCourseToPer));
                        // Only the first record's friendStatus counts; an empty list leaves
                        // friendStatus at 0 and the button's layout label. For example, a first
                        // record with status 3 gives the pending label, grey background and no
                        // clicks.
                        if (!queryCourseToPer.isEmpty() && queryCourseToPer.get(0)!=null) {
                            friendStatus=queryCourseToPer.get(0).getFriendStatus();
                            if (friendStatus==1) {
                                btPersonalSignin.setText("\u53d1\u6d88\u606f");
                            }else if(friendStatus==2){
                                btPersonalSignin.setText("\u91cd\u65b0\u7533\u8bf7");
                            }else if(friendStatus==3){
                                btPersonalSignin.setText("\u7533\u8bf7\u4e2d...");
                                // setClickable(false) runs after the binder attached the click
                                // listener, so it stays in force and taps are ignored.
                                btPersonalSignin.setClickable(false);
                                btPersonalSignin.setBackgroundResource(R.drawable.bggraytextview);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalSignInBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    @OnClick(R.id.bt_personal_signin)
    public void onViewClicked() {
        // Status 1 means already friends and opens a chat keyed by phone; statuses 0, 2 and any
        // other value fall through to the request path.
        if (friendStatus==1) {
            ChatActivity.startAction(this,phone);//点击进入和好友聊天界面
        }else {
            // With userId 0 only a toast is shown and no request is sent.
            if (userId==0) {
                ToastUtil.showShort("\u8be5\u7528\u6237\u672a\u6ce8\u518capp,\u4e0d\u80fd\u6dfb\u52a0\u597d\u53cb");
            }else {
                //发送好友申请
                LoadingDialog.showDialogForLoading(this);
                Api.getDefault(ApiType.DOMAIN).addFriend(userId).enqueue(new Callback<ApplyForFriendBean>() {
                    @Override
                    public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                        // Only an HTTP 200 switches the button to the pending text and grey
                        // background and stops further clicks.
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code()!=200) {
                            ToastUtil.showErrorToast();
                        }
                        if (response.code()==200) {
                            // Setting friendStatus to 3 mirrors the pending state from initData,
                            // so the screen stays consistent without reloading.
                            friendStatus=3;
                            btPersonalSignin.setText("\u7533\u8bf7\u4e2d...");
                            btPersonalSignin.setClickable(false);
                            btPersonalSignin.setBackgroundResource(R.drawable.bggraytextview);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                        // A failed request only closes the dialog: no toast, and the button keeps
                        // its label and stays clickable.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
            }
        }
    }

    /**
     * Renders one row per sign-in record, with the row's date and status text chosen from the
     * record's status code.
     */
    private class QueryCourseToPerAdapter extends BaseAdapter {
        private List<PersonalSignInBean.BodyBean.QueryCourseToPerBean> mList;

        public QueryCourseToPerAdapter(List<PersonalSignInBean.BodyBean.QueryCourseToPerBean> queryCourses) {
            super();
            mList = queryCourses;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder=null;
            if (view == null) {
                // Rows are inflated only when no recycled view is offered; the holder stored as
                // the tag then saves the three lookups on reuse.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_qiandao, null);
                holder = new ViewHolder();
                holder.tvDate = (TextView) view.findViewById(R.id.tv_item_qiandao_date);
                holder.tvCourse = (TextView) view.findViewById(R.id.tv_item_qiandao_course);
                holder.tvStatus = (TextView) view.findViewById(R.id.tv_item_qiandao_classname);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Status 1 shows a fixed "00:00" in grey, while 2 and 3 show the record's sign time in
            // the sign-in colour; any other code leaves the date and status text that the recycled
            // row last held.
            if (mList.get(i).getStatUs() ==1) {//未签到
                holder.tvDate.setText("00:00");
                holder.tvStatus.setText("\u672a\u7b7e\u5230");
                holder.tvStatus.setTextColor(Color.GRAY);
            } else if (mList.get(i).getStatUs()==2) {//已签到
                holder.tvStatus.setText("\u5df2\u7b7e\u5230");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.color_sign_in));
                holder.tvDate.setText(mList.get(i).getSigntime());
            } else if (mList.get(i).getStatUs()==3) {//补签
                holder.tvStatus.setText("\u8865\u7b7e");
                holder.tvStatus.setTextColor(getResources().getColor(R.color.color_sign_in));
                holder.tvDate.setText(mList.get(i).getSigntime());
            }
            // The course name is set for every status, so it never carries over from a recycled
            // row.
            holder.tvCourse.setText(mList.get(i).getCourseName());
            return view;
        }

        class ViewHolder {
            TextView tvDate;
            TextView tvStatus;
            TextView tvCourse;
        }
    }
}
