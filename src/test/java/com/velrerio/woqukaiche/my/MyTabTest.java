/*
 * Checks that the my tab shows a logged-in user's figures and that each of its entries starts the
 * expected screen, with the shop entry shown or hidden by the stored shop flag. The user is logged
 * in on the test server, and the same id, token and flag are written into UserInfoUtils so the app
 * sees a session. MyTabBase.myTab then builds MainActivity and reaches the tab. The entries are
 * tapped one after another, and each time the test reads the intent that main last started.
 */
package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.card.MyBankCardActivity;
import com.velrerio.woqukaiche.my.activity.card.MyJiaYouActivity;
import com.velrerio.woqukaiche.my.activity.card.MyVoucherActivity;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;
import com.velrerio.woqukaiche.my.activity.order.MyOrderActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.HuoDongActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.ModifyInformationActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeCenterActivity;
import com.velrerio.woqukaiche.my.activity.setting.SettingActivity;
import com.velrerio.woqukaiche.my.activity.setting.ShouYiActivity;
import com.velrerio.woqukaiche.quguang.activity.XicheOrderActivity;
import com.velrerio.woqukaiche.quguang.activity.XicheShopActivity;
import com.velrerio.woqukaiche.xrk.fragment.MyFragment;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;

import stubserver.Store;

/** J18: the "my" tab shows the user's figures and opens every entry; the shop entry follows the stored shop flag. */
public class MyTabTest extends MyTabBase {

    @Test
    public void showsTheUserAndOpensEveryEntry() {
        // The store user is logged in on the server so it has a token. The app learns of it only
        // through the UserInfoUtils calls below, so these must run before myTab builds
        // MainActivity.
        Store.User owner = server.store.byTel("13800000001");
        server.store.login(owner);
        Context app = context();
        UserInfoUtils.setId(app, owner.id);
        UserInfoUtils.setUserToken(app, owner.token);
        // Flag "2" is what the visibility assertion on m_car below expects. The salesmanId set on
        // the store user is what the server reports back, so the tab's salesman line has a name to
        // show.
        UserInfoUtils.setIsshop(app, "2");
        owner.salesmanId = "2";

        MyFragment my = myTab();
        View v = my.getView();
        assertEquals("店主老王", text(v.findViewById(R.id.m_nickname)));
        assertEquals("业务员：李样本", text(v.findViewById(R.id.m_number)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.m_car).getVisibility());

        // ids and screens are parallel arrays: index i pairs a view with the activity its tap must
        // start, so both must keep the same length and order. m_setting and m_setting_text both
        // lead to SettingActivity.
        int[] ids = {R.id.m_activity, R.id.m_infor, R.id.m_setting, R.id.m_setting_text, R.id.m_order, R.id.m_shouyi,
                R.id.m_yue, R.id.m_quan, R.id.m_bank, R.id.m_jiayou, R.id.m_safe, R.id.m_car, R.id.m_car_jilu};
        Class<?>[] screens = {HuoDongActivity.class, ModifyInformationActivity.class, SettingActivity.class,
                SettingActivity.class, MyOrderActivity.class, ShouYiActivity.class, AccountYueActivity.class,
                MyVoucherActivity.class, MyBankCardActivity.class, MyJiaYouActivity.class, SafeCenterActivity.class,
                XicheShopActivity.class, XicheOrderActivity.class};
        // Only the class of each started intent is checked and no screen is opened, so every tap
        // is made on the same tab view.
        for (int i = 0; i < ids.length; i++) {
            v.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }

        // a user without a shop (flag "1", as login stores it) has no shop entry
        UserInfoUtils.setIsshop(app, "1");
        // Tapping the tab again is what makes the fragment read the changed flag. The check polls
        // with until because the view may change only after the refresh.
        main.findViewById(R.id.m_locl_city_click).performClick();
        until("the shop entry hidden", () -> v.findViewById(R.id.m_car).getVisibility() == View.GONE);
    }
}
