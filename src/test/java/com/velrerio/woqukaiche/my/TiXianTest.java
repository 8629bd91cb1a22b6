/*
 * Drives the withdrawal screen through the balance screen and checks both the widgets and the
 * server's store. withdrawScreen opens the screen from the balance screen's button. confirm types
 * an amount, taps confirm and returns the latest popup, which is the pay-password keypad. Each
 * test seeds its own user and binds cards before it opens any screen, because the screen loads the
 * bound cards when it starts. The success path ends with the balance and the last record in
 * server.store; the refusal paths end with a toast or a dialog and no change to the balance.
 */
package com.velrerio.woqukaiche.my;

import static com.velrerio.woqukaiche.home.Steps.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.message.SelectBankActivity;
import com.velrerio.woqukaiche.my.activity.message.TiXianActivity;
import com.velrerio.woqukaiche.my.activity.message.TiXianSuccessActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.xrk.view.PayEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** J24: a withdrawal to a bound card with the pay password. */
public class TiXianTest extends WalletTestSupport {

    /**
     * Returns only once the card line shows the "（尾号" prefix, so the first bound card has arrived
     * from the server before a test reads or changes it.
     */
    private static TiXianActivity withdrawScreen() {
        AccountYueActivity yue = balanceScreen();
        yue.findViewById(R.id.m_tixian).performClick();
        TiXianActivity tx = open(TiXianActivity.class, started(yue));
        TextView tail = tx.findViewById(R.id.m_bank_num);
        until("the first card", () -> tail.getText().toString().startsWith("（尾号"));
        return tx;
    }

    /**
     * Returns popup(tx), the application's latest popup; when the screen refuses the amount before
     * showing a keypad, no popup exists and this returns null.
     */
    private static PopupWindow confirm(TiXianActivity tx, String amount) {
        tx.<EditText>findViewById(R.id.m_edit).setText(amount);
        tx.findViewById(R.id.m_queding).performClick();
        return popup(tx);
    }

    @Test
    public void withdrawToAChosenCard() {
        Store.User u = seedUser("13800000001");
        bindCard(u, "6210011234567899");
        bindCard(u, "6210021234567898");
        TiXianActivity tx = withdrawScreen();
        // With two cards bound, the screen starts on the first one bound.
        assertEquals("青山示例银行", tx.<TextView>findViewById(R.id.m_bank_name).getText().toString());

        tx.findViewById(R.id.m_select_bank).performClick();
        SelectBankActivity select = open(SelectBankActivity.class, started(tx));
        until("the cards", () -> shows(select, "长河示例银行"));
        RecyclerView cards = select.findViewById(R.id.m_card_list);
        // Row 1 is the second card bound, 6210021234567898; the toolbar button m_right then
        // confirms the choice and hands it back to the withdrawal screen.
        cards.getChildAt(1).performClick();
        select.findViewById(R.id.m_right).performClick();
        assertEquals("长河示例银行", tx.<TextView>findViewById(R.id.m_bank_name).getText().toString());
        // The screen shows the last five digits of the card: 6210021234567898 ends in 67898.
        assertEquals("（尾号67898）", tx.<TextView>findViewById(R.id.m_bank_num).getText().toString());

        PopupWindow pop = confirm(tx, "300");
        assertTrue(pop.isShowing());
        typePassword("123456");
        // The withdrawal screen finishes once the server accepts the password and the amount.
        until("the withdrawal", () -> tx.isFinishing());
        assertFalse(pop.isShowing());
        TiXianSuccessActivity done = open(TiXianSuccessActivity.class, started(tx));
        done.findViewById(R.id.m_right).performClick();
        assertEquals(AccountYueActivity.class.getName(), started(done).getComponent().getClassName());
        // BigDecimal.equals also compares scale, so the balance is set to two places before the
        // comparison; the 300 withdrawn leaves 700.00.
        assertEquals(new BigDecimal("700.00"), u.balance.setScale(2));
        Store.Record r = server.store.records.get(server.store.records.size() - 1);
        // The record title uses the last four digits, 7898, unlike the five shown on the screen.
        assertEquals("提现到长河示例银行(尾号7898)", r.title);
        assertEquals(new BigDecimal("-300"), r.money);
    }

    @Test
    public void smallTooLargeAndWrongPassword() {
        Store.User u = seedUser("13800000002");
        bindCard(u, "6220031234567895");
        BigDecimal before = u.balance;
        TiXianActivity tx = withdrawScreen();

        // An amount of 99 gets no keypad, only the toast; the next step shows that 100 does get
        // one.
        assertNull(confirm(tx, "99"));
        assertEquals("满100元可提现", ShadowToast.getTextOfLatestToast());

        PopupWindow pop = confirm(tx, "100");
        typePassword("654321");
        until("the wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pop.isShowing());
        // After a wrong password the keypad stays open with its digits cleared, so the user can
        // type again.
        assertEquals("", pop.getContentView().<PayEditText>findViewById(R.id.PayEditText_pay).getText());
        // 忘记密码: the bound phone is fetched for the SMS check
        pop.getContentView().findViewById(R.id.m_forget_pass).performClick();
        // The bound phone comes back from the server after a delay, so the test polls until the
        // verification screen has been started.
        until("the phone", () -> shadowOf(tx).peekNextStartedActivity() != null);
        Intent verify = started(tx);
        assertEquals(SafeVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("2", verify.getStringExtra("type"));
        assertEquals(u.tel, verify.getStringExtra("phone"));

        pop.dismiss();
        // One more than the balance, cut to a whole number: a balance of 1000.00 gives "1001",
        // which is still above the balance after the cut.
        pop = confirm(tx, before.add(BigDecimal.ONE).toBigInteger().toString());
        typePassword("123456");
        until("the balance check", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tx.isFinishing());
        // A refused amount leaves the balance as it was before the test.
        assertEquals(before, u.balance);

        // a verified user with a card and no pay password is asked to set one, not shown the keypad
        Store.User fresh = seedUser("13800000003");
        // Real-name data is posted for the fresh user; this test sets no pay password for that
        // user.
        post("/Api/Personal/realName", "user_id", fresh.id, "token", fresh.token, "user_name", "张三", "user_cardid", "11010519850612123X");
        bindCard(fresh, "6220031234567895");
        confirm(withdrawScreen(), "100");
        assertEquals("你还未设置支付密码", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.zhy_dialog_content).getText().toString());
    }
}
