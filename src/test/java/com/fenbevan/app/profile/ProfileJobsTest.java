/*
 * Drives the app's profile screens under Robolectric against a backend served from files. Each
 * test first calls settingsRow, which serves a data folder, logs in, opens the main screen on 我的,
 * taps the settings icon and one row of 设置, and returns the screen that row opened. settingsRow
 * also sets the backend and settings fields that the tests read afterwards. When a child screen
 * finishes, its result goes back to its caller by hand through receiveResult, paired with the
 * intent peeked before openNext. tearDown closes every screen AppRun opened.
 */
package com.fenbevan.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ExpandableListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.service.CityInitService;
import com.fenbevan.app.ui.infomanage.LableChooseActivity;
import com.fenbevan.app.ui.infomanage.SetCityActivity;
import com.fenbevan.app.ui.infomanage.SetLocationActivity;
import com.fenbevan.app.ui.infomanage.SetNameActivity;
import com.fenbevan.app.ui.infomanage.UserInfoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Profile jobs reached from 设置 (我的 → settings icon): 个人信息 with its labels, name and region (the
 * region picker over the city table), and sharing the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Gives the name test a fresh folder to copy its backend data into, so rewriting an answer
     * file there leaves the shared resources untouched.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private Activity settings;

    @After
    public void tearDown() throws Exception {
        // Destroys the activities opened through AppRun, so no screen carries over into the next
        // test.
        AppRun.close();
    }

    @Test
    public void labelsArePickedRemovedAndSavedAndTheProfileReloads() throws Exception {
        UserInfoActivity info = (UserInfoActivity) settingsRow("profile_info", R.id.ly_setting_info);
        AppRun.settle(backend);
        // Records how many whoami calls the profile has made so far, so the reload after saving
        // can be checked as exactly one more.
        int loads = AppRun.requests(backend, "/app/course/user/whoami").size();
        AppRun.tap(info.findViewById(R.id.tv_label));
        // The intent is only peeked here, so openNext can still start it; it is kept to pair the
        // label screen's result with this request later.
        Intent started = shadowOf(info).peekNextStartedActivity();
        Activity labels = AppRun.openNext();
        assertEquals(LableChooseActivity.class, labels.getClass());
        AppRun.settle(backend);
        assertEquals("数学\n语文\n", AppRun.text(labels.findViewById(R.id.labels)));

        ExpandableListView groups = (ExpandableListView) labels.findViewById(R.id.ex_lv_my_lables);
        // Expands the first group and gives the list time to lay out, so find can reach 英语 among
        // its child rows.
        groups.expandGroup(0);
        AppRun.wait(Duration.ofMillis(100));
        View english = AppRun.find(groups, "英语");
        groups.performItemClick(english, groups.getPositionForView(english), 0);
        // 数学 is already chosen, so this tap is refused with a toast and the chosen list stays as
        // it was.
        groups.performItemClick(AppRun.find(groups, "数学"), 1, 0);
        assertEquals("您已选择此标签", ShadowToast.getTextOfLatestToast());
        // Tapping a chosen label removes it: 数学 and 语文, plus 英语, minus 语文, leaves 数学 and 英语.
        AppRun.tap(AppRun.find(labels.findViewById(R.id.labels), "语文"));
        assertEquals("数学\n英语\n", AppRun.text(labels.findViewById(R.id.labels)));

        AppRun.tap(AppRun.find(labels.getWindow().getDecorView(), "保存标签"));
        AppRun.settle(backend);
        RecordedRequest save = AppRun.last(backend, "/mobile/pub/group/updateUserLable.do");
        // The labels go out as one query parameter, in the order they show, each followed by a
        // space.
        assertEquals("数学 英语 ", save.getRequestUrl().queryParameter("userLable"));
        assertTrue(labels.isFinishing());
        // Hands the finished label screen's code and data back to the profile screen; the profile
        // screen then asks whoami again.
        shadowOf(info).receiveResult(started, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        AppRun.settle(backend);
        assertEquals(loads + 1, AppRun.requests(backend, "/app/course/user/whoami").size());
    }

    @Test
    public void profileLoadsTheUsersDetailAndTheNameIsSavedOnItsScreenAndShown() throws Exception {
        // a copy of the data, so the reload can answer with what the server then holds
        File data = folder.newFolder();
        // Files.walk lists each directory before its contents, so copying a directory creates it
        // before its files are copied in. The root maps to the folder itself, which already
        // exists, and REPLACE_EXISTING lets that copy go through.
        Path from = Paths.get("src/test/resources/backend/profile_info");
        for (Path file : (Iterable<Path>) Files.walk(from)::iterator) {
            Files.copy(file, data.toPath().resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        UserInfoActivity info = (UserInfoActivity) settingsRow(data.getPath(), R.id.ly_setting_info);
        AppRun.settle(backend);
        // The detail request goes out with the path and query that the copied data answers.
        assertEquals("/mobile/groupMember/GroupMemberController/detail1011.do?usrid=42", AppRun.last(backend, "/mobile/groupMember/GroupMemberController/detail").getPath());
        assertTrue(AppRun.screenText(info).contains("王小明\n男\nw@example.com\n"));
        AppRun.tap(info.findViewById(R.id.tv_nickname));
        Intent started = shadowOf(info).peekNextStartedActivity();
        Activity name = AppRun.openNext();
        assertEquals(SetNameActivity.class, name.getClass());
        ((EditText) name.findViewById(R.id.edt_set_name)).setText("王老师");
        AppRun.tap(name.findViewById(R.id.btn_set_name));
        AppRun.settle(backend);
        // The name is sent form-encoded in the body; decoding it lets the Chinese value be matched
        // as plain text.
        String sent = URLDecoder.decode(AppRun.last(backend, "/mobile/user/UserController/").getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("name=王老师"));
        assertTrue(name.isFinishing());

        // Rewrites the served detail before the result comes back, so the reload shows the new
        // name and not the copied one.
        Files.write(backend.fileFor("/mobile/groupMember/GroupMemberController/detail1011.do").toPath(),
                "{\"success\": 1, \"body\": {\"role\": 2, \"detail\": {\"id\": 42, \"name\": \"王老师\"}}}".getBytes("UTF-8"));
        shadowOf(info).receiveResult(started, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppRun.settle(backend);
        assertEquals("王老师", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void shareSheetOffersQqAndSharesOnlyWhenQqIsInstalled() throws Exception {
        // This row opens a dialog with a recycler list of share targets, not a new screen; the
        // sheet is read from the latest dialog.
        settingsRow("profile_info", R.id.ly_setting_share);
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.iRecyclerView);
        AppRun.wait(Duration.ofMillis(100));
        assertEquals("QQ好友\n", AppRun.text(sheet));
        AppRun.tap(AppRun.find(sheet, "QQ好友"));
        // With no package of the share target installed, the tap only shows a toast.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the share target's package with the shadow package manager, so the same tap
        // now goes on to share.
        shadowOf(app.getPackageManager()).installPackage(qq);
        // Opens the sheet again from the settings screen that settingsRow kept; the new sheet is
        // read from the latest dialog.
        AppRun.tap(settings.findViewById(R.id.ly_setting_share));
        sheet = ShadowDialog.getLatestDialog().findViewById(R.id.iRecyclerView);
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(AppRun.find(sheet, "QQ好友"));
        // the QQ stand-in answers as QQ does when it cannot share
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regionIsPickedFromTheCityTableAndSaved() throws Exception {
        // Runs the service the application asked to start, which fills the city table that the
        // region picker reads. It then idles every looper so that work is done before the profile
        // opens.
        Robolectric.buildService(CityInitService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        UserInfoActivity info = (UserInfoActivity) settingsRow("profile_info", R.id.ly_setting_info);
        AppRun.settle(backend);
        AppRun.tap(info.findViewById(R.id.tv_location));
        Activity location = AppRun.openNext();
        assertEquals(SetLocationActivity.class, location.getClass());
        AppRun.wait(Duration.ofMillis(100));
        AppRun.tap(AppRun.find(location.findViewById(R.id.rv_set_location), "河北省"));
        // The city screen is taken from the application's started intents and built by hand. This
        // keeps its controller, so the test can destroy it after it finishes and return its
        // result.
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<SetCityActivity> city = Robolectric.buildActivity(SetCityActivity.class, started).setup();
        SetCityActivity cities = city.get();
        AppRun.wait(Duration.ofMillis(100));
        assertTrue(AppRun.screenText(cities).contains("河北省\n石家庄市\n"));
        AppRun.tap(AppRun.find(cities.findViewById(R.id.rv_city), "石家庄市"));
        assertTrue(cities.isFinishing());
        city.destroy();
        // Feeds the chosen city back to the location screen, which then saves the region.
        shadowOf(location).receiveResult(started, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        AppRun.settle(backend);
        RecordedRequest save = AppRun.last(backend, "/mobile/user/UserController/");
        String sent = URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        // Province and city are sent joined with no separator, together with the name from the
        // loaded detail.
        assertTrue(sent, sent.contains("regName=河北省石家庄市") && sent.contains("name=王小明"));
        // the student's own endpoint, whatever the user id
        assertEquals("/mobile/user/UserController/edit.do", save.getPath());
        // The location screen closes itself once the save is answered.
        assertTrue(location.isFinishing());
    }

    /** The main screen on 我的 with a saved session, its settings icon, then the given row of 设置. */
    private Activity settingsRow(String data, int row) throws Exception {
        // Serves the given data folder, or a resource name under the backend resources; the name
        // test passes its own copy.
        backend = AppRun.serve(data);
        AppRun.logIn();
        AppRun.tap(AppRun.main(backend, R.id.rb_main_myself).findViewById(R.id.iv_setting));
        // The settings screen is kept in a field, because the share test taps its row a second
        // time.
        settings = AppRun.openNext();
        AppRun.tap(settings.findViewById(row));
        return AppRun.openNext();
    }
}
