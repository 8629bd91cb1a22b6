/*
 * Sets up a running package through the API alone: add a card, list the cards, submit an order
 * with paystyle "4" and pay it with the pay password. The details screen then sends the user
 * through the SMS check (type "4") to the card choice screen, which gets the order id. Choosing a
 * row and confirming changes the card on the server and in the still-open details screen, whose
 * card TextView is read again without reopening it. Closing the details screen must leave it
 * unregistered from EventBus.
 */
package com.velrerio.woqukaiche.home;

import static com.velrerio.woqukaiche.home.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.home.activity.SelectJiayousActivity;
import com.velrerio.woqukaiche.home.activity.TaoCanDetailsActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** J10: choosing another fuel card for a running package, from its details after the phone check. */
public class FuelCardChoiceTest extends ServerTest {

    @Test
    public void aRunningPackageGetsTheChosenCard() throws Exception {
        Store.User u = seedUser("13800000001");
        // Name/value pairs passed whole for the list call and spread in front of the extra fields
        // in the other calls.
        String[] auth = {"user_id", u.id, "token", u.token};
        post(null, "/Api/Personal/addOil", auth[0], auth[1], auth[2], auth[3], "cardholder_name", "王小明",
                "oil_kinds1", "中国石油", "oil_kinds2", "昆仑卡", "oil_number", "9000555566667777");
        // The first listed card's id backs the order, so the order starts on a card other than the
        // one added above.
        String card = post(null, "/Api/Personal/oilcardList", auth).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("oil_id").getAsString();
        String orderId = post(null, "/Api/Handle/handleAsubmit", auth[0], auth[1], auth[2], auth[3], "setmeal_id", "1",
                "order_monthmoney", "100", "order_oil_id", card, "paystyle", "4").getAsJsonObject("data").get("pay_id").getAsString();
        post(null, "/Api/Handle/rechargePay", auth[0], auth[1], auth[2], auth[3], "pay_id", orderId, "user_paypass", "123456");

        ActivityController<TaoCanDetailsActivity> shown = Robolectric.buildActivity(TaoCanDetailsActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("type", "A")).setup();
        TaoCanDetailsActivity details = shown.get();
        TextView number = details.findViewById(R.id.m_card_num);
        // The details load from the server; until waits for the card number the order was made
        // with.
        until("the order details", () -> number.getText().toString().equals("1000111122223333444"));
        Intent[] next = new Intent[1];
        details.findViewById(R.id.m_change_card).performClick();
        until("the phone check", () -> (next[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals("4", next[0].getStringExtra("type"));

        SafeVerificationActivity check = open(SafeVerificationActivity.class, next[0]);
        check.findViewById(R.id.m_btn_code).performClick();
        // The code is taken from the server's store, where it appears once the request for this
        // phone is handled.
        until("the SMS code", () -> server.store.codes.get("13800000001") != null);
        ((EditText) check.findViewById(R.id.m_edt_code)).setText(server.store.codes.get("13800000001"));
        check.findViewById(R.id.m_queding).performClick();
        until("the card choice", check::isFinishing);
        Intent choice = shadowOf(check).getNextStartedActivity();
        assertEquals(orderId, choice.getStringExtra("order_id"));

        SelectJiayousActivity select = open(SelectJiayousActivity.class, choice);
        RecyclerView cards = select.findViewById(R.id.m_card_list);
        // Three cards are listed; row 1 is the added 9000555566667777 card, shown by the tail of
        // its number.
        until("the user's cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        assertEquals("（尾号67777", ((TextView) row(cards, 1).findViewById(R.id.m_bank_card_type)).getText().toString());
        assertEquals(View.INVISIBLE, row(cards, 0).findViewById(R.id.m_is_select).getVisibility()); // none chosen yet
        row(cards, 1).performClick();
        select.findViewById(R.id.m_right).performClick();
        until("the change", select::isFinishing);
        // The same TextView now shows the new card after the choice screen finishes, and the
        // server's order agrees.
        assertEquals("9000555566667777", number.getText().toString());
        assertEquals("9000555566667777", order(u, "1", orderId).get("oil_number").getAsString());
        details.findViewById(R.id.m_return).performClick();
        // Destroying the details screen after its return tap must leave no EventBus subscription
        // behind.
        assertFalse(EventBus.getDefault().isRegistered(shown.destroy().get()));
    }
}
