/*
 * Hosts the message tab. When the user is logged in it shows a pager with two tab labels and a
 * search box; otherwise it shows a panel with a login button. changeView chooses between the two
 * panels from LoginManager's state, and it is called from init, from onHiddenChanged when the
 * fragment is shown, and from update. The labels and the pager are kept in step both ways: a label
 * click moves the pager, and onPageSelected restyles the labels.
 */
package com.fenbevan.app.ui.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMessageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.vp_find)
    ViewPager vpFind;
    @Bind(R.id.ly_msg_login)
    LinearLayout lyLogin;
    @Bind(R.id.ly_msg_unlogin)
    LinearLayout lyUnLogin;
    @Bind(R.id.btn_msg_login)
    Button btnMsgLogin;
    @Bind(R.id.tv_alumnus)
    TextView tvAlumnus;
    @Bind(R.id.tv_line2)
    TextView tvLine2;
    @Bind(R.id.tongxunlu)
    TextView tongxunlu;
    @Bind(R.id.et_seach)
    EditText etSeach;

    /**
     * Pages that the pager adapter reads by position; setviewpager adds a new AlumnusFragment to
     * it on each call.
     */
    private List<BaseFragment> mContents = new ArrayList<BaseFragment>();
    private FragmentPagerAdapter mAdapter;
    private AlumnusFragment alumnusFragment;
    @Bind(R.id.ll_send)
    LinearLayout ivTitleRightimg;
    private boolean showResult = true;
    @Override
    public void initPresenter() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message;
    }
    @Override
    protected void init(View view) {
        changeView(LoginManager.getInstance().isLogin());
        etSeach.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Consumes only the Enter key-down event, so the matching key-up and all other
                // keys fall through to default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!etSeach.getText().toString().isEmpty()){
                        SearchResultActivity.startAction((BaseActivity) mContext,etSeach.getText().toString());
                    }else {
                        ToastUtil.showToastWithImg("请输入搜索内容",R.mipmap.general_icon_place);
                    }
                   return true;
                } else {
                   return false;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Rechecks login only when the fragment is being shown; hiding it leaves the panels as
        // they were.
        if (!hidden) {
            changeView(LoginManager.getInstance().isLogin());
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The two panels always get opposite visibility, and only the logged-in branch builds the
     * pager.
     */
    private void changeView(boolean isLogin) {
        if (isLogin) {
            lyLogin.setVisibility(View.VISIBLE);
            lyUnLogin.setVisibility(View.GONE);
            setviewpager();
        } else {
            lyLogin.setVisibility(View.GONE);
            lyUnLogin.setVisibility(View.VISIBLE);
        }
    }

    private void setviewpager() {
        // Keeps one page on each side of the current page alive while it is off screen.
        vpFind.setOffscreenPageLimit(1);
        alumnusFragment = new AlumnusFragment();
        mContents.add(alumnusFragment);

        // getItem reads mContents by position, while getCount reports a fixed single page, so the
        // pager shows only the first entry of the list.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mContents.get(position);
            }

            @Override
            public int getCount() {
                return 1;
            }
        };
        vpFind.setAdapter(mAdapter);
        vpFind.setCurrentItem(0);
        // Starts with the first label in black with its underline shown and the second label in b9
        // with its underline hidden, which matches page 0.
        tvAlumnus.setTextColor(getResources().getColor(R.color.black));
        tvLine.setVisibility(View.VISIBLE);
        tongxunlu.setTextColor(getResources().getColor(R.color.b9));
        tvLine2.setVisibility(View.INVISIBLE);
        // Registered last, so the setCurrentItem(0) call above does not pass through
        // onPageSelected.
        vpFind.setOnPageChangeListener(this);
    }


    /**
     * The login button opens the login screen, ll_send opens SendAlumnusActivity, and the two
     * labels select page 0 or 1 and swap the underlines and colours.
     */
    @OnClick({R.id.btn_msg_login, R.id.tv_alumnus,R.id.ll_send,R.id.tongxunlu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_login:
                NewLoginActivity.startAction((BaseActivity) mContext);
                break;
                case R.id.ll_send:
                    SendAlumnusActivity.startAction((BaseActivity) mContext);
                    break;
            case R.id.tv_alumnus:
                vpFind.setCurrentItem(0);
                tvLine.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
                tvAlumnus.setTextColor(getResources().getColor(R.color.black));
                tongxunlu.setTextColor(getResources().getColor(R.color.b9));
                break;
                case R.id.tongxunlu:
                    vpFind.setCurrentItem(1);
                    tvLine.setVisibility(View.INVISIBLE);
                    tvLine2.setVisibility(View.VISIBLE);
                    tongxunlu.setTextColor(getResources().getColor(R.color.black));
                    tvAlumnus.setTextColor(getResources().getColor(R.color.b9));
                    break;
        }
    }


    @Override
    public void update() {
        super.update();
        changeView(LoginManager.getInstance().isLogin());
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Applies the same restyling as a label click, so swiping and tapping leave the labels in
        // the same state.
        switch (i){
            case 0:
                vpFind.setCurrentItem(0);
                tvLine.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
                tvAlumnus.setTextColor(getResources().getColor(R.color.black));
                tongxunlu.setTextColor(getResources().getColor(R.color.b9));
                break;
            case 1:
                vpFind.setCurrentItem(1);
                tvLine.setVisibility(View.INVISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
                tongxunlu.setTextColor(getResources().getColor(R.color.black));
                tvAlumnus.setTextColor(getResources().getColor(R.color.b9));
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
