/*
 * Tests for CreateChatRoomActivity in its two modes: with no crid extra it makes a new group chat,
 * and with crid it invites friends into that room. Setup serves message_group and logs in, and
 * AppRun.close ends each test. Each test ticks checkboxes in friend rows found through
 * ContactsTest.row, which fills the selected strip, then taps the title's confirm button and
 * checks the method and query of the backend's last request.
 */
package com.fenbevan.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.message.CreateChatRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A group chat made from friends (CreateChatRoomActivity): from the home screen's menu, or, with a
 * room id, inviting friends into that room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CreateGroupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void loggedIn() throws Exception {
        backend = AppRun.serve("message_group");
        AppRun.logIn();
    }

    @After
    public void stop() throws Exception {
        AppRun.close();
    }

    @Test
    public void homeMenuMakesAGroupOfTheTickedFriendsAndOpensItsChat() throws Exception {
        // Opens the main screen with 0 as the tab argument; the menu used here is on the title
        // bar.
        NewMainActivity main = AppRun.main(backend, 0);
        // The title's right image shows a popup; its listener is called directly with the
        // group-chat item.
        main.findViewById(R.id.ll_right_img).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_message_chat));

        Activity create = AppRun.openNext();
        AppRun.settle(backend);
        // With no crid the friend list is asked for with no query.
        assertEquals("/mobile/friend/friendUser/getFriendList.do", AppRun.last(backend, "").getPath());
        String screen = AppRun.screenText(create);
        assertTrue(screen, screen.contains("确定\nZ\n张三\nL\n李四\nA\n阿明\n"));
        // A friend the backend marks as already in the room is ticked and disabled, so it can't be
        // ticked off and is left out of the request.
        CheckBox member = (CheckBox) ContactsTest.row(create, "李四").findViewById(R.id.cb_item_selected);
        assertTrue(member.isChecked() && !member.isEnabled());

        ContactsTest.row(create, "张三").findViewById(R.id.cb_item_selected).performClick();
        ContactsTest.row(create, "阿明").findViewById(R.id.cb_item_selected).performClick();
        AppRun.settle(backend);
        // The strip holds one entry for each newly ticked friend, here 2.
        assertEquals(2, ((RecyclerView) create.findViewById(R.id.rv_create_chatroom_selected)).getChildCount());
        create.findViewById(R.id.ly_title_rightbutton).performClick();
        AppRun.settle(backend);
        RecordedRequest made = AppRun.last(backend, "");
        // One memberlist parameter for each newly ticked friend; the pre-ticked friend is not
        // among them.
        assertEquals("POST /mobile/chat/chatRoom/create.do?memberlist=11&memberlist=13", made.getMethod() + " " + made.getPath());

        // After creating, the new room's chat opens with its IM group id and default title.
        Activity chat = AppRun.openNext();
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("g-21", chat.getIntent().getStringExtra("userId"));
        assertTrue(AppRun.screenText(chat).startsWith("新的群聊\n"));
    }

    @Test
    public void withARoomIdTheTickedFriendsAreInvitedIntoThatRoom() throws Exception {
        // crid 9 puts the screen in invite mode; the friend list request carries the room id.
        Activity invite = AppRun.open(new Intent(app, CreateChatRoomActivity.class).putExtra("crid", 9));
        AppRun.settle(backend);
        assertEquals("/mobile/friend/friendUser/getFriendList.do?crid=9", AppRun.last(backend, "").getPath());

        ContactsTest.row(invite, "张三").findViewById(R.id.cb_item_selected).performClick();
        invite.findViewById(R.id.ly_title_rightbutton).performClick();
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.last(backend, "");
        // Invite mode posts to invite.do with the crid and the ticked friends, then finishes
        // instead of opening a chat.
        assertEquals("POST /mobile/chat/chatRoom/invite.do?crid=9&memberlist=11", sent.getMethod() + " " + sent.getPath());
        assertTrue(invite.isFinishing());
    }

    @Test
    public void aFriendTakenOffTheSelectedStripIsLeftOutOfTheGroup() throws Exception {
        // An empty Bundle has no crid, so this is create mode, the same as the home menu.
        Activity create = AppRun.open(new Intent(app, CreateChatRoomActivity.class).putExtras(new Bundle()));
        AppRun.settle(backend);
        ContactsTest.row(create, "张三").findViewById(R.id.cb_item_selected).performClick();
        ContactsTest.row(create, "阿明").findViewById(R.id.cb_item_selected).performClick();
        AppRun.settle(backend);
        RecyclerView selected = (RecyclerView) create.findViewById(R.id.rv_create_chatroom_selected);
        // Tapping the first strip entry removes that friend, so only the second ticked friend's id
        // is sent.
        selected.getChildAt(0).performClick();
        AppRun.settle(backend);
        create.findViewById(R.id.ly_title_rightbutton).performClick();
        AppRun.settle(backend);
        assertEquals("/mobile/chat/chatRoom/create.do?memberlist=13", AppRun.last(backend, "").getPath());
    }
}
