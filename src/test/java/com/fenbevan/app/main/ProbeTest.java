package com.fenbevan.app.main;

import android.app.Application;
import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    static final int[] TABS = {R.id.rb_main_home, R.id.rb_main_find, R.id.rb_main_vip, R.id.rb_main_message, R.id.rb_main_myself};

    void run(boolean login) throws Exception {
        String dir = System.getenv().getOrDefault("PROBE_DIR", "/tmp/probe_empty");
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.getInstance().init(app);
        if (login) {
            SharedPreferencesUtil.put(app, "phone", "13800000000");
            SharedPreferencesUtil.put(app, "uuid", "u-1");
            SharedPreferencesUtil.put(app, "uniqueId", "q-1");
        }
        LoginManager.getInstance().setLogin(login);
        for (int tab : TABS) {
            BackendStandIn backend = AppRun.backend(dir);
            try {
                NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
                AppRun.settle(backend);
                for (RecordedRequest r : backend.requests) System.out.println("SETUPREQ " + r.getPath());
                backend.requests.clear();
                main.findViewById(tab).performClick();
                AppRun.settle(backend);
                System.out.println("===== login=" + login + " tab " + app.getResources().getResourceEntryName(tab));
                System.out.println(AppRun.screenText(main));
                android.view.View rv = main.findViewById(R.id.recyclerview);
                if (rv != null && tab == R.id.rb_main_find) {
                    android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) rv;
                    System.out.println("RV items=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " h=" + r.getHeight() + " top=" + r.getTop() + " srl=" + main.findViewById(R.id.id_swipe_ly).getHeight() + " root=" + main.findViewById(R.id.fl_main_content).getHeight());
                    for (int i = 0; i < r.getChildCount(); i++) System.out.println("  child " + r.getChildAt(i).getHeight());
                }
                for (RecordedRequest r : backend.requests) {
                    System.out.println("REQ " + r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
                }
            } catch (Throwable t) {
                System.out.println("===== login=" + login + " tab " + tab + " CRASH");
                t.printStackTrace(System.out);
            } finally {
                backend.shutdown();
            }
        }
    }

    @Test public void out() throws Exception { run(false); }
    @Test public void in() throws Exception { run(true); }
}
