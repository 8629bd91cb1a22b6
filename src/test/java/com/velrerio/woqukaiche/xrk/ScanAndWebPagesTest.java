/*
 * Starts the main activity with camera and storage permission granted and opens the scanner from
 * the home tab twice. A scanned web address must open MyWebViewActivity loading that address, and
 * other text must open Main3Activity showing the text after a fixed prefix. The hongbao tile must
 * open HongBaoWebViewActivity on the active page address, which ends with the seeded user's id.
 */
package com.velrerio.woqukaiche.xrk;

import static com.velrerio.woqukaiche.home.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.utils.scancode.MipcaActivityCapture;
import com.velrerio.woqukaiche.xrk.activity.HongBaoWebViewActivity;
import com.velrerio.woqukaiche.xrk.activity.Main3Activity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** J11: the scanner from the home tab (web address, other text) and the web pages. */
public class ScanAndWebPagesTest extends ServerTest {

    /**
     * Permissions are granted before the activity is built, so they are already held when the
     * scanner is opened.
     */
    private static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each call taps the scan tile again and opens a new capture activity. The second scan in the
     * test needs its own one.
     */
    private static MipcaActivityCapture scanner(MainActivity main) {
        return open(MipcaActivityCapture.class, tap(main, R.id.m_sao));
    }

    @Test
    public void scanAWebAddressAndTextThenOpenTheWebPages() {
        Store.User owner = seedUser("13800000001");
        MainActivity main = main();
        MipcaActivityCapture scan = scanner(main);
        // handleText hands the scanner a result directly, without the camera.
        scan.handleText("https://shop.example/21");
        // The page is opened from the intent that the scanner itself started.
        MyWebViewActivity web = open(MyWebViewActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("https://shop.example/21", shadowOf((WebView) web.findViewById(R.id.m_webView)).getLastLoadedUrl());
        scan = scanner(main);
        scan.handleText("油站21号");
        Main3Activity text = open(Main3Activity.class, shadowOf(scan).getNextStartedActivity());
        // Text that is not a web address is shown after the prefix 扫码结果：.
        assertEquals("扫码结果：油站21号", ((TextView) text.findViewById(R.id.m_text)).getText().toString());

        HongBaoWebViewActivity hongbao = open(HongBaoWebViewActivity.class, tap(main, R.id.m_hongbao));
        // The page address ends with the id of the user seeded at the start of the test.
        assertEquals("http://api.carservice.example/Api/Active/active?user_id=" + owner.id,
                shadowOf((WebView) hongbao.findViewById(R.id.m_webView)).getLastLoadedUrl());
    }
}
