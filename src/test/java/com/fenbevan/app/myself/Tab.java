package com.fenbevan.app.myself;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;

import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * Test helper: the 我的 tab of the main screen with a saved session and the screens its rows open
 * (AppRun.close() destroys them after the test).
 */
final class Tab {
    final Application app = RuntimeEnvironment.getApplication();
    final BackendStandIn backend;
    Activity main;

    Tab(String data) throws Exception {
        backend = AppRun.serve(data);
        AppRun.logIn();
    }

    /** Opens the main screen, taps 我的, then the given row (it must be shown); returns the screen it opened. */
    Activity row(int row) throws Exception {
        main = AppRun.main(backend, R.id.rb_main_myself);
        View shown = shown(main.getWindow().getDecorView(), row);
        if (shown == null) {
            throw new AssertionError("row not shown for this user");
        }
        shown.performClick();
        return next();
    }

    /** Starts the Activity the app asked for last and lets it have its answers. */
    Activity next() throws Exception {
        Activity next = AppRun.openNext();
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

    /** The row view the shown list with this id shows at the given position. */
    static View row(Activity screen, int list, int position) {
        ListView lv = (ListView) shown(screen.getWindow().getDecorView(), list);
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }
}
