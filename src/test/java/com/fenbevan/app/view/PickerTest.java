/*
 * Checks three pickers in Robolectric: the date-and-amount dialog opened from a course row, a
 * year-only date dialog, and a two-list category picker filled from JSON. The first test reads
 * what the dialog sent from the backend's recorded requests; the other two collect listener
 * callbacks in a list and compare it after the clicks. The find and tap helpers locate a view by
 * its exact text and click it or its nearest ancestor that has a click listener. setUp serves the
 * date_amount data set before each test and tearDown closes it.
 */
package com.fenbevan.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;
import com.fenbevan.app.entity.bean.CwCataBean;
import com.fenbevan.app.ui.view.DateTimeDialogOnlyYMD;
import com.fenbevan.app.ui.view.ValuePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.BackendStandIn;
import okhttp3.HttpUrl;

/** J7: the date-and-amount picker and the category picker hand back what the user picks. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.serve("date_amount");
    }

    @After
    public void tearDown() throws Exception {
        AppRun.close();
    }

    @Test
    public void dateAndAmountPickedForACourseAreSentAsItsActualPay() throws Exception {
        // MessageNoticeFragment opens an approval this way
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LastApproverDetailActivity.class)
                .putExtra("className", "一班").putExtra("isShow", false).putExtra("approvjoinId", 55)
                .putExtra("approType", 1).putExtra("isBuShui", false);
        // The approval id 55 put in the Intent comes back as the appid parameter below.
        Activity detail = AppRun.open(intent);
        AppRun.settle(backend);
        ListView courses = (ListView) detail.findViewById(R.id.lv_course_detail);
        // Clicking the first course row opens the dialog read next as the latest one shown.
        courses.performItemClick(courses.getChildAt(0), 0, 0);

        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2024, 2, 15);
        ((EditText) picker.findViewById(R.id.et_money_num)).setText("350");
        // OK should close the dialog and send the update request.
        picker.findViewById(R.id.okButton).performClick();
        AppRun.settle(backend);

        assertFalse(picker.isShowing());
        // Index 1: the update must be the second request recorded, after one sent while the screen
        // opened.
        HttpUrl sent = backend.requests.get(1).getRequestUrl();
        assertEquals("/app/teacher/cce/approval/update/actual", sent.encodedPath());
        assertEquals("9", sent.queryParameter("courseid"));
        // The typed amount is sent as a decimal string, so 350 goes out as 350.0.
        assertEquals("350.0", sent.queryParameter("actual"));
        // DatePicker months are zero-based: updateDate with month 2 gives month 03 in the sent
        // date.
        assertEquals("2024-03-15", sent.queryParameter("date"));
        assertEquals("55", sent.queryParameter("appid"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theYearPickerShowsOnlyTheYearAndSaysSo() throws Exception {
        // built as ApproverActivity builds its year picker
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Filled by the listener; each entry is the type, a space, and the four-digit year.
        final List<String> picked = new ArrayList<>();
        DateTimeDialogOnlyYMD year = new DateTimeDialogOnlyYMD(host, new DateTimeDialogOnlyYMD.MyOnDateSetListener() {
            @Override
            public void onDateSet(Date date, int type, String money) {
                picked.add(type + " " + new SimpleDateFormat("yyyy").format(date));
            }
        }, false, false, true);
        // Called before the spinners are read, so the check sees the dialog in the state it
        // leaves.
        year.hideOrShow(false);
        DatePicker date = (DatePicker) year.findViewById(R.id.datePicker);
        date.updateDate(2023, 5, 1);
        // The spinners sit two levels under the DatePicker's first child, in the layout Android's
        // spinner mode uses.
        ViewGroup spinners = (ViewGroup) ((ViewGroup) date.getChildAt(0)).getChildAt(0);
        String shown = "";
        // Joins the values of the visible spinners only: with just the year shown the result is
        // the year alone, while shown month or day spinners would add their values.
        for (int i = 0; i < spinners.getChildCount(); i++) {
            if (spinners.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown += ((NumberPicker) spinners.getChildAt(i)).getValue();
            }
        }
        assertEquals("2023", shown);
        year.findViewById(R.id.okButton).performClick();
        // One callback, with type 1 and the picked year.
        assertEquals(Arrays.asList("1 2023"), picked);
    }

    @Test
    public void categoryPickerHandsBackTheTappedCategory() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ValuePicker picker = new ValuePicker(host);
        // Two top-level categories with pid 0 and one child whose pid is id 1.
        picker.setData(new Gson().<List<CwCataBean>>fromJson("[{id:1,name:'数学',pid:0},{id:5,name:'高等数学',pid:1},"
                + "{id:2,name:'语文',pid:0}]", new TypeToken<List<CwCataBean>>() { }.getType()));
        picker.initialize();
        final List<Integer> picked = new ArrayList<>();
        picker.setVpClickListener(new ValuePicker.vpClickLisenter() {
            @Override
            public void onItemClick(Integer id) {
                picked.add(id);
            }
        });
        host.setContentView(picker);
        AppRun.settle(null);
        // Exact screen text after layout, so any change in the lists' order or repeated rows fails
        // here.
        assertEquals("数学\n语文\n数学\n数学\n高等数学\n语文\n语文\n", AppRun.screenText(host));

        // Three taps below give two callbacks: the taps in irc_pop_gory report ids 5 and 2, while
        // the tap in irc_pop_cate changes that list's selection.
        tap(find(picker.findViewById(R.id.irc_pop_gory), "高等数学"));
        tap(find(picker.findViewById(R.id.irc_pop_cate), "语文"));
        AppRun.settle(null);
        // The tapped category's row is painted bg_color, read through its ColorDrawable
        // background.
        assertEquals(host.getResources().getColor(R.color.bg_color),
                ((ColorDrawable) find(picker.findViewById(R.id.irc_pop_cate), "语文").getBackground()).getColor());
        tap(find(picker.findViewById(R.id.irc_pop_gory), "语文"));
        assertEquals(Arrays.asList(5, 2), picked);
    }

    /** A tap on the view lands on it or on the nearest ancestor that listens for clicks. */
    private static void tap(View view) {
        // Climbs the parents until one has a click listener, so tapping a text inside a row clicks
        // the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The last view under root showing exactly this text. */
    private static View find(View root, String text) {
        View found = null;
        // Only an exact match of the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = find(((ViewGroup) root).getChildAt(i), text);
                // A later match in the subtree replaces an earlier one, so the last match in
                // depth-first order wins and a descendant wins over its own ancestor.
                found = child != null ? child : found;
            }
        }
        return found;
    }
}
