/*
 * Resolves the app's launcher Activity through the package manager and starts it against a
 * BackendStandIn on its default data folder, then follows the first-launch path. The guide must
 * have been requested after two seconds of looper time, its enter button must set is_guide_show,
 * and the main screen that follows must show the expected texts once the backend's answers have
 * arrived.
 */
package com.fenbevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.splash.GuideActivity;
import com.fenbevan.app.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's start (README): the launcher Activity from the manifest, with the real Application and
 * the backend stand-in serving stubs/backend/data; a first launch goes splash, guide, main screen,
 * and what the main screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() throws Exception {
        BackendStandIn backend = AppRun.backend(BackendStandIn.DEFAULT_DATA_DIR);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() creates, starts and resumes the launcher Activity.
            Robolectric.buildActivity(launcher, launch).setup();
            // Advances the main looper's clock by two seconds before the guide is expected to have
            // been requested.
            AppRun.wait(Duration.ofSeconds(2));

            Activity guide = AppRun.next();
            assertEquals(GuideActivity.class, guide.getClass());
            guide.findViewById(R.id.btn_guide_enter).performClick();
            assertTrue(PrefUtils.getBoolean(app, "is_guide_show", false));

            Activity main = AppRun.next();
            assertEquals(NewMainActivity.class, main.getClass());
            // settle idles the looper until the request count stays unchanged for 400 ms, giving
            // up after 15 seconds, so the screen text is read after the answers arrive.
            AppRun.settle(backend);
            String screen = AppRun.screenText(main);
            System.out.println("== " + main.getClass().getSimpleName() + " shows ==\n" + screen);
            System.out.println("== the app asked the backend for ==");
            for (RecordedRequest request : backend.requests) {
                System.out.println(request.getMethod() + " " + request.getPath());
            }
            // One check covers a tab label and one covers content loaded from the default data.
            assertTrue(screen.contains("首页"));
            assertTrue(screen.contains("班主任工作的十个小技巧"));
        } finally {
            // Shutting down in finally keeps a failing assertion from leaving the backend running.
            backend.shutdown();
        }
    }
}
