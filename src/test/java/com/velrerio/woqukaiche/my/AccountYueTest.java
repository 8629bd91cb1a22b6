package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.setting.ShouYiActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Store;

/** J22: the balance with its record tabs, and the earnings. */
public class AccountYueTest extends WalletTestSupport {

    @Test
    public void balanceRecordsAndEarnings() {
        Store.User u = seedUser("13800000001");
        AccountYueActivity yue = balanceScreen();
        TextView num = yue.findViewById(R.id.m_num);
        until("the balance", () -> num.getText().toString().equals("1000.00"));
        // tabs 全部, 收入, 支出: the seed top-up is money in
        List<Fragment> tabs = yue.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        settle();
        assertTrue(texts(tabs.get(0).getView()).contains("账户充值"));
        assertTrue(texts(tabs.get(1).getView()).contains("+1000.00"));
        assertFalse(texts(tabs.get(2).getView()).contains("账户充值"));

        server.store.addIncome(u, "1", new BigDecimal("12.5"));
        ShouYiActivity shouyi = open(ShouYiActivity.class, new Intent());
        TextView total = shouyi.findViewById(R.id.m_num);
        until("the earnings", () -> total.getText().toString().equals("12.50"));
        until("the earnings line", () -> shows(shouyi, "加油卡-1折扣") && shows(shouyi, "12.50"));
    }
}
