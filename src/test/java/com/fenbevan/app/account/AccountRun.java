package com.fenbevan.app.account;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Shared steps of the account tests: the main screen on its 我的 tab, the screens opened from there, and
 * what the backend stand-in received. Closes them and logs out after each test.
 */
public abstract class AccountRun {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendStandIn backend;
    protected NewMainActivity main;

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    /** Starts the stand-in on the test's data folder. */
    protected void serve(String data) throws Exception {
        backend = AppRun.serve(data);
    }

    /** The main screen on its 我的 tab, logged out or with a session saved as a past login leaves it. */
    protected void openMyself(String data, boolean loggedIn) throws Exception {
        serve(data);
        if (loggedIn) {
            SharedPreferencesUtil.put(app, "phone", "13800000000");
            AppRun.logIn();
        }
        LoginManager.getInstance().setLogin(loggedIn);
        main = AppRun.main(backend, R.id.rb_main_myself);
    }

    protected String mainScreen() {
        return AppRun.screenText(main);
    }

    /** The screen the app asked to start last. */
    protected <T extends Activity> T open(Class<T> type) {
        return type.cast(AppRun.openNext());
    }

    protected static void click(Activity activity, int id) {
        AppRun.tap(activity.findViewById(id));
    }

    /** Typing: the field's own text is edited in place, as the keyboard does. */
    protected static void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        field.getText().replace(0, field.length(), text);
    }

    protected RecordedRequest request(String path) {
        return AppRun.first(backend, path);
    }
}
