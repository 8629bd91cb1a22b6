/*
 * Drives a balance top-up. The first test picks Alipay on the pay-method screen, checks the choice
 * holds when that screen is reopened and confirmed, checks the empty-amount toast, then submits
 * 200 and expects 支付失败 with the balance and records unchanged. The second test calls
 * payCallBack(0) directly to reach the success screen and its way back to the balance screen.
 */
package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.message.ChongZhiActivity;
import com.velrerio.woqukaiche.my.activity.message.ChongZhiStyleActivity;
import com.velrerio.woqukaiche.my.activity.message.ChongZhiSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** J23: a top-up by Alipay or WeChat; the billing stand-in answers unpaid. */
public class ChongZhiTest extends WalletTestSupport {

    @Test
    public void alipayRechargeStaysUnpaid() {
        Store.User u = seedUser("13800000001");
        // The record count before the attempt shows that a failed payment adds no record.
        int records = server.store.records.size();
        AccountYueActivity yue = balanceScreen();
        yue.findViewById(R.id.m_chongzhi).performClick();
        ChongZhiActivity cz = open(ChongZhiActivity.class, started(yue));

        // pay method: WeChat is ticked first; pick Alipay and confirm
        cz.findViewById(R.id.m_select_bank).performClick();
        Intent styleIntent = started(cz);
        // The pay-method screen is opened with type "1".
        assertEquals("1", styleIntent.getStringExtra("type"));
        ChongZhiStyleActivity style = open(ChongZhiStyleActivity.class, styleIntent);
        RecyclerView list = style.findViewById(R.id.m_list);
        settle();
        // The row at index 1 is Alipay, as the label checked below shows.
        list.getChildAt(1).performClick();
        style.findViewById(R.id.m_right).performClick();
        assertEquals("支付宝支付", cz.<TextView>findViewById(R.id.m_bank_num).getText().toString());
        // reopened (Alipay ticked) and confirmed without a tap, it stays Alipay
        cz.findViewById(R.id.m_select_bank).performClick();
        open(ChongZhiStyleActivity.class, started(cz)).findViewById(R.id.m_right).performClick();
        assertEquals("支付宝支付", cz.<TextView>findViewById(R.id.m_bank_num).getText().toString());

        cz.findViewById(R.id.m_queding).performClick();
        // The empty amount is refused at once, so the toast is read without waiting.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        cz.<EditText>findViewById(R.id.m_edit).setText("200");
        cz.findViewById(R.id.m_queding).performClick();
        until("the billing's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(cz));
        // BigDecimal.equals also compares scale, so setScale(2) makes a balance of 1000 match
        // 1000.00.
        assertEquals(new BigDecimal("1000.00"), u.balance.setScale(2));
        assertEquals(records, server.store.records.size());
    }

    @Test
    public void aPaidRechargeOpensTheSuccessScreen() {
        seedUser("13800000001");
        AccountYueActivity yue = balanceScreen();
        yue.findViewById(R.id.m_chongzhi).performClick();
        ChongZhiActivity cz = open(ChongZhiActivity.class, started(yue));
        // what a real billing client answers once the user has paid
        cz.payCallBack(0);
        // The success toast and the success screen both follow the callback at once, without
        // waiting.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent success = started(cz);
        assertEquals(ChongZhiSuccessActivity.class.getName(), success.getComponent().getClassName());
        ChongZhiSuccessActivity ok = open(ChongZhiSuccessActivity.class, success);
        assertEquals("充值成功", ok.<TextView>findViewById(R.id.title).getText().toString());
        ok.findViewById(R.id.m_right).performClick();
        // The success screen's right button leads back to the balance screen.
        assertEquals(AccountYueActivity.class.getName(), started(ok).getComponent().getClassName());
    }
}
