package com.fenbevan.app.account;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Shared steps of the account tests: the main screen on its 我的 tab, the screens opened from there, and
 * what the backend stand-in received. Closes them and logs out after each test.
 */
public abstract class AccountRun {
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> opened = new ArrayList<>();
    protected BackendStandIn backend;
    protected ActivityController<NewMainActivity> main;

    @After
    public void tearDown() throws Exception {
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        LoginManager.getInstance().setLogin(false);
        backend.shutdown();
    }

    /** Starts the stand-in on the test's data folder (a new one replaces the old). */
    protected void serve(String data) throws Exception {
        if (backend != null) {
            backend.shutdown();
        }
        backend = AppRun.backend("src/test/resources/backend/" + data);
    }

    /** The main screen on its 我的 tab, logged out or with a session saved as a past login leaves it. */
    protected void openMyself(String data, boolean loggedIn) throws Exception {
        serve(data);
        if (loggedIn) {
            SharedPreferencesUtil.put(app, "phone", "13800000000");
            SharedPreferencesUtil.put(app, "uuid", "u-1");
            SharedPreferencesUtil.put(app, "uniqueId", "q-1");
        }
        LoginManager.getInstance().setLogin(loggedIn);
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        click(main.get(), R.id.rb_main_myself);
        AppRun.settle(backend);
    }

    protected String mainScreen() {
        return AppRun.screenText(main.get());
    }

    /** The screen the app asked to start last. */
    protected <T extends Activity> T open(Class<T> type) {
        Activity next = AppRun.next();
        opened.add(next);
        return type.cast(next);
    }

    /** A tap, then the main looper idled (ButterKnife lets the next tap through only after that). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Typing: the field's own text is edited in place, as the keyboard does. */
    protected static void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        field.getText().replace(0, field.length(), text);
    }

    protected RecordedRequest request(String path) {
        synchronized (backend.requests) {
            for (RecordedRequest request : backend.requests) {
                if (request.getRequestUrl().encodedPath().equals(path)) {
                    return request;
                }
            }
        }
        return null;
    }
}
