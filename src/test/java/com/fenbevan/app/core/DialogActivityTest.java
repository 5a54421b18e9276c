/*
 * Opens DialogActivity directly with the "type" and "msg" extras, the way a push notice does, and
 * checks what its button does for each type. For types 1, 8 and 10 the button finishes the dialog
 * and starts a screen, and that screen's first request to the backend shows that the right page
 * loaded. For type 6 the button starts nothing and the dialog stays open, and only the cancel icon
 * closes it.
 */
package com.fenbevan.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.main.DialogActivity;
import com.fenbevan.app.ui.message.TeacherYorkActivity;
import com.fenbevan.app.ui.myself.MyCourseTableActivity;
import com.fenbevan.app.ui.myself.MyMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * ui.main.DialogActivity, the notice dialog by push type, opened with the extras its startAction puts.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /**
     * Builds the dialog through a full lifecycle, so its views already show the message when the
     * caller inspects them.
     */
    private static DialogActivity open(int type, String msg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("msg", msg);
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }

    @Test
    public void buttonOpensTheScreenOfTheNoticeType() throws Exception {
        BackendStandIn backend = AppRun.backend("src/test/resources/backend/jpush");
        try {
            // Three parallel arrays indexed by i: the notice type, the screen it must open and the
            // prefix of that screen's first request. For example, i = 1 pairs type 8 with
            // MyMoneyActivity and a request under /app/teacher/myAlreadyCourse/list.
            int[] types = {1, 8, 10};
            Class<?>[] screens = {TeacherYorkActivity.class, MyMoneyActivity.class, MyCourseTableActivity.class};
            String[] asks = {"/mobile/ac/AcCourseController/classifyAll0720.do", "/app/teacher/myAlreadyCourse/list",
                    "/app/teacher/student/classCourse/list"};
            for (int i = 0; i < types.length; i++) {
                DialogActivity dialog = open(types[i], "通知" + types[i]);
                assertEquals("通知" + types[i], ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
                Button button = (Button) dialog.findViewById(R.id.button);
                // Only type 10 has its button label checked, because it reads 去评价.
                if (types[i] == 10) {
                    assertEquals("去评价", button.getText().toString());
                }
                button.performClick();
                // The dialog finishes itself as it starts the next screen.
                assertTrue(dialog.isFinishing());
                // AppRun.next() brings up the activity that the dialog started, so its first
                // request reaches the backend.
                Activity screen = AppRun.next();
                assertEquals(screens[i], screen.getClass());
                // The check compares only the start of the path, so any query string after it is
                // ignored.
                assertTrue(backend.takeRequest().getPath().startsWith(asks[i]));
            }
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void otherTypesLeaveTheDialogOpenAndCancelClosesIt() {
        // Type 6 needs no backend, because nothing is started.
        DialogActivity dialog = open(6, "系统通知");
        dialog.findViewById(R.id.button).performClick();
        // Idling the main looper runs any work the click posted before the dialog's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isFinishing());
        // Nothing may have been started by the type-6 button.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dialog.findViewById(R.id.iv_dialog_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
    }
}
