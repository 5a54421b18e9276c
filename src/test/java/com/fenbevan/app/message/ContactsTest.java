/*
 * Tests for the friends list, the request screen it leads to and the contacts hub with its
 * classmates and alumni tabs. Setup only serves message_contacts; the hub tests call AppRun.logIn
 * themselves, and AppRun.close ends every test. The contacts helper opens the list and settles it,
 * and the static row helper, also used by ChatTest and CreateGroupTest, climbs from a view holding
 * some text to the row that sits directly inside a ListView or RecyclerView. Taps are checked
 * either through the intent Robolectric records as the next started activity or through the
 * backend's last recorded request.
 */
package com.fenbevan.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.message.ContactsActivity;
import com.fenbevan.app.ui.message.ContactsListActivity;
import com.fenbevan.app.ui.message.SearchFriendActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * The friends list (ContactsListActivity) and the friend and group-join requests it leads to (ApplyMsgActivity);
 * the contacts hub (ContactsActivity) with its classmates and alumni tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ContactsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = AppRun.serve("message_contacts");
    }

    @After
    public void stop() throws Exception {
        AppRun.close();
    }

    @Test
    public void contactsListShowsClassesThenFriendsByLetterAndCountsUndealtRequests() throws Exception {
        Activity contacts = contacts();
        String screen = AppRun.screenText(contacts);
        // Fixed entries first, the new-friends entry with 2 undealt requests, then group chats,
        // the class, and friends under letter headings, with # for a name that starts with no
        // letter.
        assertTrue(screen, screen.contains("新的朋友\n2\n群聊\n班级\n三期一班\nA\n阿明\nZ\n张三\n#\n1号\n"));

        ListView list = (ListView) contacts.findViewById(R.id.lv_contacts_list);
        // Position 2 is the class row: it starts ChatActivity with the group's IM id and chatType
        // 2.
        list.performItemClick(null, 2, 0);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g-7", chat.getStringExtra("userId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));

        // a friend's row opens nothing
        list.performItemClick(null, 3, 0);
        // Position 3 is a friend's row; no next started activity is recorded.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the title's menu: add a friend
        AppRun.tap(contacts.findViewById(R.id.ly_title_rightbutton));
        // The title button shows a popup menu; its listener is called directly with the add-friend
        // item instead of a tap on the menu.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_message_add_friend));
        assertEquals(SearchFriendActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactsHubLoadsTheClassmatesTabAndTheAlumniTabWhenShown() throws Exception {
        // The hub needs a logged-in session before it loads either tab.
        AppRun.logIn();
        Activity hub = AppRun.open(new Intent(app, ContactsActivity.class));
        AppRun.settle(backend);
        String screen = AppRun.screenText(hub);
        // Only the classmates tab is loaded on opening, so no alumni name appears yet.
        assertTrue(screen, screen.contains("王五\n示例公司\n") && screen.contains("赵六\n示例学校\n") && !screen.contains("钱校友"));

        // Showing the alumni tab loads its rows and replaces the classmates.
        AppRun.tap(hub.findViewById(R.id.rl_contacts_alumni));
        AppRun.settle(backend);
        screen = AppRun.screenText(hub);
        assertTrue(screen, screen.contains("孙校友") && screen.contains("钱校友") && !screen.contains("王五"));
        // the chosen tab's word is blue, the others grey
        assertEquals(Color.BLUE, AppRun.find(hub.getWindow().getDecorView(), "校友").getCurrentTextColor());
        assertEquals(Color.GRAY, AppRun.find(hub.getWindow().getDecorView(), "同学").getCurrentTextColor());
    }

    @Test
    public void contactsHubShowsATeacherTheTeachersInsteadOfClassmates() throws Exception {
        // The teacher role saved before login makes the hub show the teachers list instead of
        // classmates.
        SharedPreferencesUtil.put(app, "fenbevan", true);
        SharedPreferencesUtil.put(app, "classIdentify", RoleType.TEACHER.getValue());
        AppRun.logIn();
        Activity hub = AppRun.open(new Intent(app, ContactsActivity.class));
        AppRun.settle(backend);
        String screen = AppRun.screenText(hub);
        assertTrue(screen, screen.contains("周老师\n吴老师\n") && !screen.contains("王五"));
        // The classmates request is never sent for a teacher.
        assertNull(AppRun.first(backend, "/mobile/pub/group/queryClassMember.do"));
    }

    @Test
    public void acceptingAFriendRequestTellsTheServerAndMarksTheRowAdded() throws Exception {
        ((ListView) contacts().findViewById(R.id.lv_contacts_list)).getChildAt(0).performClick();
        // Child 0 of the friends list is the new-friends entry, which opens the request screen.
        Activity apply = AppRun.openNext();
        AppRun.settle(backend);
        String screen = AppRun.screenText(apply);
        // Undealt requests show ignore and add buttons; a request already accepted shows only its
        // added label and no ignore button.
        assertTrue(screen, screen.contains("忽略\n钱七请求加入二期二班\n添加\n") && screen.contains("忽略\n李四请求添加你为好友\n添加\n")
                && screen.contains("\n赵六请求添加你为好友\n已添加\n") && !screen.contains("忽略\n赵六"));

        View row = row(apply, "李四请求添加你为好友");
        // Accepting sends the request's applyid, the asker's friendid and status 1, then the row
        // shows the added label, turns the button off and hides ignore.
        row.findViewById(R.id.tv_item_status).performClick();
        AppRun.settle(backend);
        assertEquals("/mobile/friend/friendUser/replyForFriend.do?applyid=1&friendid=14&status=1", AppRun.last(backend, "").getPath());
        TextView status = (TextView) row.findViewById(R.id.tv_item_status);
        assertEquals("已添加", status.getText().toString());
        assertFalse(status.isEnabled());
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_ignore).getVisibility());
        assertEquals("已同意好友申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedGroupAnswerCanBeRetriedAndIgnoringARequestHidesItsAddButton() throws Exception {
        ((ListView) contacts().findViewById(R.id.lv_contacts_list)).getChildAt(0).performClick();
        Activity apply = AppRun.openNext();
        AppRun.settle(backend);

        View group = row(apply, "钱七请求加入二期二班");
        // The group answer goes to a different path, with applyid and status but no friendid.
        group.findViewById(R.id.tv_item_status).performClick();
        AppRun.settle(backend);
        assertEquals("/mobile/pub/group/replyForGroup.do?applyid=3&status=1", AppRun.last(backend, "").getPath());
        assertEquals("申请已过期", ShadowToast.getTextOfLatestToast());
        // The backend reports the request as expired, so both buttons stay enabled and the answer
        // can be sent again.
        assertTrue(group.findViewById(R.id.tv_item_status).isEnabled() && group.findViewById(R.id.tv_item_ignore).isEnabled());

        View friend = row(apply, "李四请求添加你为好友");
        // Ignoring sends only the applyid; the row then shows the ignored label, disables it and
        // hides the add button.
        friend.findViewById(R.id.tv_item_ignore).performClick();
        AppRun.settle(backend);
        assertEquals("/mobile/friend/friendUser/ignoreMsg.do?applyid=1", AppRun.last(backend, "").getPath());
        TextView ignore = (TextView) friend.findViewById(R.id.tv_item_ignore);
        assertEquals("已忽略", ignore.getText().toString());
        assertFalse(ignore.isEnabled());
        assertEquals(View.GONE, friend.findViewById(R.id.tv_item_status).getVisibility());
    }

    private Activity contacts() throws InterruptedException {
        // Opens the friends list and waits until its rows arrive.
        Activity contacts = AppRun.open(new Intent(app, ContactsListActivity.class));
        AppRun.settle(backend);
        return contacts;
    }

    /** The list row (the view just inside the list) holding the given text. */
    static View row(Activity activity, String text) {
        // Starts from the view AppRun.find returns for the text.
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        // Stops at the child just inside the list; text held in no list walks up to the window's
        // root and fails with an exception instead of returning.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView || view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
