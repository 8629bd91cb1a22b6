/*
 * Adds a fuel card, then unbinds it. The add screen gets its company and card type from two picker
 * screens; the type picker is told the chosen company through the companyType extra. A 15-digit
 * number is refused and a 16-digit one goes through after a confirm dialog. The reloaded list
 * shows the new card, the management screen unbinds it with a popup and a password, and the server
 * keeps only the seeded card.
 */
package com.velrerio.woqukaiche.my;

import static com.velrerio.woqukaiche.home.Steps.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.card.AddCardActivity;
import com.velrerio.woqukaiche.my.activity.card.ManagementCardActivity;
import com.velrerio.woqukaiche.my.activity.card.MyJiaYouActivity;
import com.velrerio.woqukaiche.my.activity.card.SelectCardTypeActivity;
import com.velrerio.woqukaiche.my.activity.card.SelectCompanyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J26: adding a fuel card (company, card type, number) and unbinding it. */
public class MyJiaYouTest extends WalletTestSupport {

    @Test
    public void addAndUnbindAFuelCard() {
        Store.User u = seedUser("13800000001");
        ActivityController<MyJiaYouActivity> list = Robolectric.buildActivity(MyJiaYouActivity.class).setup();
        MyJiaYouActivity cards = list.get();
        // The seeded card and its holder are listed before anything is added.
        until("the seed card", () -> shows(cards, "1000111122223333444") && shows(cards, "持卡人：王小明"));
        cards.findViewById(R.id.m_add_card).performClick();
        AddCardActivity add = open(AddCardActivity.class, started(cards));

        add.findViewById(R.id.m_gongsi).performClick();
        SelectCompanyActivity company = open(SelectCompanyActivity.class, started(add));
        company.findViewById(R.id.m_shiyou).performClick();
        company.findViewById(R.id.m_right).performClick();
        // Picking m_shiyou and confirming sets the company label on the add screen to 中国石油.
        assertEquals("中国石油", add.<TextView>findViewById(R.id.m_gongsi_select).getText().toString());

        add.findViewById(R.id.m_type).performClick();
        Intent typeIntent = started(add);
        // The chosen company reaches the type picker as companyType "2".
        assertEquals("2", typeIntent.getStringExtra("companyType"));
        SelectCardTypeActivity type = open(SelectCardTypeActivity.class, typeIntent);
        type.findViewById(R.id.m_shihua2).performClick();
        type.findViewById(R.id.m_right).performClick();
        assertEquals("恩师卡", add.<TextView>findViewById(R.id.m_type_select).getText().toString());

        add.<EditText>findViewById(R.id.m_name_ru).setText("王小明");
        // 900055556666777 has 15 digits and is refused; 9000555566667777, with 16, is accepted.
        add.<EditText>findViewById(R.id.m_num_ru).setText("900055556666777");
        add.findViewById(R.id.m_queding).performClick();
        assertEquals("请输入正确的加油卡号", ShadowToast.getTextOfLatestToast());
        add.<EditText>findViewById(R.id.m_num_ru).setText("9000555566667777");
        add.findViewById(R.id.m_queding).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        // A valid number first opens a confirm dialog; its right button sends the card.
        sure.findViewById(R.id.zhy_dialog_right).performClick();
        until("the card added", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list is paused and resumed so that it shows the new card.
        list.pause().resume();
        until("the new card", () -> shows(cards, "9000555566667777") && shows(cards, "恩师卡"));

        cards.findViewById(R.id.m_right).performClick();
        ManagementCardActivity manage = open(ManagementCardActivity.class, started(cards));
        RecyclerView rows = manage.findViewById(R.id.m_card_list);
        until("the cards to unbind", () -> shows(manage, "恩师卡"));
        // The row at index 1 holds the new card: after unbinding it, 恩师卡 is gone and the 实名卡 row
        // remains.
        rows.getChildAt(1).findViewById(R.id.m_is_select).performClick();
        popup(manage).getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        typePassword("123456");
        until("the unbinding", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        until("the list without it", () -> !shows(manage, "恩师卡") && shows(manage, "实名卡"));
        // The server's fuel card list keeps the seeded number and no longer has the new one.
        String left = post("/Api/Personal/oilcardList", "user_id", u.id, "token", u.token);
        assertTrue(left.contains("1000111122223333444") && !left.contains("9000555566667777"));
    }
}
