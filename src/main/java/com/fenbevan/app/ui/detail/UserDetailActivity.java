/*
 * Profile screen for a user given by numeric id, with an optional apply value that is used when
 * accepting a friend request. The presenter, set up in initPresenter, loads the profile and calls
 * back returnStudentInfo or returnTeacherInfo. Each callback saves the person as a local contact,
 * keeps them for messaging, and shows one of four layout fragments: friend, non-friend, teacher or
 * error. init hides all four until a result arrives. The buttons either forward to the presenter
 * or open a chat with the kept user's IM account.
 */
package com.fenbevan.app.ui.detail;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.model.UserDetail;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.detail.contract.UserDetailContract;
import com.fenbevan.app.ui.detail.model.UserDetailModel;
import com.fenbevan.app.ui.detail.presenter.UserDetailPresenter;
import com.fenbevan.app.ui.view.ErrorFragment;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class UserDetailActivity extends BaseActivity<UserDetailPresenter, UserDetailModel> implements UserDetailContract.View {
    private String TAG = UserDetailActivity.class.getName();

    /**
     * Passes an apply of 0, the same value init reads when the extra is missing.
     */
    public static void startAction(BaseActivity activity, int userId){
        startAction(activity, userId, 0);
    }

    public static void startAction(BaseActivity activity, int userId, int apply){
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("apply", apply);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * Indexed 0 friend, 1 non-friend, 2 teacher, 3 error. changeFragment shows at most one of
     * them, chosen by this index.
     */
    private BaseFragment[] mFragments;
    @Bind(R.id.btn_add_friend)
    Button btnAddFriend;
    @Bind(R.id.btn_send_message)
    Button btnSendMessage;
    @Bind(R.id.btn_accept_friend)
    Button btnAcceptFriend;
    @BindString(R.string.title_detail)
    String strTitle;

    private FriendDetailFragment friendFragment;
    private NotFriendDetailFragment notFriendFragment;
    private TeacherDetailFragment teacherFragment;
    private ErrorFragment errorFragment;

    private int userId;
    /**
     * Equals the literal key that startAction writes and initPresenter reads.
     */
    public static final String EXTRA_USER_ID = "userId";
    /**
     * Set by either return method. sendMessage depends on it, so messaging works only after a
     * profile has loaded.
     */
    private EaseUser user;
    /**
     * Written by sendMessage. Because it is static, it holds the last value across instances of
     * this activity.
     */
    public static String userImaccount;


    private int apply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initPresenter() {
        // setVM starts the presenter, which asks getUserid at once
        userId = getIntent().getIntExtra("userId", 0);
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // Only acceptFriend uses apply. It is 0 when the extra is missing.
        apply = getIntent().getIntExtra("apply", 0);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // The four fragments are taken from the layout by their container ids rather than created
        // here.
        friendFragment = (FriendDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_friend);
        notFriendFragment = (NotFriendDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_not_friend);
        teacherFragment = (TeacherDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_teacher);
        errorFragment = (ErrorFragment) getSupportFragmentManager().findFragmentById(R.id.frag_error);

        // The order of assignment here fixes the indexes that changeFragment receives.
        mFragments = new BaseFragment[4];
        mFragments[0] = friendFragment;
        mFragments[1] = notFriendFragment;
        mFragments[2] = teacherFragment;
        mFragments[3] = errorFragment;
        changeFragment(-1); //先全部隐藏fragment
    }

    @OnClick(R.id.btn_send_message)
    protected void sendMessage() {
        EaseUser user = this.user;
        // Reads the user kept by the last return method and stores the IM account in the static
        // field before opening the chat.
        userImaccount = user.getImaccount();
        ChatActivity.startAction(this, userImaccount);
    }

    @OnClick(R.id.btn_add_friend)
    protected void addfriend(){
        mPresenter.addFriend();
    }

    @OnClick(R.id.btn_accept_friend)
    protected void acceptFriend(){
        // Passes the apply value from the intent together with a fixed 1.
        mPresenter.acceptFriend(apply, 1);
    }

    @Override
    public void returnStudentInfo(UserDetail body) {
        EaseUser user = new EaseUser();
        user.setImaccount(body.getDetail().getImaccount());
        user.setName(body.getDetail().getName());
        user.setCompressimg(body.getDetail().getCompressimg());
        user.setId(body.getDetail().getId());
        DemoDBManager.getInstance().saveContact(user);
        this.user = user;
        // 好友与非好友各用一个fragment
        if (body.isFriend()) {
            friendFragment.bindData(body.getDetail());
            changeFragment(0);
        } else {
            notFriendFragment.bindData(body.getDetail());
            changeFragment(1);
        }
    }

    @Override
    public void returnTeacherInfo(UserDetail body) {
        EaseUser user = new EaseUser();
        user.setImaccount(body.getDetail().getImaccount());
        user.setName(body.getDetail().getName());
        user.setCompressimg(body.getDetail().getCompressimg());
        user.setId(body.getDetail().getId());
        DemoDBManager.getInstance().saveContact(user);
        this.user = user;
        teacherFragment.bindData(body.getDetail());
        changeFragment(2);
    }

    @Override
    public int getUserid() {
        return userId;
    }

    @Override
    public void addFriendErr() {
        // Shows the add button once the presenter reports a failed add.
        btnAddFriend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMeaasge(String message) {
        showShortToast(message);
    }

    @Override
    public void showError(PlaceHolderType placeHolderType) {

    }

    @Override
    public void startLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Builds one transaction that shows only mFragments[index] and hides the rest. An index
     * outside 0..3, such as the -1 passed from init, hides all four. commit schedules the change
     * instead of applying it immediately.
     */
    private void changeFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                ft.show(mFragments[i]);
            } else {
                ft.hide(mFragments[i]);
            }
        }
        ft.commit();
    }
}
