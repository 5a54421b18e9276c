/*
 * Sends broadcasts that look like JPush's own and checks what the manifest-registered receiver
 * does with them. push() builds an intent with the JPush action, the app package as its category
 * and a JSON string as EXTRA_EXTRA, sends it and idles the main looper, so the receiver has run
 * before the next line. The checks cover three effects: a received notification raises the system
 * unread count and posts a MessageBody on EventBus; a custom message stores its push type in
 * shared preferences; an opened notification starts screens that depend on "page". started()
 * drains Robolectric's record of started activities, so each push's intents have to be read before
 * the next push.
 */
package com.fenbevan.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.core.jpush.msg.MessageBody;
import com.fenbevan.app.core.jpush.msg.MessageType;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.myself.ApproverActivity;
import com.fenbevan.app.ui.myself.ApproverDetailActivity;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import cn.jpush.android.api.JPushInterface;

/**
 * JPush broadcasts sent to the app the way the JPush service sends them (its actions, its extras,
 * the package as category) reach core.jpush.JpushReceiver through its manifest entry.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the events this instance receives while it is registered on the bus.
     */
    private final List<MessageBody> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageBody body) {
        posted.add(body);
    }

    private void push(String action, String extra) {
        Intent intent = new Intent(action);
        // The package category is what JPush puts on its broadcasts, so the intent matches the
        // receiver's manifest filter.
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the int stored under the given key in the preferences file of the same name; the
     * result is 0 when nothing was stored.
     */
    private int marker(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, 0);
    }

    /**
     * Returns the raw JSON last kept under "pushInfo", or null if there is none.
     */
    private String pushInfo() {
        return app.getSharedPreferences("pushInfo", Context.MODE_PRIVATE).getString("pushInfo", null);
    }

    /** Started Intents, the first started first. */
    private List<Intent> started() {
        // getNextStartedActivity pops the most recently started intent first, so each one is
        // inserted at the front to restore start order. For example, NewMainActivity followed by
        // ApproverDetailActivity pops ApproverDetailActivity first and ends up as
        // [NewMainActivity, ApproverDetailActivity].
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(0, i);
        }
        return intents;
    }

    private static void assertStarts(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Activities started from a broadcast receiver's context must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void notificationReceivedCountsAnUnreadSystemMessageAndPostsIt() {
        // Taking the count before the push keeps the check independent of rows left in the
        // database by earlier tests.
        int before = DemoDBManager.getInstance().getPushMsgUnreadCountByType(MessageType.SYSTEM.getValue());
        // The test is registered only around the push, and it unregisters in finally so that it
        // never stays subscribed on the default bus that later tests share.
        EventBus.getDefault().register(this);
        try {
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{}");
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals(before + 1, DemoDBManager.getInstance().getPushMsgUnreadCountByType(MessageType.SYSTEM.getValue()));
        assertEquals(1, posted.size());
        assertEquals(MessageType.SYSTEM.getValue(), posted.get(0).getType());
        // The posted body carries the new total, before + 1, and not just the one new notice.
        assertEquals(before + 1, posted.get(0).getCount());
    }

    @Test
    public void customMessagesKeepTheirTypeMarkerAndBadJsonStoresNothing() {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"pushType\":8}");
        // pushType 8 is stored under the "money" marker.
        assertEquals(8, marker("money"));

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"pushType\":3}");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"pushType\":5}");
        // After pushTypes 3 and 5 the "course" marker holds 5, the later one.
        assertEquals(5, marker("course"));

        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "not json");
        // A payload that is not JSON leaves pushInfo at the last valid payload.
        assertEquals("{\"pushType\":5}", pushInfo());
    }

    @Test
    public void openedNotificationScreenFollowsPageAndApprovalRole() throws Exception {
        // Page 1 with id 7 starts the main screen and then the approval detail on top of it.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"page\":1,\"id\":7}");
        List<Intent> intents = started();
        assertEquals(2, intents.size());
        assertStarts(intents.get(0), NewMainActivity.class);
        assertStarts(intents.get(1), ApproverDetailActivity.class);
        // The backend is started only now, because the detail screen's load is the first request
        // this test needs.
        BackendStandIn backend = AppRun.backend("src/test/resources/backend/jpush");
        try {
            // Robolectric only records started intents, so the test starts the captured one itself
            // to run the screen's request.
            app.startActivity(intents.get(1));
            AppRun.next();
            assertEquals("/app/teacher/cce/approval/info?id=7", backend.takeRequest().getPath());
        } finally {
            backend.shutdown();
        }

        // With the isLastApproval flag set, page 1 leads to LastApproverDetailActivity instead,
        // and the id travels in the "approvjoinId" extra.
        SharedPreferencesUtil.put(app, "isLastApproval", true);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"page\":1,\"id\":9}");
        Intent last = started().get(1);
        assertStarts(last, LastApproverDetailActivity.class);
        assertEquals(9, last.getIntExtra("approvjoinId", 0));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"page\":3}");
        intents = started();
        assertStarts(intents.get(0), NewMainActivity.class);
        assertStarts(intents.get(1), ApproverActivity.class);
        // Page 3 passes the whole JSON on to ApproverActivity in the "bundle" extra.
        assertEquals("{\"page\":3}", intents.get(1).getStringExtra("bundle"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"page\":5}");
        intents = started();
        // Page 5 starts only the main screen.
        assertEquals(1, intents.size());
        assertStarts(intents.get(0), NewMainActivity.class);
    }
}
