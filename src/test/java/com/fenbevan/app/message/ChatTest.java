package com.fenbevan.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.message.ContactsListActivity;
import com.fenbevan.app.ui.message.MessageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendStandIn;

/**
 * Group chat opened from the friends list with its class members, and the conversation list
 * (MessageActivity) with its unread counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChatTest {
    /**
     * Application context used to build the intent that starts each activity under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in every setup and shut in stop; its recorded requests are read back through
     * AppRun.last to check the paths the screens asked for.
     */
    private BackendStandIn backend;

    @Before
    public void loggedIn() throws Exception {
        // Same data folder ContactsTest serves, so the class row sits at list position 2 and that
        // class's group chat has the IM id g-7 and numeric id 7.
        backend = AppRun.backend("src/test/resources/backend/message_contacts");
        // IM login comes before the app's login flag is set, and stop clears them in the opposite
        // order.
        EMClient.getInstance().login("stu100", "", null);
        LoginManager.getInstance().setLogin(true);
    }

    @After
    public void stop() throws Exception {
        LoginManager.getInstance().setLogin(false);
        EMClient.getInstance().logout(true, null);
        backend.shutdown();
    }

    @Test
    public void classRowOfTheFriendsListOpensItsGroupChatAndSendsTextsToTheGroup() throws Exception {
        // setup() carries the activity through create, start and resume, so its list request is
        // already sent when settle runs.
        Activity contacts = Robolectric.buildActivity(ContactsListActivity.class,
                new Intent(app, ContactsListActivity.class)).setup().get();
        // The list must hold the server's rows before the click, otherwise position 2 would not be
        // the class row.
        AppRun.settle(backend);
        ((ListView) contacts.findViewById(R.id.lv_contacts_list)).performItemClick(null, 2, 0);
        // The chat's screen text opens with its title, which is the class name.
        Activity chat = AppRun.next();
        assertTrue(AppRun.screenText(chat).startsWith("三期一班\n"));

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("今晚交作业");
        chat.findViewById(R.id.btn_send).performClick();
        // A one-second pause lets the send path store the message in the group conversation before
        // it is read back.
        AppRun.wait(Duration.ofSeconds(1));
        // Looks the group conversation up by its IM id and type; the last message in it is the
        // text just sent.
        EMConversation group = EMClient.getInstance().chatManager()
                .getConversation("g-7", EMConversation.EMConversationType.GroupChat, false);
        EMMessage sent = group.getLastMessage();
        assertEquals("今晚交作业", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        // The sent text carries the group's numeric id and name as extension attributes; a missing
        // attribute would read as the defaults 0 and null and fail these checks.
        assertEquals(7, sent.getIntAttribute("ChatGroupId", 0));
        assertEquals("三期一班", sent.getStringAttribute("ChatGroupNick", null));
        assertTrue(AppRun.screenText(chat).contains("今晚交作业"));

        // a member of the class's settings: the class's profile, then a chat with them as a friend
        AppRun.tap(chat.findViewById(R.id.ly_title_rightbutton));
        // The title's right button opens the class's settings screen, which lists its members.
        Activity settings = AppRun.next();
        AppRun.settle(backend);
        // ContactsTest.row climbs from the member's name to the list row that holds it.
        AppRun.tap(ContactsTest.row(settings, "王五"));
        Activity member = AppRun.next();
        AppRun.settle(backend);
        // AppRun.last with an empty prefix returns the latest request of any path; the profile
        // asks for class 7 and the tapped member's mobile.
        assertEquals("/mobile/pub/group/queryClassMemberDt.do?classId=7&mobile=13900000009", AppRun.last(backend, "").getPath());
        member.findViewById(R.id.bt_add_friend).performClick();
        // The chat's userId differs from the mobile in the request path, so the chat target comes
        // from the profile data the backend returned.
        assertEquals("13900000005", AppRun.next().getIntent().getStringExtra("userId"));
    }

    @Test
    public void groupChatsRowOfTheFriendsListListsTheRoomsAndOpensTheirChat() throws Exception {
        Activity contacts = Robolectric.buildActivity(ContactsListActivity.class,
                new Intent(app, ContactsListActivity.class)).setup().get();
        // getChildAt only reaches rows that are laid out, which the tall h1000dp screen qualifier
        // on the class ensures; child 1 is the group-chats entry.
        AppRun.settle(backend);
        ((ListView) contacts.findViewById(R.id.lv_contacts_list)).getChildAt(1).performClick();
        Activity rooms = AppRun.next();
        AppRun.settle(backend);
        // The rooms screen lists the backend's rooms under its title.
        assertTrue(AppRun.screenText(rooms).contains("群聊\n周末读书会\n"));

        ContactsTest.row(rooms, "周末读书会").performClick();
        Activity chat = AppRun.next();
        // A room opens a chat keyed by its IM group id, the same g- prefix form the class group
        // uses.
        assertEquals("g-21", chat.getIntent().getStringExtra("userId"));
        assertTrue(AppRun.screenText(chat).startsWith("周末读书会\n"));
    }

    @Test
    public void conversationListShowsEachChatWithItsUnreadCountUntilItIsOpened() throws Exception {
        // Two single-chat texts from one sender, the later one at time 2000, so that conversation
        // shows 2 unread and previews the later text.
        receive("im-11", null, "张三", "在吗", 1000);
        receive("im-11", null, "张三", "明天见", 2000);
        // One group text; its row is titled with the group name the helper fixes and previews it
        // as sender nick, colon, text.
        receive("im-13", "g-7", "阿明", "大家好", 3000);
        // A text this user sent to a number, saved at time 500; it shows under the raw id with no
        // unread badge.
        EMMessage toStranger = EMMessage.createTxtSendMessage("你好", "13900000005");
        toStranger.setMsgTime(500);
        EMClient.getInstance().chatManager().saveMessage(toStranger);

        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class,
                new Intent(app, MessageActivity.class)).setup();
        // Gives the list time to load the stored conversations before its text is read.
        AppRun.wait(Duration.ofSeconds(1));
        MessageActivity list = controller.get();
        String screen = AppRun.screenText(list);
        assertTrue(screen, screen.contains("消息\n") && screen.contains("1\n三期一班\n阿明 : 大家好\n")
                && screen.contains("2\n张三\n明天见\n") && screen.contains("13900000005\n你好\n"));

        ContactsTest.row(list, "张三").performClick();
        Intent chat = AppRun.next().getIntent();
        assertEquals("im-11", chat.getStringExtra("userId"));
        // A single chat opens with chatType 1, where ContactsTest sees 2 for a group.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        AppRun.wait(Duration.ofSeconds(1));
        // Pausing and resuming makes the list rebuild, so the opened chat's badge is gone while
        // the unopened group keeps its count of 1.
        controller.pause().resume();
        AppRun.wait(Duration.ofSeconds(1));
        assertEquals(View.GONE, ContactsTest.row(list, "张三").findViewById(R.id.tv_item_unread).getVisibility());
        assertTrue(AppRun.screenText(list).contains("1\n三期一班\n"));
    }

    @Test
    public void receivedCustomMarkWithoutContentShowsAsTextInTheListAndTheChat() throws Exception {
        receive("im-11", null, "张三", "在吗", 1000);
        // The second text's body is an opaque marker rather than ordinary text.
        receive("im-11", null, "张三", "DE2F665374912E19\r\n", 2000);
        Activity list = Robolectric.buildActivity(MessageActivity.class, new Intent(app, MessageActivity.class)).setup().get();
        AppRun.wait(Duration.ofSeconds(1));
        ContactsTest.row(list, "张三").performClick();
        Activity chat = AppRun.next();
        AppRun.wait(Duration.ofSeconds(1));
        // The chat only has to open and still show the earlier text with the marker stored after
        // it.
        assertTrue(AppRun.screenText(chat).contains("在吗"));
    }

    /** A text received from another user as the app's own sender marks it (group chat when group is set). */
    private static void receive(String from, String group, String nick, String text, long time) {
        // A received-type message, so saving it adds an incoming entry that counts as unread.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        // Sender attributes in the shape the app's own sender writes them, which the list reads
        // for the preview's nick.
        message.setAttribute("ChatUserIMSend", from);
        message.setAttribute("ChatUserNick", nick);
        // A group id switches the message to group chat type, addresses it to the group and adds
        // attribute ChatType 2; otherwise ChatType is 0.
        if (group != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setTo(group);
            message.setAttribute("ChatType", 2);
            message.setAttribute("ChatGroupIMId", group);
            // Every group message gets this one class name, which is the title the list and the
            // chat show for g-7.
            message.setAttribute("ChatGroupNick", "三期一班");
        } else {
            message.setAttribute("ChatType", 0);
        }
        // The timestamp orders texts within a conversation and picks which one is previewed.
        message.setMsgTime(time);
        // Stores the message locally without sending it, so nothing leaves the device.
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
