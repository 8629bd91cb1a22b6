/*
 * Walks an ETC booking screen by screen with a seeded user, starting from the home tab's m_chaxun
 * tap. Each screen is opened from the intent the previous tap started, and the test checks that
 * intent's extras before going on. After payment the order is read back from the server with
 * order() to check what the screens sent. The second test stays on the first screen and trips each
 * amount check in turn, reading the toast after each refused tap.
 */
package com.velrerio.woqukaiche.home;

import static com.velrerio.woqukaiche.home.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.home.activity.CompanyActivity;
import com.velrerio.woqukaiche.home.activity.ConfirmYuYueActivity;
import com.velrerio.woqukaiche.home.activity.EtcPayActivity;
import com.velrerio.woqukaiche.home.activity.EtcYuyueActivity;
import com.velrerio.woqukaiche.home.activity.PaySuccessActivity;
import com.velrerio.woqukaiche.home.activity.YuYueMessageActivity;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;

import stubserver.Store;

/** J09: booking an ETC device from the home tab: type and amount, the form with photos, confirm, pay. */
public class EtcBookingTest extends ServerTest {

    /**
     * Grants the storage permission on the application before building the home tab, then opens
     * the ETC screen from the intent the m_chaxun tap started.
     */
    private static EtcYuyueActivity etc() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(EtcYuyueActivity.class, tap(main, R.id.m_chaxun));
    }

    private static void text(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Company customer path: m_qizuo gives carType "1", and m_geren_gongsi leads to
     * CompanyActivity, whose confirm screen shows 个人挂靠到公司.
     */
    @Test
    public void bookForACompanyCarWithPhotosAndPayFromTheBalance() throws Exception {
        Store.User u = seedUser("13800000001");
        EtcYuyueActivity etc = etc();
        etc.findViewById(R.id.m_qizuo).performClick();
        etc.findViewById(R.id.m_geren_gongsi).performClick();
        text(etc, R.id.m_edit, "500");
        Intent next = tap(etc, R.id.m_queding);
        assertEquals("1", next.getStringExtra("carType"));
        // The screen passes "680" as num, not the typed 500, and 680 is what the confirm screen
        // and the balance later show.
        assertEquals("680", next.getStringExtra("num"));

        CompanyActivity form = open(CompanyActivity.class, next);
        text(form, R.id.m_name, "顺达物流有限公司");
        text(form, R.id.m_diti_name, "王小明");
        text(form, R.id.m_phone, "13800000001");
        text(form, R.id.m_car_num, "京A12345");
        // One PNG file fills all seven photo slots, each through its own gallery result.
        File photo = picture();
        for (int slot : new int[] {R.id.m_carid_pho, R.id.m_id_pho_zheng, R.id.m_id_pho_fan, R.id.m_car_pho,
                R.id.m_carp_pho, R.id.m_guakao_pho, R.id.m_yingye_pho}) {
            pickPhoto(form, slot, photo);
        }
        // A one-element array lets the lambda keep the intent; tap gives null while the uploads
        // are unfinished, so until keeps tapping confirm until a tap starts the next screen.
        Intent[] confirm = new Intent[1];
        until("the uploads", () -> (confirm[0] = tap(form, R.id.m_queding)) != null);

        ConfirmYuYueActivity sure = open(ConfirmYuYueActivity.class, confirm[0]);
        assertEquals("顺达物流有限公司", ((TextView) sure.findViewById(R.id.m_company_name)).getText().toString());
        assertEquals("个人挂靠到公司", ((TextView) sure.findViewById(R.id.m_kehu_type)).getText().toString());
        assertEquals("总计：￥680", ((TextView) sure.findViewById(R.id.m_price)).getText().toString());
        sure.findViewById(R.id.m_goumai).performClick();
        // m_goumai finishes the confirm screen only once the server has taken the booking, so the
        // pay intent is read after that.
        until("the booking", sure::isFinishing);

        Intent payIntent = shadowOf(sure).getNextStartedActivity();
        assertEquals("3", payIntent.getStringExtra("order_type"));
        EtcPayActivity pay = open(EtcPayActivity.class, payIntent);
        payEtcWithBalance(pay, "123456");
        until("the payment", pay::isFinishing);
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // Paying also finishes the form and the first ETC screen, so none of them stays on the
        // back stack.
        assertTrue(form.isFinishing() && etc.isFinishing());
        // The seeded balance of this user is 1000.00 (the refused payment in PackagesTest leaves
        // it there), and 1000 − 680 leaves 320.00.
        assertEquals(0, new BigDecimal("320.00").compareTo(u.balance));

        // Kind "2" is an ETC order in the order centre; the success intent carries its id.
        JsonObject order = order(u, "2", success.getStringExtra("order_id"));
        assertEquals("顺达物流有限公司", order.get("company_name").getAsString());
        assertEquals("王小明", order.get("user_name").getAsString());
        assertEquals("3", order.get("handle_kinds").getAsString());
        assertEquals("2", order.get("order_status").getAsString());

        // The success screen's m_order tap passes the order id in the "type" extra and the kind in
        // "order_type".
        Intent detail = tap(open(PaySuccessActivity.class, success), R.id.m_order);
        assertEquals(OrderDetailesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(success.getStringExtra("order_id"), detail.getStringExtra("type"));
        assertEquals("2", detail.getStringExtra("order_type"));
    }

    /**
     * Each invalid tap starts nothing (null) and shows one toast, checked in this order: customer
     * type, empty amount, not a multiple of 100, zero.
     */
    @Test
    public void theAmountMustBeAPositiveMultipleOfAHundredAndTrucksFrom2000() {
        seedUser("13800000002");
        EtcYuyueActivity etc = etc();
        assertNull(tap(etc, R.id.m_queding));
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());
        etc.findViewById(R.id.m_geren).performClick();
        assertNull(tap(etc, R.id.m_queding));
        assertEquals("请填写购买金额", ShadowToast.getTextOfLatestToast());
        text(etc, R.id.m_edit, "250");
        assertNull(tap(etc, R.id.m_queding));
        assertEquals("请输入100元的整数倍", ShadowToast.getTextOfLatestToast());
        text(etc, R.id.m_edit, "0");
        assertNull(tap(etc, R.id.m_queding));
        assertEquals("请输入大于100元的整数倍", ShadowToast.getTextOfLatestToast());

        // With m_huoche the minimum becomes 2000: 1900 is refused, 2000 passes as num unchanged
        // with carType "3", and the personal customer goes to YuYueMessageActivity instead of
        // CompanyActivity.
        etc.findViewById(R.id.m_huoche).performClick();
        text(etc, R.id.m_edit, "1900");
        assertNull(tap(etc, R.id.m_queding));
        assertEquals("货车通行费2000元起", ShadowToast.getTextOfLatestToast());
        text(etc, R.id.m_edit, "2000");
        Intent next = tap(etc, R.id.m_queding);
        assertEquals(YuYueMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("carType"));
        assertEquals("2000", next.getStringExtra("num"));
    }
}
