/*
 * Logs in with an SMS code using the LoginScreens helpers, one tap at a time. The first test
 * reaches the code screen from the login screen, then checks the stored user, the push alias, the
 * spent code and the resend countdown. The second sends a code that cannot match and checks that
 * nothing is stored and no screen starts.
 */
package com.velrerio.woqukaiche.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.login.activity.CodeLoginActivity;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;

import java.time.Duration;

import stubserver.Store;

/** J05: log in with an SMS code, from the login screen's 验证码登录. */
public class CodeLoginTest extends LoginScreens {

    @Test
    public void codeLoginStoresTheUserAndOpensTheHomeTab() {
        LoginActivity login = loginScreen();
        tap(login, R.id.m_code_login);
        // Leaving for the code login finishes the login screen.
        assertTrue(login.isFinishing());
        CodeLoginActivity screen = next(login, CodeLoginActivity.class);
        tap(screen, R.id.m_no_code);
        PopupWindow help = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        help.getContentView().findViewById(R.id.tvBtnRight).performClick();
        assertFalse(help.isShowing());

        // sms() gets a code sent to this phone and returns it, so the typed code matches.
        type(screen, R.id.m_code, sms(screen, "13800000002"));
        tap(screen, R.id.m_determine);
        // Peek keeps the intent queued, so started() can still take it below.
        until("the home tab", () -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent home = started(screen);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
        Store.User u = server.store.byTel("13800000002");
        assertEquals(u.id, UserInfoUtils.getId(screen));
        assertEquals(u.token, UserInfoUtils.getUserToken(screen));
        assertEquals("1", UserInfoUtils.getIsshop(screen));
        assertEquals(JPushInterface.getRegistrationID(screen), u.alias);
        // Logging in spends the code, so the store no longer holds one for this phone.
        assertNull(server.store.codes.get("13800000002"));

        TextView button = screen.findViewById(R.id.m_coden);
        assertEquals("60s", button.getText().toString());
        // The resend button counts down from 60s; after 60 s on the main looper it reads 重新获取 and
        // is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void aWrongCodeKeepsTheUserOut() {
        CodeLoginActivity screen = open(CodeLoginActivity.class, new Intent());
        String code = sms(screen, "13800000003");
        // A code that differs from the sent one, whatever that is.
        type(screen, R.id.m_code, code.equals("000000") ? "000001" : "000000");
        tap(screen, R.id.m_determine);
        // The wrong code stores no user id, starts nothing and leaves the screen open.
        toast("验证码错误");
        assertEquals("", UserInfoUtils.getId(screen));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
