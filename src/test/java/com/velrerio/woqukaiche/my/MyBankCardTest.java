/*
 * Binds a bank card, then unbinds it. The add screen checks the card number, sends an SMS code and
 * starts a verification screen with type "3" and the bank name. The list, reloaded by a pause and
 * resume, then shows the masked card. The management screen unbinds it through a popup menu and a
 * password popup, and the server's bankcardList comes back empty.
 */
package com.velrerio.woqukaiche.my;

import static com.velrerio.woqukaiche.home.Steps.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.card.AddBankActivity;
import com.velrerio.woqukaiche.my.activity.card.ManagementBankActivity;
import com.velrerio.woqukaiche.my.activity.card.MyBankCardActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J25: adding a bank card (number check, SMS code) and unbinding it. */
public class MyBankCardTest extends WalletTestSupport {

    /**
     * Differs only in its last digit from 6210011234567890, which the add screen refuses.
     */
    private static final String CARD = "6210011234567899";

    @Test
    public void addAndUnbindACard() {
        Store.User u = seedUser("13800000001");
        // The controller is kept so the list can be paused and resumed later to show the new card.
        ActivityController<MyBankCardActivity> list = Robolectric.buildActivity(MyBankCardActivity.class).setup();
        MyBankCardActivity cards = list.get();
        until("the list", () -> shows(cards, "＋ 添加新卡"));
        cards.findViewById(R.id.m_add_card).performClick();
        AddBankActivity add = open(AddBankActivity.class, started(cards));
        // The card holder's name shown is the seeded user's, 王小明.
        until("the card holder", () -> add.<TextView>findViewById(R.id.m_name_ru).getText().toString().equals("王小明"));

        add.<EditText>findViewById(R.id.m_bank_nus).setText("6210011234567890");
        add.<EditText>findViewById(R.id.m_phone_s).setText(u.tel);
        add.findViewById(R.id.m_queding).performClick();
        assertEquals("请填写正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // A refused number sends no code to the phone.
        assertNull(server.store.codes.get(u.tel));

        add.<EditText>findViewById(R.id.m_bank_nus).setText(CARD);
        add.findViewById(R.id.m_queding).performClick();
        // With a valid number a code is sent and the add screen finishes, starting verification.
        until("the code sent", add::isFinishing);
        Intent check = started(add);
        assertEquals("3", check.getStringExtra("type"));
        assertEquals("青山示例银行", check.getStringExtra("bankName"));
        SafeVerificationActivity verify = open(SafeVerificationActivity.class, check);
        // The code the server recorded for the phone is typed into the verification screen.
        verify.<EditText>findViewById(R.id.m_edt_code).setText(server.store.codes.get(u.tel));
        verify.findViewById(R.id.m_queding).performClick();
        until("the card bound", verify::isFinishing);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());

        list.pause().resume();
        // The number is shown masked: first four digits, eight stars, last four, so
        // 6210011234567899 becomes 6210********7899.
        until("the new card", () -> shows(cards, "6210********7899"));

        cards.findViewById(R.id.m_right).performClick();
        ManagementBankActivity manage = open(ManagementBankActivity.class, started(cards));
        until("the card to unbind", () -> shows(manage, "青山示例银行"));
        manage.findViewById(R.id.m_is_select).performClick();
        // The first item of the popup menu opens a second popup for the payment password.
        popup(manage).getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        PopupWindow pass = popup(manage);
        assertTrue(pass.isShowing());
        typePassword("123456");
        until("the unbinding", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the unbinding, the password popup is closed.
        assertFalse(pass.isShowing());
        until("the emptied list", () -> !shows(manage, "青山示例银行"));
        // The server's card list for this user is now empty.
        assertTrue(post("/Api/Personal/bankcardList", "user_id", u.id, "token", u.token).contains("\"data\":[]"));
    }
}
