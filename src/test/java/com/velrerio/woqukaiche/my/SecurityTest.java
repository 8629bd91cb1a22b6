/*
 * Covers the security centre's phone change, login password change and pay password setup against
 * the test server. safeCenter reaches the centre through the my tab and waits for it to show the
 * masked phone. smsCode asks the app for a code and copies what the server's store recorded for
 * that phone into the code field, and toast polls for an expected toast. Results are checked on
 * the store user. The first test ends by logging in again with the new credentials.
 */
package com.velrerio.woqukaiche.my;

import static com.velrerio.woqukaiche.home.Steps.keys;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.BingPhoneActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.ChangePhoneActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeCenterActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SafeVerificationActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.SetPassActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.UpdatePassActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J20: the security centre: change the phone (SMS codes of the old and the new one), the login password, the pay password on the keypad. */
public class SecurityTest extends MyTabBase {

    /**
     * The centre counts as ready once it shows the first three digits, four asterisks and the
     * digits from index 7 onward. For example, 12345678901 becomes 123****8901.
     */
    private SafeCenterActivity safeCenter(String tel) {
        SafeCenterActivity safe = tapMy(myTab(), R.id.m_safe, SafeCenterActivity.class);
        until("the centre", () -> text(safe.findViewById(R.id.m_phone_num)).equals(tel.substring(0, 3) + "****" + tel.substring(7)));
        return safe;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code to tel on the screen and types what the phone received. */
    private static void smsCode(Activity a, String tel) {
        // Removing any earlier code makes the wait meaningful. Without it, a code from a previous
        // request would pass the check before the new one is sent.
        server.store.codes.remove(tel);
        a.findViewById(R.id.m_btn_code).performClick();
        until("the code sent", () -> server.store.codes.get(tel) != null);
        type(a, R.id.m_edt_code, server.store.codes.get(tel));
    }

    private static void toast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesThePhoneAndTheLoginPasswordThatThenLogIn() {
        Store.User u = signIn("13900002000", "abc123");
        SafeCenterActivity safe = safeCenter(u.tel);

        safe.findViewById(R.id.m_safe_phone).performClick();
        BingPhoneActivity bound = next(safe, BingPhoneActivity.class);
        assertEquals("139 0000 2000", text(bound.findViewById(R.id.m_phone_num)));
        bound.findViewById(R.id.m_queding).performClick();
        SafeVerificationActivity check = next(bound, SafeVerificationActivity.class);
        smsCode(check, "13900002000");
        String code = server.store.codes.get("13900002000");
        // Types a code certain to differ from the real one: 111111 if the real code is 000000, and
        // 000000 otherwise. This makes the wrong-code toast certain.
        type(check, R.id.m_edt_code, code.equals("000000") ? "111111" : "000000");
        check.findViewById(R.id.m_queding).performClick();
        toast("验证码错误");
        // The real code then passes, and the screen finishes and leads on to the new-phone screen.
        type(check, R.id.m_edt_code, code);
        check.findViewById(R.id.m_queding).performClick();
        until("the old phone checked", check::isFinishing);

        ChangePhoneActivity change = next(check, ChangePhoneActivity.class);
        type(change, R.id.m_edt_phone, "13900002001");
        // The code is requested for the number typed just above, so that field must be filled
        // before smsCode runs.
        smsCode(change, "13900002001");
        change.findViewById(R.id.m_queding).performClick();
        until("the phone changed", change::isFinishing);
        assertEquals("13900002001", u.tel);

        safe.findViewById(R.id.m_safe_login_pass).performClick();
        UpdatePassActivity pass = next(safe, UpdatePassActivity.class);
        // A wrong old password is refused first. Only the old field is corrected before submitting
        // again, so the new values typed earlier are kept.
        type(pass, R.id.m_pass_old, "abc124");
        type(pass, R.id.m_pass_new, "new456");
        type(pass, R.id.m_pass_new1, "new456");
        pass.findViewById(R.id.m_determine).performClick();
        toast("原密码错误");
        type(pass, R.id.m_pass_old, "abc123");
        pass.findViewById(R.id.m_determine).performClick();
        until("the password changed", pass::isFinishing);
        assertEquals("new456", u.password);

        // the new phone and password log in; the old ones no longer do
        UserInfoUtils.clearAll(context());
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.m_phone, "13900002001");
        type(login, R.id.m_pass, "abc123");
        login.findViewById(R.id.m_determine).performClick();
        toast("密码错误");
        type(login, R.id.m_pass, "new456");
        login.findViewById(R.id.m_determine).performClick();
        until("logged in", () -> UserInfoUtils.getId(login).equals(u.id));
    }

    @Test
    public void setsThePayPasswordTypedTwiceOnTheKeypad() {
        Store.User u = signIn("13900002002", "abc123");
        SafeCenterActivity safe = safeCenter(u.tel);
        assertEquals("未设置", text(safe.findViewById(R.id.m_pay_pa0ss)));

        safe.findViewById(R.id.m_safe_pay_pass).performClick();
        SafeVerificationActivity check = next(safe, SafeVerificationActivity.class);
        // The verification screen masks the phone in the same way as the centre.
        assertEquals("139****2002", text(check.findViewById(R.id.m_phone_num)));
        smsCode(check, u.tel);
        check.findViewById(R.id.m_queding).performClick();
        until("the phone checked", check::isFinishing);

        SetPassActivity set = next(check, SetPassActivity.class);
        View pad = set.findViewById(R.id.KeyboardView_pay);
        // Six keys enter the first password and switch the prompt to asking again. On the second
        // round, a delete and two more keys make 135711 against the first 135790. That mismatch
        // raises the toast and resets the prompt to the first step.
        keys(pad, "1", "3", "5", "7", "9", "0");
        assertEquals("再次输入新密码", text(set.findViewById(R.id.m_text1)));
        keys(pad, "1", "3", "5", "7", "9", "<<", "1", "1");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("设置6位数支付密码", text(set.findViewById(R.id.m_text1)));

        // The same six digits typed twice and confirmed are saved on the store user.
        keys(pad, "2", "4", "6", "8", "0", "2", "2", "4", "6", "8", "0", "2", "完成");
        until("the pay password set", set::isFinishing);
        assertEquals("246802", u.payPassword);
    }
}
