package com.velrerio.woqukaiche.xrk;

import static com.velrerio.woqukaiche.home.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PayFinishActivity;
import com.velrerio.woqukaiche.utils.scancode.MipcaActivityCapture;
import com.velrerio.woqukaiche.xrk.activity.HongBaoWebViewActivity;
import com.velrerio.woqukaiche.xrk.activity.Main3Activity;
import com.velrerio.woqukaiche.xrk.activity.Main5Activity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.activity.MyWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J11: the scanner from the home tab (web address, other text) and the web pages. */
public class ScanAndWebPagesTest extends ServerTest {

    private static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MipcaActivityCapture scanner(MainActivity main) {
        return open(MipcaActivityCapture.class, tap(main, R.id.m_sao));
    }

    /** A package A order of the user, unpaid (its id). */
    private static String unpaidOrder(Store.User u) throws Exception {
        return post(null, "/Api/Handle/handleAsubmit", "user_id", u.id, "token", u.token, "setmeal_id", "1",
                "order_monthmoney", "100", "order_oil_id", post(null, "/Api/Personal/oilcardList", "user_id", u.id,
                        "token", u.token).getAsJsonArray("data").get(0).getAsJsonObject().get("oil_id").getAsString(),
                "paystyle", "2").getAsJsonObject("data").get("pay_id").getAsString();
    }

    private static Intent restarted(Intent pay) {
        ActivityController<Main5Activity> page = Robolectric.buildActivity(Main5Activity.class,
                pay.setClass(context(), Main5Activity.class)).setup();
        page.pause().stop().restart().start().resume();
        until("the paid check", () -> page.get().isFinishing());
        return shadowOf(page.get()).getNextStartedActivity();
    }

    @Test
    public void scanAWebAddressAndTextThenOpenTheWebPages() throws Exception {
        Store.User owner = seedUser("13800000001");
        MainActivity main = main();
        MipcaActivityCapture scan = scanner(main);
        scan.handleText("https://shop.example/21");
        MyWebViewActivity web = open(MyWebViewActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("https://shop.example/21", shadowOf((WebView) web.findViewById(R.id.m_webView)).getLastLoadedUrl());
        scan = scanner(main);
        scan.handleText("油站21号");
        Main3Activity text = open(Main3Activity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals("扫码结果：油站21号", ((TextView) text.findViewById(R.id.m_text)).getText().toString());

        HongBaoWebViewActivity hongbao = open(HongBaoWebViewActivity.class, tap(main, R.id.m_hongbao));
        assertEquals("http://api.carservice.example/Api/Active/active?user_id=" + owner.id,
                shadowOf((WebView) hongbao.findViewById(R.id.m_webView)).getLastLoadedUrl());

        String order = unpaidOrder(owner);
        post(null, "/Api/Handle/rechargePay", "user_id", owner.id, "token", owner.token, "pay_id", order,
                "user_paypass", "123456");
        Intent paid = restarted(new Intent().putExtra("url", "https://pay.example/" + order)
                .putExtra("order_type", "1").putExtra("order_id", order));
        assertEquals(PayFinishActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("285.00", paid.getStringExtra("num"));
    }

    @Test
    public void anUnpaidPaymentPageOpensTheOrder() throws Exception {
        Store.User driver = seedUser("13800000002");
        String order = unpaidOrder(driver);
        Intent unpaid = restarted(new Intent().putExtra("url", "https://pay.example/" + order)
                .putExtra("order_type", "1").putExtra("order_id", order));
        assertEquals(OrderDetailesActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals(order, unpaid.getStringExtra("type"));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
