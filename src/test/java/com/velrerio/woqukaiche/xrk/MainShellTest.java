/*
 * Drives the main activity's shell with no user signed in. One test switches from home to the car
 * tab and checks that a tap on "my" only raises a dialog. After two seconds of main-looper time it
 * checks the privacy popup's two agreement links and its accept button. It then checks that one
 * back press shows a toast and a second one calls System.exit(0). The other test follows the
 * dialog's right button to LoginActivity and checks that the popup's cancel button stores no
 * consent.
 */
package com.velrerio.woqukaiche.xrk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.fragment.CarFragment;
import com.velrerio.woqukaiche.xrk.fragment.HomeFragment;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J02: the tabs, the login gate on "my", the privacy popup and the double back press. */
public class MainShellTest extends ServerTest {

    /**
     * Looks only at the first fragment that is not hidden and reports whether it is of the given
     * class. It gives false when every fragment is hidden or the manager has none.
     */
    private static boolean shown(MainActivity main, Class<?> fragment) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return fragment.isInstance(f);
            }
        }
        return false;
    }

    @Test
    public void tabsLoginGatePrivacyPopupAndExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, HomeFragment.class));

        main.findViewById(R.id.m_flassify_click).performClick();
        // Running the main looper's pending work applies the fragment switch before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, CarFragment.class));

        main.findViewById(R.id.m_locl_city_click).performClick();
        // The dialog the tap raised is the newest one. The car tab stays shown, so the "my" tab
        // did not open.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertTrue(shown(main, CarFragment.class));

        // The popup is looked up only after two seconds of main-looper time have run, which lets
        // the delayed privacy popup show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView text = popup.getContentView().findViewById(R.id.m_xieyi);
        // Exactly two links are expected in the agreement text: the first opens the document with
        // id "1" and the second the one with id "9".
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the start its own click made.
            Intent agreement = shadowOf(main).getNextStartedActivity();
            assertEquals(XicheShuomingActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals(i == 0 ? "1" : "9", agreement.getStringExtra("id"));
        }
        // Consent reads "" until the accept button stores "1".
        assertEquals("", UserInfoUtils.getIsyinsi(main));
        popup.getContentView().findViewById(R.id.m_go_duihuan).performClick();
        assertEquals("1", UserInfoUtils.getIsyinsi(main));

        // The first press is handled (true) and shows the toast instead of exiting.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The installed SecurityManager turns System.exit into a SecurityException that carries
        // the status, so the test JVM keeps running. checkPermission is left empty so every other
        // check passes, and the old manager is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // No clock time passes between the two presses, so the second one falls inside the
            // exit window.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("a second back press within two seconds exits");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Since exit threw, the activity must have called finish before calling exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void myTabAsksALoggedOutUserToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_locl_city_click).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        // The right button of the login gate is what starts LoginActivity.
        gate.findViewById(com.velrerio.woqukaiche.R.id.zhy_dialog_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 不同意 on the privacy popup stores no consent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.m_go_cancle).performClick();
        assertEquals("", UserInfoUtils.getIsyinsi(main));
    }
}
