/*
 * Signs in a user who has one stored message, fixes the installed version name at 0.9.0 and starts
 * MainActivity. It then checks the home tab: the counts text, the hidden logged-out view, the
 * message icon, the tile images, the visible hongbao tile and the stored rescuer flag of "0". It
 * also checks the update dialog and the screens the message and rescue tiles open. Finally it
 * gives the user a rescue team, posts "home" on EventBus and checks that the rescue tile then
 * opens the rescue list.
 */
package com.velrerio.woqukaiche.xrk;

import static com.velrerio.woqukaiche.home.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.my.activity.message.MessageActivity;
import com.velrerio.woqukaiche.rescue.RecueListActivity;
import com.velrerio.woqukaiche.rescue.RescueActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** J07: the home tab's counts, message entry, rescue tile and version check. */
public class HomeDashboardTest extends ServerTest {

    /**
     * Returns the resource id Robolectric recorded when the drawable was made, so an icon can be
     * compared with an R.mipmap id.
     */
    private static int imageOf(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dashboardShowsTheUsersCountsAndOpensItsTiles() {
        Store.User u = signIn("13900000007", "abc123");
        server.store.addMessage(u.id, "1", "欢迎", "欢迎使用");
        // The installed version name is set before the activity starts, so the app reads 0.9.0 as
        // its own version when it makes the update offer checked below.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionName = "0.9.0";

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nums = main.findViewById(R.id.m_nums);
        // The counts view is asserted on only once it is visible.
        until("the home counts", () -> nums.getVisibility() == View.VISIBLE);
        assertEquals("0.00", nums.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.no_login).getVisibility());
        assertEquals(R.mipmap.home_messa, imageOf(main.findViewById(R.id.m_message_icon)));
        assertEquals(R.mipmap.jiayoua_no, imageOf(main.findViewById(R.id.m_ataocan)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.m_hongbao).getVisibility());
        // A user with no rescue team has the flag "0". This flag decides which screen the rescue
        // tile opens at the end of the test.
        assertEquals("0", UserInfoUtils.getIsrecuse(main));

        // The offer is matched on the title of the newest dialog only, so any dialog shown after
        // it would hide it from this check.
        until("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && "发现新版本".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_title)).getText().toString()));

        // tap returns the Intent that the tap started, which is read for its target class and
        // extras.
        Intent messages = tap(main, R.id.m_message_icon);
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("0", messages.getStringExtra("type"));
        assertEquals(RescueActivity.class.getName(), tap(main, R.id.m_recuse).getComponent().getClassName());

        // The server-side user gets a team, and the "home" event makes the tab refresh. The flag
        // turning "1" shows that the refresh read the new value.
        u.rescueTeamId = "1";
        EventBus.getDefault().post("home");
        until("the rescuer flag", () -> "1".equals(UserInfoUtils.getIsrecuse(main)));
        // With the flag at "1", the same tile opens RecueListActivity instead of RescueActivity.
        assertEquals(RecueListActivity.class.getName(), tap(main, R.id.m_recuse).getComponent().getClassName());
    }
}
