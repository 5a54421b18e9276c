/*
 * Opens user profiles and a course detail and follows them into a 1:1 chat's settings.
 * profileFromSearch() logs in to the app and to EMClient, searches a name and taps its row. Which
 * of the profile's fragments shows depends on the data folder: stranger, friend or teacher. The
 * static row() helper, also used by the other detail tests, climbs from a view that shows a given
 * text to the list's direct child, so a tap lands on the row that carries the click listener.
 * @After logs out of EMClient and closes AppRun after each test.
 */
package com.fenbevan.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.detail.CourseDetailActivity;
import com.fenbevan.app.ui.detail.UserChatDetailActivity;
import com.fenbevan.app.ui.detail.UserDetailActivity;
import com.fenbevan.app.ui.message.SearchFriendActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** A user's profile from the friend search, the settings of a 1:1 chat opened from it, and a course's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ProfileAndChatSettingsTest {
    /**
     * Set by each test or by profileFromSearch(), and read by every settle and request check that
     * follows.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        EMClient.getInstance().logout(true, null);
        AppRun.close();
    }

    @Test
    public void searchedStrangerShowsTheirProfileAndIsAskedToBeAFriend() throws Exception {
        Activity profile = profileFromSearch("detail_stranger", "王芳");
        // The searched user's id, 31, is sent as usrid when the profile loads.
        assertEquals("/mobile/groupMember/GroupMemberController/detail1011.do?usrid=31",
                AppRun.last(backend, "/mobile/groupMember").getPath());
        String shown = AppRun.text(profile.findViewById(R.id.frag_not_friend));
        // A stranger's card shows name, city, class and gender, in that order.
        assertEquals("王芳\n杭州\n三期学员\n女\n", shown);
        assertEquals(View.GONE, profile.findViewById(R.id.frag_friend).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.btn_accept_friend).getVisibility());
        // A stranger can be asked to be a friend or be sent a message, but there is nothing to
        // accept.
        assertTrue(profile.findViewById(R.id.btn_add_friend).isShown() && profile.findViewById(R.id.btn_send_message).isShown());

        AppRun.tap(profile.findViewById(R.id.btn_add_friend));
        AppRun.settle(backend);
        RecordedRequest asked = AppRun.last(backend, "/mobile/friend/friendUser/applyForFriend.do");
        assertEquals("POST /mobile/friend/friendUser/applyForFriend.do?friendid=31", asked.getMethod() + " " + asked.getPath());
        // A successful request is confirmed with a toast.
        assertEquals("已发送请求", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendsProfileOpensTheirChatWhoseSettingsRemoveTheFriend() throws Exception {
        Activity profile = profileFromSearch("detail_friend", "赵敏");
        String shown = AppRun.text(profile.findViewById(R.id.frag_friend));
        // A friend's card also shows school, e-mail, phone and role.
        assertEquals("启明学校\nzm@example.com\n赵敏\n13800000041\n教务\n女\n", shown);

        AppRun.tap(profile.findViewById(R.id.btn_send_message));
        Activity chat = AppRun.openNext();
        assertEquals(ChatActivity.class, chat.getClass());
        // The chat is opened with the friend's IM account, im-41, and not with the numeric user id
        // 41.
        assertEquals("im-41", chat.getIntent().getStringExtra("userId"));
        AppRun.tap(chat.findViewById(R.id.ly_title_rightbutton));
        Activity settings = AppRun.openNext();
        assertEquals(UserChatDetailActivity.class, settings.getClass());
        RecyclerView grid = (RecyclerView) settings.findViewById(R.id.iRecyclerView);
        // The settings grid lists the chat partner.
        assertTrue(AppRun.text(grid).contains("赵敏"));

        AppRun.tap(settings.findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
        RecordedRequest removed = AppRun.last(backend, "/mobile/friend/friendUser/removeFriend.do");
        assertEquals("POST /mobile/friend/friendUser/removeFriend.do?friendid=41", removed.getMethod() + " " + removed.getPath());
        // Removing the friend finishes the settings, the chat and the profile, and deletes the
        // local conversation; false makes the lookup return null instead of creating a new one.
        assertTrue(settings.isFinishing() && chat.isFinishing() && profile.isFinishing());
        assertNull(EMClient.getInstance().chatManager().getConversation("im-41", EMConversation.EMConversationType.Chat, false));
    }

    @Test
    public void aTeachersProfileShowsTheTeacherView() throws Exception {
        backend = AppRun.serve("detail_teacher");
        AppRun.logIn();
        // as a shared card in a chat opens it
        Activity profile = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("userId", 51));
        AppRun.settle(backend);
        String shown = AppRun.text(profile.findViewById(R.id.frag_teacher));
        assertTrue(shown, shown.contains("陈教授") && shown.contains("北京") && shown.contains("师范大学博士") && shown.contains("课堂评价"));
        // The stranger card is hidden for a teacher.
        assertEquals(View.GONE, profile.findViewById(R.id.frag_not_friend).getVisibility());
    }

    @Test
    public void aRefusedRemovalTellsWhyAndKeepsTheChat() throws Exception {
        backend = AppRun.serve("detail_friend_refused");
        AppRun.logIn();
        EMClient.getInstance().login("stu100", "", null);
        Activity profile = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("userId", 41));
        AppRun.settle(backend);
        AppRun.tap(profile.findViewById(R.id.btn_send_message));
        AppRun.tap(AppRun.openNext().findViewById(R.id.ly_title_rightbutton));
        Activity settings = AppRun.openNext();
        AppRun.tap(settings.findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
        // With the refused data the removal is answered with the server's reason, and it is shown
        // as a toast.
        assertEquals("对方不是你的好友", ShadowToast.getTextOfLatestToast());
        // A refused removal leaves the settings screen open.
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void aRefusedCourseDetailTellsWhy() throws Exception {
        backend = AppRun.serve("detail_friend_refused");
        AppRun.logIn();
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("acid", 5));
        AppRun.settle(backend);
        // The course id, 5, is sent as acid; the refusal's text is shown as a toast.
        assertEquals("/mobile/ac/AcCourseController/coursedetail.do?acid=5", AppRun.last(backend, "/mobile/ac").getPath());
        assertEquals("课程已取消", ShadowToast.getTextOfLatestToast());
    }

    /** The search screen as the contacts menu opens it, a search for the name, then a tap on the row. */
    private Activity profileFromSearch(String data, String name) throws Exception {
        // The backend, the app login and the IM login all come before the search, because the
        // profile's chat and settings need the IM user.
        backend = AppRun.serve(data);
        AppRun.logIn();
        EMClient.getInstance().login("stu100", "", null);
        Activity search = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SearchFriendActivity.class));
        ((EditText) search.findViewById(R.id.edt_search)).setText(name);
        AppRun.tap(search.findViewById(R.id.tv_search_search));
        AppRun.settle(backend);
        AppRun.tap(row(search.findViewById(R.id.iRecyclerView), name));
        Activity profile = AppRun.openNext();
        // The profile loads its details after it opens, so it is settled before its type is
        // checked.
        AppRun.settle(backend);
        assertEquals(UserDetailActivity.class, profile.getClass());
        return profile;
    }

    /** The list row (the view just inside the list) under root holding the given text. */
    static View row(View root, String text) {
        // The text is the failure message, so a missing row names the text that was sought.
        View view = AppRun.find(root, text);
        assertNotNull(text, view);
        // Climbs one parent at a time until the parent is a RecyclerView or ListView. For example,
        // a name TextView inside a LinearLayout item climbs once and returns that item.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
