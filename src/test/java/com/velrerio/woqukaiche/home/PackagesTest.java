/*
 * Buys package A from the home tab and checks the purchase, the order lists and the details
 * against the seeded server. packageA() opens the purchase screen and waits for its three
 * packages; tests then pick a row, type the monthly amount and pay through the Steps helpers. The
 * first test also checks that two overlapping loads leave one list, and that both package order
 * lists open their details. The other tests cover a refused pay password, an unpaid Alipay order
 * and a token the server rejects.
 */
package com.velrerio.woqukaiche.home;

import static com.velrerio.woqukaiche.home.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.home.activity.TaoCanActivity;
import com.velrerio.woqukaiche.home.activity.TaoCanDetailsActivity;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.activity.order.OrderDetailesActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PackageAActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PayFinishActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import stubserver.Store;

/** J08: buying a fuel-card package A from the home tab, then its lists and details. */
public class PackagesTest extends ServerTest {

    /**
     * Builds the home tab, opens package A from the m_jiayouA tap and returns once the list holds
     * its three packages.
     */
    public static PackageAActivity packageA() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackageAActivity buy = open(PackageAActivity.class, tap(main, R.id.m_jiayouA));
        RecyclerView meals = buy.findViewById(R.id.m_seckill_list);
        until("the packages", () -> meals.getAdapter() != null && meals.getAdapter().getItemCount() == 3);
        return buy;
    }

    @Test
    public void buyAPackageWithAVoucherAndTheBalanceThenSeeItsDetails() throws Exception {
        Store.User u = seedUser("13800000002");
        // 加油A卡 opened and back on it (from 说明) before its load is answered: two loads in flight
        // (the server answers nothing while its store is held); then closed
        ActivityController<PackageAActivity> closed;
        synchronized (server.store) {
            closed = Robolectric.buildActivity(PackageAActivity.class,
                    tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.m_jiayouA)).setup().pause().resume();
        }
        RecyclerView meals = closed.get().findViewById(R.id.m_seckill_list);
        // At least three, since the second answer may come later; the sleep and idle then let it
        // land, and exactly three rows show that it did not add a second copy.
        until("the packages", () -> meals.getAdapter() != null && meals.getAdapter().getItemCount() >= 3);
        Thread.sleep(500); // the other answer comes too
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, meals.getAdapter().getItemCount());
        closed.get().findViewById(R.id.m_return).performClick();
        assertFalse(EventBus.getDefault().isRegistered(closed.destroy().get()));
        PackageAActivity buy = packageA();
        TextView card = buy.findViewById(R.id.m_card_num);
        until("the user's fuel card", () -> card.getText().toString().equals("9000111122223333"));
        row(buy.findViewById(R.id.m_seckill_list), 0).performClick();
        ((EditText) buy.findViewById(R.id.m_edit)).setText("100");
        // Row 0 is 3个月9.5折: 3 × 100 = 300, and 300 × 0.95 = 285.00.
        assertEquals("总计：￥285.00", ((TextView) buy.findViewById(R.id.m_price)).getText().toString());

        buy.findViewById(R.id.m_youhui_quan).performClick();
        RecyclerView vouchers = popup().findViewById(R.id.recyclerView);
        until("the vouchers", () -> vouchers.getAdapter() != null);
        assertEquals(1, vouchers.getAdapter().getItemCount());
        row(vouchers, 0).findViewById(R.id.m_shiyong).performClick();
        // The single voucher takes 20 off, 285 − 20 = 265.00.
        assertEquals("总计：￥265.00", ((TextView) buy.findViewById(R.id.m_price)).getText().toString());

        payWithBalance(buy, "123456");
        until("the payment", buy::isFinishing);
        Intent finish = shadowOf(buy).getNextStartedActivity();
        PayFinishActivity done = open(PayFinishActivity.class, finish);
        assertEquals("265.0元", ((TextView) done.findViewById(R.id.m_num)).getText().toString());
        assertEquals("余额支付", ((TextView) done.findViewById(R.id.m_style)).getText().toString());
        // Paying 265 from the balance leaves this user 235.00.
        assertEquals(0, new BigDecimal("235.00").compareTo(u.balance));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaoCanActivity list = open(TaoCanActivity.class, tap(main, R.id.m_etc));
        ExpandableListView orders = list.findViewById(R.id.m_list);
        until("the package orders", () -> orders.getExpandableListAdapter() != null);
        // The child view is built straight from the adapter, so no layout pass of the list is
        // needed.
        View order = orders.getExpandableListAdapter().getChildView(0, 0, false, null, orders);
        assertEquals("加油卡:9000111122223333", ((TextView) order.findViewById(R.id.m_bank_num)).getText().toString());
        assertEquals("进行中", ((TextView) order.findViewById(R.id.m_order_type)).getText().toString());
        order.findViewById(R.id.m_go_datails).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        // The list's details tap carries the same order id the pay finish screen got.
        assertEquals(finish.getStringExtra("order_id"), details.getStringExtra("order_id"));
        TaoCanDetailsActivity d = open(TaoCanDetailsActivity.class, details);
        TextView money = d.findViewById(R.id.m_jine_num);
        // The details show the undiscounted 3 × 100, not the 265 paid.
        until("the order details", () -> money.getText().toString().equals("300.00元"));
        assertEquals("3个月9.5折", ((TextView) d.findViewById(R.id.m_chanpin_type)).getText().toString());

        // The second fragment of the same screen holds the package B orders.
        ExpandableListView bOrders = list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.m_list);
        until("the package B orders", () -> bOrders.getExpandableListAdapter() != null);
        bOrders.getExpandableListAdapter().getChildView(0, 0, false, null, bOrders).findViewById(R.id.m_go_datails).performClick();
        TaoCanDetailsActivity b = open(TaoCanDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        ListView months = b.findViewById(R.id.m_list);
        // The B order's details list three month rows; the first row's time text has this expected
        // colour.
        until("the months", () -> months.getAdapter().getCount() == 3);
        View first = months.getAdapter().getView(0, null, months);
        assertEquals(0xFF72B7FD, ((TextView) first.findViewById(R.id.m_time)).getCurrentTextColor());
    }

    /**
     * A refused password leaves the balance at 1000.00; Alipay then leaves the order unpaid
     * (status "0") and opens its order details with kind "1".
     */
    @Test
    public void aWrongPayPasswordPaysNothingAndAnAlipayOrderStaysUnpaid() throws Exception {
        Store.User u = seedUser("13800000001");
        PackageAActivity buy = packageA();
        TextView card = buy.findViewById(R.id.m_card_num);
        until("the user's fuel card", () -> card.getText().length() > 0);
        row(buy.findViewById(R.id.m_seckill_list), 1).performClick();
        ((EditText) buy.findViewById(R.id.m_edit)).setText("200");
        payWithBalance(buy, "654321");
        until("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("1000.00").compareTo(u.balance));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        buy.findViewById(R.id.m_alipay).performClick();
        buy.findViewById(R.id.m_goumai).performClick();
        until("the payment check", buy::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent order = shadowOf(buy).getNextStartedActivity();
        assertEquals(OrderDetailesActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("order_type"));
        // The details intent carries the order id in "type"; row 1 with 200 a month gives an
        // order_pay of 1104.00.
        JsonObject held = order(u, "1", order.getStringExtra("type"));
        assertEquals("0", held.get("order_status").getAsString());
        assertEquals("1104.00", held.get("order_pay").getAsString());
    }

    /**
     * With a token the server rejects, opening the package list clears the stored user id, shows
     * the expiry toast and starts LoginActivity.
     */
    @Test
    public void aBadTokenSendsTheUserToLogin() {
        seedUser("13800000003");
        UserInfoUtils.setUserToken(context(), "stale");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaoCanActivity list = open(TaoCanActivity.class, tap(main, R.id.m_etc));
        until("the login screen", () -> {
            Intent next = shadowOf(list).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals("", UserInfoUtils.getId(list));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
