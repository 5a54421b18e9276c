package com.fenbevan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: runs the app the way its host would (the launcher Activity, then whatever it starts)
 * against the backend stand-in.
 */
public final class AppRun {
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<ActivityController<? extends Activity>>();
    private static final List<BackendStandIn> SERVED = new ArrayList<BackendStandIn>();

    private AppRun() {
    }

    /** Starts the stand-in on src/test/resources/backend/<data> (or on a folder given by its full path); close() stops it. */
    public static BackendStandIn serve(String data) throws Exception {
        BackendStandIn backend = backend(data.startsWith("/") ? data : "src/test/resources/backend/" + data);
        SERVED.add(backend);
        return backend;
    }

    /** A session saved as a past login leaves it (uuid, uniqueId), and the login flag set. */
    public static void logIn() {
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "uuid", "u-1");
        SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "uniqueId", "q-1");
        LoginManager.getInstance().setLogin(true);
    }

    /** The main screen after its first answers, then on the given tab (0: the one it opens on). */
    public static NewMainActivity main(BackendStandIn backend, int tab) throws InterruptedException {
        NewMainActivity main = (NewMainActivity) open(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        settle(backend);
        if (tab != 0) {
            main.findViewById(tab).performClick();
            settle(backend);
        }
        return main;
    }

    /** Starts and resumes the Activity the Intent names; close() destroys it (its receivers would outlive the test). */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Like next(), and close() destroys it. */
    public static Activity openNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Destroys the screens open() opened, logs out and stops the stand-ins serve() started. */
    public static void close() throws Exception {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).destroy();
        }
        OPENED.clear();
        LoginManager.getInstance().setLogin(false);
        for (BackendStandIn backend : SERVED) {
            backend.shutdown();
        }
        SERVED.clear();
    }

    /**
     * A tap on the view, or when it takes no taps on its nearest ancestor that does; then the main looper idles
     * (ButterKnife lets the next tap through only after that).
     */
    public static void tap(View view) {
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root with exactly this text; null when none. */
    public static TextView find(View root, String text) {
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

    /** True when the whole view lies on screen, inside every view around it (a list row inside its list). */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view != null && view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** The texts a view shows, in layout order, one line each. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** The texts of every row the list's adapter gives. */
    public static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), sb);
        }
        return sb.toString();
    }

    /** The requests received whose path (with its query) starts with the given one, oldest first. */
    public static List<RecordedRequest> requests(BackendStandIn backend, String path) {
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

    /** The first of requests(backend, path); null when none. */
    public static RecordedRequest first(BackendStandIn backend, String path) {
        List<RecordedRequest> found = requests(backend, path);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The last of requests(backend, path) ("" for the last request of all); null when none. */
    public static RecordedRequest last(BackendStandIn backend, String path) {
        List<RecordedRequest> found = requests(backend, path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Starts the backend stand-in on the given data folder; api.base.url then points at it. */
    public static BackendStandIn backend(String dataDir) throws Exception {
        BackendStandIn backend = new BackendStandIn(new File(dataDir));
        backend.start();
        return backend;
    }

    /** Runs the main looper until the app has had its answers from the stand-in. */
    public static void settle(BackendStandIn backend) throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend == null ? 0 : backend.requests.size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper. */
    public static void wait(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The Activity that the app asked to start last, started and resumed; null when none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text shown on the screen, in layout order, one line each. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
