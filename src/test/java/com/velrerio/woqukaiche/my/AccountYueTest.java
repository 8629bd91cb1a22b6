/*
 * Seeds a user and checks the balance screen: the 1000.00 balance and its three record tabs, where
 * the seed top-up appears as money in. It then buys a fuel-card package paid from the balance and
 * checks that the earnings screen shows the saving as its total and as a line. It uses
 * WalletTestSupport helpers together with the package steps from home.Steps.
 */
package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.velrerio.woqukaiche.home.Steps.payWithBalance;
import static com.velrerio.woqukaiche.home.Steps.row;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.home.PackagesTest;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PackageAActivity;
import com.velrerio.woqukaiche.my.activity.setting.ShouYiActivity;

import org.junit.Test;

import java.util.List;

/** J22: the balance with its record tabs, and the earnings. */
public class AccountYueTest extends WalletTestSupport {

    @Test
    public void balanceRecordsAndEarnings() {
        seedUser("13800000001");
        AccountYueActivity yue = balanceScreen();
        TextView num = yue.findViewById(R.id.m_num);
        // The seeded user starts with a balance of 1000.00.
        until("the balance", () -> num.getText().toString().equals("1000.00"));
        // tabs 全部, 收入, 支出: the seed top-up is money in
        List<Fragment> tabs = yue.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        // The tabs' views are read only after settle().
        settle();
        assertTrue(texts(tabs.get(0).getView()).contains("账户充值"));
        // The income tab shows the top-up as +1000.00.
        assertTrue(texts(tabs.get(1).getView()).contains("+1000.00"));
        // The expense tab must not list the top-up.
        assertFalse(texts(tabs.get(2).getView()).contains("账户充值"));

        // a package bought through the app: 3 months of 100 at 9.5折 saves 15.00
        PackageAActivity buy = PackagesTest.packageA();
        until("the user's fuel card", () -> ((TextView) buy.findViewById(R.id.m_card_num)).length() > 0);
        // Picks the first package row, then types the amount 100.
        row(buy.findViewById(R.id.m_seckill_list), 0).performClick();
        ((EditText) buy.findViewById(R.id.m_edit)).setText("100");
        payWithBalance(buy, "123456");
        until("the payment", buy::isFinishing);
        ShouYiActivity shouyi = open(ShouYiActivity.class, new Intent());
        TextView total = shouyi.findViewById(R.id.m_num);
        // The earnings total equals the 15.00 saved on the package.
        until("the earnings", () -> total.getText().toString().equals("15.00"));
        // The earnings line must show both the label 加油卡-1折扣 and the amount.
        until("the earnings line", () -> shows(shouyi, "加油卡-1折扣") && shows(shouyi, "15.00"));
    }
}
