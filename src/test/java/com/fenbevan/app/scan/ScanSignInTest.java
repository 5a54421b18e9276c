/*
 * Tests sign-in by scanned code. Each code is handed straight to a scanner screen as a ZXing
 * Result, and the test checks the request that reaches the backend, its uuid header and the toast
 * shown. One test reaches the scanner through the home menu's scan item. The other builds
 * ZxingActivity directly with a fence centre and range, then broadcasts an out-of-fence status
 * before scanning. setUp starts the backend over the scan_sign_in data and reads the base address
 * the app was given, so the codes point at that server.
 */
package com.fenbevan.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.fenbevan.app.AppRun;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.widget.ScanView.ZXingScannerViewNew;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.newzxing.zbar.CaptureActivity;
import com.fenbevan.app.util.zxing.view.ZxingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** J9: scan a sign-in code from the home menu; the geofence decides for codes that ask for the location. */
@RunWith(RobolectricTestRunner.class)
public class ScanSignInTest {
    private BackendStandIn backend;
    private String base;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("src/test/resources/backend/scan_sign_in");
        // Codes built on this base reach the test backend rather than any real host.
        base = System.getProperty(BackendStandIn.BASE_URL_PROPERTY);
    }

    @After
    public void tearDown() throws Exception {
        // the login flag is process-wide: leave it as found
        LoginManager.getInstance().setLogin(false);
        // Stops the backend server so the next test can start its own.
        backend.shutdown();
    }

    @Test
    public void scanFromTheHomeMenuSignsInAndShowsTheServersMessage() throws Exception {
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        LoginManager.getInstance().setLogin(true);
        // The uuid is saved after setup and before the scan; the sign-in request must carry it as
        // a header.
        SharedPreferencesUtil.put(main, "uuid", "u-1");
        AppRun.settle(backend);
        // Drops the requests made while the main screen started, so the first recorded request is
        // the sign-in.
        backend.requests.clear();
        main.findViewById(R.id.ll_right_img).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the scan item, which has the same effect as
        // tapping it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_scan));
        Activity scan = AppRun.next();
        assertEquals(CaptureActivity.class, scan.getClass());

        // This code asks for the location, yet no fence status was ever broadcast here, and the
        // sign-in still goes through.
        scan(scan, base + "app/sign/in?from=https://app.next.campus.example/api/&isLocation=1");
        AppRun.settle(backend);
        RecordedRequest request = backend.requests.get(0);
        assertEquals("/app/sign/in", request.getRequestUrl().encodedPath());
        assertEquals("u-1", request.getHeader("uuid"));
        assertEquals("签到成功", toast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void outOfTheFenceOnlyLocationCodesAreRefused() throws Exception {
        Activity scan = Robolectric.buildActivity(ZxingActivity.class, new Intent()
                .putExtra("latitude", 30.5).putExtra("longitude", 114.3).putExtra("range", 100f)).setup().get();
        scan.sendBroadcast(new Intent(ZxingActivity.GEOFENCE_BROADCAST_ACTION).putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, GeoFence.STATUS_OUT));
        // Lets the broadcast reach the screen before any code is scanned.
        AppRun.settle(null);

        // A code for any other path is refused as not being a sign-in code.
        scan(scan, "http://127.0.0.1:1/other");
        assertEquals("请扫签到的二维码", toast());
        // A location code outside the fence is refused before any request is sent, so the backend
        // stays empty.
        scan(scan, base + "app/sign/in?from=https://app.next.campus.example/api/&isLocation=1");
        AppRun.settle(backend);
        assertEquals("对不起,不在扫码范围内,无法签到", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());

        // The same code without isLocation skips the fence check and signs in, even though the
        // status is still out.
        scan(scan, base + "app/sign/in?from=https://app.next.campus.example/api/");
        AppRun.settle(backend);
        assertEquals(1, backend.requests.size());
        assertEquals("签到成功", toast());
    }

    /**
     * Both scanner screens implement ResultHandler, so passing a Result in takes the place of a
     * camera read.
     */
    private static void scan(Activity scanner, String code) {
        ((ZXingScannerViewNew.ResultHandler) scanner).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    /** Text of the latest toast with an icon (ToastUtil.showToastWithImg). */
    private static String toast() {
        // Reads the message from the toast's own view, because these toasts carry an icon and a
        // custom layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }
}
