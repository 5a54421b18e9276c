/*
 * Drives the audio course screen and what it opens, under Robolectric against the find_audio data.
 * openCourse runs before each test: it logs in, opens the course list for course 21 with the
 * extras its own starter passes, and settles so the chapter list is loaded. The player test moves
 * through chapters with previous and next, checks what the comments screen receives, and then
 * pages the comments. The purchase test picks a ticket by handing the ticket screen's result back
 * to the pay screen by hand, then pays with the balance option.
 */
package com.fenbevan.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.find.MP3ListActivity;
import com.fenbevan.app.ui.find.MP3PayActivity;
import com.fenbevan.app.ui.find.PingJiaActivity;
import com.fenbevan.app.ui.find.PlayMp3Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * The audio course page: a free chapter plays in the player, which skips paid chapters both ways and
 * opens the comments of the chapter playing; buying the course with a ticket and the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseTest {
    private BackendStandIn backend;
    private Activity course;

    @Before
    public void openCourse() throws Exception {
        backend = AppRun.serve("find_audio");
        AppRun.logIn();
        // as MP3ListActivity.startAction opens it
        course = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), MP3ListActivity.class)
                .putExtra("name", "班级管理").putExtra("tchname", "周老师").putExtra("compressimg", "").putExtra("ccrid", 21));
        // The chapter list must have arrived before a test clicks one of its rows.
        AppRun.settle(backend);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void playerSkipsPaidChaptersAndCommentsOnTheChapterPlaying() throws Exception {
        ((ListView) course.findViewById(R.id.lv_mulu)).performItemClick(null, 1, 1);
        Activity player = AppRun.openNext();
        assertEquals(PlayMp3Activity.class, player.getClass());
        // From the chapter that row 1 opens, previous has to land on 第二节.
        AppRun.tap(player.findViewById(R.id.pre));
        assertEquals("第二节", ((TextView) player.findViewById(R.id.tv_course_name)).getText().toString());
        AppRun.tap(player.findViewById(R.id.next));
        // Two taps of next from 第二节 end on 第三节, whose id 33 and name are passed to the comments
        // screen.
        AppRun.tap(player.findViewById(R.id.next));
        AppRun.tap(player.findViewById(R.id.ll_pinglun));
        Activity comments = AppRun.openNext();
        assertEquals(PingJiaActivity.class, comments.getClass());
        assertEquals(33, comments.getIntent().getIntExtra("audioId", 0));
        assertEquals("第三节", comments.getIntent().getStringExtra("videoName"));

        AppRun.settle(backend);
        SmartRefreshLayout fresh = (SmartRefreshLayout) comments.findViewById(R.id.fresh);
        // Load more, then refresh, then load more again: the last request must ask for page 2
        // again, so the refresh has reset the page count instead of leaving it at 3.
        fresh.autoLoadMore();
        AppRun.settle(backend);
        fresh.autoRefresh();
        AppRun.settle(backend);
        fresh.autoLoadMore();
        AppRun.settle(backend);
        assertEquals("2", AppRun.last(backend, "/mobile/cw/CoursewareHandleController/commentAudio.do").getRequestUrl().queryParameter("PageNum"));
    }

    @Test
    public void buyingWithATicketAndTheBalanceSendsTheRestAndClosesOnlyThePayment() throws Exception {
        AppRun.tap(course.findViewById(R.id.tv_money));
        Activity pay = AppRun.openNext();
        assertEquals(MP3PayActivity.class, pay.getClass());
        AppRun.settle(backend);
        AppRun.tap(pay.findViewById(R.id.ll_ticket));
        Activity ticket = AppRun.openNext();
        ((ListView) ticket.findViewById(R.id.general_list)).performItemClick(null, 0, 0);
        // receiveResult finds the pending start by its intent and delivers the ticket screen's
        // result intent with result code 0, since the result is not passed back on its own here.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, 0, shadowOf(ticket).getResultIntent());
        assertEquals("实付款: 79.60", ((TextView) pay.findViewById(R.id.tv_real_pay)).getText().toString());

        // Ticks the option to pay from the balance before buying.
        AppRun.tap(pay.findViewById(R.id.cb_buy_use_fenbevan));
        AppRun.tap(pay.findViewById(R.id.bt_buy));
        AppRun.settle(backend);
        // The amount left after the ticket is sent as 79.6, without the trailing zero shown on
        // screen.
        assertEquals("79.6", AppRun.last(backend, "/AndroidShopp.do").getRequestUrl().queryParameter("money"));
        assertTrue(pay.isFinishing());
        assertFalse(course.isFinishing());
    }
}
