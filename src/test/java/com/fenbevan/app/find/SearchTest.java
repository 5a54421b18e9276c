/*
 * Drives the app's course search end to end on Robolectric, against a backend served per test from
 * a named data folder. Each test starts from the main screen that openHome opens with a stored
 * uuid and the logged-in flag set. Tests reach the results either through openSearch and search
 * (tap the search bar, type, press send) or by starting SearchResActivity directly with an "info"
 * extra. After every tap, refresh or load-more the tests call AppRun.settle before reading
 * requests from the backend or text from the screen, and tearDown closes everything after each
 * test.
 */
package com.fenbevan.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity2;
import com.fenbevan.app.ui.home.MusicService;
import com.fenbevan.app.ui.home.SearchCourseActivity;
import com.fenbevan.app.ui.home.SearchResActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Searching courses from the 首页 search bar: hot labels, typed search, the results list, the
 * course page a result opens and buying the course there (coins first, then an Alipay order); a first
 * page with no results followed by a load-more.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Gives the empty-first-page test a writable data folder; JUnit creates a fresh one before
     * each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests that serve another data set reassign this field, and later settle calls and request
     * lookups use the reassigned backend.
     */
    private BackendStandIn backend;
    private NewMainActivity main;

    @Before
    public void openHome() throws Exception {
        // "find_search" is the data set answered in every test unless the test serves another one.
        backend = AppRun.serve("find_search");
        // The buy test expects exactly this "u-1" in the uuid header of both order requests.
        SharedPreferencesUtil.put(app, "uuid", "u-1");
        LoginManager.getInstance().setLogin(true);
        main = AppRun.main(backend, 0);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void typedSearchListsCoursesAndAResultOpensTheCoursePage() throws Exception {
        Activity search = openSearch();
        // The hot labels are shown before anything is typed, and 班主任 and 公开课 must appear as
        // consecutive lines.
        assertTrue(AppRun.screenText(search).contains("班主任\n公开课\n"));
        Activity results = search("提问");
        // The typed words go in the title query, percent-encoded, and the first page is asked for
        // as start=1 with a page size of 10.
        assertEquals("/app/course/home/list?title=%E6%8F%90%E9%97%AE&start=1&limit=10", AppRun.last(backend, "/app/course/home/list").getPath());
        String screen = AppRun.screenText(results);
        assertTrue(screen, screen.contains("提问") && screen.contains("王老师 昨天\n课堂提问的艺术\n") && screen.contains("晨读十分钟"));

        ListView list = (ListView) results.findViewById(R.id.lv_search_result);
        // Clicking the first row must open WebViewActivity2, with that row's address in the H5Url
        // extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity course = AppRun.openNext();
        assertEquals(WebViewActivity2.class, course.getClass());
        assertEquals("https://www.example.com/course/3", course.getIntent().getStringExtra("H5Url"));
        assertTrue(AppRun.screenText(course).contains("课程详情"));
    }

    @Test
    public void buyingACourseWithTooFewCoinsAsksForAnAlipayOrder() throws Exception {
        Activity results = search("提问");
        ListView list = (ListView) results.findViewById(R.id.lv_search_result);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity course = AppRun.openNext();
        // what the course page's script calls
        Object bridge = shadowOf((android.webkit.WebView) course.findViewById(R.id.webView)).getJavascriptInterface("buyCourseAndoird");
        // The bridge object is looked up by the name the page script uses, and its course method
        // is called reflectively with the JSON the page would pass.
        Method buy = bridge.getClass().getMethod("course", String.class);
        buy.setAccessible(true);
        // needPay is counted in hundredths: 1250 must appear as 12.5 coins in the dialog and as
        // money=12.5 in both requests.
        buy.invoke(bridge, "{\"needPay\":\"1250\",\"curriculumId\":7}");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("购买该课程需要花费12.5来币", shadowOf(confirm).getMessage().toString());
        // Confirming sends the coin purchase and then the order request; both are read only after
        // settle has let them run.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);

        RecordedRequest coins = AppRun.last(backend, "/app/course/order/laibi/courseBuy");
        assertEquals("u-1", coins.getHeader("uuid"));
        // currid=7 is the curriculumId passed to the bridge, and app=false travels with it in the
        // query.
        assertEquals("/app/course/order/laibi/courseBuy?currid=7&money=12.5&app=false", coins.getPath());
        RecordedRequest order = AppRun.last(backend, "/app/course/order/android/laibi");
        assertEquals("u-1", order.getHeader("uuid"));
        assertEquals("12.5", order.getRequestUrl().queryParameter("money"));
        // the stand-in has no order for it: the app says so and pays nothing
        assertEquals("获取订单失败,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyKeepsEarlierSearchesAfterTheHomeFeedIsRefreshed() throws Exception {
        // Only the results screen is closed here, so the next search screen must take the earlier
        // search from its history after the home feed refresh.
        search("提问").finish();
        ((SmartRefreshLayout) main.findViewById(R.id.new_home_fragment_srl)).autoRefresh();
        AppRun.settle(backend);
        Activity search = openSearch();
        ((ViewGroup) search.findViewById(R.id.hot_labels)).getChildAt(0).performClick();
        assertEquals("班主任", AppRun.openNext().getIntent().getStringExtra("info"));
        String history = AppRun.screenText(search);
        assertTrue(history, history.contains("提问\n班主任\n"));
    }

    @Test
    public void audioResultPlaysThroughTheMusicService() throws Exception {
        ListView list = (ListView) search("提问").findViewById(R.id.lv_search_result);
        // The iv_state control of row 1 plays audio: the app asks /play for the row's id 5, then
        // starts MusicService with the media url from the answer.
        list.getChildAt(1).findViewById(R.id.iv_state).performClick();
        AppRun.settle(backend);
        assertEquals("/app/course/home/play?id=5", AppRun.last(backend, "/app/course/home/play").getPath());
        Intent started = shadowOf(app).getNextStartedService();
        // Other services may have been started before it, so the loop skips queued intents until
        // one names MusicService.
        while (!started.getComponent().getClassName().equals(MusicService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals("https://media.example.com/media/1", started.getStringExtra("url"));
    }

    @Test
    public void anEmptyFirstPageTakesTheNextPageOnLoadMore() throws Exception {
        // The first page's answer is an empty "alls" list, written into the temporary folder under
        // the same relative path the list request uses.
        File list = new File(folder.getRoot(), "app/course/home/list.json");
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), "{\"value\": {\"alls\": []}}".getBytes(StandardCharsets.UTF_8));
        backend = AppRun.serve(folder.getRoot().getPath());
        // as SearchResActivity.startAction opens it
        Activity results = AppRun.open(new Intent(app, SearchResActivity.class).putExtra("info", "提问"));
        AppRun.settle(backend);
        // Once the empty page has loaded, the full list is copied over it so that the next request
        // gets rows; the page counter must still have moved on, so load-more asks for start=2.
        Files.copy(Paths.get("src/test/resources/backend/find_search/app/course/home/list.json"), list.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ((SmartRefreshLayout) results.findViewById(R.id.new_home_fragment_srl)).autoLoadMore();
        AppRun.settle(backend);
        assertEquals("2", AppRun.last(backend, "/app/course/home/list").getRequestUrl().queryParameter("start"));
        assertTrue(AppRun.screenText(results).contains("课堂提问的艺术"));
    }

    @Test
    public void aPlayingVideoRowKeepsItsPlayerWhenTheListRedraws() throws Exception {
        // The rows of this data set carry video, and tapping play_btn turns row 0 into a player.
        backend = AppRun.serve("find_search_video");
        Activity results = AppRun.open(new Intent(app, SearchResActivity.class).putExtra("info", "提问"));
        AppRun.settle(backend);
        ListView list = (ListView) results.findViewById(R.id.lv_search_result);
        AppRun.tap(list.getChildAt(0).findViewById(R.id.play_btn));
        AppRun.settle(backend);
        // a load-more redraws the list
        ((SmartRefreshLayout) results.findViewById(R.id.new_home_fragment_srl)).autoLoadMore();
        AppRun.settle(backend);
        // After load-more there are two rows, and row 0, still the first child, must show
        // video_play_view and keep show_layout gone.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_play_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.show_layout).getVisibility());
    }

    @Test
    public void playAnsweredWithAnErrorLeavesTheResultsOpen() throws Exception {
        backend = AppRun.serve("find_search_no_play"); // no play answer there: 404
        Activity results = AppRun.open(new Intent(app, SearchResActivity.class).putExtra("info", "提问"));
        AppRun.settle(backend);
        ListView list = (ListView) results.findViewById(R.id.lv_search_result);
        // Row 0's audio control and row 1's video button each ask /play; the error answers must
        // leave the results screen running.
        AppRun.tap(list.getChildAt(0).findViewById(R.id.iv_state));
        AppRun.settle(backend);
        AppRun.tap(list.getChildAt(1).findViewById(R.id.play_btn));
        AppRun.settle(backend);
        assertEquals(2, AppRun.requests(backend, "/app/course/home/play").size());
        assertFalse(results.isFinishing());
    }

    /**
     * Taps the search entry in the home title bar and expects SearchCourseActivity next; settle
     * lets the hot labels load before callers read them.
     */
    private Activity openSearch() throws Exception {
        main.findViewById(R.id.ly_title_search).performClick();
        Activity search = AppRun.openNext();
        assertEquals(SearchCourseActivity.class, search.getClass());
        AppRun.settle(backend);
        return search;
    }

    /** Types the words and presses the keyboard's send key; returns the results screen. */
    private Activity search(String words) throws Exception {
        Activity search = openSearch();
        EditText input = (EditText) search.findViewById(R.id.et_content);
        input.setText(words);
        // The keyboard's send action, not a button, starts the search and opens SearchResActivity.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Activity results = AppRun.openNext();
        assertEquals(SearchResActivity.class, results.getClass());
        AppRun.settle(backend);
        return results;
    }
}
