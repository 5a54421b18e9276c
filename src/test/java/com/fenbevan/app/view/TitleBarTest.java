/*
 * Checks the title bar of the watch-record screen and the search bar of the friend search screen
 * against a backend serving the title_bars data set. Each test clicks the bar's buttons, reads the
 * paths and query parameters of the requests the backend recorded, and checks that the back button
 * finishes the activity. setUp and tearDown open and close the backend around each test.
 */
package com.fenbevan.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.message.SearchFriendActivity;
import com.fenbevan.app.ui.myself.WatchRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** J1: the title bars show the screen's title and run its back and right actions. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.serve("title_bars");
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void titleBarShowsTheTitleAndRunsBackAndClear() throws Exception {
        // MyselfFragment's "观看记录" row
        Activity watch = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), WatchRecordActivity.class));
        AppRun.settle(backend);
        String screen = AppRun.screenText(watch);
        // The title and the right button's text are the first two lines on screen.
        assertTrue(screen, screen.startsWith("观看记录\n清空\n"));
        assertTrue(screen, screen.contains("高数第一讲"));

        // Cleared so the indices below count only the requests the right button causes.
        backend.requests.clear();
        watch.findViewById(R.id.ly_title_rightbutton).performClick();
        AppRun.settle(backend);
        // Clearing deletes the history first and then reloads the list, in that order.
        assertEquals("/mobile/cw/CoursewareHandleController/deleteHistory.do", path(0));
        assertEquals("/mobile/cw/CoursewareHandleController/viewHistory.do", path(1));

        watch.findViewById(R.id.ly_title_leftbutton).performClick();
        assertTrue(watch.isFinishing());
    }

    @Test
    public void searchTitleBarSearchesForTheTypedTextAndGoesBack() throws Exception {
        // ContactsListActivity's search entry
        Activity search = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SearchFriendActivity.class));
        ((EditText) search.findViewById(R.id.edt_search)).setText("李雷");
        search.findViewById(R.id.tv_search_search).performClick();
        AppRun.settle(backend);
        // The first recorded request is the search: the typed text goes in the text parameter and
        // the search starts at page 1.
        RecordedRequest request = backend.requests.get(0);
        assertEquals("/mobile/friend/friendUser/searchByName.do", request.getRequestUrl().encodedPath());
        assertEquals("李雷", request.getRequestUrl().queryParameter("text"));
        assertEquals("1", request.getRequestUrl().queryParameter("pageNum"));

        search.findViewById(R.id.ly_search_back).performClick();
        assertTrue(search.isFinishing());
    }

    private String path(int i) {
        // Only the encoded path, without the query string.
        return backend.requests.get(i).getRequestUrl().encodedPath();
    }
}
