/*
 * Drives the two tabs of the voucher screen against the test server. It covers the voucher list
 * with its use and explanation links, and a wash coupon redeemed by the seed shop's owner through
 * a direct API post. It also covers a voucher spent on a package A order that is paid through
 * direct posts. Spending both through server calls puts a used entry into each history screen
 * opened at the end. The tabs are taken from the fragment manager by position, so index 0 must be
 * the voucher tab and index 1 the wash-coupon tab.
 */
package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.card.HistoryDaijinActivity;
import com.velrerio.woqukaiche.my.activity.card.HistoryXicheActivity;
import com.velrerio.woqukaiche.my.activity.card.MyVoucherActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PackageAActivity;
import com.velrerio.woqukaiche.quguang.activity.ZxingDetailsActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

/** J27: the voucher and wash-coupon tabs, their histories and their explanations. */
public class MyVoucherTest extends WalletTestSupport {

    /**
     * Parses a server answer and returns its "data" array. It throws if the answer is not a JSON
     * object holding such an array.
     */
    private static JsonArray data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data");
    }

    /** Whether a history row shows a use time. */
    private static boolean used(Activity a) {
        // settle runs first so that rows from answers already requested are on screen before their
        // texts are read.
        settle();
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("使用时间："));
    }

    @Test
    public void vouchersWashCouponsAndHistories() {
        // u is kept for its id, token and phone, which the direct posts further down reuse.
        Store.User u = seedUser("13800000002");
        MyVoucherActivity mine = open(MyVoucherActivity.class, new Intent());
        List<Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        View daijin = tabs.get(0).getView();
        View xiche = tabs.get(1).getView();
        until("the vouchers", () -> shows(mine, "● 新人加油代金券"));
        List<String> vouchers = texts(daijin);
        assertTrue(vouchers.contains("● 任意金额可用") && vouchers.contains("● 满1000可用") && vouchers.contains("● A套餐-通用可用"));
        daijin.findViewById(R.id.m_shiyong).performClick();
        assertEquals(PackageAActivity.class.getName(), started(mine).getComponent().getClassName());
        daijin.findViewById(R.id.m_shuoming).performClick();
        XicheShuomingActivity about = open(XicheShuomingActivity.class, started(mine));
        assertEquals("http://api.agreements.example/Api/Agreement/agreement?eid=3",
                shadowOf(about.<WebView>findViewById(R.id.m_webView)).getLastLoadedUrl());

        // a wash coupon shows its code; the seed shop's owner verifies it
        RecyclerView washRows = xiche.findViewById(R.id.m_list);
        // The adapter is attached only once the list has loaded, hence the null check before
        // counting three coupons. settle then lets the rows lay out before the first child is
        // read.
        until("the wash coupons", () -> washRows.getAdapter() != null && washRows.getAdapter().getItemCount() == 3);
        settle();
        washRows.getChildAt(0).findViewById(R.id.m_shiyong).performClick();
        Intent code = started(mine);
        assertEquals(ZxingDetailsActivity.class.getName(), code.getComponent().getClassName());
        // The coupon code travels in the "code" extra of the intent for the QR screen. Posting it
        // as the shop owner redeems that coupon, and this is what later gives the wash history a
        // used row.
        Store.User owner = seedUser("13800000001");
        assertTrue(post("/Api/Washcar/couponWashWrite", "user_id", owner.id, "token", owner.token,
                "washcoupon_number", code.getStringExtra("code")).contains("核销成功"));

        // the voucher paid a package A bought with the balance
        seedUser(u.tel);
        // voucherId stays empty if no voucher of that name is listed. If several match, the last
        // one in the list wins.
        String voucherId = "";
        for (JsonElement v : data(post("/Api/Coupon/couponsUser", "user_id", u.id, "token", u.token))) {
            if (v.getAsJsonObject().get("coupon_name").getAsString().equals("新人加油代金券")) {
                voucherId = v.getAsJsonObject().get("id").getAsString();
            }
        }
        // The package order is placed on the first card in the user's list.
        String oilId = data(post("/Api/Personal/oilcardList", "user_id", u.id, "token", u.token))
                .get(0).getAsJsonObject().get("oil_id").getAsString();
        // The order carries the voucher's id. Paying the returned pay_id with the user's pay
        // password is what makes the voucher count as used.
        String order = post("/Api/Handle/handleAsubmit", "user_id", u.id, "token", u.token, "setmeal_id", "1",
                "order_oil_id", oilId, "order_monthmoney", "100", "paystyle", "4", "coupon_id", voucherId);
        String payId = JsonParser.parseString(order).getAsJsonObject().getAsJsonObject("data").get("pay_id").getAsString();
        assertTrue(post("/Api/Handle/rechargePay", "user_id", u.id, "token", u.token, "pay_id", payId,
                "user_paypass", "123456").contains("支付成功"));

        // Both history screens are opened from the intents their tabs start. Each is polled until
        // a row shows a use time, because their lists load after the screen opens.
        daijin.findViewById(R.id.m_hoistory).performClick();
        HistoryDaijinActivity usedVouchers = open(HistoryDaijinActivity.class, started(mine));
        until("the used voucher", () -> shows(usedVouchers, "●新人加油代金券") && used(usedVouchers));

        xiche.findViewById(R.id.m_hoistory).performClick();
        HistoryXicheActivity usedWash = open(HistoryXicheActivity.class, started(mine));
        until("the used wash coupon", () -> used(usedWash));
    }
}
