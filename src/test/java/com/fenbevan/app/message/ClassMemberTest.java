/*
 * Tests for the message tab's people search, the result list, a class member's profile with its
 * friend button, and the interest-groups screen. Setup serves message_search and logs in through
 * AppRun; AppRun.close ends each test. Screens open through AppRun.main or AppRun.open, and a
 * screen a tap started is reached through AppRun.openNext, each followed by settle before requests
 * are checked with AppRun.first. The profile helper opens the profile with the extras its caller
 * screens pass and changes only statusId, which picks the button's label and what a tap does.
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
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.message.IntereastActivity;
import com.fenbevan.app.ui.message.NewClassMemberInfoActivity;
import com.fenbevan.app.ui.message.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The 消息 tab's search box: people found by name (SearchResultActivity), a class member's profile
 * (NewClassMemberInfoActivity) and its button, which asks to be friends or opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassMemberTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void loggedIn() throws Exception {
        // Each test gets these canned answers unless it serves another folder itself.
        backend = AppRun.serve("message_search");
        AppRun.logIn();
    }

    @After
    public void stop() throws Exception {
        AppRun.close();
    }

    @Test
    public void searchFromTheMessageTabShowsPeopleAndAsksToBeFriends() throws Exception {
        // Opens the main screen on the message tab, whose header holds the search box.
        NewMainActivity main = AppRun.main(backend, R.id.rb_main_message);
        EditText search = (EditText) main.findViewById(R.id.et_seach);
        search.setText("王");
        // The Enter key submits the search; no button is involved.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        Activity found = AppRun.openNext();
        AppRun.settle(backend);
        // The search word travels as the info query parameter in its URL-encoded UTF-8 form.
        assertEquals("/mobile/pub/group/selectCompanyInfo.do?info=%E7%8E%8B", AppRun.first(backend, "/mobile/pub/group/selectCompanyInfo.do").getPath());
        String screen = AppRun.screenText(found);
        assertTrue(screen, screen.contains("王\n") && screen.contains("王五\n示例公司\n") && screen.contains("王老师\n示例学校\n"));

        ((ListView) found.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
        // The first result's profile; its request takes classId 3 and the member's mobile from
        // that result row.
        Activity profile = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals("/mobile/pub/group/queryClassMemberDt.do?classId=3&mobile=13900000005",
                AppRun.first(backend, "/mobile/pub/group/queryClassMemberDt.do").getPath());
        screen = AppRun.screenText(profile);
        assertTrue(screen, screen.contains("个人信息\n加好友\n") && screen.contains("三期一班\n王五\n")
                && screen.contains("w5@example.com\n") && screen.contains("13900000005\n") && screen.contains("男\n"));

        // A POST with the member's user id as friendid, after which the button shows the pending
        // label instead of the add label.
        profile.findViewById(R.id.bt_add_friend).performClick();
        AppRun.settle(backend);
        RecordedRequest apply = AppRun.first(backend, "/mobile/friend/friendUser/applyForFriend.do");
        assertEquals("POST /mobile/friend/friendUser/applyForFriend.do?friendid=15", apply.getMethod() + " " + apply.getPath());
        assertEquals("申请中...", ((TextView) profile.findViewById(R.id.bt_add_friend)).getText().toString());
    }

    @Test
    public void memberWithoutAnAppAccountCannotBeAskedToBeFriends() throws Exception {
        // Opens the results screen as the search box would, with the search word in the info
        // extra.
        Activity found = AppRun.open(new Intent(app, SearchResultActivity.class).putExtra("info", "王"));
        AppRun.settle(backend);
        ((ListView) found.findViewById(R.id.lv_search_result)).performItemClick(null, 1, 0);
        Activity profile = AppRun.openNext();
        AppRun.settle(backend);

        // The second result has no app account, so the tap only shows a toast.
        profile.findViewById(R.id.bt_add_friend).performClick();
        AppRun.settle(backend);
        assertEquals("该用户未注册app,不能添加好友", ShadowToast.getTextOfLatestToast());
        // AppRun.first returning null means no apply request was sent at all.
        assertNull(AppRun.first(backend, "/mobile/friend/friendUser/applyForFriend.do"));
    }

    @Test
    public void friendsGetAChatWithTheNumberTheServerKnowsAndPendingRequestsCannotBeSentAgain() throws Exception {
        // statusId 1 is a friend: the button reads 发消息 and a tap starts the chat directly.
        Activity friend = profile(1);
        assertEquals("发消息", ((TextView) friend.findViewById(R.id.bt_add_friend)).getText().toString());
        friend.findViewById(R.id.bt_add_friend).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's userId differs from the mobile extra the helper passed, so it comes from the
        // profile the backend returned.
        assertEquals("13900000005", chat.getStringExtra("userId"));

        // statusId 4 is a pending request: the button shows the pending label and ignores taps.
        Activity pending = profile(4);
        assertEquals("申请中...", ((TextView) pending.findViewById(R.id.bt_add_friend)).getText().toString());
        assertFalse(pending.findViewById(R.id.bt_add_friend).isClickable());
    }

    @Test
    public void interestsWithFewerThanEightGroupsShowThoseGroups() throws Exception {
        // Swaps in the interests data for this test in place of the folder setup served.
        backend = AppRun.serve("message_interests");
        Activity interests = AppRun.open(new Intent(app, IntereastActivity.class));
        AppRun.settle(backend);
        String screen = AppRun.screenText(interests);
        // All four interests and the three categories appear, since with fewer than eight groups
        // nothing is left out.
        assertTrue(screen, screen.contains("跑步\n游泳\n小说\n钢琴\n") && screen.contains("运动\n阅读\n音乐\n"));
    }

    /** The profile as ClassmateFragment and SearchResultActivity open it, for the given friendship status. */
    private Activity profile(int statusId) throws InterruptedException {
        // userId is put as an Integer object and compressimg as a null String, matching the extra
        // types the caller screens put.
        Intent intent = new Intent(app, NewClassMemberInfoActivity.class).putExtra("mobile", "13900000009")
                .putExtra("classId", 3).putExtra("userId", Integer.valueOf(15)).putExtra("statusId", statusId)
                .putExtra("compressimg", (String) null);
        Activity profile = AppRun.open(intent);
        // settle waits for the profile's own request so the button's state is final when the
        // helper returns.
        AppRun.settle(backend);
        return profile;
    }
}
