/*
 * Checks password login reached from the "my" tab's prompt. A good login finishes the screen,
 * stores the user's id, token and flags through UserInfoUtils and gives the server the push alias.
 * A short phone, an empty password and a wrong password each get their own toast and leave nothing
 * stored.
 */
package com.velrerio.woqukaiche.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.jpush.android.api.JPushInterface;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;

import stubserver.Store;

/** J04: log in with phone and password from the "my" tab's prompt. */
public class PasswordLoginTest extends LoginScreens {

    @Test
    public void loginStoresTheUserBindsThePushAliasAndCloses() {
        LoginActivity login = loginScreen();
        type(login, R.id.m_phone, "13800000001");
        type(login, R.id.m_pass, "123456");
        tap(login, R.id.m_determine);
        until("the login screen to close", login::isFinishing);

        Store.User u = server.store.byTel("13800000001");
        assertEquals(u.id, UserInfoUtils.getId(login));
        assertEquals(u.token, UserInfoUtils.getUserToken(login));
        // For this seeded user the stored isfirst is "1" and isshop is "2".
        assertEquals("1", UserInfoUtils.getIsfirst(login));
        assertEquals("2", UserInfoUtils.getIsshop(login));
        // The alias the server received must equal this device's JPush registration id.
        assertEquals(JPushInterface.getRegistrationID(login), u.alias);
    }

    @Test
    public void badPhoneEmptyOrWrongPasswordKeepTheUserOut() {
        LoginActivity login = loginScreen();
        // Ten digits, one short of the eleven used elsewhere, fail the phone check.
        type(login, R.id.m_phone, "1380000000");
        type(login, R.id.m_pass, "123456");
        tap(login, R.id.m_determine);
        toast("请填写正确有效的手机号");

        type(login, R.id.m_phone, "13800000002");
        type(login, R.id.m_pass, "");
        tap(login, R.id.m_determine);
        toast("请输入密码");

        type(login, R.id.m_pass, "654321");
        tap(login, R.id.m_determine);
        toast("密码错误");
        assertFalse(login.isFinishing());
        // An empty local id and a server token still null show that no login took place.
        assertEquals("", UserInfoUtils.getId(login));
        assertTrue(server.store.byTel("13800000002").token == null);
    }
}
