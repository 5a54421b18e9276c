/*
 * Checks paged lists on several screens. On the two IRecyclerView screens, start serves page 1
 * from a temporary folder and the screen loads it. assertEnd then swaps the served file for page
 * 2, drags the list up to load more, and expects a second request, the last row and the end text
 * in the footer. The booking test opens four ListView screens over shared data, clicks the footer
 * item and expects no new activity and the screen still open. backend is set by start or by the
 * booking test before serve and assertEnd read it.
 */
package com.fenbevan.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.message.AboutCourseActivity;
import com.fenbevan.app.ui.message.SearchFriendActivity;
import com.fenbevan.app.ui.message.ShowProjectYorkListActivity;
import com.fenbevan.app.ui.message.YorkInviteActivity;
import com.fenbevan.app.ui.message.YorkTableActivity;
import com.fenbevan.app.ui.myself.SignUpActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import backend.BackendStandIn;

/** J2 on more screens: the footer shows the end as soon as the last page is in, and a tap on it opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class PagedFootersTest {
    /**
     * Serves as the backend root, so each page file can be written under the request path between
     * loads.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void signUpRecordsShowTheEndAfterTheLastPage() throws Exception {
        String path = "mobile/em/getSignList.do";
        start("signup_pages/page1.json", path);
        Activity records = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        AppRun.settle(backend);
        assertEnd(records, records.findViewById(R.id.irv_signUpRecord), "signup_pages/page2.json", path, "冬季研修班");
        // The second request asks for page 2.
        assertEquals("2", AppRun.last(backend, "/" + path).getRequestUrl().queryParameter("pageNum"));
        // 暑期研修班 is also shown once both pages are in.
        assertTrue(AppRun.screenText(records).contains("暑期研修班\n"));
    }

    @Test
    public void friendSearchShowsTheEndAfterTheLastPage() throws Exception {
        String path = "mobile/friend/friendUser/searchByName.do";
        start("search_pages/page1.json", path);
        // The search screen is opened with the chat client logged in under this user name.
        EMClient.getInstance().login("stu100", "", null);
        Activity search = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SearchFriendActivity.class));
        ((EditText) search.findViewById(R.id.edt_search)).setText("王");
        AppRun.tap(search.findViewById(R.id.tv_search_search));
        AppRun.settle(backend);
        assertEnd(search, search.findViewById(R.id.iRecyclerView), "search_pages/page2.json", path, "王三");
    }

    @Test
    public void aTapOnTheLoadMoreFooterOfABookingListOpensNothing() throws Exception {
        backend = AppRun.serve("york_teacher_lists");
        AppRun.logIn();
        // Each entry pairs a screen class with the id of its list.
        Object[][] screens = {{ShowProjectYorkListActivity.class, R.id.lv_york_table},
                {AboutCourseActivity.class, R.id.lv_activity_york_invite_teacher}, {YorkTableActivity.class, R.id.lv_york_table},
                {YorkInviteActivity.class, R.id.lv_york_invite}};
        for (Object[] screen : screens) {
            Activity list = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0])
                    .putExtra("courseId", 11).putExtra("joinAppoint", "21"));
            AppRun.settle(backend);
            ListView rows = (ListView) list.findViewById((Integer) screen[1]);
            // Two rows come from the data; the third item is the load-more footer.
            assertEquals(3, rows.getCount()); // two rows, then the footer
            // Position 2 is the footer; subtracting the first visible position turns it into a
            // child index, e.g. 2 − 0 = 2.
            rows.performItemClick(rows.getChildAt(2 - rows.getFirstVisiblePosition()), 2, 2);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(list.isFinishing());
        }
    }

    private void start(String page1, String path) throws Exception {
        // Starts serving an empty folder; serve then writes each page under its path.
        backend = AppRun.serve(folder.getRoot().getPath());
        AppRun.logIn();
        serve(page1, path);
    }

    /** Page 2 is served and drawn in by load-more; the footer then tells the end at once. */
    private void assertEnd(Activity screen, View list, String page2, String path, String lastRow) throws Exception {
        serve(page2, path);
        drag(list);
        AppRun.settle(backend);
        AppRun.wait(Duration.ofSeconds(1));
        // One request for page 1 and one for page 2; a third would mean the list asked past the
        // end.
        assertEquals(2, AppRun.requests(backend, "/" + path).size());
        String text = AppRun.screenText(screen);
        assertTrue(text, text.contains(lastRow + "\n"));
        // The footer reads the end text as soon as page 2 is in, without another drag.
        assertEquals("没有更多了\n", AppRun.text(((IRecyclerView) list).getLoadMoreFooterView()));
    }

    private void serve(String data, String path) throws Exception {
        // fileFor maps the request path to its file; its directories are made first so the copy
        // has somewhere to land.
        File file = backend.fileFor(path);
        file.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/backend/" + data).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** A finger drawn up over the list, then lifted. */
    private static void drag(View view) {
        // The finger goes down 10 px above the bottom of the list and at its horizontal centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 50 ms apart, each 20 px higher than the last, end 200 px above the start.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        // Lifts at 600 ms at the last move's height, then waits a second for the list to respond.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - 200, 0));
        AppRun.wait(Duration.ofSeconds(1));
    }
}
