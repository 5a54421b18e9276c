/*
 * Opens two picture viewers as their callers do, with a comma-separated imageList and a start
 * position, and checks the n/m counter. The swipe helper dispatches a horizontal touch sequence on
 * the pager and then waits a second before the counter is read again.
 */
package com.fenbevan.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.message.ShowBigPictureActivity;
import com.fenbevan.app.ui.widget.photo.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J8: the picture viewer pages through several pictures with an "n/m" counter. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @Test
    public void swipingThroughAPostsPicturesMovesTheCounter() throws Exception {
        // AlumnusAdapter opens a post's pictures at the one tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigPictureActivity.class)
                .putExtra("imageList", "https://img.example/1.jpg,https://img.example/2.jpg,https://img.example/3.jpg")
                .putExtra("position", 1);
        // position 1 is zero-based, so the counter starts at 2 of 3.
        Activity pictures = Robolectric.buildActivity(ShowBigPictureActivity.class, intent).setup().get();
        AppRun.settle(null);
        TextView counter = (TextView) pictures.findViewById(R.id.tv_num);
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.photo_vp);
        assertEquals("2/3", counter.getText().toString());
        assertTrue(counter.getGlobalVisibleRect(new Rect()));
        // Three URLs in the comma-separated string give three pages.
        assertEquals(3, pager.getAdapter().getCount());

        // Direction -1 moves the finger left, to the next page: 2/3 becomes 3/3.
        swipe(pager, -1);
        assertEquals("3/3", counter.getText().toString());
        // Two swipes to the right go back two pages, to index 0.
        swipe(pager, 1);
        swipe(pager, 1);
        assertEquals("1/3", counter.getText().toString());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void anAvatarWithoutPictureStillOpensAsOneBlankPage() {
        // FriendDetailFragment opens the avatar this way; the user may have none
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class)
                .putExtra("imageList", "").putExtra("position", 0);
        Activity avatar = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
        // An empty imageList still gives one page, shown as 1/1.
        assertEquals("1/1", ((TextView) avatar.findViewById(R.id.tv_num)).getText().toString());
    }

    /** A finger drawn across the page, to the left (direction -1) or to the right (1), then lifted. */
    private static void swipe(View view, int direction) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Starts near the edge the finger moves away from: 90% of the width for a left swipe, 10%
        // for a right one.
        float from = direction < 0 ? view.getWidth() * 0.9f : view.getWidth() * 0.1f;
        // Eight steps of 8% cover 64% of the width; on a 1000 px pager a left swipe runs from 900
        // to 260.
        float step = direction * view.getWidth() * 0.08f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from + step * i, y, 0));
        }
        // Lifted at the last move's x, 20 ms after it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, from + step * 8, y, 0));
        AppRun.wait(Duration.ofSeconds(1));
    }
}
