/*
 * Covers the shop owner's side of coupon verification. The owner logs in on LoginActivity so the
 * "my" tab shows the shop entry, opens the shop, then scans a coupon. scanner opens
 * MipcaActivityCapture. showCode goes through the camera path and hands the scanner a frame
 * containing a QR code, while the second test calls handleText directly. The checks cover the
 * success screen, the message stored for the customer, the verified coupons in the console, and
 * the toast refusals for customers and for a coupon already used.
 */
package com.velrerio.woqukaiche.quguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.home.activity.HeXiaoSuccessActivity;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.quguang.activity.CarHeXiaoActivity;
import com.velrerio.woqukaiche.quguang.activity.XicheShopActivity;
import com.velrerio.woqukaiche.utils.scancode.MipcaActivityCapture;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

/** J13: the shop owner's console from the "my" tab, verifying a customer's coupon by scanning it, the verified coupons. */
public class ShopConsoleTest extends ServerTest {

    /** Logs in on LoginActivity, which keeps the shop flag the "my" tab reads. */
    static void logInOnLoginScreen(String tel) {
        // The password 123456 is typed into the form, and the test waits until the login screen
        // finishes after the server accepts it.
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.m_phone)).setText(tel);
        ((EditText) login.findViewById(R.id.m_pass)).setText("123456");
        login.findViewById(R.id.m_determine).performClick();
        until("the login", login::isFinishing);
    }

    /** The scanner, as the home tab's scan tile opens it. */
    static MipcaActivityCapture scanner() {
        // Opened with FLAG_ACTIVITY_CLEAR_TOP, as the home tab's scan tile opens it.
        return open(MipcaActivityCapture.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** Brings the scanner's preview surface up and has its camera hand over a frame (NV21, the camera's 640x480) showing the QR code of text. */
    static void showCode(MipcaActivityCapture capture, String text) throws WriterException {
        // Grants the camera permission and then runs the surface callbacks by hand, so the scanner
        // opens its camera before a frame is sent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SurfaceView surface = capture.findViewById(R.id.capture_surface);
        shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
        // The code is 480 × 480, so it fits the frame's 480 rows and fills its leftmost 480
        // columns.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480);
        // An NV21 frame is a full luminance plane (640 × 480 = 307200 bytes) and half as much
        // again for colour, 460800 bytes in all; the colour bytes stay zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < 640 * 480; i++) {
            // Byte i is column i % 640 and row i / 640; for example i = 641 is column 1, row 1.
            // Columns below 480 copy the code, a dark module becoming 0 and a light one 255, and
            // the columns from 480 on stay 255.
            frame[i] = (byte) (i % 640 < 480 && code.get(i % 640, i / 640) ? 0 : 255);
        }
        // The camera is a private field of the scanner, read by reflection, and its shadow
        // delivers the frame to the scanner's preview callback.
        shadowOf((Camera) ReflectionHelpers.getField(capture, "mCamera")).invokePreviewCallback(frame);
    }

    @Test
    public void ownerScansACouponAndSeesItInTheConsole() throws Exception {
        logInOnLoginScreen("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_locl_city_click).performClick();
        View shopEntry = main.findViewById(R.id.m_car);
        // The nickname shows once the "my" tab has loaded the user, and only then is the shop
        // entry's visibility decided.
        until("the my tab", () -> !((TextView) main.findViewById(R.id.m_nickname)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, shopEntry.getVisibility());
        shopEntry.performClick();
        Intent toShop = started(main);
        assertEquals(XicheShopActivity.class.getName(), toShop.getComponent().getClassName());
        XicheShopActivity shop = open(XicheShopActivity.class, toShop);
        TextView name = shop.findViewById(R.id.m_title);
        until("the owner's shop", () -> name.getText().toString().equals("快洁洗车（中山路店）"));
        assertEquals("联系电话：0571-80000001", ((TextView) shop.findViewById(R.id.m_phone)).getText().toString());

        // the customer shows the QR code of one of its coupons (ZxingDetailsActivity draws it so)
        MipcaActivityCapture capture = scanner();
        showCode(capture, "XC_10000002");
        until("the verification", capture::isFinishing);
        assertEquals(HeXiaoSuccessActivity.class.getName(), started(capture).getComponent().getClassName());
        Store.User customer = server.store.byTel("13800000002");
        // Verifying the coupon also stores a message for the customer that names the coupon code.
        assertTrue(server.store.messages.stream().anyMatch(m -> m.userId.equals(customer.id) && m.content.contains("XC_10000002")));

        shop.findViewById(R.id.m_xichehexiao).performClick();
        Intent toConsole = started(shop);
        assertEquals(CarHeXiaoActivity.class.getName(), toConsole.getComponent().getClassName());
        CarHeXiaoActivity console = open(CarHeXiaoActivity.class, toConsole);
        RecyclerView list = console.findViewById(R.id.m_list);
        until("the verified coupons", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = CarWashShopsTest.row(list, 0);
        // The console shows the coupon number without its XC_ prefix: XC_10000002 becomes
        // 10000002.
        assertEquals("洗车券编号：10000002", ((TextView) row.findViewById(R.id.m_title)).getText().toString());
    }

    @Test
    public void aCouponIsVerifiedOnceAndOnlyByAShop() {
        CarWashShopsTest.logIn("13800000003");
        MipcaActivityCapture byCustomer = scanner();
        byCustomer.handleText("XC_10000000");
        // A customer's scan is refused by the toast, and no screen is started.
        until("the refusal", () -> "您不是洗车店商家，不能核销".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(byCustomer));

        CarWashShopsTest.logIn("13800000001");
        MipcaActivityCapture first = scanner();
        first.handleText("XC_10000004");
        until("the verification", first::isFinishing);
        assertEquals(HeXiaoSuccessActivity.class.getName(), started(first).getComponent().getClassName());
        MipcaActivityCapture again = scanner();
        again.handleText("XC_10000004");
        // Scanning the same coupon a second time is refused; the scanner stays open and starts
        // nothing.
        until("the second refusal", () -> "该洗车券已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(again));
        assertTrue(!again.isFinishing());
    }
}
