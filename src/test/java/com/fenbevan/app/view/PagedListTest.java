/*
 * Drives paged lists in Robolectric by dragging over the list view, then checks which page each
 * request asked for and what the screen shows. Each test copies a JSON page from the test
 * resources into the file the backend answers a path from, makes a gesture, and settles the
 * backend. A serve call must come before the gesture whose request should get that page, because
 * each copy replaces the file the path returns. The page helper reads pageNum from the i-th
 * recorded request, so indices count every request since this test's backend was created.
 */
package com.fenbevan.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.finance.PurchaseRecordActivity;
import com.fenbevan.app.ui.myself.WatchRecordActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import backend.BackendStandIn;

/** J2: a paged list refreshes page 1, appends the next page on load-more and shows the end. */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {
    /**
     * Relative to the working directory the tests run in; serve puts it before each resource name.
     */
    private static final String DATA = "src/test/resources/backend/";
    /**
     * TemporaryFolder gives each test a new empty directory and deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned as the first step of each test, from that test's temporary folder, and shut down in
     * tearDown.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void watchRecordPagesInRefreshesAndShowsTheEnd() throws Exception {
        // The backend reads its answers from files under the rule's folder, which starts empty for
        // each test.
        backend = AppRun.backend(folder.getRoot().getPath());
        // Copied before the activity is built, so the list's first request, checked below as
        // pageNum 1, finds its page.
        serve("page1.json");
        // MyselfFragment's "观看记录" row
        Activity watch = Robolectric.buildActivity(WatchRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchRecordActivity.class)).setup().get();
        AppRun.settle(backend);
        View list = watch.findViewById(R.id.iRecyclerView);
        // Index 0 is the first request recorded, the initial load.
        assertEquals("1", page(0));

        // The same path now answers with page 2, ready for the load-more drag.
        serve("page2.json");
        // A negative dy draws the finger up from near the bottom, which asks for the next page.
        drag(list, -200);
        AppRun.settle(backend);
        assertEquals("2", page(1));
        String screen = AppRun.screenText(watch);
        // Page 2's rows are appended under page 1's, so the three titles appear in this order.
        assertTrue(screen, screen.contains("第一课\n第二课\n第三课\n"));
        // scrolled to the bottom: no third request, the footer tells the end
        drag(list, -200);
        AppRun.settle(backend);
        // Still two requests: at the last page the load-more drag sends nothing.
        assertEquals(2, backend.requests.size());
        screen = AppRun.screenText(watch);
        assertTrue(screen, screen.contains("第三课\n") && screen.endsWith("没有更多了\n"));

        serve("page1.json");
        // A positive dy draws down from the top, a pull to refresh, which should ask for page 1
        // again.
        drag(list, 400);
        AppRun.settle(backend);
        // Index 2 is the refresh, because the drag at the end of the list added no request.
        assertEquals("1", page(2));
        screen = AppRun.screenText(watch);
        // The refresh replaces the list: the page 2 row is gone while the page 1 rows remain.
        assertTrue(screen, screen.contains("第二课\n") && !screen.contains("第三课"));
    }

    @Test
    public void aFailedPageIsReportedAndAskedForAgainOnTheNextLoadMore() throws Exception {
        backend = AppRun.backend(folder.getRoot().getPath());
        serve("page1.json");
        Activity watch = Robolectric.buildActivity(WatchRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchRecordActivity.class)).setup().get();
        AppRun.settle(backend);
        View list = watch.findViewById(R.id.iRecyclerView);
        // With the served file deleted, the next page request fails and the server-error toast is
        // expected.
        backend.fileFor("mobile/cw/CoursewareHandleController/viewHistory.do").delete();
        drag(list, -200);
        AppRun.settle(backend);
        assertEquals(watch.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        // The loading footer must not stay on screen after the failure.
        assertFalse(AppRun.screenText(watch).contains("正在加载"));

        serve("page2.json");
        drag(list, -200);
        AppRun.settle(backend);
        // Index 2 because request 0 loaded page 1 and request 1 was the failed page 2, so the
        // retry asks for page 2 again.
        assertEquals("2", page(2));
        assertTrue(AppRun.screenText(watch).contains("第三课\n"));
    }

    @Test
    public void pageListHelperReloadsPageOneOnEveryResumeAndStopsAtTheLastPage() throws Exception {
        backend = AppRun.backend(folder.getRoot().getPath());
        // Purchase records come from their own path, so every serve call in this test names it.
        String path = "mobile/ap/ApOrderController/buyRecord.do";
        serve("purchase_pages/page1.json", path);
        ActivityController<PurchaseRecordActivity> purchase = Robolectric.buildActivity(PurchaseRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseRecordActivity.class)).setup();
        AppRun.settle(backend);
        View list = purchase.get().findViewById(R.id.iRecyclerView);
        serve("purchase_pages/page2.json", path);
        // Two long drags: the first loads page 2, the second must find the end and send no third
        // request.
        drag(list, -1000);
        AppRun.settle(backend);
        drag(list, -1000);
        AppRun.settle(backend);
        assertEquals(2, backend.requests.size());
        assertEquals("2", page(1));
        String screen = AppRun.screenText(purchase.get());
        assertTrue(screen, screen.contains("购买课程B\n") && screen.endsWith("没有更多了\n"));

        serve("purchase_pages/page1.json", path);
        // Pausing and resuming should load page 1 again even though the list was at its end.
        purchase.pause().resume();
        AppRun.settle(backend);
        assertEquals("1", page(2));
        screen = AppRun.screenText(purchase.get());
        assertTrue(screen, screen.contains("购买课程A\n") && !screen.contains("购买课程B"));
    }

    private void serve(String page) throws Exception {
        serve("watch_pages/" + page, "mobile/cw/CoursewareHandleController/viewHistory.do");
    }

    private void serve(String data, String path) throws Exception {
        File file = backend.fileFor(path);
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a later call swap the page a path returns.
        Files.copy(new File(DATA + data).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private String page(int i) {
        // Fails with IndexOutOfBoundsException when fewer than i + 1 requests were recorded.
        return backend.requests.get(i).getRequestUrl().queryParameter("pageNum");
    }

    /** A finger drawn down (dy > 0) or up over the list, then lifted. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // A downward drag starts 10 px below the top, an upward one 10 px above the bottom; for a
        // 600 px list and dy -200 the finger moves from 590 to 390.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 50 ms apart, each adding a tenth of dy; with dy -200 the y drops 20 px per
            // step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // Lifted at the last move's position, 100 ms after it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
        // a fling runs out
        AppRun.wait(Duration.ofSeconds(1));
    }
}
