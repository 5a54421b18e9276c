package com.fenbevan.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.find.TeacherResActivity;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity2;
import com.fenbevan.app.ui.home.MusicService;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The 首页 feed's rows: an article opens in the in-app web page, a video row plays its stream in the
 * row, an audio row plays through MusicService; then the paging and the 商学资源 button beside them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeFeedTest {
    /**
     * Service starts and stops are recorded on this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private NewMainActivity main;
    private ListView feed;

    @Before
    public void openHome() throws Exception {
        // Login is cleared before the main screen opens, so the 商学资源 button starts behind its
        // login gate.
        LoginManager.getInstance().setLogin(false);
        backend = AppRun.serve("find_home");
        main = AppRun.main(backend, 0);
        feed = (ListView) main.findViewById(R.id.lv_all);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void articleOpensInTheWebPage() throws Exception {
        String screen = AppRun.screenText(main);
        assertTrue(screen, screen.contains("王老师 昨天\n课堂提问的艺术\n") && screen.contains("晨读十分钟"));
        // The video row must be laid out as a child, because other tests reach it with
        // getChildAt(1).
        assertTrue(AppRun.onScreen(feed.getChildAt(1)));
        feed.performItemClick(feed.getChildAt(0), 0, 0);
        Activity page = AppRun.openNext();
        assertEquals(WebViewActivity2.class, page.getClass());
        assertEquals("https://www.example.com/article/3", page.getIntent().getStringExtra("H5Url"));
        assertTrue(AppRun.screenText(page).contains("课堂提问的艺术"));
        AppRun.settle(backend);
        // Opening the article also reports a click for its id 3 to the server.
        assertEquals("/app/course/home/clickorshare?id=3", AppRun.last(backend, "/app/course/home/clickorshare").getPath());
    }

    @Test
    public void audioRowPlaysThroughTheMusicServiceAndStopsOnASecondTap() throws Exception {
        feed.getChildAt(2).findViewById(R.id.iv_state).performClick();
        AppRun.settle(backend);
        assertEquals("/app/course/home/play?id=5", AppRun.last(backend, "/app/course/home/play").getPath());
        // Other services may have started earlier, so starts are skipped until the MusicService
        // one; if there is none, started becomes null and the loop throws.
        Intent started = shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(MusicService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals("https://media.example.com/media/1", started.getStringExtra("url"));

        // A second tap on the same row's icon stops the service instead of starting it again.
        feed.getChildAt(2).findViewById(R.id.iv_state).performClick();
        AppRun.settle(backend);
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void videoRowPlaysItsStreamInTheRow() throws Exception {
        View row = feed.getChildAt(1);
        row.findViewById(R.id.play_btn).performClick();
        AppRun.settle(backend);
        // The row's play container gets the video view as its first child.
        VideoView video = (VideoView) ((ViewGroup) row.findViewById(R.id.video_play_view)).getChildAt(0);
        assertEquals("https://media.example.com/media/1", shadowOf(video).getVideoPath());
        // While the video plays, the row's cover layout is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.show_layout).getVisibility());
    }

    @Test
    public void loadMoreStartsOverAfterARefresh() throws Exception {
        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.new_home_fragment_srl);
        refresh.autoLoadMore();
        AppRun.settle(backend);
        // One load more asks from start=2 and adds three rows to the first three, for six in all.
        assertEquals("2", AppRun.last(backend, "/app/course/home/list").getRequestUrl().queryParameter("start"));
        assertEquals(6, feed.getAdapter().getCount());
        refresh.autoRefresh();
        AppRun.settle(backend);
        // A refresh leaves only the first page's three rows.
        assertEquals(3, feed.getAdapter().getCount());
        refresh.autoLoadMore();
        AppRun.settle(backend);
        // Load more after the refresh asks from start=2 again, so the refresh has reset the
        // paging.
        assertEquals("2", AppRun.last(backend, "/app/course/home/list").getRequestUrl().queryParameter("start"));
    }

    @Test
    public void businessResourcesAskToLogInFirstThenListTheTeachers() throws Exception {
        main.findViewById(R.id.iv_tea_res).performClick();
        assertEquals(NewLoginActivity.class, AppRun.openNext().getClass());

        // With login on and a uuid stored, the same button now opens the teacher list.
        LoginManager.getInstance().setLogin(true);
        SharedPreferencesUtil.put(app, "uuid", "u-1");
        main.findViewById(R.id.iv_tea_res).performClick();
        Activity teachers = AppRun.openNext();
        assertEquals(TeacherResActivity.class, teachers.getClass());
        AppRun.settle(backend);
        RecordedRequest list = AppRun.last(backend, "/app/teacher/common/teachers/list");
        // The stored uuid is sent as a header, and the first page starts at 1.
        assertEquals("u-1", list.getHeader("uuid"));
        assertEquals("1", list.getRequestUrl().queryParameter("start"));
        String screen = AppRun.screenText(teachers);
        assertTrue(screen, screen.contains("师资库") && screen.contains("孙老师"));
    }
}
