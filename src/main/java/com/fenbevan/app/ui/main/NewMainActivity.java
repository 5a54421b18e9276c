/*
 * Hosts five tab fragments behind a bottom RadioGroup. init creates the fragments, and the first
 * tab switch adds all five to the container while showing only the selected one; later switches
 * only show and hide. A receiver for the "login" and "logout" broadcasts calls update on every
 * fragment already added, and it is unregistered in onDestroy. The "bundle" extra is read both at
 * creation and in onNewIntent.
 */
package com.fenbevan.app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.ui.find.LiveFindFragment;
import com.fenbevan.app.ui.find.VipFragment;
import com.fenbevan.app.ui.home.HomeFragment;
import com.fenbevan.app.ui.message.AlumnusFragment;
import com.fenbevan.app.ui.message.NewMessageFragment;
import com.fenbevan.app.ui.myself.fragment.MyselfFragment;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.sys.UpdateAppManager;

/**
 * 主界面：底部标签切换首页、发现、会员、消息、我的；收到 "login"/"logout" 广播时刷新各标签页。
 * 推送打开时带着 "bundle" 进来。
 */
public class NewMainActivity extends BaseActivity implements AlumnusFragment.CheckedListener {
    private RadioGroup rgMainTab;
    /**
     * Indexed by the position of the radio buttons in the group; the fragment at index i is stored
     * under the tag "tab" + i.
     */
    private final BaseFragment[] fragments = new BaseFragment[5];
    /**
     * Stays -1 until the first tab is shown, and that value tells showTab to add the fragments.
     */
    private int current = -1;
    private String bundle;
    private BroadcastReceiver loginReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        fragments[0] = new HomeFragment();
        fragments[1] = new LiveFindFragment();
        fragments[2] = new VipFragment();
        fragments[3] = new NewMessageFragment();
        fragments[4] = new MyselfFragment();
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its child index, so the order of the buttons in the
                // layout must match the fragments array.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // If the home button was not already checked, checking it fires the listener, which shows
        // tab 0 and adds all the fragments.
        rgMainTab.check(R.id.rb_main_home);
        loginReceiver = ReceiverUtils.registerReceiver(this, "login", "logout", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (BaseFragment fragment : fragments) {
                    // Fragments that have not been added yet are skipped.
                    if (fragment.isAdded()) {
                        fragment.update();
                    }
                }
            }
        });
        takeBundle(getIntent());
        // 检查更新
        new UpdateAppManager(this).checkUpdate();
    }

    private void showTab(int index) {
        // Selecting the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // 一开始就加上全部标签页（只显示选中的），我的页因此在启动和登录后就取回身份
            if (current < 0) {
                // Fragments left under the same tag, for example after the fragment manager
                // restores state, are removed before the new ones are added, so each tag stays
                // unique.
                Fragment old = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (old != null) {
                    ft.remove(old);
                }
                ft.add(R.id.fl_main_content, fragments[i], "tab" + i);
            }
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // commit is asynchronous; the transaction runs on a later pass of the main thread.
        ft.commit();
        current = index;
    }

    /**
     * 校友圈页要求宿主实现此接口（它自身并不回调）
     */
    @Override
    public void onClick() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent.
        setIntent(intent);
        takeBundle(intent);
    }

    /**
     * 推送带来的内容
     */
    private void takeBundle(Intent intent) {
        // Overwritten on every intent, so a later intent without the extra sets it back to null.
        bundle = intent.getStringExtra("bundle");
        if (bundle != null) {
            LogUtils.logd("NewMainActivity", "bundle: " + bundle);
        }
    }

    @Override
    protected void onDestroy() {
        ReceiverUtils.unregisterReceiver(this, loginReceiver);
        super.onDestroy();
    }
}
