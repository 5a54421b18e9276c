/*
 * Exercises the 发现 tab's live features under Robolectric. Most tests begin at openFind, which sets
 * the login state, serves find_live and opens the main screen on that tab, then tap list rows by
 * position: 1 for a live and 3 for a look-back. Other tests open one screen directly with the
 * extras its caller would pass, or serve a copied or empty folder so some answers fail. Request
 * order is checked through indexes in backend.requests. answered() uses reflection to wait on the
 * app's OkHttp dispatcher in case a plain settle returns before a late answer.
 */
package com.fenbevan.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.ui.find.Go2CommentActivity;
import com.fenbevan.app.ui.live.CommentActivity;
import com.fenbevan.app.ui.live.LiveActivity;
import com.fenbevan.app.ui.live.LiveDetailActivity;
import com.fenbevan.app.ui.live.LiveNoticeActivity;
import com.fenbevan.app.ui.live.MoreChoiceQuestionActivity;
import com.fenbevan.app.ui.live.NewLookBackActivity;
import com.fenbevan.app.ui.live.SingleChoiceQuestionActivity;
import com.fenbevan.app.ui.live.WatchActvity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.video.WylVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.BackendStandIn;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The 发现 tab's live list: a live row opens the live room (detail, comments, posting one), a
 * look-back row opens the recording (detail, playback, comments, posting one); then the login gate on
 * comments, an upcoming live's notice and booking, the recording's comment pages, the friends watching,
 * a question during a course and the courseware comments.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * A new empty folder for each test; served as the backend, it answers every path with 404
     * until a file is copied in.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void liveRowOpensTheRoomAndAPostedCommentIsSent() throws Exception {
        RecyclerView list = openFind(true);
        list.getChildAt(1).performClick();
        // The live row first opens LiveActivity, which opens the room only once its own answer has
        // been settled.
        assertEquals(LiveActivity.class, AppRun.openNext().getClass());
        AppRun.settle(backend);
        Activity room = AppRun.openNext();
        assertEquals(LiveDetailActivity.class, room.getClass());
        AppRun.settle(backend);
        String screen = AppRun.screenText(room);
        assertTrue(screen, screen.contains("直播中的课\n") && screen.contains("张同学\n讲得好\n刚刚\n李老师\n十年教龄\n"));
        assertEquals("/mobile/live/room/visit.do?id=11", AppRun.last(backend, "/mobile/live/room/visit.do").getPath());
        IRecyclerView comments = (IRecyclerView) room.findViewById(R.id.recy_comment);
        ((LiveDetailActivity) room).onLoadMore();
        AppRun.settle(backend);
        assertEquals(2, comments.getIAdapter().getItemCount());

        room.findViewById(R.id.input_box_ly).performClick();
        // The input box is a popup, taken from the application's shadow.
        PopupWindow input = shadowOf(app).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.edt_input_box)).setText("很有收获");
        input.getContentView().findViewById(R.id.btn_confirm).performClick();
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.last(backend, "/mobile/live/room/comment.do");
        // The comment is a POST, but lrid and text travel in the query string.
        assertEquals("POST", sent.getMethod());
        assertEquals("11", sent.getRequestUrl().queryParameter("lrid"));
        assertEquals("很有收获", sent.getRequestUrl().queryParameter("text"));
        // A detail request follows the comment, and the list then drops from 2 to 1 item, so that
        // reload replaced the loaded pages instead of appending to them.
        assertTrue(backend.requests.indexOf(sent) < backend.requests.lastIndexOf(AppRun.last(backend, "/mobile/live/RoomController/detail.do")));
        assertEquals(1, comments.getIAdapter().getItemCount());
    }

    @Test
    public void friendsWatchingAreListedOnceWhenAPullMeetsTheReloadOnReturn() throws Exception {
        backend = AppRun.serve("find_live");
        // as the room's 【查看】 link opens it
        ActivityController<WatchActvity> watch = Robolectric.buildActivity(WatchActvity.class, new Intent(app, WatchActvity.class).putExtra("crrid", 11)).setup();
        AppRun.settle(backend);
        IRecyclerView list = (IRecyclerView) watch.get().findViewById(R.id.iRecyclerView);
        // Pausing and resuming starts the reload made on return, and the pull right after overlaps
        // with it; the list must still hold two friends, not duplicates.
        watch.pause().resume();
        list.setRefreshing(true);
        AppRun.settle(backend);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aQuestionPassesOnlyWhileTheRightOptionIsChecked() throws Exception {
        // as the landscape course opens it
        Activity question = AppRun.open(new Intent(app, SingleChoiceQuestionActivity.class)
                .putExtra("content", "哪一项对").putExtra("answer", "2").putExtra("option", "甲,乙,丙,丁"));
        // 乙 is option 2, the answer, but tapping 甲 afterwards leaves only 甲 checked, so the answer
        // is refused.
        AppRun.tap(AppRun.find(question.getWindow().getDecorView(), "乙"));
        AppRun.tap(AppRun.find(question.getWindow().getDecorView(), "甲"));
        AppRun.tap(question.findViewById(R.id.ly_title_rightbutton));
        assertEquals("回答错误,请重新作答", ShadowToast.getTextOfLatestToast());
        assertFalse(question.isFinishing());
        // of six options the fifth is shown too and makes the right answer
        Activity more = AppRun.open(new Intent(app, MoreChoiceQuestionActivity.class)
                .putExtra("content", "哪几项对").putExtra("answer", "1,5").putExtra("option", "甲,乙,丙,丁,戊,己"));
        // The answer "1,5" names options by their position counted from 1, here 甲 and 戊.
        AppRun.tap(AppRun.find(more.getWindow().getDecorView(), "甲"));
        AppRun.tap(AppRun.find(more.getWindow().getDecorView(), "戊"));
        AppRun.tap(more.findViewById(R.id.ly_title_rightbutton));
        // A right answer closes the question screen.
        assertTrue(more.isFinishing());
    }

    @Test
    public void coursewareCommentsLoadAndAPostedCommentIsSent() throws Exception {
        backend = AppRun.serve("find_live");
        Activity comments = AppRun.open(new Intent(app, CommentActivity.class).putExtra("ccrid", 21));
        AppRun.settle(backend);
        // The first page is asked for with the ccrid that the screen received.
        assertEquals("/mobile/cw/CoursewareHandleController/commentList.do?ccrid=21&PageNum=1",
                AppRun.last(backend, "/mobile/cw/CoursewareHandleController/commentList.do").getPath());
        ((EditText) comments.findViewById(R.id.edt_input_box)).setText("很实用");
        AppRun.tap(comments.findViewById(R.id.btn_confirm));
        AppRun.settle(backend);
        // The text goes in the query as percent-encoded UTF-8.
        assertEquals("/mobile/cw/CoursewareHandleController/comment.do?ccrid=21&text=%E5%BE%88%E5%AE%9E%E7%94%A8",
                AppRun.last(backend, "/mobile/cw/CoursewareHandleController/comment.do").getPath());
    }

    @Test
    public void lookBackRowPlaysTheRecordingAndAPostedCommentRefreshesTheComments() throws Exception {
        RecyclerView list = openFind(true);
        list.getChildAt(3).performClick();
        Activity player = AppRun.openNext();
        assertEquals(NewLookBackActivity.class, player.getClass());
        AppRun.settle(backend);
        // Confirms the dialog the player raises once loaded, before the video path is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
        assertEquals("https://media.example.com/13-1.mp4", shadowOf((WylVideoView) player.findViewById(R.id.videoview)).getVideoPath());
        String screen = AppRun.screenText(player);
        assertTrue(screen, screen.contains("回看简介\n特级教师\n周老师\n") && screen.contains("上周的回看\n2024/04/24\n7人正回看\n"));

        // The information tab is opened and settled before its 评论 button is used.
        player.findViewById(R.id.ly_menu_infomation).performClick();
        AppRun.settle(backend);
        player.findViewById(R.id.pinglun).performClick();
        Activity comment = AppRun.openNext();
        assertEquals(Go2CommentActivity.class, comment.getClass());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("回看也很好");
        comment.findViewById(R.id.ly_title_rightbutton).performClick();
        AppRun.settle(backend);
        RecordedRequest sent = AppRun.last(backend, "/mobile/live/room/comment.do");
        // The posted comment carries the look-back's id 13 as lrid.
        assertEquals("13", sent.getRequestUrl().queryParameter("lrid"));
        assertEquals("回看也很好", sent.getRequestUrl().queryParameter("text"));
        assertTrue(comment.isFinishing());
        // the comments page reloads after the posting
        assertTrue(backend.requests.indexOf(sent) < backend.requests.lastIndexOf(AppRun.last(backend, "/mobile/live/RoomController/detail.do")));
        assertTrue(AppRun.screenText(player).contains("张同学\n讲得好"));
    }

    @Test
    public void loggedOutCommentAsksToLogInAndSendsNothing() throws Exception {
        openFind(false).getChildAt(1).performClick();
        AppRun.openNext();
        AppRun.settle(backend);
        Activity room = AppRun.openNext();
        AppRun.settle(backend);
        room.findViewById(R.id.input_box_ly).performClick();
        PopupWindow input = shadowOf(app).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.edt_input_box)).setText("很有收获");
        input.getContentView().findViewById(R.id.btn_confirm).performClick();
        AppRun.settle(backend);
        assertNull(AppRun.last(backend, "/mobile/live/room/comment.do"));
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(login.isShowing());
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(backend);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upcomingLiveOpensTheNoticeAndBooksIt() throws Exception {
        LoginManager.getInstance().setLogin(true);
        backend = AppRun.serve("find_live_notice");
        // as the 即将直播 row starts it
        Intent upcoming = new Intent(app, LiveActivity.class).putExtra("id", 12);
        Robolectric.buildActivity(LiveActivity.class, upcoming).setup();
        AppRun.settle(backend);
        Activity notice = AppRun.openNext();
        assertEquals(LiveNoticeActivity.class, notice.getClass());
        AppRun.settle(backend);
        assertEquals("/mobile/live/RoomController/detail.do?id=12&pagenum=1&pagesize=1", AppRun.last(backend, "/mobile/live/RoomController/detail.do").getPath());
        String screen = AppRun.screenText(notice);
        assertTrue(screen, screen.contains("下周的直播") && screen.contains("2030-05-08 10:00") && screen.contains("开学第一课"));
        assertEquals("0", AppRun.last(backend, "/back/liveRoom/LiveRoomController/subScribe.do").getRequestUrl().queryParameter("isOrder"));

        notice.findViewById(R.id.live_notice_subscribe).performClick();
        AppRun.settle(backend);
        RecordedRequest book = AppRun.last(backend, "/back/liveRoom/LiveRoomController/subScribe.do");
        assertEquals("1", book.getRequestUrl().queryParameter("isOrder"));
        assertEquals("下周的直播", book.getRequestUrl().queryParameter("liveName"));
        assertEquals("2030-05-08 10:00", book.getRequestUrl().queryParameter("orderTime"));
        assertTrue(AppRun.screenText(notice).contains("预约成功"));
    }

    @Test
    public void lookBackCommentsLoadTheNextPageAndStartOverAfterARefresh() throws Exception {
        openFind(true).getChildAt(3).performClick();
        Activity player = AppRun.openNext();
        AppRun.settle(backend);
        player.findViewById(R.id.ly_menu_infomation).performClick();
        AppRun.settle(backend);
        // The comments list is the third child of the content area, and its refresh layout is
        // found inside it.
        SmartRefreshLayout comments = (SmartRefreshLayout) ((ViewGroup) player.findViewById(R.id.id_content)).getChildAt(2).findViewById(R.id.fresh);
        comments.autoLoadMore();
        AppRun.settle(backend);
        // One load more asks for pagenum 2, and the list then shows two comments.
        assertEquals("2", AppRun.last(backend, "/mobile/live/RoomController/detail.do").getRequestUrl().queryParameter("pagenum"));
        assertEquals(2, ((ListView) comments.findViewById(R.id.lv_mulu)).getAdapter().getCount());

        comments.autoRefresh();
        AppRun.settle(backend);
        comments.autoLoadMore();
        AppRun.settle(backend);
        // Load more after a refresh asks for page 2 again, so the refresh has reset the page
        // count.
        assertEquals("2", AppRun.last(backend, "/mobile/live/RoomController/detail.do").getRequestUrl().queryParameter("pagenum"));
    }

    @Test
    public void lookBackCommentsThatFailedToLoadHaveNoMorePages() throws Exception {
        Path data = Files.createTempDirectory("find_live");
        Path from = Paths.get("src/test/resources/backend/find_live");
        // Files.walk visits each folder before its entries, so every target folder exists before
        // the files in it are copied; the root maps to data itself.
        for (Path file : (Iterable<Path>) Files.walk(from)::iterator) {
            Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        // With this answer file gone, the look-back's comments request fails.
        Files.delete(data.resolve("mobile/live/RoomController/detail.do.json"));
        LoginManager.getInstance().setLogin(true);
        backend = AppRun.serve(data.toString());
        ((RecyclerView) AppRun.main(backend, R.id.rb_main_find).findViewById(R.id.recyclerview)).getChildAt(3).performClick();
        Activity player = AppRun.openNext();
        AppRun.settle(backend);
        player.findViewById(R.id.ly_menu_infomation).performClick();
        AppRun.settle(backend);
        ((SmartRefreshLayout) ((ViewGroup) player.findViewById(R.id.id_content)).getChildAt(2).findViewById(R.id.fresh)).autoLoadMore();
        // The toast is read without settling, so it comes from load more itself once the failed
        // load has left no next page.
        assertEquals("没有更多数据啦...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshShowsTheListAfterAFailedFirstAnswerAndAFailedRefreshKeepsIt() throws Exception {
        // no list at first: 404
        backend = AppRun.serve(folder.getRoot().getPath());
        File list = backend.fileFor("mobile/live/RoomController/liveList.do");
        RecyclerView rows = (RecyclerView) AppRun.main(backend, R.id.rb_main_find).findViewById(R.id.recyclerview);
        // The recycler sits directly inside its refresh layout.
        SmartRefreshLayout fresh = (SmartRefreshLayout) rows.getParent();
        list.getParentFile().mkdirs();
        Files.copy(Paths.get("src/test/resources/backend/find_live/mobile/live/RoomController/liveList.do.json"), list.toPath());
        fresh.autoRefresh();
        AppRun.settle(backend);
        assertTrue(AppRun.text(rows).contains("直播中的课"));
        // a refresh answered with a 404 keeps the sections shown
        Files.delete(list.toPath());
        fresh.autoRefresh();
        AppRun.settle(backend);
        // Three list requests: the first one that failed, the refresh that found the file, and the
        // refresh answered with 404.
        assertEquals(3, AppRun.requests(backend, "/mobile/live/RoomController/liveList.do").size());
        assertTrue(AppRun.text(rows).contains("直播中的课"));
    }

    @Test
    public void theLiveListAnsweredAfterTheMainScreenWasLeftIsDropped() throws Exception {
        backend = AppRun.serve("find_live");
        // the stand-in answers nothing until it may record the requests: after the screen is left
        synchronized (backend.requests) {
            Robolectric.buildActivity(NewMainActivity.class, new Intent(app, NewMainActivity.class)).setup().pause().stop().destroy();
        }
        answered();
        // Exactly one list request was made, and its answer after destroy is handled without the
        // test failing.
        assertEquals(1, AppRun.requests(backend, "/mobile/live/RoomController/liveList.do").size());
    }

    @Test
    public void joiningTheRoomReloadsTheFirstCommentPage() throws Exception {
        backend = AppRun.serve("find_live");
        LiveDetailActivity room = (LiveDetailActivity) AppRun.open(new Intent(app, LiveDetailActivity.class).putExtra("id", 11));
        AppRun.settle(backend);
        // page one of two has come: the room is joined after it, as when the join is answered last
        room.mPresenter.inRoom();
        AppRun.settle(backend);
        // Every detail request, including the one after the join, must ask for page 1.
        for (RecordedRequest page : AppRun.requests(backend, "/mobile/live/RoomController/detail.do")) {
            assertEquals("1", page.getRequestUrl().queryParameter("pagenum"));
        }
    }

    /** Waits until every answer has been handed to the main looper (settle alone may stop before a late one), then settles. */
    private void answered() throws Exception {
        // The client is a static field on Api, hence get(null); its dispatcher counts the calls
        // still running or queued.
        Field client = Api.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // The 15-second deadline ends the wait even if a call never finishes, and the loop polls
        // every 20 ms.
        long deadline = System.currentTimeMillis() + 15_000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Settling after the calls are done hands the answers they posted to the main looper.
        AppRun.settle(backend);
    }

    private RecyclerView openFind(boolean login) throws Exception {
        LoginManager.getInstance().setLogin(login);
        backend = AppRun.serve("find_live");
        // The main screen opens on the 发现 tab, whose list is returned for tests to tap by
        // position.
        NewMainActivity main = AppRun.main(backend, R.id.rb_main_find);
        return (RecyclerView) main.findViewById(R.id.recyclerview);
    }
}
