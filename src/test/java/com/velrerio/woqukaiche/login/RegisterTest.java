/*
 * Covers registration. The first test walks from the login screen through the agreement link, the
 * SMS code and a password to a logged-in home tab, then checks the new user on the server and the
 * local session. The second test hits each of the screen's own checks, which all refuse before any
 * code is sent or any user is made. The third test checks that the server refuses a code sent to
 * another phone and a phone that is already registered.
 */
package com.velrerio.woqukaiche.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.login.activity.RegistActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;

import stubserver.Store;

/** J03: register from the login screen, with an SMS code. */
public class RegisterTest extends LoginScreens {

    @Test
    public void registerOpensTheHomeTabLoggedIn() {
        LoginActivity login = loginScreen();
        tap(login, R.id.m_login);
        // The login screen finishes as soon as it starts the register screen.
        assertTrue(login.isFinishing());
        RegistActivity reg = next(login, RegistActivity.class);

        tap(reg, R.id.m_xieyi);
        Intent agreement = started(reg);
        assertEquals(XicheShuomingActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link opens XicheShuomingActivity with the id "1".
        assertEquals("1", agreement.getStringExtra("id"));

        String code = sms(reg, "13900000011");
        TextView button = reg.findViewById(R.id.m_coden);
        // Once a code has been sent, the button shows a 60s countdown and is disabled.
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
        type(reg, R.id.m_code, code);
        type(reg, R.id.m_pass, "abc123");
        tap(reg, R.id.m_determine);
        until("the home tab", () -> shadowOf(reg).peekNextStartedActivity() != null);

        Intent home = started(reg);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default -1 makes a missing extra fail; index 0 is the home tab.
        assertEquals(0, home.getIntExtra("index", -1));
        Store.User u = server.store.byTel("13900000011");
        assertEquals("abc123", u.password);
        assertEquals(JPushInterface.getRegistrationID(reg), u.alias);
        assertEquals(u.id, UserInfoUtils.getId(reg));
        assertEquals(u.token, UserInfoUtils.getUserToken(reg));
        assertEquals("1", UserInfoUtils.getIsfirst(reg));
        // A new user is stored with isshop "1", where the seeded 13800000001 in PasswordLoginTest
        // gets "2".
        assertEquals("1", UserInfoUtils.getIsshop(reg));
    }

    @Test
    public void theScreenChecksPhoneCodeAndPassword() {
        RegistActivity reg = open(RegistActivity.class, new Intent());
        // A number starting with 2 fails the phone check both when asking for a code and when
        // submitting.
        type(reg, R.id.m_phone, "2390000001");
        tap(reg, R.id.m_coden);
        toast("请填写正确有效的手机号");
        tap(reg, R.id.m_determine);
        toast("请填写正确有效的手机号");

        type(reg, R.id.m_phone, "13900000012");
        type(reg, R.id.m_pass, "abc123");
        tap(reg, R.id.m_determine);
        toast("请填写验证码");

        type(reg, R.id.m_code, "123456");
        // The all-digit 123456 is refused with 请按要求设定密码, while abc123 is accepted in the first
        // test.
        type(reg, R.id.m_pass, "123456");
        tap(reg, R.id.m_determine);
        toast("请按要求设定密码");
        // No code was recorded and no user created, so all three refusals happened on the screen.
        assertNull(server.store.codes.get("2390000001"));
        assertNull(server.store.codes.get("13900000012"));
        assertNull(server.store.byTel("13900000012"));
    }

    @Test
    public void theServerRefusesAnotherPhonesCodeAndASecondRegistration() {
        RegistActivity reg = open(RegistActivity.class, new Intent());
        // The code was sent to 13900000013 but is typed with 13900000014, so the server answers
        // 验证码错误.
        String other = sms(reg, "13900000013");
        type(reg, R.id.m_phone, "13900000014");
        type(reg, R.id.m_code, other);
        type(reg, R.id.m_pass, "abc123");
        tap(reg, R.id.m_determine);
        toast("验证码错误");
        assertNull(server.store.byTel("13900000014"));

        // The user count before the second attempt shows that a refused registration adds no user.
        int users = server.store.users.size();
        // 13800000002 already exists: a code is still sent, but registering is refused and neither
        // its password nor the local session changes.
        type(reg, R.id.m_code, sms(reg, "13800000002"));
        tap(reg, R.id.m_determine);
        toast("手机号已注册");
        assertEquals(users, server.store.users.size());
        assertEquals("123456", server.store.byTel("13800000002").password);
        assertEquals("", UserInfoUtils.getId(reg));
    }
}
