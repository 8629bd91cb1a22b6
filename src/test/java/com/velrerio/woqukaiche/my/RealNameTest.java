/*
 * Walks a newly signed-in user from the security centre's salesman row through real-name
 * verification, the salesman picker and binding. It then returns to the my tab and the centre.
 * Each screen is reached with MyTabBase.next from the one before it, and the store user's fields
 * confirm what the server saved.
 */
package com.velrerio.woqukaiche.my;

import static com.velrerio.woqukaiche.home.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.safecenter.AuthenSuccessActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.AuthenticationActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.BingTraderActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeCenterActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SelectTraderActivity;
import com.velrerio.woqukaiche.xrk.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J21: real-name verification from the security centre, then choosing and binding a salesman. */
public class RealNameTest extends MyTabBase {

    /**
     * Fills both fields and submits. Validation toasts appear at once, which is why callers read
     * the toast straight after calling this.
     */
    private static void fill(AuthenticationActivity a, String name, String id) {
        ((EditText) a.findViewById(R.id.m_name_ru)).setText(name);
        ((EditText) a.findViewById(R.id.m_authentication)).setText(id);
        a.findViewById(R.id.m_authentication_go).performClick();
    }

    @Test
    public void verifiesTheNameThenBindsAChosenSalesman() {
        Store.User u = signIn("13900002100", "abc123");
        MyFragment my = myTab();
        SafeCenterActivity safe = tapMy(my, R.id.m_safe, SafeCenterActivity.class);
        until("the centre", () -> text(safe.findViewById(R.id.m_authentication)).equals("未认证"));
        assertEquals("未绑定", text(safe.findViewById(R.id.m_no_trader)));

        // the salesman row asks an unverified user for the real name first
        safe.findViewById(R.id.m_safe_trader).performClick();
        AuthenticationActivity auth = next(safe, AuthenticationActivity.class);
        // There are three tries: a name in Latin letters is refused, then an ID whose last
        // character differs from the accepted one is refused. Finally the accepted pair passes and
        // the screen finishes.
        fill(auth, "Zhang San", "11010519850612123X");
        assertEquals("请填写正确有效个人姓名", ShadowToast.getTextOfLatestToast());
        fill(auth, "张三", "110105198506121231");
        assertEquals("请填写正确有效身份证", ShadowToast.getTextOfLatestToast());
        fill(auth, "张三", "11010519850612123X");
        until("verified", auth::isFinishing);
        assertEquals("张三", u.realName);

        // After verification the flow goes on to binding rather than back to the centre. Binding
        // before anyone is chosen is refused with a toast.
        BingTraderActivity bind = next(auth, BingTraderActivity.class);
        bind.findViewById(R.id.m_bding).performClick();
        assertEquals("请选择业务员", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.m_safe_trader).performClick();
        SelectTraderActivity select = next(bind, SelectTraderActivity.class);
        RecyclerView list = select.findViewById(R.id.m_trader_list);
        // Waits for the adapter and its three salesmen. Row 0 is ticked first, then the search
        // text narrows the list to one row, and that row is ticked instead.
        until("the salesmen", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        ((EditText) select.findViewById(R.id.m_edt)).setText("S002");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // a wider search shows the first pick unticked again: one salesman is ticked
        ((EditText) select.findViewById(R.id.m_edt)).setText("S00");
        assertEquals(3, list.getAdapter().getItemCount());
        int ticked = 0;
        for (int i = 0; i < 3; i++) {
            ticked += row(list, i).findViewById(R.id.m_is_select).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, ticked);
        // Confirming finishes the picker and puts the chosen name on the bind screen. Binding then
        // stores salesmanId on the server's user.
        select.findViewById(R.id.m_right).performClick();
        assertTrue(select.isFinishing());
        assertEquals("李样本", text(bind.findViewById(R.id.m_trader_num)));
        bind.findViewById(R.id.m_bding).performClick();
        until("bound", bind::isFinishing);
        assertEquals("2", u.salesmanId);

        // Tapping the tab again refreshes it, so the salesman line picks up the new binding.
        main.findViewById(R.id.m_locl_city_click).performClick();
        until("the my tab shows the salesman", () -> text(my.getView().findViewById(R.id.m_number)).equals("业务员：李样本"));

        // verified, the real-name row opens the success page
        SafeCenterActivity again = tapMy(my, R.id.m_safe, SafeCenterActivity.class);
        until("the centre", () -> text(again.findViewById(R.id.m_authentication)).equals("已认证"));
        again.findViewById(R.id.m_safe_authentication).performClick();
        AuthenSuccessActivity done = next(again, AuthenSuccessActivity.class);
        assertEquals("实名认证成功", text(done.findViewById(R.id.title)));
        done.findViewById(R.id.m_right).performClick();
        assertTrue(done.isFinishing());
    }
}
