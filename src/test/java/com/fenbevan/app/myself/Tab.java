package com.fenbevan.app.myself;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: the 我的 tab of the main screen with a saved session, the screens its rows open
 * (destroyed after the test, their local receivers would outlive it) and what the backend received.
 */
final class Tab {
    final Application app = RuntimeEnvironment.getApplication();
    final BackendStandIn backend;
    Activity main;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();

    Tab(String data) throws Exception {
        backend = AppRun.backend(data.startsWith("/") ? data : "src/test/resources/backend/" + data);
        SharedPreferencesUtil.put(app, "uuid", "u-1");
        SharedPreferencesUtil.put(app, "uniqueId", "q-1");
        LoginManager.getInstance().setLogin(true);
    }

    /** Opens the main screen, taps 我的, then the given row (it must be shown); returns the screen it opened. */
    Activity row(int row) throws Exception {
        main = open(new Intent(app, NewMainActivity.class));
        AppRun.settle(backend);
        main.findViewById(R.id.rb_main_myself).performClick();
        AppRun.settle(backend);
        View shown = shown(main.getWindow().getDecorView(), row);
        if (shown == null) {
            throw new AssertionError("row not shown for this user");
        }
        shown.performClick();
        return next();
    }

    /** Starts the Activity the app asked for last and lets it have its answers. */
    Activity next() throws Exception {
        Activity next = open(shadowOf(app).getNextStartedActivity());
        AppRun.settle(backend);
        return next;
    }

    /** Whether the screen shows these lines in this order (other lines may come between). */
    static boolean shows(String screen, String... lines) {
        int at = 0;
        for (String line : lines) {
            at = ("\n" + screen).indexOf("\n" + line + "\n", at);
            if (at < 0) {
                return false;
            }
            at += line.length() + 1;
        }
        return true;
    }

    /** The first view with this id that is shown (hidden tabs hold views with the same ids). */
    static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown TextView under root with this text; null when none. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row view the shown list with this id shows at the given position. */
    static View row(Activity screen, int list, int position) {
        ListView lv = (ListView) shown(screen.getWindow().getDecorView(), list);
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** A tap, then the main looper runs (ButterKnife's listeners take one tap per loop). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The requests received whose path starts with the given one (leading slash included). */
    List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<RecordedRequest>();
        synchronized (backend.requests) {
            for (RecordedRequest request : backend.requests) {
                if (request.getPath().startsWith(path)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    void close() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).destroy();
        }
        LoginManager.getInstance().setLogin(false);
        backend.shutdown();
    }
}
