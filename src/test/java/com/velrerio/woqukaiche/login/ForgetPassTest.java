/*
 * Drives the forgotten-password flow through the real screens against the test server, checking
 * both what the app shows and the password the server holds. The first test goes from the login
 * screen to the forget screen, then the new-password screen, then back to login, where only the
 * new password works. The second test checks that a wrong SMS code starts no screen and that two
 * different passwords leave the stored one unchanged. Each step goes through the LoginScreens
 * helpers (tap, type, next, sms, toast).
 */
package com.velrerio.woqukaiche.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.login.activity.ForgetPassActivity;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.login.activity.SetNewPassActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;

import stubserver.Store;

/** J06: a forgotten password: phone and code, a new password twice, then the login screen. */
public class ForgetPassTest extends LoginScreens {

    @Test
    public void aNewPasswordReplacesTheOldOne() {
        LoginActivity login = loginScreen();
        tap(login, R.id.m_forget_pass);
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        // sms types the phone, taps the send-code button and returns the code the server recorded
        // for that number; it then goes into the code field.
        type(forget, R.id.m_code, sms(forget, "13800000003"));
        tap(forget, R.id.m_queding);
        // The next screen starts only once the server has answered, so the test waits for any
        // started activity before next checks its class.
        until("the new-password screen", () -> shadowOf(forget).peekNextStartedActivity() != null);

        SetNewPassActivity set = next(forget, SetNewPassActivity.class);
        type(set, R.id.m_pass, "abc123");
        type(set, R.id.m_get_pass_to, "abc123");
        tap(set, R.id.m_determine);
        until("the login screen", () -> shadowOf(set).peekNextStartedActivity() != null);
        // The server already holds the new password before the app tries to log in with it.
        assertEquals("abc123", server.store.byTel("13800000003").password);

        LoginActivity again = next(set, LoginActivity.class);
        type(again, R.id.m_phone, "13800000003");
        // The previous password, 123456, must now be refused with 密码错误.
        type(again, R.id.m_pass, "123456");
        tap(again, R.id.m_determine);
        toast("密码错误");
        type(again, R.id.m_pass, "abc123");
        tap(again, R.id.m_determine);
        // A successful login finishes the screen and stores the server's id for this user locally.
        until("the login screen to close", again::isFinishing);
        assertEquals(server.store.byTel("13800000003").id, UserInfoUtils.getId(again));
    }

    @Test
    public void aWrongCodeOrTwoDifferentPasswordsChangeNothing() {
        ForgetPassActivity forget = open(ForgetPassActivity.class, new Intent());
        String code = sms(forget, "13800000002");
        // Picks a code sure to differ from the one sent: 000001 if the real code is 000000,
        // otherwise 000000.
        type(forget, R.id.m_code, code.equals("000000") ? "000001" : "000000");
        tap(forget, R.id.m_queding);
        toast("验证码错误");
        // After the refusal, no activity may have been started.
        assertNull(shadowOf(forget).peekNextStartedActivity());

        Store.User u = server.store.byTel("13800000002");
        // Logging the user in on the server sets u.token, so the screen can be opened directly
        // with id and token extras.
        server.store.login(u);
        SetNewPassActivity set = open(SetNewPassActivity.class,
                new Intent().putExtra("id", u.id).putExtra("token", u.token));
        type(set, R.id.m_pass, "abc123");
        type(set, R.id.m_get_pass_to, "abc124");
        tap(set, R.id.m_determine);
        toast("两次密码不一致");
        // Mismatched passwords are refused on the screen, which stays open, and the server keeps
        // the old password 123456.
        assertFalse(set.isFinishing());
        assertEquals("123456", u.password);
    }
}
