/*
 * Exercises the alumni circle on the 消息 tab. Each test starts logged in, with 王小明 stored as the
 * name, on a main screen served from the alumni_circle data, unless the test serves another set.
 * The feed and the per-user screen both list posts in an ExpandableListView with id rl_alumnus
 * inside a SmartRefreshLayout, and rows are clicked by flat position. Likes arrive as a local
 * broadcast with the action "jia". Requests are read from the backend only after settle, and stop
 * closes every screen after each test.
 */
package com.fenbevan.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.SeeAlumnusBean;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.message.ShowAllMesActivity;
import com.fenbevan.app.ui.message.ShowMessageActivity;
import com.fenbevan.app.ui.message.SingleAlummnusActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.BackendStandIn;

/**
 * The alumni circle of the 消息 tab: the feed's paging and refresh, its notices (ShowMessageActivity), and one
 * user's posts (ShowAllMesActivity) with replies, own comments and likes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AlumniCircleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private NewMainActivity main;

    /**
     * Used by the test that needs a copy of the data with the whoami answer removed.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() throws Exception {
        backend = AppRun.serve("alumni_circle");
        AppRun.logIn();
        // The expected texts on the per-user screen show this stored name as the author of the
        // signed-in user's comments and replies.
        SharedPreferencesUtil.put(app, "name", "王小明");
        main = AppRun.main(backend, R.id.rb_main_message);
    }

    @After
    public void stop() throws Exception {
        AppRun.close();
    }

    @Test
    public void feedRefreshAsksForPageOneAgainAndTheNoticesOpenFromTheFeed() throws Exception {
        // The refresh layout is the list's direct parent, so the feed's paging is driven through
        // it.
        SmartRefreshLayout fresh = (SmartRefreshLayout) main.findViewById(R.id.rl_alumnus).getParent();
        fresh.autoLoadMore();
        AppRun.settle(backend);
        // Load-more moves to start=2, and the refresh below must go back to start=1 instead of
        // continuing.
        assertEquals("/app/course/alumni/list?start=2&limit=10", AppRun.last(backend, "/app/course/alumni/list").getPath());
        fresh.autoRefresh();
        AppRun.settle(backend);
        assertEquals("/app/course/alumni/list?start=1&limit=10", AppRun.last(backend, "/app/course/alumni/list").getPath());

        // The notices entry opens ShowMessageActivity, whose rows must include 钱七.
        AppRun.tap(main.findViewById(R.id.rl_new_message));
        Activity notices = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(ShowMessageActivity.class, notices.getClass());
        assertTrue(AppRun.screenText(notices).contains("钱七"));
    }

    @Test
    public void anEmptyReloadEmptiesTheFeedAndDropsItsOldRowsAndLoadingMoreWaitsForAFirstPage() throws Exception {
        ExpandableListView feed = (ExpandableListView) main.findViewById(R.id.rl_alumnus);
        // The adapter is kept so that, after a reload replaces it, the test can check that its
        // rows ignore later likes.
        ExpandableListAdapter dropped = feed.getExpandableListAdapter();
        backend = AppRun.serve("alumni_circle_empty");
        ((SmartRefreshLayout) feed.getParent()).autoRefresh();
        AppRun.settle(backend);
        // A reload with an empty answer leaves no groups at all, not the earlier rows.
        assertEquals(0, feed.getExpandableListAdapter().getGroupCount());
        // the rows the reload dropped take no more likes
        SeeAlumnusBean.ValueBean.ListBean liked = new SeeAlumnusBean.ValueBean.ListBean();
        liked.setLikes("周九");
        // sendBroadcastSync delivers to the receivers before it returns, so the check below sees
        // any change the like made.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("jia").putExtra("friendId", 41).putExtra("bean", liked));
        // Group 0 of the dropped adapter is rendered afresh and must not show the liker's name.
        assertFalse(AppRun.text(dropped.getGroupView(0, true, null, feed)).contains("周九"));

        // no user answer here, so a new feed gets no first page before the pull for more
        feed = (ExpandableListView) AppRun.main(backend, R.id.rb_main_message).findViewById(R.id.rl_alumnus);
        ((SmartRefreshLayout) feed.getParent()).autoLoadMore();
        AppRun.settle(backend);
        // Without a user answer no first page is asked, yet load-more still asks for start=2 and
        // no adapter is set.
        assertEquals("/app/course/alumni/list?start=2&limit=10", AppRun.last(backend, "/app/course/alumni/list").getPath());
        assertNull(feed.getExpandableListAdapter());
    }

    @Test
    public void aFeedThatGotNoUserAsksForTheUserAgainOnARefreshAndThenShowsThePosts() throws Exception {
        // a copy of the data whose user answer is taken away (404) until the refresh
        File data = folder.newFolder();
        Path from = Paths.get("src/test/resources/backend/alumni_circle");
        // Files.walk visits each directory before its contents, so copying the directory first
        // creates the folder its files go into; the root itself maps onto the existing target
        // folder.
        for (Path file : (Iterable<Path>) Files.walk(from)::iterator) {
            Files.copy(file, data.toPath().resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        Path user = data.toPath().resolve("app/course/user/whoami.json");
        // The whoami answer is kept in memory and its file deleted, so that request gets a 404
        // until the file is written back.
        byte[] known = Files.readAllBytes(user);
        Files.delete(user);
        backend = AppRun.serve(data.getPath());
        NewMainActivity unknown = AppRun.main(backend, R.id.rb_main_message);
        // This count lets the test show that the refresh adds exactly one more whoami request.
        int asked = AppRun.requests(backend, "/app/course/user/whoami").size();
        // With no user answer, the feed list is never requested.
        assertNull(AppRun.first(backend, "/app/course/alumni/list"));

        // Restoring the file before the refresh lets the next whoami succeed, after which the list
        // is fetched and its post appears.
        Files.write(user, known);
        ((SmartRefreshLayout) unknown.findViewById(R.id.rl_alumnus).getParent()).autoRefresh();
        AppRun.settle(backend);
        assertEquals(asked + 1, AppRun.requests(backend, "/app/course/user/whoami").size());
        assertTrue(AppRun.screenText(unknown).contains("今天的课很好"));
    }

    @Test
    public void aSinglePostTakesRepliesUnderTheUsersNameAndClosedLeavesNoLikeListener() throws Exception {
        // The single-post screen is started directly with a friendId extra.
        Activity single = AppRun.open(new Intent(app, SingleAlummnusActivity.class).putExtra("friendId", 41));
        AppRun.settle(backend);
        // a reply to 王小明's comment, under the name the user answer gives
        ((ExpandableListView) single.findViewById(R.id.rl_alumnus)).performItemClick(null, 2, 0);
        // The item click opens an input dialog; typing and tapping tvConfirm sends the reply,
        // which shows in the list after settle.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("谢谢");
        AppRun.tap(input.findViewById(R.id.tvConfirm));
        AppRun.settle(backend);
        String screen = AppRun.screenText(single);
        assertTrue(screen, screen.contains("谢谢\n王小明:\n张同学:\n谢谢\n张同学\n"));

        // closed, this screen and the feed leave nothing listening for likes
        AppRun.close();
        // sendBroadcast returns false when no registered receiver matches, so every closed screen
        // must have unregistered its "jia" receiver.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("jia")));
    }

    @Test
    public void aUsersPostsTakeRepliesUnlikesAndOwnCommentsAndPageOnlyTheirPosts() throws Exception {
        ExpandableListView feed = (ExpandableListView) main.findViewById(R.id.rl_alumnus);
        // Clicking the feed's first row opens that poster's posts, fetched with their uniqueId
        // q-2.
        feed.performItemClick(feed.getChildAt(0), 0, 0);
        Activity posts = AppRun.openNext();
        AppRun.settle(backend);
        assertEquals(ShowAllMesActivity.class, posts.getClass());
        assertEquals("/app/course/alumni/list?uniqueId=q-2&start=1&limit=10", AppRun.last(backend, "/app/course/alumni/list").getPath());
        ExpandableListView list = (ExpandableListView) posts.findViewById(R.id.rl_alumnus);

        // one's own comment takes no reply; another's gets one from the signed-in user, below it
        list.performItemClick(null, 2, 0);
        // Flat position 2 holds a comment by the signed-in user, so the click only shows this
        // toast.
        assertEquals("不能回复自己的评论", ShadowToast.getTextOfLatestToast());
        // Position 1 holds another user's comment, and the reply must appear directly below it
        // under 王小明.
        list.performItemClick(null, 1, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("谢谢");
        AppRun.tap(input.findViewById(R.id.tvConfirm));
        AppRun.settle(backend);
        // and a plain comment, also under the signed-in user's name
        AppRun.tap(posts.findViewById(R.id.rl_pinglun));
        // rl_pinglun opens the same input dialog for a comment on the post itself.
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etLocationContent)).setText("加油");
        AppRun.tap(input.findViewById(R.id.tvConfirm));
        AppRun.settle(backend);
        String screen = AppRun.screenText(posts);
        assertTrue(screen, screen.contains("好课\n张同学:\n") && screen.contains("谢谢\n张同学:\n王小明:\n谢谢\n王小明\n")
                && screen.contains("加油\n王小明:\n"));

        AppRun.tap(posts.findViewById(R.id.rl_dianzan));
        AppRun.settle(backend);
        // After this tap the post's like names are shown joined by 、.
        assertTrue(AppRun.screenText(posts).contains("钱七、孙八\n"));
        // the user alone named among two likes: one like is left, with no names
        AppRun.tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.rl_dianzan));
        AppRun.settle(backend);
        assertEquals("1", AppRun.text(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_dianzan_count)).trim());

        // A long click on position 2, the user's own comment, sends a delete request carrying that
        // comment's id, infoid=3.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        AppRun.settle(backend);
        assertEquals("/app/course/alumni/delete?infoid=3", AppRun.last(backend, "/app/course/alumni/delete").getPath());

        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        AppRun.settle(backend);
        // Paging this screen keeps the uniqueId, so only that user's posts are requested.
        assertEquals("/app/course/alumni/list?uniqueId=q-2&start=2&limit=10", AppRun.last(backend, "/app/course/alumni/list").getPath());
    }

    @Test
    public void deletingOwnCommentAfterPagingReloadsTheFirstPage() throws Exception {
        ExpandableListView feed = (ExpandableListView) main.findViewById(R.id.rl_alumnus);
        feed.performItemClick(feed.getChildAt(0), 0, 0);
        Activity posts = AppRun.openNext();
        AppRun.settle(backend);
        ExpandableListView list = (ExpandableListView) posts.findViewById(R.id.rl_alumnus);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        AppRun.settle(backend);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        AppRun.settle(backend);
        // After one load-more, deleting the user's own comment must reload this user's list from
        // start=1, not from the page that was reached.
        assertEquals("/app/course/alumni/list?uniqueId=q-2&start=1&limit=10", AppRun.last(backend, "/app/course/alumni/list?uniqueId=q-2").getPath());
    }
}
