/*
 * Starts the main screen logged out against one of two backend data folders, checks that exactly
 * one update-check request was made, and returns the latest alert dialog, or null if none was
 * shown.
 */
package com.fenbevan.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;

/** J10: the main screen's start asks getCheckUpdate; a newer version (manifest versionCode 1) brings the dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        AlertDialog dialog = start("update_newer");
        assertEquals("重大更新", shadowOf(dialog).getTitle().toString());
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // With the same version served, the start shows no dialog at all.
        assertNull(start("update_same"));
    }

    private static AlertDialog start(String data) throws Exception {
        // Each call gets its own backend, which the finally block shuts down even when an
        // assertion fails.
        BackendStandIn backend = AppRun.backend("src/test/resources/backend/" + data);
        try {
            // logged out: a logged-in main screen has dialogs of its own
            LoginManager.getInstance().setLogin(false);
            // Only setup is called; the activity is not torn down here.
            Robolectric.buildActivity(NewMainActivity.class).setup();
            AppRun.settle(backend);
            assertEquals(1, backend.requests.stream()
                    .filter(r -> r.getPath().equals("/app/course/home/force/update")).count());
            // Robolectric keeps the latest alert dialog of the test, so null here means the start
            // showed none.
            return ShadowAlertDialog.getLatestAlertDialog();
        } finally {
            backend.shutdown();
        }
    }
}
