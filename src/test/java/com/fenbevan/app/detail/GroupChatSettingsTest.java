/*
 * Logs in to both the app and EMClient as stu100, opens a group list, taps into a chat and then
 * into its settings through the title's right button. The settings screen loads the members from
 * the backend, renames the group by going to SetGroupNameActivity and reloading on resume, and
 * leaves after a confirm dialog. A chat room is left through chatRoom/exit.do by its crid, and an
 * interest group through exitFromGroup.do by its groupid. The @After step logs out of EMClient and
 * closes AppRun, so the IM session does not carry into the next test.
 */
package com.fenbevan.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.detail.GroupChatDetailActivity;
import com.fenbevan.app.ui.detail.SetGroupNameActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.message.ChatRoomListActivity;
import com.fenbevan.app.ui.message.InterestActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** The settings of a group or interest-group chat, opened from the chat's title button: members, rename, leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GroupChatSettingsTest {

    @After
    public void stop() throws Exception {
        // The IM logout runs first, so the next test starts with no chat user.
        EMClient.getInstance().logout(true, null);
        AppRun.close();
    }

    @Test
    public void groupSettingsListTheRoomsMembersRenameItAndLeaveIt() throws Exception {
        BackendStandIn backend = AppRun.serve("detail_group");
        AppRun.logIn();
        // The chat screens need a current IM user, so the test logs in to EMClient directly.
        EMClient.getInstance().login("stu100", "", null);
        Activity rooms = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ChatRoomListActivity.class).putExtra("customMsg", ""));
        AppRun.settle(backend);
        // Taps the room's row by its name.
        AppRun.tap(ProfileAndChatSettingsTest.row(rooms.findViewById(R.id.iRecyclerView), "周末读书会"));
        Activity chat = AppRun.openNext();
        // The chat title's right button opens that chat's settings.
        AppRun.tap(chat.findViewById(R.id.ly_title_rightbutton));
        Activity settings = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(GroupChatDetailActivity.class, settings.getClass());
        // The room's id, 21, is sent as crid when the settings load.
        assertEquals("/mobile/chat/chatRoom/detail.do?crid=21", AppRun.last(backend, "/mobile/").getPath());
        String screen = AppRun.screenText(settings);
        // Members are listed in the order the data gives them, and the exit button is shown.
        assertTrue(screen, screen.contains("周末读书会\n") && screen.contains("\n张三\n阿明\n") && screen.contains("退出"));

        AppRun.tap(settings.findViewById(R.id.ly_group_name));
        Activity rename = AppRun.openNext();
        assertEquals(SetGroupNameActivity.class, rename.getClass());
        ((EditText) rename.findViewById(R.id.edt_reset_group_name)).setText("读书会二组");
        AppRun.tap(rename.findViewById(R.id.btn_reset_group_name));
        AppRun.settle(backend);
        RecordedRequest renamed = AppRun.last(backend, "/mobile/chat/chatRoom/modify.do");
        // The typed name travels URL-encoded in the name parameter next to the room's crid.
        assertEquals("/mobile/chat/chatRoom/modify.do?crid=21&name=%E8%AF%BB%E4%B9%A6%E4%BC%9A%E4%BA%8C%E7%BB%84", renamed.getPath());
        assertTrue(rename.isFinishing());
        // Pausing and resuming the settings screen mimics returning to it from the rename screen,
        // and this makes it load the group again, so the new name shows.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(settings);
        instrumentation.callActivityOnResume(settings);
        AppRun.settle(backend);
        assertEquals("读书会二组", ((android.widget.TextView) settings.findViewById(R.id.tv_group_name)).getText().toString());

        AppRun.tap(settings.findViewById(R.id.btn_group_exit));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the confirm lets the exit request be sent and answered.
        AppRun.settle(backend);
        RecordedRequest left = AppRun.last(backend, "/mobile/chat/chatRoom/exit.do");
        assertEquals("POST /mobile/chat/chatRoom/exit.do?crid=21", left.getMethod() + " " + left.getPath());
        // After leaving the room, the app goes back to the main screen.
        assertEquals(NewMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterestGroupIsLeftByItsGroupId() throws Exception {
        BackendStandIn backend = AppRun.serve("detail_group");
        AppRun.logIn();
        EMClient.getInstance().login("stu100", "", null);
        Activity groups = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), InterestActivity.class));
        AppRun.settle(backend);
        ((ListView) groups.findViewById(R.id.lv_interest)).performItemClick(null, 0, 0);
        // openNext() is the chat opened from the first interest group; its title button opens the
        // group's settings.
        AppRun.tap(AppRun.openNext().findViewById(R.id.ly_title_rightbutton));
        Activity settings = AppRun.openNext();
        AppRun.settle(backend);
        assertTrue(AppRun.screenText(settings).contains("\n张三\n阿明\n"));

        AppRun.tap(settings.findViewById(R.id.btn_group_exit));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
        RecordedRequest left = AppRun.last(backend, "/mobile/pub/group/exitFromGroup.do");
        // An interest group is left through a different endpoint, by its groupid, 31.
        assertEquals("POST /mobile/pub/group/exitFromGroup.do?groupid=31", left.getMethod() + " " + left.getPath());
    }
}
