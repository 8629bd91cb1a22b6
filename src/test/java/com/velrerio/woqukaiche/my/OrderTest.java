/*
 * Exercises the order centre against the test server. buyer prepares a user with two unpaid orders
 * through direct API posts. The first test walks the list, then the ETC booking's details, paying
 * it from the balance, and finally deleting the package order. The second test opens another
 * user's order by id and checks that both loading and deleting it are refused. Each screen is
 * opened from the intent the previous one started, taken with next, which polls until such an
 * intent exists.
 */
package com.velrerio.woqukaiche.my;

import static com.velrerio.woqukaiche.home.Steps.payEtcWithBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.home.activity.EtcPayActivity;
import com.velrerio.woqukaiche.home.activity.PaySuccessActivity;
import com.velrerio.woqukaiche.my.activity.order.MyOrderActivity;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** J29: the order centre with a package order and an ETC booking: details, paying on, deleting. */
public class OrderTest extends ServerTest {

    /**
     * Reads a TextView's text by id; the overload below does the same inside a list row.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Polls until a has started an activity and returns that intent. The one-element array lets
     * the lambda hand out the value it found, since a lambda may only capture effectively final
     * locals.
     */
    private static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        until("a screen opened by " + a.getClass().getSimpleName(), () -> (got[0] = started(a)) != null);
        return got[0];
    }

    /** A user with a fuel card, a pay password and 500 on balance, who ordered a package A and booked an ETC, both unpaid. */
    private static Store.User buyer(String tel) throws Exception {
        // The pay password and a 500 balance record are set directly on the store user so the
        // booking can be paid from the balance. 500 minus the 280 booking gives the 220 the first
        // test checks.
        Store.User u = signIn(tel, "abc123");
        u.realName = "张三";
        u.payPassword = "123456";
        server.store.addRecord(u, "账户充值", new BigDecimal("500"));
        post(u, "/Api/Personal/addOil", "cardholder_name", "张三", "oil_kinds1", "中国石化", "oil_kinds2", "实名卡",
                "oil_number", "1000" + tel + "1234");
        // The order goes on the first card the list returns, which for this new user is the one
        // just added.
        String oil = post(u, "/Api/Personal/oilcardList").getAsJsonArray("data").get(0).getAsJsonObject().get("oil_id").getAsString();
        post(u, "/Api/Handle/handleAsubmit", "setmeal_id", "1", "order_oil_id", oil, "order_monthmoney", "100", "paystyle", "4");
        // The image fields get plain keys. pay_money 280 is the amount the details screen later
        // shows as 280.00.
        post(u, "/Api/Handle/etcSubmit", "car_kinds", "1", "handle_kinds", "1", "user_name", "张三", "user_tel", tel,
                "car_number", "京A12345", "car_card_img", "k1", "user_card_positive", "k2", "user_card_otherside", "k3",
                "car_img", "k4", "user_car_img", "k5", "pay_money", "280");
        return u;
    }

    /**
     * orderList answers groups of orders, and group selects one group's inner data array. Group 0
     * is the one the tests count to see whether the package order still exists.
     */
    private static JsonArray orders(Store.User u, int group) throws Exception {
        return post(u, "/Api/Order/orderList").getAsJsonArray("data").get(group).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void listDetailsPayOnAndDelete() throws Exception {
        Store.User u = buyer("13900002901");
        MyOrderActivity list = open(MyOrderActivity.class, new Intent());
        ExpandableListView rows = list.findViewById(R.id.m_list);
        // Four children means two group headers, each followed by one order row. So children 1 and
        // 3 are the package order and the ETC booking, which assumes all rows are laid out at
        // once.
        until("two groups of one order", () -> rows.getChildCount() == 4);
        View a = rows.getChildAt(1);
        View etc = rows.getChildAt(3);
        assertEquals("加油卡-1", text(a, R.id.m_bank_num));
        assertEquals("3个月9.5折", text(a, R.id.m_chanpin_type));
        // 285.00 follows from three months of the 100 monthly sum at the 9.5 (95 percent) rate: 3
        // × 100 × 0.95 = 285.
        assertEquals("285.00元", text(a, R.id.m_menoy));
        assertEquals("待支付", text(a, R.id.m_order_type));
        assertEquals("ETC预约", text(etc, R.id.m_bank_num));

        // the ETC booking: details, pay on from the balance, success, its details again
        etc.findViewById(R.id.m_go_datails).performClick();
        OrderDetailesActivity details = open(OrderDetailesActivity.class, next(list));
        until("the ETC order", () -> text(details, R.id.m_order_status).equals("订单待支付"));
        assertEquals("张三", text(details, R.id.m_text_two_name));
        assertEquals("个人", text(details, R.id.m_type));
        assertEquals("七座以下", text(details, R.id.m_car_type));
        assertEquals("￥ 280.00", text(details, R.id.m_pay_num));
        // On an unpaid booking, tapping the status area starts the pay screen with the formatted
        // price and finishes the details screen.
        details.findViewById(R.id.m_order_status_bg).performClick();
        Intent toPay = next(details);
        assertEquals("￥ 280.00", toPay.getStringExtra("price"));
        assertTrue(details.isFinishing());

        EtcPayActivity pay = open(EtcPayActivity.class, toPay);
        // After the pay password is entered, the balance drops by 280, from 500 to 220. compareTo
        // is used so that a different scale, such as 220.00, still counts as equal.
        payEtcWithBalance(pay, "123456");
        Intent toSuccess = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertEquals(0, new BigDecimal("220").compareTo(u.balance));

        PaySuccessActivity success = open(PaySuccessActivity.class, toSuccess);
        success.findViewById(R.id.m_order).performClick();
        OrderDetailesActivity paid = open(OrderDetailesActivity.class, next(success));
        // Opened again from the success screen, the same booking reads as under review and paid
        // from the account balance.
        until("the paid booking", () -> text(paid, R.id.m_order_status).equals("订单审核中"));
        assertEquals("账户余额", text(paid, R.id.m_pay_style));

        // the package order: details, then delete it
        a.findViewById(R.id.m_go_datails).performClick();
        OrderDetailesActivity pkg = open(OrderDetailesActivity.class, next(list));
        until("the package order", () -> text(pkg, R.id.m_order_status).equals("订单待支付"));
        // For a package order, the details screen shows other fields in the same views. The name
        // view holds the card number built in buyer from the prefix, the phone and the suffix, and
        // the phone view holds the package name.
        assertEquals("1000139000029011234", text(pkg, R.id.m_text_two_name));
        assertEquals("3个月9.5折", text(pkg, R.id.m_text_phone));
        assertEquals("￥ 100.00", text(pkg, R.id.m_type));
        assertEquals("无", text(pkg, R.id.m_car_type));
        // Deleting asks for confirmation, and the dialog's left button confirms here. Afterwards
        // the screen finishes, shows a toast, and group 0 on the server is empty.
        pkg.findViewById(R.id.m_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_left).performClick();
        until("the order deleted", pkg::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders(u, 0).size());
    }

    @Test
    public void deletingAnOrderThatIsNotTheUsers() throws Exception {
        Store.User owner = buyer("13900002902");
        // theirs is the owner's package order id. Signing in as a second user then puts someone
        // else's session in the app.
        String theirs = orders(owner, 0).get(0).getAsJsonObject().get("order_id").getAsString();
        signIn("13900002903", "abc123");

        // The order id goes in the "type" extra, with order_type and ispay set for the screen to
        // read.
        OrderDetailesActivity details = open(OrderDetailesActivity.class,
                new Intent().putExtra("type", theirs).putExtra("order_type", "1").putExtra("ispay", "2"));
        until("a refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the order fields empty. The toast is reset so that the next wait sees
        // a fresh refusal from the delete rather than this one.
        assertEquals("", text(details, R.id.m_order_num));
        ShadowToast.reset();
        details.findViewById(R.id.m_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_left).performClick();
        until("a refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete keeps the screen open, leaves the owner's order on the server and keeps
        // the second user logged in.
        assertFalse(details.isFinishing());
        assertEquals(1, orders(owner, 0).size());
        assertTrue(UserInfoUtils.getId(details).length() > 0);
    }
}
