package com.fenbevan.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.service.CityInitService;
import com.fenbevan.app.ui.infomanage.LableChooseActivity;
import com.fenbevan.app.ui.infomanage.SetCityActivity;
import com.fenbevan.app.ui.infomanage.SetLocationActivity;
import com.fenbevan.app.ui.infomanage.UserInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Profile jobs reached from 设置 (我的 → settings icon): labels and sex on 个人信息, sharing the app;
 * and the region picker over the city table.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private Activity settings;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void labelsArePickedRemovedAndSavedAndTheProfileReloads() throws Exception {
        UserInfoActivity info = (UserInfoActivity) settingsRow(R.id.ly_setting_info);
        AppRun.settle(backend);
        int loads = AppRun.requests(backend, "/app/course/user/whoami").size();
        AppRun.tap(info.findViewById(R.id.tv_label));
        Intent started = shadowOf(info).peekNextStartedActivity();
        Activity labels = AppRun.openNext();
        assertEquals(LableChooseActivity.class, labels.getClass());
        AppRun.settle(backend);
        assertEquals("数学\n语文\n", AppRun.text(labels.findViewById(R.id.labels)));

        ExpandableListView groups = (ExpandableListView) labels.findViewById(R.id.ex_lv_my_lables);
        groups.expandGroup(0);
        AppRun.wait(Duration.ofMillis(100));
        View english = AppRun.find(groups, "英语");
        groups.performItemClick(english, groups.getPositionForView(english), 0);
        groups.performItemClick(AppRun.find(groups, "数学"), 1, 0);
        assertEquals("您已选择此标签", ShadowToast.getTextOfLatestToast());
        AppRun.tap(AppRun.find(labels.findViewById(R.id.labels), "语文"));
        assertEquals("数学\n英语\n", AppRun.text(labels.findViewById(R.id.labels)));

        AppRun.tap(AppRun.find(labels.getWindow().getDecorView(), "保存标签"));
        AppRun.settle(backend);
        RecordedRequest save = AppRun.last(backend, "/mobile/pub/group/updateUserLable.do");
        assertEquals("数学 英语 ", save.getRequestUrl().queryParameter("userLable"));
        assertTrue(labels.isFinishing());
        shadowOf(info).receiveResult(started, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        AppRun.settle(backend);
        assertEquals(loads + 1, AppRun.requests(backend, "/app/course/user/whoami").size());
    }

    @Test
    public void sexIsSavedWithTheOtherFieldsOnlyWhenItChanges() throws Exception {
        UserInfoActivity info = (UserInfoActivity) settingsRow(R.id.ly_setting_info);
        AppRun.settle(backend);
        AppRun.tap(info.findViewById(R.id.cb_man));
        AppRun.settle(backend);
        assertNull(AppRun.last(backend, "/app/course/user/modifyUser"));

        AppRun.tap(info.findViewById(R.id.cb_women));
        AppRun.settle(backend);
        JSONObject sent = new JSONObject(AppRun.last(backend, "/app/course/user/modifyUser").getBody().readUtf8());
        assertEquals("2", sent.getString("sex"));
        assertEquals("王小明", sent.getString("nickname"));
        assertEquals("w@example.com", sent.getString("email"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppRun.tap(info.findViewById(R.id.cb_women));
        AppRun.settle(backend);
        assertEquals(1, AppRun.requests(backend, "/app/course/user/modifyUser").size());
    }

    @Test
    public void shareSheetOffersQqAndSharesOnlyWhenQqIsInstalled() throws Exception {
        settingsRow(R.id.ly_setting_share);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.iRecyclerView);
        AppRun.wait(Duration.ofMillis(100));
        assertEquals("QQ好友\n", AppRun.text(sheet));
        AppRun.tap(AppRun.find(sheet, "QQ好友"));
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        AppRun.tap(settings.findViewById(R.id.ly_setting_share));
        sheet = ShadowDialog.getLatestDialog().findViewById(R.id.iRecyclerView);
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(AppRun.find(sheet, "QQ好友"));
        // the QQ stand-in answers as QQ does when it cannot share
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regionIsPickedFromTheCityTableAndSaved() throws Exception {
        backend = AppRun.serve("profile_info");
        Robolectric.buildService(CityInitService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // opened as its startAction opens it (no screen of the app calls it)
        UserBody body = new UserBody();
        body.setName("王小明");
        Intent intent = new Intent(app, SetLocationActivity.class);
        intent.putExtra("body", body);
        Activity location = AppRun.open(intent);
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(AppRun.find(location.findViewById(R.id.rv_set_location), "河北省"));
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<SetCityActivity> city = Robolectric.buildActivity(SetCityActivity.class, started).setup();
        SetCityActivity cities = city.get();
        AppRun.wait(Duration.ofMillis(100));
        assertTrue(AppRun.screenText(cities).contains("河北省\n石家庄市\n"));
        AppRun.tap(AppRun.find(cities.findViewById(R.id.rv_city), "石家庄市"));
        assertTrue(cities.isFinishing());
        city.destroy();
        shadowOf(location).receiveResult(started, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppRun.settle(backend);
        String sent = URLDecoder.decode(AppRun.last(backend, "/mobile/user/UserController/").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("regName=河北省石家庄市") && sent.contains("name=王小明"));
        assertTrue(location.isFinishing());
    }

    /** The main screen on 我的 with a saved session, its settings icon, then the given row of 设置. */
    private Activity settingsRow(int row) throws Exception {
        backend = AppRun.serve("profile_info");
        AppRun.logIn();
        AppRun.tap(AppRun.main(backend, R.id.rb_main_myself).findViewById(R.id.iv_setting));
        settings = AppRun.openNext();
        AppRun.tap(settings.findViewById(row));
        return AppRun.openNext();
    }
}
